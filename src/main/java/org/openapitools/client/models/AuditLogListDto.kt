/*
 * Moshi-mapped JSON holding audit log entries and a count; either may be null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class AuditLogListDto (

    @Json(name = "auditLogs")
    val auditLogs: List<AuditLogDto>? = null,

    @Json(name = "count")
    val count: Int? = null

)

/*
 * Carries one import queue entry to and from JSON through Moshi, with each @Json name matching its
 * JSON key exactly.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All eight properties default to null, so a payload missing any key still decodes, and the
 * generated equals and copy cover all eight.
 */
data class ImportCustomerQueueDto (

    @Json(name = "subjectId")
    val subjectId: kotlin.Int? = null,

    @Json(name = "callerInfo")
    val callerInfo: kotlin.String? = null,

    @Json(name = "priority")
    val priority: kotlin.Int? = null,

    @Json(name = "status")
    val status: EnumImportCustomerQueueStatus? = null,

    @Json(name = "statusInfo")
    val statusInfo: kotlin.String? = null,

    @Json(name = "durationInMilliSeconds")
    val durationInMilliSeconds: kotlin.Int? = null,

    @Json(name = "modifiedDate")
    val modifiedDate: java.time.OffsetDateTime? = null,

    @Json(name = "createdDate")
    val createdDate: java.time.OffsetDateTime? = null

)

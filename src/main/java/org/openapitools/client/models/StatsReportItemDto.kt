/*
 * Describes one reported event: its time, user and subject ids, caller and status text, and an
 * integer duration.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


data class StatsReportItemDto (

    @Json(name = "time")
    val time: java.time.OffsetDateTime? = null,

    @Json(name = "userId")
    val userId: kotlin.String? = null,

    @Json(name = "subjectId")
    val subjectId: kotlin.Int? = null,

    @Json(name = "callerInfo")
    val callerInfo: kotlin.String? = null,

    @Json(name = "statusInfo")
    val statusInfo: kotlin.String? = null,

    @Json(name = "duration")
    val duration: kotlin.Int? = null
    
)

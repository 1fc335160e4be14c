/*
 * Moshi-mapped request naming a report by key for one subject id, a from/to time range and a list
 * of object ids.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so any field can be left out when an instance is built.
 */
data class CreateReportDto (

    @Json(name = "reportKey")
    val reportKey: kotlin.String? = null,

    @Json(name = "subjektId")
    val subjektId: kotlin.Int? = null,

    @Json(name = "fromDate")
    val fromDate: java.time.OffsetDateTime? = null,

    @Json(name = "toDate")
    val toDate: java.time.OffsetDateTime? = null,

    @Json(name = "objectIds")
    val objectIds: kotlin.collections.List<kotlin.Int>? = null

)

/*
 * Holds a flat record of integer codes and identifiers, a Double value, string source and state
 * fields, and an OffsetDateTime date. Every field is nullable and null by default.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Moshi has no built-in adapter for java.time.OffsetDateTime, so decoding date needs one
 * registered on the Moshi instance in use.
 */
data class ConsumptionDataDto (

        @Json(name = "idSubjekt")
    val idSubjekt: kotlin.Int? = null,
        @Json(name = "idObjekt")
    val idObjekt: kotlin.Int? = null,
        @Json(name = "date")
    val date: java.time.OffsetDateTime? = null,
        @Json(name = "timeRange")
    val timeRange: kotlin.Int? = null,
        @Json(name = "timeVariant")
    val timeVariant: kotlin.Int? = null,
        @Json(name = "directionVariant")
    val directionVariant: kotlin.Int? = null,
        @Json(name = "value")
    val value: kotlin.Double? = null,
        @Json(name = "source")
    val source: kotlin.String? = null,
        @Json(name = "sourceId")
    val sourceId: kotlin.Int? = null,
        @Json(name = "einheit")
    val einheit: kotlin.Int? = null,
        @Json(name = "consumptionType")
    val consumptionType: kotlin.Int? = null,
        @Json(name = "state")
    val state: kotlin.String? = null

)

/*
 * Holds one line chart dataset for Moshi JSON mapping: a list of doubles with label, color, stack,
 * unit, group and direction fields.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All fields default to null, so absent JSON keys leave them null.
 */
data class LineChartDatasetDto (

    @Json(name = "number")
    val number: kotlin.collections.List<kotlin.Double>? = null,

    @Json(name = "label")
    val label: kotlin.String? = null,

    @Json(name = "color")
    val color: kotlin.String? = null,

    @Json(name = "stack")
    val stack: kotlin.String? = null,

    @Json(name = "stackLabel")
    val stackLabel: kotlin.String? = null,

    @Json(name = "unit")
    val unit: kotlin.Int? = null,

    @Json(name = "group")
    val group: kotlin.Int? = null,

    @Json(name = "directionVariant")
    val directionVariant: kotlin.String? = null

) {}

/*
 * Moshi-mapped JSON for one bar chart dataset, with its number values, label, color, stack and
 * grouping fields.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Each field defaults to null, so a JSON object lacking a key still decodes.
 */
data class BarChartDatasetDto (

    @Json(name = "number")
    val number: List<Double>? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "color")
    val color: String? = null,

    @Json(name = "stack")
    val stack: String? = null,

    @Json(name = "stackLabel")
    val stackLabel: String? = null,

    @Json(name = "unit")
    val unit: Int? = null,

    @Json(name = "group")
    val group: Int? = null

)

/*
 * Wraps a whole line chart for Moshi, with its datasets, label strings, direction and unit.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Each field is null when its JSON key is absent.
 */
data class LineChartDto (

    @Json(name = "data")
    val data: kotlin.collections.List<LineChartDatasetDto>? = null,

    @Json(name = "directionVariant")
    val directionVariant: kotlin.String? = null,

    @Json(name = "labels")
    val labels: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "unit")
    val unit: kotlin.Int? = null

) {}

/*
 * Moshi-mapped chart with BarChartDatasetDto series plus string labels; both lists may be null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class BarChartDto (

    @Json(name = "data")
    val data: List<BarChartDatasetDto>? = null,

    @Json(name = "labels")
    val labels: List<String>? = null

)

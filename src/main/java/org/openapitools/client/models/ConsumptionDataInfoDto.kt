/*
 * Holds three optional Double values under the JSON keys ev, prod and cons, each null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ConsumptionDataInfoDto (

        @Json(name = "ev")
    val ev: kotlin.Double? = null,
        @Json(name = "prod")
    val prod: kotlin.Double? = null,
        @Json(name = "cons")
    val cons: kotlin.Double? = null

)

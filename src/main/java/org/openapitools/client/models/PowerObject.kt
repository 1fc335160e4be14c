/*
 * Holds one priced item for Moshi JSON mapping: an id, three price fields and a percentage, each
 * nullable and defaulting to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


data class PowerObject (

    @Json(name = "id")
    val id: kotlin.String? = null,

    @Json(name = "pricePerKWhHT")
    val pricePerKWhHT: kotlin.Double? = null,

    @Json(name = "pricePerKWhNT")
    val pricePerKWhNT: kotlin.Double? = null,

    @Json(name = "pricePerKW")
    val pricePerKW: kotlin.Double? = null,

    @Json(name = "percentage")
    val percentage: kotlin.Double? = null

)

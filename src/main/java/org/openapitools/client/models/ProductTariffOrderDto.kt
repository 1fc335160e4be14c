/*
 * Carries PowerObject items to order, a signature email and an applyToAllObjects flag, each
 * nullable, as Moshi-mapped JSON.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


data class ProductTariffOrderDto (

    @Json(name = "products")
    val products: kotlin.collections.List<PowerObject>? = null,

    @Json(name = "userSignatureEmail")
    val userSignatureEmail: kotlin.String? = null,

    @Json(name = "applyToAllObjects")
    val applyToAllObjects: kotlin.Boolean? = null

)

/*
 * Moshi-mapped payment choice made of delivery method and payment type enums, plus an optional
 * address, email and IBAN.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * No field here requires another, so any of address, email or IBAN may be null whatever the
 * payment type.
 */
data class CustomerPaymentDto (

    @Json(name = "deliveryMethod")
    val deliveryMethod: EnumVersandArt? = null,

    @Json(name = "selectedPaymentType")
    val selectedPaymentType: EnumPaymentType? = null,

    @Json(name = "paymentAddress")
    val paymentAddress: kotlin.String? = null,

    @Json(name = "paymentEmail")
    val paymentEmail: kotlin.String? = null,

    @Json(name = "iban")
    val iban: kotlin.String? = null

)

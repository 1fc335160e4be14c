/*
 * Holds a registration request body for Moshi: numbered arguments, email, mail and SMS codes, a
 * selected method, a name and postal address, and a delivery method with its parameter.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class RegistrationDto (

    @Json(name = "registerArg1")
    val registerArg1: kotlin.String? = null,

    @Json(name = "registerArg2")
    val registerArg2: kotlin.String? = null,

    @Json(name = "registerArg3")
    val registerArg3: kotlin.String? = null,

    @Json(name = "registerArg4")
    val registerArg4: kotlin.String? = null,

    @Json(name = "email")
    val email: kotlin.String? = null,

    @Json(name = "szenarioCode")
    val szenarioCode: kotlin.String? = null,

    @Json(name = "mailCode")
    val mailCode: kotlin.String? = null,

    @Json(name = "smsCode")
    val smsCode: kotlin.String? = null,

    @Json(name = "selectedMethod")
    val selectedMethod: kotlin.String? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "lastname")
    val lastname: kotlin.String? = null,

    @Json(name = "street")
    val street: kotlin.String? = null,

    @Json(name = "zipCode")
    val zipCode: kotlin.String? = null,

    @Json(name = "city")
    val city: kotlin.String? = null,

    @Json(name = "deliveryMethod")
    val deliveryMethod: CodeDeliveryMethod? = null,

    @Json(name = "deliveryMethodParam")
    val deliveryMethodParam: kotlin.String? = null

)

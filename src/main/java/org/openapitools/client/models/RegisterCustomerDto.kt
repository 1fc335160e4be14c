/*
 * Moshi maps this customer registration payload; both fields are optional and default to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class RegisterCustomerDto (

    @Json(name = "dateRegistered")
    val dateRegistered: java.time.OffsetDateTime? = null,

    @Json(name = "email")
    val email: kotlin.String? = null

)

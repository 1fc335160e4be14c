/*
 * Holds a customer's id, full name and type, each nullable and mapped to its @Json key.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class SimpleCustomerDto (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "fullname")
    val fullname: kotlin.String? = null,

    @Json(name = "customerType")
    val customerType: kotlin.String? = null

)

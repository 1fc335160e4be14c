/*
 * Bundles email, code and password strings for JSON transfer; every field is nullable and defaults
 * to null, so omitted keys decode as null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CompleteRegistrationDto (

        @Json(name = "email")
    val email: kotlin.String? = null,
        @Json(name = "code")
    val code: kotlin.String? = null,
        @Json(name = "password")
    val password: kotlin.String? = null

)

/*
 * Carries one optional password value as a Moshi-mapped JSON body.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


data class PasswordDto (

    @Json(name = "password")
    val password: kotlin.String? = null

)

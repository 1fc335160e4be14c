/*
 * JSON login body with username and password; either is null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class LoginDto (

    @Json(name = "username")
    val username: kotlin.String? = null,

    @Json(name = "password")
    val password: kotlin.String? = null

)

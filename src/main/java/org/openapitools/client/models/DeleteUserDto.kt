/*
 * Moshi-mapped request body carrying a username and a password, both optional.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class DeleteUserDto (

    @Json(name = "username")
    val username: kotlin.String? = null,

    @Json(name = "password")
    val password: kotlin.String? = null

)

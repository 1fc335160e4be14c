/*
 * JSON body carrying only an optional username, null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class UserDto (

    @Json(name = "username")
    val username: kotlin.String? = null

)

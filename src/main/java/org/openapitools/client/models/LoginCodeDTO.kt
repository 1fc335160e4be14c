/*
 * JSON body pairing a username with a code; both are null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class LoginCodeDTO (

    @Json(name = "username")
    val username: kotlin.String? = null,

    @Json(name = "code")
    val code: kotlin.String? = null

)

/*
 * Moshi-mapped JSON carrying a username, password and mobile number; any absent key decodes to
 * null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ChangeTwoFactorAuthDto (

    @Json(name = "username")
    val username: String? = null,

    @Json(name = "password")
    val password: String? = null,

    @Json(name = "mobilenumber")
    val mobilenumber: String? = null

)

/*
 * Carries a reset code plus a password and its confirmation, all nullable and defaulting to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ResetPasswordDto (

    @Json(name = "code")
    val code: kotlin.String? = null,

    @Json(name = "password")
    val password: kotlin.String? = null,

    @Json(name = "confirmPassword")
    val confirmPassword: kotlin.String? = null

)

package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * PW change request
 */
data class ChangePasswordDto (

    @Json(name = "subjectId")
    val subjectId: String? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "oldPassword")
    val oldPassword: String? = null,

    @Json(name = "newPassword")
    val newPassword: String? = null

)

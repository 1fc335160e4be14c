/*
 * Wraps a single refresh token string under the JSON key refreshToken.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class RefreshToken (
    @Json(name = "refreshToken")
    val refreshToken: String? = null

)

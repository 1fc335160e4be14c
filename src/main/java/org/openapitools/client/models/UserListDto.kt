/*
 * Wraps a UserDto list with a separately sent count; Moshi leaves either null if absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class UserListDto (
    @Json(name = "users")
    val users: kotlin.collections.List<UserDto>? = null,
    @Json(name = "count")
    val count: kotlin.Int? = null
)

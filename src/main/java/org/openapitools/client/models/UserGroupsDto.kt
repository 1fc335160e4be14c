/*
 * Pairs a UserDto with a UserGroup list, each null when its JSON key is missing.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class UserGroupsDto (
    @Json(name = "user")
    val user: UserDto? = null,
    @Json(name = "groups")
    val groups: kotlin.collections.List<UserGroup>? = null
)

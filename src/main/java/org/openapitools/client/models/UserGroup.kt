/*
 * Holds a group's id, name and path as Moshi-mapped JSON strings; absent keys stay null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class UserGroup (
    @Json(name = "id")
    val id: kotlin.String? = null,
    @Json(name = "name")
    val name: kotlin.String? = null,
    @Json(name = "path")
    val path: kotlin.String? = null
)

/*
 * Holds an optional name and a JSON text string, which Moshi maps by key.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CreateActivityDto (

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "json")
    val json: kotlin.String? = null

)

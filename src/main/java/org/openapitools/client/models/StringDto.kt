/*
 * Maps a single nullable string to and from JSON key "value" using Moshi.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class StringDto (

    @Json(name = "value")
    val value: kotlin.String? = null

)

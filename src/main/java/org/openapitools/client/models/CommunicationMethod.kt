/*
 * Moshi-mapped JSON pairing an integer id with a string value.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CommunicationMethod (

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "value")
    val value: String? = null

)

/*
 * Holds a short Moshi-mapped summary of an object: its id, a description and a location, each
 * nullable with a null default.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ObjectInfoDto (

    @Json(name = "idObject")
    val idObject: Int? = null,

    @Json(name = "objectDescription")
    val objectDescription: String? = null,

    @Json(name = "location")
    val location: String? = null

)

/*
 * Moshi-mapped JSON pairing a clientId with a secret, each nullable.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class ClientIdSecret (

    @Json(name = "clientId")
    val clientId: String? = null,

    @Json(name = "secret")
    val secret: String? = null

)

/*
 * Holds a registration outcome, with its result, error text, extra information and a list of
 * communication methods, each read from the named JSON key.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so callers must check which ones are set.
 */
data class RegistrationResultDto (

    @Json(name = "result")
    val result: RegistrationResult? = null,

    @Json(name = "error")
    val error: kotlin.String? = null,

    @Json(name = "additionalInformation")
    val additionalInformation: kotlin.String? = null,

    @Json(name = "methods")
    val methods: kotlin.collections.List<CommunicationMethod>? = null

)

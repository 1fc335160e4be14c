/*
 * Wraps one LinkMappedCustomerResult under the JSON key result.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Result stays null when the key is absent.
 */
data class LinkMappedCustomerResultDto (

    @Json(name = "result")
    val result: LinkMappedCustomerResult? = null

) {}

/*
 * Pairs an optional displayName with an optional list of strings, both null when absent.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class InvoiceServiceTypeDto (

    @Json(name = "displayName")
    val displayName: kotlin.String? = null,

    @Json(name = "value")
    val value: kotlin.collections.List<kotlin.String>? = null

)

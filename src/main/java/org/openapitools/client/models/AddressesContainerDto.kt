/*
 * Groups addresses into three optional lists, and Moshi decodes each element with the AddressDto
 * mapping.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * A key absent from the JSON leaves its list null, which differs from an empty list sent as [].
 */
data class AddressesContainerDto (
    @Json(name = "mainAddresses")
    val mainAddresses: kotlin.collections.List<AddressDto>? = null,
    @Json(name = "sideAddresses")
    val sideAddresses: kotlin.collections.List<AddressDto>? = null,
    @Json(name = "vacationAddresses")
    val vacationAddresses: kotlin.collections.List<AddressDto>? = null
)

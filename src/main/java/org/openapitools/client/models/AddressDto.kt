/*
 * Holds one address record for Moshi to read from or write to JSON. Every property is nullable and
 * defaults to null, so a payload missing any key still decodes, with the field left null. Moshi
 * has no built-in adapter for java.time types, so the two OffsetDateTime fields decode only if
 * such an adapter is registered with the Moshi instance in use.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class AddressDto (
    @Json(name = "addressId")
    val addressId: kotlin.Int? = null,
    @Json(name = "street")
    val street: kotlin.String? = null,
    @Json(name = "streetNumber")
    val streetNumber: kotlin.Int? = null,
    @Json(name = "zipCode")
    val zipCode: kotlin.String? = null,
    @Json(name = "city")
    val city: kotlin.String? = null,
    @Json(name = "addressType")
    val addressType: kotlin.Int? = null,
    @Json(name = "nation")
    val nation: kotlin.String? = null,
    @Json(name = "nationIsocode")
    val nationIsocode: kotlin.String? = null,
    @Json(name = "poBox")
    val poBox: kotlin.Int? = null,
    @Json(name = "poBoxText")
    val poBoxText: kotlin.Int? = null,
    @Json(name = "poBoxStrasseAdressieren")
    val poBoxStrasseAdressieren: kotlin.Int? = null,
    @Json(name = "provisionally")
    val provisionally: kotlin.Int? = null,
    @Json(name = "apartmentNr")
    val apartmentNr: kotlin.String? = null,
    @Json(name = "streetAddition")
    val streetAddition: kotlin.String? = null,
    @Json(name = "addressAddition")
    val addressAddition: kotlin.String? = null,
    @Json(name = "houseNrAddition")
    val houseNrAddition: kotlin.String? = null,
    @Json(name = "gueltigVon")
    val gueltigVon: java.time.OffsetDateTime? = null,
    @Json(name = "gueltigBis")
    val gueltigBis: java.time.OffsetDateTime? = null
)

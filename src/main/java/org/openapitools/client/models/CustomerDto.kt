/*
 * Holds a customer record exchanged as JSON through Moshi, where each property's @Json key is
 * identical to its Kotlin name. Nested DTO types carry the customer's addresses, communications,
 * notification setting, objects, import queue entry and contracts. Every property is nullable with
 * a null default, so a payload that omits a key can leave that property null instead of failing.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Being a data class, equals, hashCode, toString and copy cover all thirty-one properties, with
 * the objects and contracts lists and the settings map compared element by element. Calling
 * copy(lastname = "x") changes only that field and keeps the other thirty. The four dates are
 * OffsetDateTime values that keep their UTC offset.
 */
data class CustomerDto (

    @Json(name = "idSubjekt")
    val idSubjekt: Int? = null,

    @Json(name = "lastname")
    val lastname: String? = null,

    @Json(name = "firstname")
    val firstname: String? = null,

    @Json(name = "salutation")
    val salutation: Int? = null,

    @Json(name = "korrsprache")
    val korrsprache: Int? = null,

    @Json(name = "customerKind")
    val customerKind: EnumCustomerKind? = null,

    @Json(name = "inaktivDatum")
    val inaktivDatum: java.time.OffsetDateTime? = null,

    @Json(name = "sterbedatum")
    val sterbedatum: java.time.OffsetDateTime? = null,

    @Json(name = "weggezogen")
    val weggezogen: Int? = null,

    @Json(name = "geschlRechtsf")
    val geschlRechtsf: Int? = null,

    @Json(name = "konfession")
    val konfession: Int? = null,

    @Json(name = "zivilstand")
    val zivilstand: Int? = null,

    @Json(name = "zivilstanddatum")
    val zivilstanddatum: java.time.OffsetDateTime? = null,

    @Json(name = "zivilstanddatumUnb")
    val zivilstanddatumUnb: Int? = null,

    @Json(name = "nationalitaet")
    val nationalitaet: Int? = null,

    @Json(name = "beruf")
    val beruf: Int? = null,

    @Json(name = "erwerbsart")
    val erwerbsart: Int? = null,

    @Json(name = "geburtsdatum")
    val geburtsdatum: java.time.OffsetDateTime? = null,

    @Json(name = "geburtsdatumUnb")
    val geburtsdatumUnb: Int? = null,

    @Json(name = "branche")
    val branche: Int? = null,

    @Json(name = "unternehmensIdKategorie")
    val unternehmensIdKategorie: String? = null,

    @Json(name = "unternehmensId")
    val unternehmensId: Double? = null,

    @Json(name = "subjektTyp")
    val subjektTyp: Int? = null,

    @Json(name = "additionalName")
    val additionalName: String? = null,

    @Json(name = "addresses")
    val addresses: AddressesContainerDto? = null,

    @Json(name = "communications")
    val communications: CommunicationsContainerDto? = null,

    @Json(name = "notificationSetting")
    val notificationSetting: NotificationSettingDto? = null,

    @Json(name = "objects")
    val objects: List<ObjectDto>? = null,

    @Json(name = "importCustomerQueue")
    val importCustomerQueue: ImportCustomerQueueDto? = null,

    @Json(name = "settings")
    val settings: Map<String, String>? = null,

    @Json(name = "contracts")
    val contracts: List<ContractDto>? = null
)

/*
 * Holds one object record as it is read from or written to JSON through Moshi: identifiers,
 * metering codes, address fields, status flags, the last HT, NT and water values, smartpower
 * settings, contract entries and invoice group ids. Each @Json name repeats its property name, so
 * JSON keys and Kotlin names match one to one.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so callers must null-check each value, the two
 * lists included. A missing key, or an instance built with no arguments, leaves that field null.
 * The generated equals and hashCode of this data class cover all 25 properties, and they compare
 * lists element by element.
 */
data class ObjectDto (

    @Json(name = "objectId")
    val objectId: Int? = null,

    @Json(name = "subjectId")
    val subjectId: Int? = null,

    @Json(name = "meteringCode")
    val meteringCode: String? = null,

    @Json(name = "meteringCodeReturn")
    val meteringCodeReturn: String? = null,

    @Json(name = "fabrikNr")
    val fabrikNr: String? = null,

    @Json(name = "werkNr")
    val werkNr: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "zipCode")
    val zipCode: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "type")
    val type: Int? = null,

    @Json(name = "isActive")
    val isActive: Boolean? = null,

    @Json(name = "caretakerSubjectId")
    val caretakerSubjectId: Int? = null,

    @Json(name = "ownerSubjectId")
    val ownerSubjectId: Int? = null,

    @Json(name = "hasConsumptionDetailData")
    val hasConsumptionDetailData: Boolean? = null,

    @Json(name = "lastHT")
    val lastHT: Double? = null,

    @Json(name = "lastNT")
    val lastNT: Double? = null,

    @Json(name = "lastWater")
    val lastWater: Double? = null,

    @Json(name = "acceptSmartpowerLive")
    val acceptSmartpowerLive: Boolean? = null,

    @Json(name = "acceptSmartpowerQuarterly")
    val acceptSmartpowerQuarterly: Boolean? = null,

    @Json(name = "smartManagerId")
    val smartManagerId: String? = null,

    @Json(name = "sourceTenantId")
    val sourceTenantId: String? = null,

    @Json(name = "smartpowerHardware")
    val smartpowerHardware: EnumSmartpowerHardware? = null,

    @Json(name = "contracts")
    val contracts: List<ObjectContractDto>? = null,

    @Json(name = "availableInvoiceGroups")
    val availableInvoiceGroups: List<Int>? = null

)

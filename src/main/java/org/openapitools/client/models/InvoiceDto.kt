/*
 * Carries one invoice as a Moshi-mapped data class, holding scalar fields, timestamps, amounts and
 * nested lists of ObjectInfoDto and InvoiceDetailDto. Each @Json name matches its property name
 * exactly, so the JSON keys and the Kotlin names stay identical. Every property is nullable and
 * defaults to null, so a key missing from the payload simply leaves that field null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Being a data class, equals and hashCode compare every property, including the objects and
 * details lists element by element. The amounts betrag and offenerPosten are Doubles. Moshi has no
 * built-in adapter for java.time.OffsetDateTime, so the six timestamp fields parse only if the
 * Moshi instance has one registered.
 */
data class InvoiceDto (

    @Json(name = "idRechnung")
    val idRechnung: kotlin.Int? = null,

    @Json(name = "idRechnungsart")
    val idRechnungsart: kotlin.Int? = null,

    @Json(name = "idVertrag")
    val idVertrag: kotlin.Int? = null,

    @Json(name = "idSubjekt")
    val idSubjekt: kotlin.Int? = null,

    @Json(name = "belegNrRech")
    val belegNrRech: kotlin.Int? = null,

    @Json(name = "datum")
    val datum: java.time.OffsetDateTime? = null,

    @Json(name = "kundenNummer")
    val kundenNummer: kotlin.Int? = null,

    @Json(name = "betrag")
    val betrag: kotlin.Double? = null,

    @Json(name = "termin")
    val termin: java.time.OffsetDateTime? = null,

    @Json(name = "idSammelrechnung")
    val idSammelrechnung: kotlin.Int? = null,

    @Json(name = "zahldatum")
    val zahldatum: java.time.OffsetDateTime? = null,

    @Json(name = "mahndatum")
    val mahndatum: java.time.OffsetDateTime? = null,

    @Json(name = "tarife")
    val tarife: kotlin.String? = null,

    @Json(name = "tarifeExtern")
    val tarifeExtern: kotlin.String? = null,

    @Json(name = "versand")
    val versand: kotlin.String? = null,

    @Json(name = "abrechnungsart")
    val abrechnungsart: kotlin.Int? = null,

    @Json(name = "leistungsarten")
    val leistungsarten: kotlin.String? = null,

    @Json(name = "terminVon")
    val terminVon: java.time.OffsetDateTime? = null,

    @Json(name = "terminBis")
    val terminBis: java.time.OffsetDateTime? = null,

    @Json(name = "zahlungsstatus")
    val zahlungsstatus: kotlin.Int? = null,

    @Json(name = "rechnungsart")
    val rechnungsart: kotlin.String? = null,

    @Json(name = "adresseZustell")
    val adresseZustell: kotlin.String? = null,

    @Json(name = "objects")
    val objects: kotlin.collections.List<ObjectInfoDto>? = null,

    @Json(name = "details")
    val details: kotlin.collections.List<InvoiceDetailDto>? = null,

    @Json(name = "offenerPosten")
    val offenerPosten: kotlin.Double? = null,

    @Json(name = "zahlbarBis")
    val zahlbarBis: java.time.OffsetDateTime? = null

)

/*
 * Maps one JSON object through Moshi by @Json names equal to the property names, sharing
 * idRechnung, idSubjekt, idObjekt, basis, einheit and both invoiceDate fields with ConsumptionDto.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All fourteen fields default to null, so absent keys stay null, and data-class equality compares
 * every one; the five OffsetDateTime fields need an adapter registered on Moshi.
 */
data class CostDto (
@Json(name = "idRechnung")
    val idRechnung: Int? = null,
@Json(name = "idSubjekt")
    val idSubjekt: Int? = null,
@Json(name = "idObjekt")
    val idObjekt: Int? = null,
@Json(name = "periodeVon")
    val periodeVon: java.time.OffsetDateTime? = null,
@Json(name = "periodeBis")
    val periodeBis: java.time.OffsetDateTime? = null,
@Json(name = "basis")
    val basis: Double? = null,
@Json(name = "betrag")
    val betrag: Double? = null,
@Json(name = "betragMwSt")
    val betragMwSt: Double? = null,
@Json(name = "gruppe")
    val gruppe: Int? = null,
@Json(name = "einheit")
    val einheit: Int? = null,
@Json(name = "termin")
    val termin: java.time.OffsetDateTime? = null,
@Json(name = "invoiceDateFrom")
    val invoiceDateFrom: java.time.OffsetDateTime? = null,
@Json(name = "invoiceDateTo")
    val invoiceDateTo: java.time.OffsetDateTime? = null,
@Json(name = "gruppeDetail")
    val gruppeDetail: String? = null
)

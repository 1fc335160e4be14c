/*
 * Maps one JSON object to and from Kotlin through Moshi, with each @Json name spelled the same as
 * its property.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so a missing key leaves null and ConsumptionDto()
 * builds an empty record; the five OffsetDateTime fields need an adapter registered on the Moshi
 * instance.
 */
data class ConsumptionDto (
@Json(name = "idRechnung")
    val idRechnung: Int? = null,
@Json(name = "idSubjekt")
    val idSubjekt: Int? = null,
@Json(name = "idObjekt")
    val idObjekt: Int? = null,
@Json(name = "idVerrechnungstyp")
    val idVerrechnungstyp: Int? = null,
@Json(name = "gueltigVon")
    val gueltigVon: java.time.OffsetDateTime? = null,
@Json(name = "gueltigBis")
    val gueltigBis: java.time.OffsetDateTime? = null,
@Json(name = "rechnungDatum")
    val rechnungDatum: java.time.OffsetDateTime? = null,
@Json(name = "basis")
    val basis: Double? = null,
@Json(name = "stromTyp")
    val stromTyp: Int? = null,
@Json(name = "einheit")
    val einheit: Int? = null,
@Json(name = "invoiceDateFrom")
    val invoiceDateFrom: java.time.OffsetDateTime? = null,
@Json(name = "invoiceDateTo")
    val invoiceDateTo: java.time.OffsetDateTime? = null
)

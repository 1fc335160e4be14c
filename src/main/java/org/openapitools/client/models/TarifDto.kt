/*
 * Holds one TarifDto record as Moshi reads and writes it, with each JSON key equal to its property
 * name. Every field is nullable with a null default, so a missing key leaves that field null
 * instead of failing parsing.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * gueltigVon and gueltigBis are java.time.OffsetDateTime, which Moshi has no built-in adapter for,
 * so the Moshi instance needs one registered; wert is the only Double and verrechnungstyp the only
 * String.
 */
data class TarifDto (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "idVertrag")
    val idVertrag: kotlin.Int? = null,

    @Json(name = "idVerrechnungstyp")
    val idVerrechnungstyp: kotlin.Int? = null,

    @Json(name = "idSubjekt")
    val idSubjekt: kotlin.Int? = null,

    @Json(name = "idObjekt")
    val idObjekt: kotlin.Int? = null,

    @Json(name = "laufNrVertragszusatz")
    val laufNrVertragszusatz: kotlin.Int? = null,

    @Json(name = "ruecklieferung")
    val ruecklieferung: kotlin.Int? = null,

    @Json(name = "gueltigVon")
    val gueltigVon: java.time.OffsetDateTime? = null,

    @Json(name = "gueltigBis")
    val gueltigBis: java.time.OffsetDateTime? = null,

    @Json(name = "art")
    val art: kotlin.Int? = null,

    @Json(name = "wert")
    val wert: kotlin.Double? = null,

    @Json(name = "rechnungstext")
    val rechnungstext: kotlin.Int? = null,

    @Json(name = "aktiv")
    val aktiv: kotlin.Int? = null,

    @Json(name = "verrechnungstyp")
    val verrechnungstyp: kotlin.String? = null

)

/*
 * Maps one invoice detail JSON object to Kotlin through Moshi, with each @Json annotation binding
 * a property to the key of the same spelling.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All fifteen properties are nullable with a null default, so an absent key decodes to null
 * instead of failing, and callers must null-check before use; basis, betrag, mwStBetrag and
 * betragInkl are Double, so arithmetic on them follows binary floating-point rounding.
 */
data class InvoiceDetailDto (

    @Json(name = "idRechnungDetail")
    val idRechnungDetail: kotlin.Int? = null,

    @Json(name = "idRechnung")
    val idRechnung: kotlin.Int? = null,

    @Json(name = "basis")
    val basis: kotlin.Double? = null,

    @Json(name = "betrag")
    val betrag: kotlin.Double? = null,

    @Json(name = "mwStBetrag")
    val mwStBetrag: kotlin.Double? = null,

    @Json(name = "betragInkl")
    val betragInkl: kotlin.Double? = null,

    @Json(name = "idVerrechnungstyp")
    val idVerrechnungstyp: kotlin.Int? = null,

    @Json(name = "gruppe")
    val gruppe: kotlin.Int? = null,

    @Json(name = "idLeistkat")
    val idLeistkat: kotlin.Int? = null,

    @Json(name = "verrechnungstypEinheit")
    val verrechnungstypEinheit: kotlin.Int? = null,

    @Json(name = "verrechnungstypArt")
    val verrechnungstypArt: kotlin.Int? = null,

    @Json(name = "verrechnungstypKategorie")
    val verrechnungstypKategorie: kotlin.Int? = null,

    @Json(name = "liefRuecklief")
    val liefRuecklief: kotlin.Int? = null,

    @Json(name = "leistkat")
    val leistkat: kotlin.String? = null,

    @Json(name = "verrechnungstyp")
    val verrechnungstyp: kotlin.String? = null

)

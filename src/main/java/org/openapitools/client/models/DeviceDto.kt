/*
 * Defines a plain record that Moshi maps to and from a JSON object, with one property per JSON key
 * and no behaviour of its own. Each @Json name equals its Kotlin property name, so renaming a
 * property leaves the wire key unchanged, while editing the annotation changes it. Every property
 * is nullable and defaults to null, so an object built with no arguments, or parsed from JSON
 * lacking some keys, is still valid.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * As a data class, equals, hashCode, toString and copy cover all 30 properties, so two instances
 * are equal only when every field matches, with null equal to null. Values are read-only; use copy
 * with named arguments to change one field. Integer fields are kotlin.Int, so a JSON number with a
 * fraction or beyond the 32-bit range cannot be read into them.
 */
data class DeviceDto (

    @Json(name = "idGeraetestandort")
    val idGeraetestandort: kotlin.Int? = null,

    @Json(name = "idInstallation")
    val idInstallation: kotlin.Int? = null,

    @Json(name = "idDemont")
    val idDemont: kotlin.Int? = null,

    @Json(name = "idRapport")
    val idRapport: kotlin.Int? = null,

    @Json(name = "idGeraeteserie")
    val idGeraeteserie: kotlin.Int? = null,

    @Json(name = "geraetestandortIdObjekt")
    val geraetestandortIdObjekt: kotlin.Int? = null,

    @Json(name = "bezuegeranlageIdObjekt")
    val bezuegeranlageIdObjekt: kotlin.Int? = null,

    @Json(name = "idMeteringcode")
    val idMeteringcode: kotlin.Int? = null,

    @Json(name = "idSubjekt")
    val idSubjekt: kotlin.Int? = null,

    @Json(name = "fabrikNr")
    val fabrikNr: kotlin.String? = null,

    @Json(name = "werkNr")
    val werkNr: kotlin.String? = null,

    @Json(name = "art")
    val art: kotlin.Int? = null,

    @Json(name = "zusatzbez")
    val zusatzbez: kotlin.Int? = null,

    @Json(name = "beschreibung")
    val beschreibung: kotlin.String? = null,

    @Json(name = "geraetestandort")
    val geraetestandort: kotlin.String? = null,

    @Json(name = "bezuegeranlage")
    val bezuegeranlage: kotlin.String? = null,

    @Json(name = "vertragspartner")
    val vertragspartner: kotlin.String? = null,

    @Json(name = "meteringcode")
    val meteringcode: kotlin.String? = null,

    @Json(name = "meteringcodeReturn")
    val meteringcodeReturn: kotlin.String? = null,

    @Json(name = "typ")
    val typ: kotlin.String? = null,

    @Json(name = "baujahr")
    val baujahr: kotlin.Int? = null,

    @Json(name = "zustand")
    val zustand: kotlin.Int? = null,

    @Json(name = "geraetart")
    val geraetart: kotlin.Int? = null,

    @Json(name = "kundengeraet")
    val kundengeraet: kotlin.Int? = null,

    @Json(name = "laufNrDemont")
    val laufNrDemont: kotlin.Int? = null,

    @Json(name = "laufNrRapportpos")
    val laufNrRapportpos: kotlin.Int? = null,

    @Json(name = "eichjahr")
    val eichjahr: kotlin.Int? = null,

    @Json(name = "nummer")
    val nummer: kotlin.String? = null,

    @Json(name = "zulassungsNr")
    val zulassungsNr: kotlin.String? = null,

    @Json(name = "smartManagerId")
    val smartManagerId: kotlin.String? = null
)

/*
 * Holds five nullable fields, three Int and two OffsetDateTime, with JSON keys taken from Moshi
 * @Json annotations.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * All fields default to null, so any subset can be set by named arguments.
 */
data class ObjectContractDto (

    @Json(name = "leistkatId")
    val leistkatId: kotlin.Int? = null,

    @Json(name = "vertragsart")
    val vertragsart: kotlin.Int? = null,

    @Json(name = "idFaktVariante")
    val idFaktVariante: kotlin.Int? = null,

    @Json(name = "vpGueltigBis")
    val vpGueltigBis: java.time.OffsetDateTime? = null,

    @Json(name = "vpGueltigVon")
    val vpGueltigVon: java.time.OffsetDateTime? = null

)

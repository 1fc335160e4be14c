/*
 * Moshi-mapped record of one energy flow, with its metering code, imported date bounds, source,
 * subject id and production flag. Every field is nullable and defaults to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class EnergyFlowDto (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "meteringCode")
    val meteringCode: kotlin.String? = null,

    @Json(name = "minImportedDate")
    val minImportedDate: java.time.OffsetDateTime? = null,

    @Json(name = "maxImportedDate")
    val maxImportedDate: java.time.OffsetDateTime? = null,

    @Json(name = "source")
    val source: kotlin.String? = null,

    @Json(name = "idSubject")
    val idSubject: kotlin.Int? = null,

    @Json(name = "isProduction")
    val isProduction: kotlin.Boolean? = null

)

/*
 * Holds one translation entry under key, with a text for each of deCH, itCH, rmCH and frCH plus a
 * matching Tenant-suffixed field for each, all nullable under Moshi's JSON mapping.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * onlyDefault is the only Boolean, and modifiedDate needs a registered Moshi adapter for
 * OffsetDateTime.
 */
data class TranslationDto (

    @Json(name = "key")
    val key: kotlin.String? = null,

    @Json(name = "deCH")
    val deCH: kotlin.String? = null,

    @Json(name = "deCHTenant")
    val deCHTenant: kotlin.String? = null,

    @Json(name = "itCH")
    val itCH: kotlin.String? = null,

    @Json(name = "itCHTenant")
    val itCHTenant: kotlin.String? = null,

    @Json(name = "rmCH")
    val rmCH: kotlin.String? = null,

    @Json(name = "rmCHTenant")
    val rmCHTenant: kotlin.String? = null,

    @Json(name = "frCH")
    val frCH: kotlin.String? = null,

    @Json(name = "frCHTenant")
    val frCHTenant: kotlin.String? = null,

    @Json(name = "onlyDefault")
    val onlyDefault: kotlin.Boolean? = null,

    @Json(name = "modifiedDate")
    val modifiedDate: java.time.OffsetDateTime? = null

)

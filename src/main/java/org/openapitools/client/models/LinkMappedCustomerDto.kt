/*
 * Carries four register argument strings, a subjekt id, a linked tenant id and an e-mail, mapped
 * to JSON through Moshi.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so any key may be omitted.
 */
data class LinkMappedCustomerDto (

    @Json(name = "registerArg1")
    val registerArg1: kotlin.String? = null,

    @Json(name = "registerArg2")
    val registerArg2: kotlin.String? = null,

    @Json(name = "registerArg3")
    val registerArg3: kotlin.String? = null,

    @Json(name = "registerArg4")
    val registerArg4: kotlin.String? = null,

    @Json(name = "subjektId")
    val subjektId: kotlin.Int? = null,

    @Json(name = "linkedTenantId")
    val linkedTenantId: kotlin.String? = null,

    @Json(name = "eMail")
    val eMail: kotlin.String? = null

) {}

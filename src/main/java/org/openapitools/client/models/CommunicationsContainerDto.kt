/*
 * Holds six lists of strings, one per JSON key, which Moshi maps through the @Json names. Each
 * list is nullable and defaults to null, so an absent key stays distinguishable from an empty
 * list.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class CommunicationsContainerDto (

        @Json(name = "phones")
    val phones: kotlin.collections.List<kotlin.String>? = null,
        @Json(name = "faxes")
    val faxes: kotlin.collections.List<kotlin.String>? = null,
        @Json(name = "emails")
    val emails: kotlin.collections.List<kotlin.String>? = null,
        @Json(name = "internets")
    val internets: kotlin.collections.List<kotlin.String>? = null,
        @Json(name = "pagers")
    val pagers: kotlin.collections.List<kotlin.String>? = null,
        @Json(name = "mobiles")
    val mobiles: kotlin.collections.List<kotlin.String>? = null

)

/*
 * Holds one dated data point that pairs a login count with a registration count, mapped by Moshi.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class StatsDtoDataSetItem (

    @Json(name = "date")
    val date: java.time.OffsetDateTime? = null,

    @Json(name = "loginCount")
    val loginCount: kotlin.Int? = null,

    @Json(name = "registrationCount")
    val registrationCount: kotlin.Int? = null
    
)

/*
 * Moshi-mapped record of an event tied to a subject id and a user id, with a timestamp and caller
 * info.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Moshi has no built-in adapter for OffsetDateTime, so one must be registered to map timeStamp.
 */
data class CustomerEventDto (

    @Json(name = "subjektId")
    val subjektId: kotlin.Int? = null,

    @Json(name = "userId")
    val userId: kotlin.String? = null,

    @Json(name = "timeStamp")
    val timeStamp: java.time.OffsetDateTime? = null,

    @Json(name = "callerInfo")
    val callerInfo: kotlin.String? = null

)

/*
 * Models one message tied to an activity through activityId, with its JSON keys mapped by Moshi
 * annotations.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * jsonPayload is kept as an unparsed String, and each property defaults to null when its key is
 * missing.
 */
data class ActivityMessageDto (
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "activityId")
    val activityId: Int? = null,
    @Json(name = "jsonPayload")
    val jsonPayload: String? = null,
    @Json(name = "createdBySubjectId")
    val createdBySubjectId: Int? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "createdDate")
    val createdDate: OffsetDateTime? = null,
    @Json(name = "modifiedDate")
    val modifiedDate: OffsetDateTime? = null
)

/*
 * Models one activity as Moshi reads or writes it in JSON, with each property bound to its
 * same-named key. Integer ids link the activity to subjects and to an affected item, three enums
 * classify it, and its messages nest as ActivityMessageDto objects.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * All properties are nullable and default to null, so a payload missing any key still builds an
 * instance.
 */
data class ActivityDto (
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "subjektId")
    val subjektId: Int? = null,
    @Json(name = "affectedItemId")
    val affectedItemId: Int? = null,
    @Json(name = "affectedItemKind")
    val affectedItemKind: EnumActivityItemKind? = null,
    @Json(name = "activityKind")
    val activityKind: EnumActivityKind? = null,
    @Json(name = "isActive")
    val isActive: Boolean? = null,
    @Json(name = "swibiActivityId")
    val swibiActivityId: Int? = null,
    @Json(name = "swibiActivityState")
    val swibiActivityState: EnumActivityState? = null,
    @Json(name = "messages")
    val messages: List<ActivityMessageDto>? = null,
    @Json(name = "createdBySubjectId")
    val createdBySubjectId: Int? = null,
    @Json(name = "createdDate")
    val createdDate: OffsetDateTime? = null,
    @Json(name = "modifiedDate")
    val modifiedDate: OffsetDateTime? = null
)

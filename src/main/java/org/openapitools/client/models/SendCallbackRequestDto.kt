/*
 * Describes a callback for one subject: the message type, text, a phone number or email address,
 * and attached files.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Each field is nullable and defaults to null, so any subset may be sent or received.
 */
data class SendCallbackRequestDto (

    @Json(name = "subjectId")
    val subjectId: kotlin.Int? = null,

    @Json(name = "messageType")
    val messageType: EnumMessageType? = null,

    @Json(name = "message")
    val message: kotlin.String? = null,

    @Json(name = "phoneNumberOrEmail")
    val phoneNumberOrEmail: kotlin.String? = null,

    @Json(name = "files")
    val files: kotlin.collections.List<java.io.File>? = null

)

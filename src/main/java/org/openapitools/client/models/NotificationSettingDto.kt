/*
 * Models notification settings as a JSON object whose keys Moshi takes from the @Json annotations.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so an instance can be built with no arguments or any subset of
 * them.
 */
data class NotificationSettingDto (

    @Json(name = "subjektId")
    val subjektId: kotlin.Int? = null,

    @Json(name = "notifyPerEmail")
    val notifyPerEmail: kotlin.Boolean? = null,

    @Json(name = "notifyPerSms")
    val notifyPerSms: kotlin.Boolean? = null,

    @Json(name = "email")
    val email: kotlin.String? = null,

    @Json(name = "phoneNumber")
    val phoneNumber: kotlin.String? = null,

    @Json(name = "notificationLanguage")
    val notificationLanguage: kotlin.String? = null

)

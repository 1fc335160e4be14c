/*
 * Moshi maps app and device details to JSON, with the language and the app given as enum types
 * rather than strings.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a caller may set only some of them by name.
 */
data class RegisterNotificationEventDto (

    @Json(name = "appName")
    val appName: kotlin.String? = null,

    @Json(name = "appVersion")
    val appVersion: kotlin.String? = null,

    @Json(name = "deviceUID")
    val deviceUID: kotlin.String? = null,

    @Json(name = "deviceModel")
    val deviceModel: kotlin.String? = null,

    @Json(name = "deviceVersion")
    val deviceVersion: kotlin.String? = null,

    @Json(name = "deviceLang")
    val deviceLang: EnumLanguage? = null,

    @Json(name = "app")
    val app: EnumApp? = null

)

package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumApp(val value: kotlin.String) {

    @Json(name = "Android")android("Android"),

    @Json(name = "iOS")iOS("iOS"),

    @Json(name = "Windows")windows("Windows"),

    @Json(name = "Browser")browser("Browser");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    /**
     * encode relies on toString returning value, so windows encodes as "Windows" rather than the
     * constant name.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumApp) "$data" else null

        /**
         * Returns a valid [EnumApp] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumApp? = data?.let {
            // Lowercasing both sides lets "IOS" or "ios" decode to iOS; a null input
            // short-circuits to null.
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

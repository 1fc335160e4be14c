package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumActivityItemKind(val value: kotlin.String) {

    @Json(name = "Object")bla("Object"),

    @Json(name = "Contract")fasel("Contract"),

    @Json(name = "None")none("None");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumActivityItemKind) "$data" else null

        /**
         * Returns a valid [EnumActivityItemKind] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumActivityItemKind? = data?.let {
            // Kotlin's lowercase() does not depend on the locale, so "CONTRACT" and "contract"
            // both decode to fasel on any device.
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

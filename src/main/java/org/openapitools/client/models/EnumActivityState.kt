package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumActivityState(val value: kotlin.String) {

    /**
     * Backticks are needed because open is a Kotlin keyword; the wire value stays "Open".
     */
    @Json(name = "Open")`open`("Open"),

    @Json(name = "Done")done("Done"),

    @Json(name = "Deferred")deferred("Deferred"),

    @Json(name = "InProgress")inProgress("InProgress"),

    @Json(name = "Info")info("Info");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumActivityState) "$data" else null

        /**
         * Returns a valid [EnumActivityState] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumActivityState? = data?.let {
            // Matching ignores case on value, so "inprogress" decodes to inProgress, while "In
            // Progress" finds no match and yields null.
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MeasurementKind(val value: kotlin.String) {

    @Json(name = "Energy")energy("Energy"),

    @Json(name = "Performance")performance("Performance");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is MeasurementKind) "$data" else null

        /**
         * Returns a valid [MeasurementKind] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): MeasurementKind? = data?.let {
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumSmartpowerHardware(val value: kotlin.String) {

    @Json(name = "None")none("None"),

    @Json(name = "HasMeter")hasMeter("HasMeter"),

    @Json(name = "HasMeterAndRelay")hasMeterAndRelay("HasMeterAndRelay");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumSmartpowerHardware) "$data" else null

        /**
         * Returns a valid [EnumSmartpowerHardware] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumSmartpowerHardware? = data?.let {
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

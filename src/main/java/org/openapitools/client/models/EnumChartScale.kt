package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumChartScale(val value: kotlin.String) {

    @Json(name = "QuarterHourly")quarterHourly("QuarterHourly"),

    @Json(name = "Hourly")hourly("Hourly"),

    @Json(name = "Daily")daily("Daily"),

    @Json(name = "Monthly")monthly("Monthly"),

    @Json(name = "BiMonthly")biMonthly("BiMonthly"),

    @Json(name = "Quarterly")quarterly("Quarterly"),

    @Json(name = "Semesterly")semesterly("Semesterly"),

    @Json(name = "Yearly")yearly("Yearly"),

    /**
     * The constant is default_ but JSON carries "Default", so decode("default_") finds no match
     * and returns null.
     */
    @Json(name = "Default")default_("Default");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumChartScale) "$data" else null

        /**
         * Returns a valid [EnumChartScale] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumChartScale? = data?.let {
            // Only value strings are compared, so "quarterhourly" decodes to quarterHourly. A
            // number such as 5 becomes "5", matches nothing and gives null.
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

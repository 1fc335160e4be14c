package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumLanguage(val value: kotlin.String) {

    @Json(name = "DE")dE("DE"),

    @Json(name = "FR")fR("FR"),

    @Json(name = "IT")iT("IT"),

    @Json(name = "RM")rM("RM"),

    @Json(name = "EN")eN("EN");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumLanguage) "$data" else null

        /**
         * Returns a valid [EnumLanguage] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumLanguage? = data?.let {
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

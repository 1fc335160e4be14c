package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only two kinds exist. Moshi's enum adapter rejects an unrecognised wire string, whereas decode
 * returns null for it.
 */
@JsonClass(generateAdapter = false)
enum class EnumCustomerKind(val value: kotlin.String) {

    @Json(name = "NaturalPerson")naturalPerson("NaturalPerson"),

    @Json(name = "NonNaturalPerson")nonNaturalPerson("NonNaturalPerson");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumCustomerKind) "$data" else null

        /**
         * Returns a valid [EnumCustomerKind] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumCustomerKind? = data?.let {
            // The identity check comes first, so passing naturalPerson itself matches. Because the
            // comparison is whole-string, "nonnaturalperson" matches nonNaturalPerson and never
            // naturalPerson.
            val normalizedEnumValue = "$data".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

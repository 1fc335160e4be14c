package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CodeDeliveryMethod(val value: String) {

    @Json(name = "None")
    none("None"),

    @Json(name = "EMail")
    eMail("EMail"),

    @Json(name = "Post")
    post("Post"),

    @Json(name = "Phone")
    phone("Phone");

    /**
     * Returns the wire value instead of the constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): String? = if (data is CodeDeliveryMethod) "$data" else null

        /**
         * Returns a valid [CodeDeliveryMethod] for [data], null otherwise.
         */
        fun decode(data: Any?): CodeDeliveryMethod? = data?.let {
            val normalizedData = "$it".lowercase()
            // Case-insensitive wire-value match: "email" and "EMAIL" both decode to eMail;
            // unmatched input gives null.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

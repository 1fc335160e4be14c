package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: success,noSubjectFound,subjectLinkedAlready
 */

@JsonClass(generateAdapter = false)
enum class LinkMappedCustomerResult(val value: kotlin.String) {

    @Json(name = "Success") success("Success"),
    @Json(name = "NoSubjectFound") noSubjectFound("NoSubjectFound"),
    @Json(name = "SubjectLinkedAlready") subjectLinkedAlready("SubjectLinkedAlready");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is LinkMappedCustomerResult) "$data" else null

        /**
         * Returns a valid [LinkMappedCustomerResult] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): LinkMappedCustomerResult? = data?.let {
          // Matching ignores case, so "success" and "SUCCESS" both decode to success; unmatched
          // input returns null instead of throwing.
          val normalizedData = "$it".lowercase()
          // it == value matches only when data is already an enum instance.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

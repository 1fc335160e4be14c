/*
 * Lists the possible outcomes of completing a registration, each paired with the wire string Moshi
 * reads and writes through its @Json name. toString returns that string, and encode accepts only
 * this enum type and yields the same string. decode maps either a constant itself or any text that
 * matches a value case-insensitively back to a constant, and returns null otherwise.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: success,registrationAlreadyCompleted,wrongRegistrationCode,unkownUserCreationIssue,noRegistrationFoundForUser,userExistsAlready
 */
@JsonClass(generateAdapter = false)
enum class CompleteRegistrationResult(val value: kotlin.String){

        @Json(name = "Success")
    success("Success"),
        @Json(name = "RegistrationAlreadyCompleted")
    registrationAlreadyCompleted("RegistrationAlreadyCompleted"),
        @Json(name = "WrongRegistrationCode")
    wrongRegistrationCode("WrongRegistrationCode"),
        @Json(name = "UnkownUserCreationIssue")
    unkownUserCreationIssue("UnkownUserCreationIssue"),
        @Json(name = "NoRegistrationFoundForUser")
    noRegistrationFoundForUser("NoRegistrationFoundForUser"),
        @Json(name = "UserExistsAlready")
    userExistsAlready("UserExistsAlready");

    /**
     * Returns the [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is CompleteRegistrationResult) "$data" else null

        /**
         * Returns a valid [CompleteRegistrationResult] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): CompleteRegistrationResult? = data?.let {
          // Lowercasing both sides makes the match case-insensitive, so "SUCCESS" and "success"
          // both resolve to success.
          val normalizedData = "$it".lowercase()
          // Scans constants in declaration order and returns the first match, or null when none
          // matches, for example "Unknown".
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

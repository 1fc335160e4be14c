package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Values: success,customerNotFound,emailIsAlreadyRegistered,userIsAlreadyRegistered,twoFactorRegistrationMailCode,twoFactorRegistrationSMSCode,twoFactorCodeWrong,twoFactorMailCodeWrong,twoFactorSelectMethod,twoFactorRegistrationEMailCode,customerWithDeliveryAddress,customerAuthenticationRequestSent
 */
@JsonClass(generateAdapter = false)
enum class RegistrationResult(val value: kotlin.String) {

    @Json(name = "Success")
    success("Success"),

    @Json(name = "CustomerNotFound")
    customerNotFound("CustomerNotFound"),

    @Json(name = "EmailIsAlreadyRegistered")
    emailIsAlreadyRegistered("EmailIsAlreadyRegistered"),

    @Json(name = "UserIsAlreadyRegistered")
    userIsAlreadyRegistered("UserIsAlreadyRegistered"),

    @Json(name = "TwoFactorRegistrationMailCode")
    twoFactorRegistrationMailCode("TwoFactorRegistrationMailCode"),

    @Json(name = "TwoFactorRegistrationSMSCode")
    twoFactorRegistrationSMSCode("TwoFactorRegistrationSMSCode"),

    @Json(name = "TwoFactorCodeWrong")
    twoFactorCodeWrong("TwoFactorCodeWrong"),

    @Json(name = "TwoFactorMailCodeWrong")
    twoFactorMailCodeWrong("TwoFactorMailCodeWrong"),

    @Json(name = "TwoFactorSelectMethod")
    twoFactorSelectMethod("TwoFactorSelectMethod"),

    @Json(name = "TwoFactorRegistrationEMailCode")
    twoFactorRegistrationEMailCode("TwoFactorRegistrationEMailCode"),

    @Json(name = "CustomerWithDeliveryAddress")
    customerWithDeliveryAddress("CustomerWithDeliveryAddress"),

    @Json(name = "CustomerAuthenticationRequestSent")
    customerAuthenticationRequestSent("CustomerAuthenticationRequestSent");

    /**
     * Returns the value rather than the enum constant name.
     */
    override fun toString(): String = value

    /**
     * encode returns null for anything that is not a RegistrationResult, including a String that
     * equals one of the values.
     */
    companion object {
        /**
         * Converts the enum to its [[String]] value, or null if the data is not an [[RegistrationResult]].
         *
         * @return [[String]] value of the enum
         */
        fun encode(data : kotlin.Any?): kotlin.String? = if (data is RegistrationResult) "$data" else null

        /**
         * Converts a [[String]] value of this enum to its actual [[RegistrationResult]] enum value, or null if
         * the [[String]] is not a valid value for this enum.
         *
         * @return [[RegistrationResult]] enum value, or null if the [[String]] is not a
         *         valid value for this enum
         */
        fun decode(data : kotlin.Any?): RegistrationResult? = data?.let{
            // Matching ignores case, so "success" and "SUCCESS" both decode to success.
            // Locale.ROOT keeps the lowercasing the same under every default locale, such as
            // Turkish.
            val normalizedEnumValue = "$it".lowercase(locale = Locale.ROOT)
            // A constant passed in matches itself directly. Any other input is compared by its
            // text, and null or unmatched input returns null.
            values().find { s -> s == it || s.toString().lowercase(locale = Locale.ROOT) == (normalizedEnumValue)}
        }
    }
}

/*
 * Closed set of activity kinds that Moshi reads and writes by each constant's @Json name, which
 * matches its value string. toString returns that value, so encode yields the wire name for an
 * EnumActivityKind and null for any other input, and decode maps a wire name back to its constant.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumActivityKind(val value: kotlin.String) {

    @Json(name = "ObsoleteSendMoveNotification")obsoleteSendMoveNotification("ObsoleteSendMoveNotification"),

    @Json(name = "UpdateCustomerData")updateCustomerData("UpdateCustomerData"),

    @Json(name = "UpdateCustomerAddresses")updateCustomerAddresses("UpdateCustomerAddresses"),

    @Json(name = "SendInvoiceHelpMessage")sendInvoiceHelpMessage("SendInvoiceHelpMessage"),

    @Json(name = "SendProductTariffOrder")sendProductTariffOrder("SendProductTariffOrder"),

    @Json(name = "UpdateCustomerPaymentData")updateCustomerPaymentData("UpdateCustomerPaymentData"),

    @Json(name = "SendMoveNotification")sendMoveNotification("SendMoveNotification"),

    @Json(name = "SendInterimReading")sendInterimReading("SendInterimReading"),

    @Json(name = "SendCallbackRequest")sendCallbackRequest("SendCallbackRequest"),

    @Json(name = "RegisterCustomer")registerCustomer("RegisterCustomer"),

    @Json(name = "UpdateSPProtectionData")updateSPProtectionData("UpdateSPProtectionData"),

    @Json(name = "SendRegistrationCode")sendRegistrationCode("SendRegistrationCode"),

    @Json(name = "AuthenticationCodeRequest")authenticationCodeRequest("AuthenticationCodeRequest"),

    @Json(name = "AcceptPrivacyCondition")acceptPrivacyCondition("AcceptPrivacyCondition"),

    @Json(name = "RevokePrivacyCondition")revokePrivacyCondition("RevokePrivacyCondition"),

    @Json(name = "SendForm")sendForm("SendForm");

    /**
     * Override [toString()] to use the actual value instead of the enum variable name.
     */
    override fun toString(): String = value

    /**
     * encode and decode round-trip, so decode(encode(x)) returns x for every constant, because no
     * two values match once lowercased.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is EnumActivityKind) "$data" else null

        /**
         * Returns a valid [EnumActivityKind] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): EnumActivityKind? = data?.let {
            // Accepts the constant itself or any value whose string form matches a wire name
            // ignoring case. For example, "sendform" and "SENDFORM" both give sendForm, while null
            // input or no match returns null.
            val normalizedEnumValue = "$data".lowercase()
            // firstOrNull scans in declaration order and stops at the first hit.
            values().firstOrNull { value ->
                it == value || normalizedEnumValue == "$value".lowercase()
            }
        }
    }
}

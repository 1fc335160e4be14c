/*
 * Lists profile and account pages, each paired with its relative path.
 */
package com.ixberia.energyboard.core

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EnumProfileUrl(val url: String) {
    PersonalData("/personal-data"),
    Ben("/efficiency/ben"),
    DataProtection("/personal-data/data_protection"),
    PaymentMethod("/personal-data/payment"),
    NotificationMethod("/personal-data/notifications"),
    NotificationSettingsMethod("/personal-data/push-notifications-settings"),
    CurrentObjects("/personal-data/current_objects"),
    PastObjects("/personal-data/past_objects"),
    CaretakerObjects("/personal-data/caretaker_objects"),
    OwnerObjects("/personal-data/owner_objects"),
    Recall("/recall"),
    PasswordForgot("/forgot-password"),
    Register("/registration")
}

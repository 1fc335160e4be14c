/*
 * Receives push messages and token refreshes, and can register the device for notifications with
 * the API. A notification payload stores a "displayNotifications" flag and emits a
 * NotificationEvent, while data payloads and new tokens are only logged. Registration builds a DTO
 * from app, device and locale details and sends it on a background coroutine.
 */
package com.ixberia.energyboard.core

import android.os.Build
import android.text.TextUtils
import com.ixberia.energyboard.BuildConfig

import com.ixberia.energyboard.core.events.NotificationEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.openapitools.client.apis.NotificationEventApi
import org.openapitools.client.models.EnumApp
import org.openapitools.client.models.EnumLanguage
import org.openapitools.client.models.RegisterNotificationEventDto

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Both payload kinds are checked independently, so one message can run both branches.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage ) {
        AppSettings.mLog("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            AppSettings.mLog("Message data payload: " + remoteMessage.data)
            handleNow()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            AppSettings.mLog("Message Notification Body: ${it.body}")

            // The flag is stored before the event is emitted.
            AuthResponse.saveObject("displayNotifications", "YES")

            NotificationEvent().emit()
        }

    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    override fun onNewToken(token: String) {
        AppSettings.mLog("Refreshed token: $token")

        // The tenant is only logged; this method sends nothing to the server.
        if(AppSettings.getSetting("MySrc") != "") {
            val tenant = AppSettings.getSetting("MySrc")

            AppSettings.mLog("Tenant: $tenant")
        }
    }

    private fun handleNow() {
        AppSettings.mLog("Short lived task is done.")
    }

    /**
     * Registers this device's FCM token for push notifications at the API.
     */
    fun sendRegistrationToServer(token: String?) {
        AppSettings.mLog("sendRegistrationTokenToServer($token)")

        try {
            // The version sent is the numeric version code, not the version name.
            val appName = "Energyboard (${AppSettings.tenant})"
            val version = BuildConfig.VERSION_CODE.toString()
            val model = getDeviceName()
            val androidVersion = Build.VERSION.RELEASE
            val language = getDeviceLanguage()

            val dto = RegisterNotificationEventDto(
                appName = appName,
                appVersion = version,
                deviceUID = token,
                deviceModel = model,
                deviceVersion = androidVersion,
                deviceLang = language,
                app = EnumApp.android
            )
            // This JSON text is built by hand for the log only; the DTO is what gets sent.
            val jsonString = "{ \"appName\": \"$appName\", \"appVersion\": \"$version\", \"deviceUID\": \"$token\", \"deviceModel\": \"$model\", \"deviceVersion\": \"$androidVersion\", \"deviceLang\": \"$language\", \"app\": \"${EnumApp.android}\" }"
            AppSettings.mLog("RegisterNotificationDto::json($jsonString)")
            AppSettings.mLog("RegisterNotificationDto::dto(${dto.deviceUID})")

            // The call runs on GlobalScope with the IO dispatcher, so this method returns before
            // the request ends and request errors reach only the inner catch.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val api = NotificationEventApi(AppSettings.getSetting("ApiURL"))
                    api.registerNotificationEvent(tenant = AppSettings.tenant, dto)
                } catch (ex: Exception) {
                    AppSettings.mLog("exception: ${ex.stackTraceToString()}")
                }
            }
        } catch(exception: Exception) {
            AppSettings.mLog("exception: ${exception.stackTraceToString()}")
        }
    }

    /**
     * Maps the default locale's language code to the API enum; any other language, e.g. "es",
     * falls back to dE.
     */
    private fun getDeviceLanguage(): EnumLanguage {
        val lang = Locale.getDefault().language
        return when (lang) {
            "de" -> EnumLanguage.dE
            "fr" -> EnumLanguage.fR
            "it" -> EnumLanguage.iT
            "rm" -> EnumLanguage.rM
            "en" -> EnumLanguage.eN
            else -> EnumLanguage.dE
        }
    }

    /**
     * @return a human readable Device Manufacturer & model
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker, e.g. maker "abc" with model "abc X1" gives "Abc X1", and
        // with model "X1" also gives "Abc X1".
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            // Non-letters after whitespace keep the flag set, so "abc 2nd" becomes "Abc 2Nd".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
        }
        return phrase.toString()
    }
}

/*
 * Tests push notifications against the back end in three ways: a message delivered to the running
 * app, an app launched from a notification's extras, and registration of the device token. Each
 * test logs in through AppDriver. The first two then expect the profile tab to be selected and a
 * WebviewActivity titled "Mitteilungen" to open the notifications page. The third reads the
 * server's registration list until the new token appears.
 */
package com.ixberia.energyboard

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.MyFirebaseMessagingService
import com.ixberia.energyboard.core.events.NotificationEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.ui.webview.WebviewActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before fun freshStart() {
        AppDriver.awaitBackend()
        // as in a new process: no profile tab of an earlier test listens
        NotificationEvent.handlers = emptyList(); NotificationEvent.handlerClasses = emptyList()
    }

    /**
     * The next activity that main starts must be a WebviewActivity whose loaded HTML replaces the
     * location with the notifications URL; follow fails after its timeout if none starts.
     */
    private fun assertNotificationsPageOpens(main: MainNavigationActivity) {
        AppDriver.waitUntil { main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId == R.id.navigation_profile }
        val web = AppDriver.follow<WebviewActivity>(main)
        assertEquals("Mitteilungen", web.findViewById<TextView>(R.id.page_name).text.toString())
        val page = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("window.location.replace('http://localhost:5203/web/personal-data/notifications')"))
    }

    @Test
    fun aNotificationToTheRunningAppOpensTheNotificationsPageOnce() {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        AppDriver.waitUntil { AuthResponse.loadObject("MobileAppLiveDataEnabled", "") == "YES" } // the dashboard has loaded
        // The keys follow the bundle layout that RemoteMessage reads: a message id, a sender, and
        // the notification's title and body.
        val message = Bundle().apply {
            putString("google.message_id", "0:1"); putString("from", "1234")
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Neue Rechnung"); putString("gcm.n.body", "Ihre Rechnung ist da")
        }
        // Building the service through Robolectric runs its onCreate first; onMessageReceived is
        // then called directly, as the messaging library would call it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(message))
        assertNotificationsPageOpens(main)

        // Switching to the dashboard and back to the profile must not open the page again.
        // nextStartedActivity stays null after a second of idling, so the notification is handled
        // only once.
        main.findViewById<View>(R.id.navigation_dashboard).performClick()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        AppDriver.idle(1000)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anAppStartedFromANotificationOpensTheNotificationsPageAfterLogin() {
        // Only google.message_id is put on the launch intent, as when the system starts the app
        // from a notification. The first activity the login screen starts is handed to the shared
        // check.
        val login = AppDriver.login("anna.muster", "Energie2024") { putExtra("google.message_id", "0:2") }
        assertNotificationsPageOpens(AppDriver.follow(login))
    }

    @Test
    fun theDevicesTokenIsRegisteredForTheCustomer() {
        AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        // A random suffix keeps the token distinct from tokens registered by earlier runs.
        val token = "fcm-" + UUID.randomUUID()
        MyFirebaseMessagingService().sendRegistrationToServer(token) // as LoginActivity.getToken does with FCM's token
        // Each call fetches the whole registration list with the current bearer token and returns
        // the entry whose deviceUID equals the token, or null. waitUntil polls it because
        // registration runs in the background.
        fun stored() = (URL(AppSettings.getSetting("ApiURL") + "/api/notificationEvent/register").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${AuthResponse.accessToken}")
            JSONArray(inputStream.bufferedReader().readText())
        }.let { a -> (0 until a.length()).map { a.getJSONObject(it) }.firstOrNull { it.optString("deviceUID") == token } }
        AppDriver.waitUntil { stored() != null }
        // The stored entry must name the logged-in user and the app name as the server recorded
        // them.
        assertEquals("anna.muster", stored()!!.getString("user"))
        assertEquals("Energyboard (tbr)", stored()!!.getString("appName"))
    }
}

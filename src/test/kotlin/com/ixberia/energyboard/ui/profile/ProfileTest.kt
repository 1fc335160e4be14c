/*
 * Robolectric tests of the profile tab: which buttons show for the customer, how a settings page
 * opens in the web view, and what logout leaves behind. The helper profile waits for a stored flag
 * before opening the tab, because that flag decides whether some buttons appear. The logout test
 * then checks the cleared token both on the login screen still below and on a fresh launch.
 */
package com.ixberia.energyboard.ui.profile

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.ui.login.LoginActivity
import com.ixberia.energyboard.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before fun backend() = AppDriver.awaitBackend()

    /**
     * The caller passes the activity returned by the login, which this helper follows to the main
     * screen.
     */
    private fun profile(login: android.app.Activity): MainNavigationActivity {
        val main = AppDriver.follow<MainNavigationActivity>(login)
        // the dashboard's start of live data stores MobileAppLiveDataEnabled, which shows data protection
        AppDriver.waitUntil { AuthResponse.loadObject("MobileAppLiveDataEnabled", "") == "YES" }
        main.findViewById<View>(R.id.navigation_profile).performClick()
        return main
    }

    @Test
    fun profileShowsTheCustomersButtonsAndOpensTheirPages() {
        val main = profile(AppDriver.login("anna.muster", "Energie2024"))
        // the tenant settings EnergyBenEnabled and NotificationPushEnabled show their buttons
        AppDriver.waitUntil { main.findViewById<View>(R.id.ben_button)?.visibility == View.VISIBLE &&
            main.findViewById<View>(R.id.notification_settings_button).visibility == View.VISIBLE }
        // The profile's texts must appear in exactly this order, from the name down to logout.
        assertEquals(listOf("Anna Muster", "Persönliche Daten", "Zahlungsdaten", "Aktuelle Objekte", "Frühere Objekte",
            "Eigene Objekte", "Mitteilungen", "Mitteilungseinstellungen", "Energieberatung", "Datenschutz", "Kontakt", "Abmelden"),
            AppDriver.texts(main.findViewById(R.id.rootLayout)))

        main.findViewById<View>(R.id.notification_settings_button).performClick()
        val web = AppDriver.follow<WebviewActivity>(main)
        assertEquals("Mitteilungseinstellungen", web.findViewById<TextView>(R.id.page_name).text.toString())
        // The back button is labelled with the screen it returns to.
        assertEquals("Profil", web.findViewById<TextView>(R.id.back_button).text.toString())
        // The page is loaded as HTML with a base URL; that HTML stores the access token in
        // sessionStorage and then redirects to the settings page.
        val page = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL
        assertEquals("http://localhost:5203/web", page.baseUrl)
        assertTrue(page.data.contains("sessionStorage.setItem('access_token','${AuthResponse.accessToken}')"))
        assertTrue(page.data.contains("window.location.replace('http://localhost:5203/web/personal-data/push-notifications-settings')"))
    }

    @Test
    fun logoutShowsTheLoginAndANewStartAsksForThePassword() {
        val login = AppDriver.login("anna.muster", "Energie2024")
        val main = profile(login)
        AppDriver.waitUntil { main.findViewById<View>(R.id.logout_button) != null }
        main.findViewById<View>(R.id.logout_button).performClick()
        // Logout finishes the main screen at once.
        assertTrue(main.isFinishing)
        // The access token is removed from the secure store.
        assertNull(AuthResponse.readSecurity("accessToken"))
        // the login screen below comes back to the front
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login); callActivityOnResume(login) }
        AppDriver.waitUntil { login.findViewById<View>(R.id.password).visibility == View.VISIBLE &&
            login.findViewById<View>(R.id.login_container).visibility == View.VISIBLE }

        // Without tokens, a fresh launch shows the password form instead of moving on to the main
        // screen.
        val again = AppDriver.follow<LoginActivity>(AppDriver.launch())
        AppDriver.waitUntil { again.findViewById<View>(R.id.password).visibility == View.VISIBLE &&
            again.findViewById<View>(R.id.login_container).visibility == View.VISIBLE }
        // No activity has been started, so the login screen stays in front.
        assertNull(shadowOf(again).nextStartedActivity)
    }
}

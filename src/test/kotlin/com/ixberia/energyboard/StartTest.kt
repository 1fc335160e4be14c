/*
 * Checks the way to the login screen. With the back end up, the login labels are replaced by
 * German texts from the server and the version label shows the version name and code. With an
 * unreachable ApiURL and no cached translations, a toast reports that the translations failed to
 * load.
 */
package com.ixberia.energyboard

import android.widget.TextView
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun backend() = AppDriver.awaitBackend()

    @Test
    fun launcherOpensTheTranslatedLoginScreen() {
        val login = AppDriver.follow<LoginActivity>(AppDriver.launch())
        val createAccount = login.findViewById<TextView>(R.id.button_create_account)
        // the server's German translations (mobileApp.login.notYetRegistered / signupNow)
        AppDriver.waitUntil { createAccount.text.toString() == "Noch kein Konto? Jetzt registrieren" }
        assertEquals("1.2-tbr (103)", login.findViewById<TextView>(R.id.version_code).text.toString())
    }

    @Test
    fun unreachableServerWithoutCachedTranslationsSaysSo() {
        Translator.TRANSLATIONS = HashMap() // a fresh process: statics outlive a test in Robolectric's sandbox
        val main = AppDriver.launch()
        // The URL is changed after launch but before the login activity is built, so that
        // activity's translation request goes to the changed address.
        AppSettings.setting!!.put("ApiURL", "http://localhost:9") // nothing listens there
        AppDriver.follow<LoginActivity>(main)
        AppDriver.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Übersetzungen konnten nicht geladen werden") == true }
    }
}

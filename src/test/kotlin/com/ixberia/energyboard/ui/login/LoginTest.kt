/*
 * Robolectric tests of the login flows: password login, wrong password, the second-factor code,
 * stored tokens and token refresh events. Each test drives LoginActivity through AppDriver and
 * judges the result by which login views are visible and by the state kept in AuthResponse. The
 * event tests register a handler, emit RefreshTokenEvent and wait until the handler has run.
 */
package com.ixberia.energyboard.ui.login

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.LogoutEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before fun backend() = AppDriver.awaitBackend()

    /**
     * Only VISIBLE counts as shown; both INVISIBLE and GONE count as hidden.
     */
    private fun visible(login: LoginActivity, id: Int) = login.findViewById<View>(id).visibility == View.VISIBLE

    /** Types [code] into the code field and taps login. */
    private fun enterCode(login: LoginActivity, code: String) {
        // The text is set directly, without key events, before the tap that submits it.
        login.findViewById<TextView>(R.id.two_factor).text = code
        login.findViewById<View>(R.id.login_button).performClick()
    }

    @Test
    fun customerLogsInToTheMainScreen() {
        val login = AppDriver.login("anna.muster", "Energie2024")
        val main = AppDriver.follow<MainNavigationActivity>(login)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // A successful login lands on the dashboard tab.
        assertEquals(R.id.navigation_dashboard, nav.selectedItemId)
        assertEquals(View.VISIBLE, nav.visibility)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        // A refused login stays on the login screen, so the result can be cast to LoginActivity.
        val login = AppDriver.login("anna.muster", "Falsch2024") as LoginActivity
        // The container is checked as well, because the error alone can be visible while the form
        // is still hidden.
        AppDriver.waitUntil { visible(login, R.id.login_error_message) && visible(login, R.id.login_container) }
        assertTrue(visible(login, R.id.username))
    }

    @Test
    fun secondFactorUserGetsInWithTheCode() {
        val login = AppDriver.login("beispiel.ag", "Firma2024") as LoginActivity
        AppDriver.waitUntil { visible(login, R.id.two_factor) && visible(login, R.id.login_container) }
        // The code prompt names a masked phone number, and the password field is hidden while the
        // code is asked for.
        assertTrue(login.findViewById<TextView>(R.id.login_info_message).text.contains("+41 79 *** ** 42"))
        assertTrue(!visible(login, R.id.password))
        // the fingerprint login hands the stored password without a code: the password login runs and asks for a new one
        login.login("beispiel.ag", "Firma2024", null)
        AppDriver.waitUntil { visible(login, R.id.two_factor) && visible(login, R.id.login_container) }
        enterCode(login, "246810")
        AppDriver.follow<MainNavigationActivity>(login)
    }

    @Test
    fun threeWrongCodesFallBackToTheNormalLogin() {
        val login = AppDriver.login("beispiel.ag", "Firma2024") as LoginActivity
        // Each round waits for the code form before typing and for the error afterwards, so every
        // one of the three attempts is really submitted.
        repeat(3) {
            AppDriver.waitUntil { visible(login, R.id.two_factor) && visible(login, R.id.login_container) }
            enterCode(login, "111111")
            AppDriver.waitUntil { visible(login, R.id.login_error_message) && visible(login, R.id.login_container) }
        }
        // back at the password form, the code's info text gone
        AppDriver.waitUntil { visible(login, R.id.password) && !visible(login, R.id.two_factor) && !visible(login, R.id.login_info_message) }
    }

    @Test
    fun storedTokensLogInWithoutTyping() {
        AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        // each save encrypts under a new nonce, so the same token is never stored the same way twice
        fun stored() = AuthResponse.context!!.getPreferences(Context.MODE_PRIVATE).getString("accessToken", null)
        // The value compared is the encrypted string from preferences, not the token itself.
        val first = stored()
        // reInit(false) saves the same tokens again, which must give a different stored string.
        AuthResponse.reInit(false)
        assertNotEquals(first, stored())
        // A fresh launch with stored tokens must reach the main screen without typing.
        val again = AppDriver.follow<LoginActivity>(AppDriver.launch())
        AppDriver.follow<MainNavigationActivity>(again)
    }

    @Test
    fun refreshTokenEventRenewsTheTokens() {
        AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        val before = AuthResponse.readSecurity("refreshToken")
        var done = false
        DidRefreshTokenEvent.on { done = true }
        RefreshTokenEvent().emit()
        AppDriver.waitUntil { done }
        DidRefreshTokenEvent.remove { }
        assertNotNull(before)
        // The refresh must replace the stored refresh token, and the new tokens must not count as
        // expired.
        assertNotEquals(before, AuthResponse.readSecurity("refreshToken"))
        assertTrue(!AuthResponse.tokenExpired)
    }

    @Test
    fun aRefusedRefreshLogsOutAndLetsTheNextRefreshRun() {
        AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        var loggedOut = false
        LogoutEvent.on { loggedOut = true }
        // a refresh token the server doesn't know (any more) is refused with 401
        AuthResponse.refreshToken = "unknown"
        RefreshTokenEvent().emit()
        AppDriver.waitUntil { loggedOut }
        LogoutEvent.remove { }
        // The refreshing flag must be cleared after the refusal, otherwise a later refresh would
        // not start.
        assertFalse(AuthResponse.isTokenrefreshing)
    }
}

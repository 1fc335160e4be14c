package com.ixberia.energyboard.ui.login

import android.view.View
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before fun backend() = AppDriver.awaitBackend()

    @Test
    fun customerLogsInToTheMainScreen() {
        val login = AppDriver.login("anna.muster", "Energie2024")
        val main = AppDriver.follow<MainNavigationActivity>(login)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_dashboard, nav.selectedItemId)
        assertEquals(View.VISIBLE, nav.visibility)
    }
}

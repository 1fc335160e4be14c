/*
 * Checks that a view link to the web app's host is taken by DeeplinkActivity. That activity hands
 * over to WebviewActivity, whose page redirects to the linked URL without an access token. A
 * second launch carrying the same link then goes to the login screen instead.
 */
package com.ixberia.energyboard

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.ixberia.energyboard.ui.login.LoginActivity
import com.ixberia.energyboard.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkTest {
    @Before fun backend() = AppDriver.awaitBackend()

    @Test
    fun aLinkToTheWebAppShowsItsPageOncePerStart() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:5203/web/recall")).addCategory(Intent.CATEGORY_BROWSABLE)
        // the manifest's intent filter takes links to WebURL's host
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(DeeplinkActivity::class.java.name, target)

        // The DeeplinkActivity is built from an explicit copy of the link, and follow waits until
        // it starts the next activity.
        val web = AppDriver.follow<WebviewActivity>(AppDriver.start<DeeplinkActivity>(Intent(link).setClassName(app, target)))
        val page = shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL
        // The loaded HTML must redirect with location.replace to exactly the URL from the link.
        assertTrue(page.data.contains("window.location.replace('http://localhost:5203/web/recall')"))
        assertFalse(page.data.contains("access_token")) // public access

        // the link was shown for this start: the app started with it again goes to the login
        AppDriver.follow<LoginActivity>(AppDriver.launch { data = link.data })
    }
}

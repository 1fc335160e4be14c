package com.ixberia.energyboard

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.net.Socket
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Drives the app in Robolectric as Android would: from the launcher intent, following each started activity. */
object AppDriver {
    /** Waits for the back-end stand-in on the port of ApiURL (the build starts it, see pom.xml). */
    fun awaitBackend(seconds: Int = 240) {
        repeat(seconds * 2) {
            try { Socket("127.0.0.1", 5203).close(); return } catch (_: Exception) { Thread.sleep(500) }
        }
        error("back-end stand-in not reachable on port 5203")
    }

    /** Idles the main looper until [done] holds (background work posts its results there). */
    fun waitUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        error("condition not reached in $seconds s")
    }

    /** Lets the app run for a while: background answers arrive and the screen settles. */
    fun idle(millis: Long) = runCatching { waitUntil((millis / 1000).toInt().coerceAtLeast(1)) { false } }

    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The manifest's launcher activity, started with [change] (a link, a notification's extras) as Android would. */
    fun launch(change: Intent.() -> Unit = {}): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Android installs the manifest's content providers (FirebaseInitProvider, ...) when the process starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            val client = app.contentResolver.acquireContentProviderClient(it.authority)
            if (client == null) Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
            else client.close()
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent.apply(change))
    }

    /** Starts the activity [from] asked for, once it has asked. */
    fun <T : Activity> follow(from: Activity, seconds: Int = 30): T {
        var next: Intent? = null
        waitUntil(seconds) { next = shadowOf(from).nextStartedActivity; next != null }
        return start(next!!)
    }

    /** From the app's start (launched with [change]) through its login screen, as a user types and taps; gives the login screen. */
    fun login(username: String, password: String, change: Intent.() -> Unit = {}): Activity {
        val login = follow<com.ixberia.energyboard.ui.login.LoginActivity>(launch(change))
        val form = login.findViewById<View>(R.id.login_container)
        waitUntil { form.visibility == View.VISIBLE && login.findViewById<View>(R.id.username).visibility == View.VISIBLE }
        login.findViewById<TextView>(R.id.username).text = username
        login.findViewById<TextView>(R.id.password).text = password
        login.findViewById<View>(R.id.login_button).performClick()
        return login
    }

    /** Scrolls the rows around [view] until it is in sight, as a user's swipe would; tells whether it then shows whole. */
    fun scrollIntoSight(view: View): Boolean {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle(500)
        val shown = Rect()
        return view.getGlobalVisibleRect(shown) && shown.width() == view.width
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

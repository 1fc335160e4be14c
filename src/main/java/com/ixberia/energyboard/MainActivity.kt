/*
 * Starts the app once the device is online. An observer on NetworkConnection toggles between the
 * network error view and the content, and runs startApp the first time a connected state arrives.
 * startApp hands the context to AppSettings and AuthResponse, loads settings JSON from assets and
 * notes launches from push messages. It then routes to WebviewActivity for an unhandled data URI,
 * or to LoginActivity otherwise. A link is opened in the web view only while the process-wide
 * AuthResponse.didDeeplinkStarted flag is still false.
 */
package com.ixberia.energyboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.NetworkConnection
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.ui.login.LoginActivity
import com.ixberia.energyboard.ui.webview.WebviewActivity
import io.sentry.Sentry

class MainActivity : AppCompatActivity() {
    /**
     * Tracks the last connection state; startApp launches an activity only when this is true.
     */
    private var isConnected = true
    // the app is started once, on the first connection, not again on each reconnect
    private var isStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, the order the splash screen library
        // expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        Sentry.init { options ->
            options.dsn = "https://examplePublicKey@o0.ingest.sentry.io/0"
            // Sentry samples every transaction at rate 1.0 and logs its own activity in debug
            // mode.
            options.tracesSampleRate = 1.0
            options.isDebug = true
        }

        val errorLayout: View = this.findViewById(R.id.networkError)
        val content: View = this.findViewById(R.id.content)

        val connection = NetworkConnection(applicationContext)
        // Tied to this activity's lifecycle, so the observer stops receiving states once the
        // activity is destroyed.
        connection.observe(this, Observer { isConnected ->
            if (isConnected){
                errorLayout.visibility = View.GONE
                content.visibility = View.VISIBLE
                this.isConnected = true
                // A sequence of connected, lost, connected runs startApp once; the reconnect only
                // restores the content view.
                if (!isStarted) {
                    isStarted = true
                    startApp()
                }
            } else {
                errorLayout.visibility = View.VISIBLE
                content.visibility = View.GONE
                this.isConnected = false
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AppSettings.mLog("MAIN: onResume()")
    }

    private fun startApp(){
        // Both contexts are assigned first, ahead of the settings load and the saveObject call.
        AppSettings.context = applicationContext
        AuthResponse.context = this

        try {
            // Load app configuration
            val json = AppSettings.getJsonDataFromAsset(this)
            AppSettings.mLog("MAIN: Loading settings from json: $json")
            AppSettings.load(json)

            // Handle push notifications
            val extras = intent.extras
            // The google.message_id extra is present when a push message opened the app, so
            // displayNotifications is stored as YES.
            if ((extras != null) && extras.keySet().contains("google.message_id")){
                AuthResponse.saveObject("displayNotifications", "YES")
            }

            // Handle link for opening the app pages/links
            val data: Uri? = intent.data
            AppSettings.mLog("MAIN: data: $data")
            AppSettings.mLog("MAIN: didDeeplinkStarted: ${AuthResponse.didDeeplinkStarted}")

            if (!AuthResponse.didDeeplinkStarted && data != null && data.isHierarchical) {
                val intent = Intent(applicationContext, WebviewActivity::class.java)
                // The full data string of the launch intent is passed on as the page to load.
                intent.putExtra("url", getIntent().dataString)
                intent.putExtra("backItem", Translator.translate("layout.menu.login"))
                intent.putExtra("pageName", Translator.translate(""))
                intent.putExtra("publicAccess", true)

                if (isConnected) {
                    startActivity(intent)
                    // Marking the link as handled only after startActivity stops later launches
                    // from reopening it.
                    AuthResponse.didDeeplinkStarted = true
                }

            } else {
                val intent = Intent(this, LoginActivity::class.java)
                if (isConnected) {
                    startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Show the setup error message
            val errorMessageLabel: TextView = this.findViewById(R.id.setup_error_message)
            // The label's layout text acts as the key for its translated message; this catch
            // covers failures in loading settings and in routing.
            val errorMessage = errorMessageLabel.text.toString()
            errorMessageLabel.text = Translator.translate(errorMessage)

            errorMessageLabel.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows a web page in a WebView after writing the user's tokens and selected subject into the
 * page's session storage, or only display flags when access is public. onCreate reads the target
 * url and labels from the intent and sets up the WebView and its client. It then calls displayWeb
 * in three cases: a stored access token is not expired, a token refresh event fires, or
 * publicAccess is set. displayWeb loads a short script page that writes the storage entries and,
 * after one second, replaces the location with url. The client hides the view until the page
 * matching url finishes and sends links containing ".pdf" to PDFActivity.
 */
package com.ixberia.energyboard.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUAppCompatActivity
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivityWebviewBinding
import com.ixberia.energyboard.ui.invoice.PDFActivity
import org.openapitools.client.models.CustomerDto

class WebviewActivity: EVUAppCompatActivity() {
    /**
     * Starts as the intent's "url" extra, but onPageStarted overwrites it with every started page.
     * Any later displayWeb call therefore redirects to the most recently started page.
     */
    var url: String? = null
    /**
     * When true, displayWeb uses the token-free script and runs even when no token is stored.
     */
    var publicAccess: Boolean = false
    /**
     * Set to this activity in onCreate and used by the WebView client to build the PDF intent.
     */
    var mContext: Context? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        mContext = this
        val tempBinding = binding as ActivityWebviewBinding
        setContentView(tempBinding.root)

        url = intent.getStringExtra("url")
        // A missing "publicAccess" extra means false, so the page then requires a stored access
        // token.
        publicAccess = intent.getBooleanExtra("publicAccess", false)
        val pageName = intent.getStringExtra("pageName")
        val backItem = intent.getStringExtra("backItem")
        tempBinding.backButton.text = backItem
        tempBinding.pageName.text = pageName

        val webview = tempBinding.webview
        webview.requestFocus()
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.databaseEnabled = true
        webview.settings.allowFileAccess = true
        webview.settings.allowContentAccess = true
        webview.settings.databaseEnabled = true
        // Hidden so the one-second script page is never shown; onPageFinished reveals the view.
        webview.visibility = View.GONE
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url?.contains(".pdf") == true) {
                    val fileIntent = Intent(mContext, PDFActivity::class.java)
                    fileIntent.putExtra("pdfUrl", url)
                    fileIntent.putExtra("pdfLabel", "PDF")
                    startActivity(fileIntent)
                    true
                } else {
                    false
                }
            }

            override fun onPageStarted(view: WebView?, newUrl: String?, favicon: Bitmap?) {
                super.onPageStarted(view, newUrl, favicon)
                // Tracking the latest started page lets onPageFinished ignore finishes from pages
                // that are already superseded.
                url = newUrl
                startLoading()
            }

            override fun onPageFinished(view: WebView?, newUrl: String?) {
                super.onPageFinished(view, newUrl)
                // If page A finishes after page B has started, url already equals B. The view
                // therefore stays hidden and the loading indicator keeps running until B finishes.
                if(newUrl == url) {
                    stopLoading()
                    webview.visibility = View.VISIBLE
                }
            }
        }
        // The page keeps its own colors even when the device is in dark mode.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webview.settings, WebSettingsCompat.FORCE_DARK_OFF);
        }
        tempBinding.backButton.setOnClickListener { finish() }
        // With an expired token nothing is shown at start; the page appears once a refresh event
        // fires.
        DidRefreshTokenEvent.on { displayWeb() }
        // With a stored token, reInit(true) runs first and the page is shown only if it is not
        // expired. With no token and no public access, the activity closes.
        if(AuthResponse.readSecurity("accessToken") != null) {
            AuthResponse.reInit(true)
            if(!AuthResponse.tokenExpired) {
                displayWeb()
            }
        }
        else if(!publicAccess) {
            stopLoading()
            finish()
        }
        if(publicAccess) displayWeb()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        DidRefreshTokenEvent.remove { }
    }

    // Hands the session to the web app through its storage, then redirects to the target url
    private fun displayWeb() {
        // Values are joined with string concatenation, so a null token or null idSubjekt becomes
        // the text "null" in storage.
        val jsCode: String = "<script type='text/javascript'>" +
                "sessionStorage.setItem('suppressHeader','true');" +
                "sessionStorage.setItem('suppressFooter','true');" +
                "sessionStorage.setItem('currentRoute','/personal-data');" +
                "sessionStorage.setItem('id_token','"+AuthResponse.idToken+"');" +
                "sessionStorage.setItem('access_token','"+AuthResponse.accessToken+"');" +
                "sessionStorage.setItem('adal.access.token.key','"+AuthResponse.accessToken+"');" +
                "sessionStorage.setItem('refresh_token','"+AuthResponse.refreshToken+"');" +
                "sessionStorage.setItem('usersubjektId','"+(AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?)?.idSubjekt+"');" +
                "localStorage.setItem('AcceptanceCriteria','true');" +
                "setTimeout(function() {" +
                "window.location.replace('" + url +"')}, 1000);" +
                "</script>"

        // Both scripts load under the "WebURL" setting as base URL. Their storage writes therefore
        // go to that origin, where the page at url can read them only if it has the same origin.
        val jsCodePublic: String = "<script type='text/javascript'>" +
                "sessionStorage.setItem('suppressHeader','true');" +
                "sessionStorage.setItem('suppressFooter','true');" +
                "sessionStorage.setItem('currentRoute','" + AppSettings.CURRENT_SELECTED_PROFILE_PAGE + "');" +
                "localStorage.setItem('AcceptanceCriteria','true');" +
                "setTimeout(function() {" +
                "window.location.replace('" + url +"')}, 1000);" +
                "</script>"
        (binding as ActivityWebviewBinding).webview.loadDataWithBaseURL(AppSettings.getSetting("WebURL"), if(!publicAccess) jsCode else jsCodePublic, "text/html", "utf-8", "")
    }
}

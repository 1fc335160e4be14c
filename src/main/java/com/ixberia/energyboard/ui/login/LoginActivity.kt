/*
 * Runs the login screen. Each onResume registers a handler for the translation load and starts
 * that load. When the translations are ready, the logo animates and testLogin then tries a stored
 * access token before the form is shown. A submitted login goes through login, which runs either
 * the password request (doLogin) or the code check (checkLogin). Both pass the raw response string
 * to loginDone, which saves the tokens and credentials, asks for a second factor, or shows the
 * form again with an error. After a success, getToken registers the push token, and loadCustomer
 * either opens the main screen or lets the ObjectIdsChangedEvent handler from onCreate decide. The
 * flags isTwoFactorNeeded, num2FaTries and loginShowed are shared across these steps and decide
 * what onResume restores.
 */
package com.ixberia.energyboard.ui.login

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixberia.energyboard.BuildConfig
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUAppCompatActivity
import com.ixberia.energyboard.core.EnumProfileUrl
import com.ixberia.energyboard.core.MyFirebaseMessagingService
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LogoutEvent
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.TranslationLoadedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivityLoginBinding
import com.ixberia.energyboard.ui.webview.WebviewActivity
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.openapitools.client.apis.LoginApi
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.LoginCodeDTO
import org.openapitools.client.models.LoginDto
import android.view.inputmethod.InputMethodManager

class LoginActivity : EVUAppCompatActivity() {
    /**
     * Raw body of the last answer containing "2FANeeded". twoFactorText reads the contact part
     * from it, and loginDone resets it to null on success or on any other answer.
     */
    private var twoFactorResponse : String? = null
    /**
     * Holds the signal given to the latest biometric prompt; getCancellationSignal replaces it on
     * every tap of faceId.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Set once the selected customer has loaded, so later ObjectIdsChangedEvent calls do not open
     * the main screen a second time.
     */
    private var isLoggedIn = false
    /**
     * Set by displayLogin on the main thread. Once it is true, onResume skips the translation load
     * and the logo animation and restores the form directly.
     */
    private var loginShowed = false

    /**
     * Counts failed code checks in checkLogin. loginDone resets it to 0 whenever a new code is
     * requested.
     */
    internal var num2FaTries = 0
    /**
     * Read from secure storage on every onResume. The biometric path only proceeds when both this
     * value and passwordValue are non-null.
     */
    internal var usernameValue: String? = null
    internal var passwordValue: String? = null
    /**
     * Decides whether the code field replaces the username and password fields, and whether login
     * sends a code to checkLogin.
     */
    internal var isTwoFactorNeeded = false

    /**
     * The getter builds a new callback object on every access, so each prompt gets its own
     * instance.
     */
    private val authenticationCallback: BiometricPrompt.AuthenticationCallback
        get() = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                // Every biometric error code, user cancellation included, ends in the same generic
                // invalid-response toast.
                notifyUser(Translator.translate("mobileApp.error.login.invalidResponse"))
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                // The stored values are copied into the fields so that, if this login fails, the
                // form loginDone shows again is already filled.
                if(usernameValue!=null && passwordValue!=null) {
                    (binding as ActivityLoginBinding).loginContainer.visibility = INVISIBLE
                    (binding as ActivityLoginBinding).username.setText(usernameValue!!)
                    (binding as ActivityLoginBinding).password.setText(passwordValue!!)
                    GlobalScope.launch(
                            Dispatchers.IO
                    ) {
                        // Runs on the same IO coroutine just before login, so it has finished
                        // before the new request starts.
                        AuthResponse.logout()
                        // The code is null here, so login always takes the password request; any
                        // code it still needs is asked for by a new 2FANeeded answer.
                        login(usernameValue!!, passwordValue!!,null)
                    }
                }
            }

        }

    /**
     * The url is appended to the "WebURL" setting, pageName is a translation key resolved here,
     * and the page opens with publicAccess set to true.
     */
    fun toWebView(pageName: String ,url: String) {
        val intent = Intent (applicationContext, WebviewActivity::class.java).apply {
            putExtra("url", AppSettings.getSetting("WebURL") + url)
            putExtra("backItem",  Translator.translate("layout.menu.login"))
            putExtra("pageName", Translator.translate(pageName))
            putExtra("publicAccess", true)
        }
        startActivity(intent)
    }

    /**
     * Inflates the binding and registers the LogoutEvent and ObjectIdsChangedEvent handlers once
     * for this activity instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)

        val root: View = (binding as ActivityLoginBinding).root
        setContentView(root)
        LogoutEvent.on {
            this.runOnUiThread(
                    { AuthResponse.logout() }
            )}

        // This is the answer to AuthResponse.loadCustomer in loadCustomer. The stored
        // "SelectedSubject" is read with an empty CustomerDto as its default.
        ObjectIdsChangedEvent.on {
            if (!isLoggedIn) {
                val selected = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
                stopLoading()
                if (selected != null) {
                    // A subject with idSubjekt 0 counts as a failed load: the error form shows and
                    // isLoggedIn stays false. A null result or any other ID opens the app.
                    if (selected.idSubjekt == 0) {
                        displayError()
                        return@on
                    }
                }
                isLoggedIn = true
                displayApp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AuthResponse.didDeeplinkStarted = false
        usernameValue = AuthResponse.readSecurity("username")
        passwordValue = AuthResponse.readSecurity("password")
        // && evaluates left to right, so checkBiometricSupport runs, and may show its toast, only
        // when a non-empty username is stored.
        val faceIdVisibility = if (usernameValue != null && usernameValue!="" && checkBiometricSupport()) VISIBLE else GONE
        val tmpBinding = binding as ActivityLoginBinding
        tmpBinding.faceId.visibility = faceIdVisibility
        // The form stays hidden until displayLogin or display2faLogin shows it again.
        tmpBinding.loginContainer.visibility = INVISIBLE

        TranslationLoadedEvent.on {
            try {
                stopLoading()
                // If the API load fails, the cached translations are tried. If the cache also
                // fails, the user is notified and testLogin never runs, so the form stays hidden.
                if (!it.success) {
                    if (!Translator.loadTranslationsFromCache()) {
                        notifyUser("Übersetzungen konnten nicht geladen werden. Bitte überprüfen Sie ihre Internetverbindung!")
                        return@on
                    }
                }
                AppSettings.mLog("tmpBinding.logo.y: ${tmpBinding.logo.y}")
                GlobalScope.launch(
                    Dispatchers.Main
                ) {
                    // The logo first jumps 300 px down with no duration, then slides back up over
                    // 1000 ms to where it started. testLogin runs only after that second animation
                    // ends.
                    tmpBinding.logo
                        .animate()
                        .setDuration(0)
                        .yBy(300.toFloat())
                        .withEndAction({
                            tmpBinding.logo
                                .animate()
                                .setDuration(1000)
                                .yBy(-300.toFloat())
                                .withEndAction({
                                    testLogin()
                                })
                        })
                }
            } catch (e: Exception) {
                AppSettings.mLog("exception (Übersetzungen): ${e.stackTraceToString()}")
            }
        }
        // the handler stands before the load starts, so that a fast answer reaches this screen
        if (loginShowed==false) {
            // Only the first visit shows the loading state and fetches translations; the handler
            // above continues from there.
            startLoading()
            Translator.getTranslationsFromAPI()
        } else {
            // On a return to a screen whose form was already shown, a pending code entry is
            // restored; otherwise the stored token is tested again.
            if(isTwoFactorNeeded) display2faLogin() else testLogin()
        }

        val username = tmpBinding.username
        val password = tmpBinding.password
        val twoFactor = tmpBinding.twoFactor
        val loginButton = tmpBinding.loginButton
        // Tapping the error message dismisses it.
        tmpBinding.loginErrorMessage.setOnClickListener(View.OnClickListener { tmpBinding.loginErrorMessage.visibility = GONE })

        loginButton.setOnClickListener {
            tmpBinding.loginErrorMessage.visibility = GONE
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only while it is accepting text.
            if (imm.isAcceptingText) {
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
            tmpBinding.loginContainer.visibility = INVISIBLE
            // The code field's text is sent only while a code is required; otherwise code is null
            // and login takes the password request.
            login(username.text.toString(), password.text.toString(), if(isTwoFactorNeeded) twoFactor.text.toString() else null)
        }

        tmpBinding.faceId.setOnClickListener {
            // The prompt is rebuilt on every tap. Its negative button shows the user_canceled
            // toast instead of starting a login.
            val biometricPrompt = BiometricPrompt.Builder(this)
                    .setTitle(Translator.translate("mobileApp.faceid.title"))
                    .setSubtitle(Translator.translate("mobileApp.faceid.subtitle"))
                    .setDescription(Translator.translate("mobileApp.faceid.description"))
                    .setNegativeButton(Translator.translate("mobileApp.login.localizedCancelTitle"), this.mainExecutor, { _: DialogInterface?, i: Int ->
                        notifyUser(Translator.translate("mobileApp.faceid.user_canceled"))
                    }).build()
            biometricPrompt.authenticate(getCancellationSignal(), this.mainExecutor, authenticationCallback)
        }

        tmpBinding.buttonCreateAccount.setOnClickListener {
            // Both buttons pass a translation key for the page title and the path of the matching
            // profile URL.
            toWebView("repowerWebpartRegistration.register", EnumProfileUrl.Register.url)
        }
        tmpBinding.buttonForgotPassword.setOnClickListener {
            toWebView("layout.menu.forgotPassword", EnumProfileUrl.PasswordForgot.url)
        }
    }

    /**
     * A stored accessToken is checked with AuthResponse.reInit(true). If it has expired, the form
     * is shown; otherwise getToken continues straight into loading the customer. Without a token
     * the form is shown at once.
     */
    fun testLogin() {
        val token = AuthResponse.readSecurity("accessToken")
        if (token != null) {
            startLoading()
            AuthResponse.reInit(true)
            if (AuthResponse.tokenExpired) displayLogin() else {
                getToken()
            }
        } else {
            displayLogin()
        }
    }

    /**
     * Each call creates a fresh signal whose cancel listener shows the user_canceled toast.
     */
    private fun getCancellationSignal(): CancellationSignal {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener {
            notifyUser(Translator.translate("mobileApp.faceid.user_canceled"))
        }
        return cancellationSignal!!
    }
    /**
     * Checks in order that the device has a secure lock, that USE_BIOMETRIC is granted and that a
     * fingerprint feature exists. Only the first two failures show a toast; a missing feature just
     * returns false.
     */
    private fun checkBiometricSupport(): Boolean {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        if (!keyguardManager.isDeviceSecure) {
            notifyUser(Translator.translate("mobileApp.faceid.not_enabled"))
            return false
        }
        return if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED) {
            notifyUser(Translator.translate("mobileApp.faceid.not_enabled"))
            false
        } else {
            packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        }
    }

    /**
     * Posts the toast to the main thread, so it can be called from IO coroutines and callbacks. It
     * uses AppSettings.context when that is non-null, else this activity.
     */
    private fun notifyUser(message: String) {
        val tmpContext: Context = AppSettings.context ?: this
        GlobalScope.launch(
                Dispatchers.Main
        ) { Toast.makeText(tmpContext, message, Toast.LENGTH_SHORT).show() }
    }
    /**
     * Returns null for a null object, or when getString throws, for example on a missing key.
     */
    private fun jsonItem(key: String, apiKeys :JSONObject?): String? {
        return try {
            apiKeys?.getString(key)
        } catch (_ : Exception) {
            null
        }
    }
    /**
     * Returns null when the text does not parse as a JSON object, so loginDone's token lookups
     * then all give null.
     */
    private fun json2map(api: String): JSONObject? {
        return try {
            JSONObject(api)
        } catch (_ : Exception) {
            null
        }
    }
    /**
     * Sends the username and password with AppSettings.tenant to the "ApiURL" setting on an IO
     * coroutine. Any response string goes to loginDone, and any exception shows the error form.
     */
    fun doLogin(username:String, password:String) {
        GlobalScope.launch(
                Dispatchers.IO
        ){
            val loginDto =
                    LoginDto(
                            username = username,
                            password = password
                    )
            val api_url = AppSettings.getSetting("ApiURL")
            try {
                val loginApiInstance = LoginApi(api_url)
                val result = loginApiInstance.loginUser(AppSettings.tenant, loginDto)
                loginDone(result, username, password)
            } catch (e: Exception) {
                AppSettings.mLog("ex: ${e.stackTraceToString()}")
                stopLoading()
                displayError()
            }
        }
    }

    /**
     * Sends the username and code to compareCode. A returned string goes to loginDone just as in
     * doLogin.
     */
    fun checkLogin(username: String, password: String, code: String) {
        GlobalScope.launch(
                Dispatchers.IO
        ) {
            try {
                val loginApiInstance = LoginApi(AppSettings.getSetting("ApiURL"))
                val result : String? = loginApiInstance.compareCode(AppSettings.tenant, LoginCodeDTO(username, code))
                loginDone(result, username, password)
            } catch (e: Exception) {
                // displayError posts the full form first and display2faLogin posts its layout
                // after it, both to the main thread, so the code field is what stays visible.
                displayError()
                runOnUiThread { (binding as ActivityLoginBinding).twoFactor.setText("") }
                // Tries 1 and 2 keep the code form open. The third failure calls loginDone(null),
                // whose last branch clears the two-factor flags and shows the password form with
                // its error.
                if (++num2FaTries == 3) { // after three failed tries fall back to the normal login
                    loginDone(null, username, password)
                } else {
                    isTwoFactorNeeded = true
                    display2faLogin()
                }
            }
        }
    }

    /**
     * Runs on the UI thread and chooses by substring: tokens, a two-factor request, or anything
     * else.
     */
    fun loginDone(api: String?, username: String, password: String) {
        this.runOnUiThread(
                {
                    this.hideInfo()
                    // "access_token" is tested first, so a body containing both markers is treated
                    // as a success.
                    if(api?.contains("access_token")==true) {
                        val api_result = json2map(api)
                        AuthResponse.idToken = jsonItem("id_token", api_result)
                        AuthResponse.accessToken = jsonItem("access_token", api_result)
                        AuthResponse.refreshToken = jsonItem("refresh_token", api_result)
                        // The credentials are stored for the biometric shortcut before reInit and
                        // getToken continue the login.
                        AuthResponse.saveSecurity(username, "username")
                        AuthResponse.saveSecurity(password, "password")
                        AuthResponse.reInit()
                        twoFactorResponse=null
                        isTwoFactorNeeded=false
                        getToken()
                    } else if (api?.contains("2FANeeded")==true) {
                        // The body is kept so that twoFactorText can take the contact out of it.
                        twoFactorResponse = api
                        isTwoFactorNeeded = true
                        // a new code was sent: its wrong tries count from 0
                        num2FaTries = 0
                        display2faLogin()
                    } else {
                        twoFactorResponse = null
                        isTwoFactorNeeded = false
                        displayLogin()
                        (binding as ActivityLoginBinding).loginErrorMessage.visibility = VISIBLE
                    }
                }
        )
    }

    /**
     * Shows the loading state, then sends a given code to checkLogin only while a code is
     * required.
     */
    fun login(username: String, password: String, code: String?) {
        startLoading()
        // without a code (the fingerprint login) the password login runs, which asks for a new code
        if(isTwoFactorNeeded && code != null) checkLogin(username, password, code) else doLogin(username, password)
    }

    /**
     * Hides the username and password fields, shows the code field, and shows an info text naming
     * where the code was sent.
     */
    fun display2faLogin() {
        stopLoading()
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            val tmpBinding = binding as ActivityLoginBinding
            tmpBinding.loginContainer.visibility = VISIBLE
            tmpBinding.username.visibility = GONE
            tmpBinding.password.visibility = GONE
            tmpBinding.twoFactor.visibility = VISIBLE
        }
        displayInfo(twoFactorText(twoFactorResponse))
    }

    /**
     * Takes the text after the first colon and strips quotes, for example 2FANeeded:"0123" gives
     * 0123. With no colon, indexOf gives -1, so the whole string is used. A contact containing
     * "email" yields the email text; otherwise %phonenumber% in the phone text is replaced by the
     * contact.
     */
    fun twoFactorText(responseData: String?): String {
        val contact = responseData?.substring(responseData.indexOf(':')+1)?.replace("\"","") ?: ""
        val emailText = Translator.translate("repowerWebpartLogin.twoFactorEmailText")
        return if(contact.contains("email")) {
            emailText
        } else {
            Translator.translate("repowerWebpartLogin.twoFactorPhoneText").replace("%phonenumber%", contact)
        }
    }

    /**
     * On the main thread, restores the full form, rebuilds both two-colour link buttons, shows the
     * version and sets loginShowed.
     */
    fun displayLogin() {
        stopLoading()
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            val tmpBinding = binding as ActivityLoginBinding
            tmpBinding.loginContainer.visibility = VISIBLE
            tmpBinding.username.visibility = VISIBLE
            tmpBinding.password.visibility = VISIBLE
            tmpBinding.twoFactor.visibility = GONE


            val signup_t1 = Translator.translate("mobileApp.login.notYetRegistered")
            val signup_t2 = Translator.translate("mobileApp.login.signupNow")
            createMultiColorTextButton(tmpBinding.buttonCreateAccount, signup_t1, signup_t2)
            val reset_t1 = Translator.translate("mobileApp.login.forgotPassword")
            val reset_t2 = Translator.translate("mobileApp.login.resetPassword")
            createMultiColorTextButton(tmpBinding.buttonForgotPassword, reset_t1, reset_t2)

            tmpBinding.versionCode.text = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
            loginShowed = true
        }
    }

    /**
     * Outside the service-desk case, the result arrives through the ObjectIdsChangedEvent handler
     * registered in onCreate, which stops loading and opens the app or shows an error.
     */
    fun loadCustomer() {
        startLoading()
        // Nach dem Einloggen prüfen, ob man ein Servicedesk ist
        // Wenn ja -> direkt zur App weiterleiten
        // Wenn nein -> Kunden zur gespeicherten Subjekt-ID laden
        if (AuthResponse.isServiceDesk) {
            displayApp()
        } else {
            val subjectId = AuthResponse.getSubjectId();
            if (subjectId != null) {
                AppSettings.mLog("SubjectsActivity:setOnItemClickListener(${subjectId})")
                AuthResponse.loadCustomer(subjectId)
            } else {
             // With no stored subject ID the customer cannot be loaded, so the error form is
             // shown.
             displayError()
            }
        }
    }
    /**
     * The error text is posted before displayLogin's own post, so the message is set by the time
     * the form reappears.
     */
    fun displayError() {
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            val loginErrorMessage = (binding as ActivityLoginBinding).loginErrorMessage
            loginErrorMessage.text = Translator.translate("mobileApp.error.login.invalidResponse")
            loginErrorMessage.visibility = VISIBLE
        }
        displayLogin()
        stopLoading()
    }
    fun displayInfo(infoMsg: String) {
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            val loginInfoMessage = (binding as ActivityLoginBinding).loginInfoMessage
            loginInfoMessage.text = infoMsg
            loginInfoMessage.visibility = VISIBLE
        }
        stopLoading()
    }
    /**
     * Also stops the loading state, which is why loginDone clears it before every branch.
     */
    fun hideInfo() {
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            val loginInfoMessage = (binding as ActivityLoginBinding).loginInfoMessage
            loginInfoMessage.text = ""
            loginInfoMessage.visibility = GONE
        }
        stopLoading()
    }

    /**
     * Clears all three fields, so a return to this screen shows it empty, then starts the main
     * screen without calling finish here.
     */
    fun displayApp() {
        val intent = Intent(this, MainNavigationActivity::class.java)
        val tmpBinding = binding as ActivityLoginBinding
        GlobalScope.launch(
                Dispatchers.Main
        ) {
            tmpBinding.username.setText("")
            tmpBinding.password.setText("")
            tmpBinding.twoFactor.setText("")
        }
        stopLoading()

        startActivity(intent)
    }

    /**
     * The customer is loaded whether or not the push token fetch succeeds; a failure is only
     * logged.
     */
    private fun getToken() {
        val tmpBinding = binding as ActivityLoginBinding
        val obj = tmpBinding.logo
        val objA = obj?.animate()
        if(objA != null) {
            objA.setDuration(10).yBy(0.toFloat())
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                AppSettings.mLog("Fetching FCM registration token failed: ${task.exception}")
            } else {
                // Get new FCM registration token
                val token = task.result

                MyFirebaseMessagingService().sendRegistrationToServer(token)
            }
            loadCustomer()
        }
    }
    /**
     * For example, "Forgot?" and "Reset" give "Forgot? Reset" (13 chars): 0–7 gets the secondary
     * colour and 8–13 the accent colour, while the space at 7 keeps the default colour.
     */
    private fun createMultiColorTextButton(button: Button?, text1: String, text2: String) {
        val secondaryColor = ContextCompat.getColor(this, R.color.eb_color_secondary)
        val accentColor = ContextCompat.getColor(this, R.color.eb_color_accent)

        val ss = SpannableString("$text1 $text2")
        ss.setSpan(
                ForegroundColorSpan(secondaryColor),
                0,
                text1.length,
                0
        ) // color of the first text
        ss.setSpan(
                ForegroundColorSpan(accentColor),
                text1.length+1,
                ss.length,
                0
        ) // color of the rest of the string

        // A null button leaves nothing set.
        button?.setText(ss, TextView.BufferType.SPANNABLE)
    }
}

/*
 * Builds a profile screen whose buttons open web app pages in WebviewActivity, with each button's
 * visibility decided by the stored selected customer, a stored live-data flag and tenant settings
 * fetched over the network. onCreateView inflates the binding, wires the click handlers and sets
 * the first visibility from the locally saved CustomerDto. onResume then subscribes to
 * notification events, may jump straight to the notifications page, and starts background tenant
 * lookups that can only reveal buttons hidden earlier. All methods share the binding, which is
 * null outside the view's lifetime.
 */
package com.ixberia.energyboard.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixberia.energyboard.components.EbButton
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumProfileUrl
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LogoutEvent
import com.ixberia.energyboard.core.events.NotificationEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.EBViews
import com.ixberia.energyboard.databinding.FragmentProfileBinding
import com.ixberia.energyboard.ui.webview.WebviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.TenantApi
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.EnumSmartpowerHardware
import android.widget.Button

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Marks the profile as the current view in shared session state before anything else runs.
        AppSettings.SESSION.currentView = EBViews.PROFIL
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Each handler passes its own button, so the web page title comes from that button's
        // label.
        binding.personalDataButton.setOnClickListener {
            toWebView(
                    binding.personalDataButton,
                    EnumProfileUrl.PersonalData.url
            )
        }
        binding.benButton.setOnClickListener { toWebView(binding.benButton, EnumProfileUrl.Ben.url) }
        binding.dataProtectionButton.setOnClickListener {
            toWebView(
                    binding.dataProtectionButton,
                    EnumProfileUrl.DataProtection.url
            )
        }
        binding.paymentDataButton.setOnClickListener {
            toWebView(
                    binding.paymentDataButton,
                    EnumProfileUrl.PaymentMethod.url
            )
        }
        binding.notificationsButton.setOnClickListener {
            toWebView(
                    binding.notificationsButton,
                    EnumProfileUrl.NotificationMethod.url
            )
        }
        binding.notificationSettingsButton.setOnClickListener {
            toWebView(
                    binding.notificationSettingsButton,
                    EnumProfileUrl.NotificationSettingsMethod.url
            )
        }
        binding.currentObjectsButton.setOnClickListener {
            toWebView(
                    binding.currentObjectsButton,
                    EnumProfileUrl.CurrentObjects.url
            )
        }
        binding.pastObjectButton.setOnClickListener {
            toWebView(
                    binding.pastObjectButton,
                    EnumProfileUrl.PastObjects.url
            )
        }
        binding.caretakerObjectButton.setOnClickListener {
            toWebView(binding.caretakerObjectButton, EnumProfileUrl.CaretakerObjects.url)
        }
        binding.ownerObjectButton.setOnClickListener {
            toWebView(
                    binding.ownerObjectButton,
                    EnumProfileUrl.OwnerObjects.url
            )
        }
        binding.contactButton.setOnClickListener {
            toWebView(
                    binding.contactButton,
                    EnumProfileUrl.Recall.url
            )
        }
        // Logout only emits an event here; whoever listens for LogoutEvent does the work.
        binding.logoutButton.setOnClickListener { LogoutEvent(true).emit() }
        // If no subject is saved or its objects list is null, every list below is null, counts as
        // 0, and the matching button is hidden.
        val tmpSubj =
                AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val activeObjects = tmpSubj?.objects?.filter {
            it.isActive == true && it.subjectId == tmpSubj.idSubjekt
        }
        val inActiveObjects = tmpSubj?.objects?.filter {
            it.isActive == false && it.subjectId == tmpSubj.idSubjekt
        }

        // The owner and caretaker filters ignore isActive and subjectId, so one object can make
        // several buttons visible.
        val ownerObjects = tmpSubj?.objects?.filter {
            it.ownerSubjectId == tmpSubj.idSubjekt
        }

        val caretakerObjects = tmpSubj?.objects?.filter {
            it.caretakerSubjectId == tmpSubj.idSubjekt
        }

        // These buttons start hidden; checkTenantSettings, called from onResume, may reveal them
        // later.
        binding.benButton.visibility = View.GONE
        binding.dataProtectionButton.visibility = if(hasSPHardware()) View.VISIBLE else View.GONE
        binding.notificationsButton.visibility = View.GONE
        binding.notificationSettingsButton.visibility = View.GONE
        // Elvis binds tighter than >, so this reads as (size ?: 0) > 0.
        binding.currentObjectsButton.visibility = if(activeObjects?.size ?: 0 > 0) View.VISIBLE else View.GONE
        binding.pastObjectButton.visibility = if(inActiveObjects?.size ?: 0 > 0) View.VISIBLE else View.GONE
        binding.caretakerObjectButton.visibility = if(caretakerObjects?.size ?: 0 > 0) View.VISIBLE else View.GONE
        binding.ownerObjectButton.visibility = if(ownerObjects?.size ?: 0 > 0) View.VISIBLE else View.GONE

        // Joins the names with a space only when both exist: first name A and last name B give "A
        // B", a missing first name gives "B", and both missing give "".
        var tmpName = tmpSubj?.firstname ?: ""
        tmpName += tmpSubj?.lastname?.let {
            if(tmpName != "") {
                " " + it
            }else {
                it
            }
        } ?: ""
        binding.textDashboardTitle.text=tmpName
        return binding.root

    }

    override fun onResume() {
        super.onResume()

        // While the fragment is resumed, a notification event re-runs checkDisplayPush.
        NotificationEvent.on {
            checkDisplayPush()
        }
        // Also checks at once, so a flag saved before the fragment resumed is handled without
        // waiting for an event.
        checkDisplayPush()
        checkTenantSettings()
    }

    /**
     * Runs the lookup on an IO thread. Only the exact string "true" reveals the button. Any other
     * value, or an exception (which is logged and not rethrown), leaves the visibility as it was.
     */
    fun checkTenantSetting(key: String, b: EbButton) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val tenantApi = TenantApi(AppSettings.getSetting("ApiURL"))
                val tenant = AppSettings.tenant
                val enabled = tenantApi.getSettingByKey(key, tenant)
                if (enabled == "true") {
                    // Hands the change to showButton, because views must be changed on the main
                    // thread and not from the IO coroutine.
                    showButton(b, View.VISIBLE)
                }
            } catch (ex: Exception) {
                AppSettings.mLog(ex.stackTraceToString())
            }
        }
    }

    /**
     * Both notification buttons depend on the same key, so that key is fetched twice, once for
     * each button.
     */
    fun checkTenantSettings(){
        checkTenantSetting("EnergyBenEnabled", binding.benButton)
        checkTenantSetting(
                "NotificationPushEnabled",
                binding.notificationsButton
        )

        checkTenantSetting(
                "NotificationPushEnabled",
                binding.notificationSettingsButton
        )
    }

    fun showButton(b: EbButton, visibility: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            b.visibility = visibility
        }
    }

    override fun onPause() {
        super.onPause()
        NotificationEvent.remove { }
    }
    /**
     * The target address is the WebURL setting followed by the relative url, so url must be a path
     * that fits onto that base.
     */
    fun toWebView(calledBtn: Button, url: String) {
        val intent =
                Intent(activity?.applicationContext, WebviewActivity::class.java).apply {
                    putExtra("url", AppSettings.getSetting("WebURL") + url)
                    putExtra("backItem", Translator.translate("Profil"))
                    putExtra("pageName", Translator.translate(calledBtn.text.toString()))
                }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. After this the binding accessor throws until
        // onCreateView runs again.
        _binding = null
    }

    /**
     * The flag is used once: it is saved as null before the page opens, so each "YES" opens the
     * notifications page a single time.
     */
    private fun checkDisplayPush() {
        val displayNotifications =
                AuthResponse.loadObject("displayNotifications", "") as String?
        displayNotifications?.let {
            if (displayNotifications == "YES") {
                AuthResponse.saveObject("displayNotifications", null)
                toWebView(
                        binding.notificationsButton,
                        EnumProfileUrl.NotificationMethod.url
                )
            }
        }
    }

    // True if live data is enabled and an active or cared-for object has a smart meter
    private fun hasSPHardware():Boolean{
        val enabled = AuthResponse.loadObject("MobileAppLiveDataEnabled","") as String?
        if(enabled != "YES")
            return false

        // An object qualifies if it is active and belongs to the subject, or if the subject is its
        // caretaker whatever its state. It must then have a meter, with or without a relay.
        val tmpSubj =
                AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val activeObjects = tmpSubj?.objects?.filter {
            (it.isActive == true && it.subjectId == tmpSubj.idSubjekt) || it.caretakerSubjectId == tmpSubj.idSubjekt
        }?.filter { it.smartpowerHardware == EnumSmartpowerHardware.hasMeter || it.smartpowerHardware == EnumSmartpowerHardware.hasMeterAndRelay }

        // Returns false when the subject or its objects are missing, because a null size counts as
        // 0.
        return activeObjects?.size ?: 0 > 0
    }
}

/*
 * Hosts the main screen: it inflates the view binding, translates the bottom menu titles with
 * Translator, and links the bottom navigation view to the nav host fragment's controller. It then
 * subscribes to app-wide events. Notification events open the profile tab, and logout events clear
 * the stored login and close the activity. Meter-data events show the live-data tab only when a
 * selected object has a subscribed metering code, and reset events close the connection and hide
 * that tab. View changes made in these callbacks are posted with runOnUiThread. A
 * NetworkConnection observer swaps the content for an error view while offline.
 */
package com.ixberia.energyboard

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.ixberia.energyboard.core.NetworkConnection
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LogoutEvent
import com.ixberia.energyboard.core.events.NotificationEvent
import com.ixberia.energyboard.core.events.OnMeterDataEvent
import com.ixberia.energyboard.core.events.ResetLiveDataEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivityMainNavigationBinding
import com.simform.custombottomnavigation.SSCustomBottomNavigation
import org.openapitools.client.models.ObjectDto

class MainNavigationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //BottomNavigationView
        val navView = binding.navView
        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_navigation)) as NavHostFragment
        val navController = navHostFragment.navController

        val menu: Menu = navView.menu

        // Each title is replaced with the translation of its current text before
        // setupWithNavController attaches the menu to the controller.
        for (index in 0 until menu.size()) {
            menu.getItem(index).title = Translator.translate(menu.getItem(index).title.toString())
        }

        navView.setupWithNavController(navController)


        NotificationEvent.on { ev ->
            runOnUiThread {
                navView.selectedItemId = R.id.navigation_profile
            }
        }

        LogoutEvent.on { ev ->
            runOnUiThread {
                AuthResponse.logout()
                finish()
            }
        }

        ResetLiveDataEvent.remove{
        }

        OnMeterDataEvent.remove{
        }



        // The selected objects are loaded on the callback's own thread, before the UI work is
        // posted. The cast result is null when nothing is stored, which keeps mc false.
        OnMeterDataEvent.on { ev ->
            val myList: ArrayList<ObjectDto>? = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?

            runOnUiThread {
                // Live data is shown only if at least one metering code of the selected objects is subscribed
                var mc = false
                if(myList != null) {
                    for (o in myList) {
                        var meters = AuthResponse.loadMeteringCodes(o)

                        for (m in meters) {
                            // Once mc is true, the contains check is skipped. For example, with
                            // two objects where only the second one's meter is subscribed, mc
                            // becomes true and the tab is shown. A null subscribedMeters counts as
                            // not subscribed.
                            if (!mc) {
                                mc = AuthResponse.subscribedMeters?.contains(m) ?: false
                            }
                        }
                    }
                }
                navView.menu.findItem(R.id.navigation_live_data).isVisible = mc
            }
        }

        // The connection is closed on the callback's thread, and hiding the live-data tab is then
        // posted to the UI thread.
        ResetLiveDataEvent.on {
                ev ->

            AuthResponse.closeConnection()

            runOnUiThread {
                navView.menu.findItem(R.id.navigation_live_data).isVisible = false
            }
        }


        //NetworkError
        val networkError = findViewById<View>(R.id.networkError)

        val mainView = findViewById<View>(R.id.nav_host_fragment_activity_main_navigation)


        val connectionLiveData = NetworkConnection(applicationContext)

        // Passing this ties the observer to the activity lifecycle. When the network is
        // unavailable, the navigation view and the host fragment are both hidden and only the
        // error view is visible.
        connectionLiveData.observe(this, { isNetworkAvailable ->
            if (isNetworkAvailable) {
                networkError.visibility = View.GONE
                navView.visibility = View.VISIBLE
                mainView.visibility = View.VISIBLE
            } else {
                networkError.visibility = View.VISIBLE
                navView.visibility = View.GONE
                mainView.visibility = View.GONE
            }
        })

        // Only the exact stored value "YES" opens the profile tab at start. A null or any other
        // value leaves the default destination selected.
        val display = AuthResponse.loadObject("displayNotifications", "") as String?
        if (display != null) {
            if (display == "YES") {
                navView.selectedItemId = R.id.navigation_profile
            }
        }


    }


    /**
     * These ids, 0 to 3, are the item ids passed to SSCustomBottomNavigation.Model below.
     */
    companion object {
        private const val ID_HOME = 0
        private const val ID_HISTORY = 1
        private const val ID_INVOICE = 2
        private const val ID_PROFILE = 3
    }



    /**
     * activeIndex is 0 when there is no saved state. The method builds one
     * SSCustomBottomNavigation.Model per id constant, each with an icon and a translated label.
     */
    private fun setBottomNavigationWithNavController(savedInstanceState: Bundle?) {
        val activeIndex = savedInstanceState?.getInt("activeIndex") ?: 0

        val navHostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main_navigation)) as NavHostFragment

        val navController = navHostFragment.navController

        SSCustomBottomNavigation.Model(ID_HOME, R.drawable.eb_ic_icon_home, Translator.translate("Profil"))
        SSCustomBottomNavigation.Model(ID_HISTORY, R.drawable.eb_ic_icon_bar_chart_2, Translator.translate("Profil"))
        SSCustomBottomNavigation.Model(ID_INVOICE, R.drawable.eb_ic_icon_file_text,  Translator.translate("Profil"))
        SSCustomBottomNavigation.Model(ID_PROFILE, R.drawable.eb_ic_icon_user, Translator.translate("Profil"))
    }

}

/*
 * Shows the live meter chart for the stored object selection and keeps it in step with app events.
 * onCreateView marks the session's current view and inflates the binding. onResume reloads the
 * stored subject and objects, labels the object button and registers the event handlers again.
 * Then, on an IO coroutine, it loads the chart, starts the connection and stops loading.
 * loadChartData sets up the chart once per instance through isInitDone and loads live data on
 * every call.
 */
package com.ixberia.energyboard.ui.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUFragment
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LiveDataSwipeEvent
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.OnMeterDataEvent
import com.ixberia.energyboard.core.events.ResetLiveDataEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.EBViews
import com.ixberia.energyboard.databinding.FragmentLiveBinding
import com.ixberia.energyboard.ui.objects.ObjectsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.ObjectDto
import java.util.ArrayList
import java.util.HashMap

class LiveDataFragment : EVUFragment() {

    /**
     * Read again from the stored "SelectedObjects" in each onResume; its size is the count on the
     * object button.
     */
    var selectedObjects: ArrayList<ObjectDto>? = null

    var isInitDone = false


    var bottomNavigationView: BottomNavigationView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppSettings.SESSION.currentView = EBViews.LIVEDATA
        setBinding(FragmentLiveBinding.inflate(inflater, container, false))
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        var rootView = binding?.root

        val selectedSubject = AuthResponse.loadObject(
            "SelectedSubject",
            CustomerDto()
        ) as CustomerDto
        selectedObjects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>

        var objectButton = rootView?.findViewById<Button>(R.id.object_view_button)

        if (objectButton != null) {
            // The %s in the translated text becomes the object count; with three stored objects it
            // becomes 3.
            objectButton.text = Translator.translate("mobileApp.components.objectSelector.numSelectedObjects").replace("%s","" + selectedObjects?.size)
        }

        objectButton?.setOnClickListener {
            val intent = Intent(activity?.applicationContext, ObjectsActivity::class.java)
            startActivity(intent)
        }

        bottomNavigationView = mRequireActivity()?.findViewById(R.id.nav_view)

        // Each event is cleared with remove before a new handler is registered, because onResume
        // runs each time the fragment comes back.
        OnMeterDataEvent.remove{}
        OnMeterDataEvent.on{
            loadChartData(true)
        }

        ResetLiveDataEvent.remove {}
        ResetLiveDataEvent.on{}

        LiveDataSwipeEvent.remove { }
        LiveDataSwipeEvent.on{
            // On a swipe with a position, the chart's active page and its pager both move there,
            // the pager with the smooth-scroll flag set.
            if ( it.currentPosition != null){
                (binding as FragmentLiveBinding).livedataLinechart.setCurrentActivePage(it.currentPosition)
                (binding as FragmentLiveBinding).livedataLinechart.getPager()?.setCurrentItem(it.currentPosition, true)
            }
        }

        ObjectIdsChangedEvent.remove { }
        // When the selected object ids change, the chart's results are reset and its adapter is
        // cleared.
        ObjectIdsChangedEvent.on {
            (binding as FragmentLiveBinding).livedataLinechart.reinitResults()
            (binding as FragmentLiveBinding).livedataLinechart.setViewAdapter(null)
        }

        // This first load passes onMeterData false, so chart setup always runs here, before
        // startConnection and stopLoading.
        GlobalScope.launch(Dispatchers.IO) {
            loadChartData(false)
            AuthResponse.startConnection()
            stopLoading(mRequireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun clear(){
        stopLoading(mRequireActivity())
        mRequireActivity()?.runOnUiThread {
        }
    }

    /**
     * Always returns true. Setup is skipped only for a meter-data call after the first load, and
     * loadLiveData runs either way.
     */
    fun loadChartData(onMeterData: Boolean): Boolean {
        val selectedObjects: ArrayList<ObjectDto> = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>

        mRequireActivity()
        (binding as FragmentLiveBinding).livedataLinechart.let { chartVw ->
            if(onMeterData && isInitDone){
                return@let
            }
            isInitDone = true
            // The stored legend position picks the carousel's start page, or 0 if none is stored;
            // the map is then emptied so the position is used once. With position 2 stored,
            // enableCarousel(false, 2) is called.
            val pos = AuthResponse.selectedLegendItem.get("position") as Int? ?: 0
            AuthResponse.selectedLegendItem = HashMap<String, Any>()
            chartVw.setCalledBy(this)
            chartVw.setScrollViews(true)
            chartVw.enableCarousel(false, pos);
            chartVw.setConsData(true)
            chartVw.setScale(EnumEBChartScale.DAILY)
            chartVw.setEnableTooltip(true)
            chartVw.setEnableHighlight(false)
            chartVw.setLiveData(true)
            chartVw.set_unit(2)
        }
        (binding as FragmentLiveBinding).livedataLinechart.loadLiveData()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun doLoadData(loadServiceTypes: Boolean) {
    }


}

/*
 * A vertical LinearLayout that shows live meter data as swipeable pages with a circle page
 * indicator, and falls back to a single status row when no selected object has live data. The page
 * list is the shared AuthResponse.mLiveDatas: initComponents replaces it with a new list and hands
 * that list to the pager adapter, and displayLiveDatas then matches it against
 * AuthResponse.liveDatas and the stored selected objects. Event handlers registered in init rerun
 * that matching on meter data, refresh the adapter on reset, refresh the status text and jump to a
 * page on chart swipes. The pager listener, in turn, emits a swipe event when a scroll settles.
 * Most list and view changes are posted to the main thread through GlobalScope coroutines, so they
 * run after the calling method has returned.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.adapter.CustomPagerAdapterDashboard
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.LiveDataChartSwipeEvent
import com.ixberia.energyboard.core.events.LiveDataStatusEvent
import com.ixberia.energyboard.core.events.LiveDataSwipeEvent
import com.ixberia.energyboard.core.events.OnMeterDataEvent
import com.ixberia.energyboard.core.events.ResetLiveDataEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.LiveDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator
import org.openapitools.client.models.ObjectDto

class EbLiveDataView : LinearLayout {

    var viewTitle: EbTextView? = null
    var viewPager: MyViewPager2? = null
    var pageControl: CircleIndicator? = null
    var mAttrs: AttributeSet? = null
    var mDefStyle: Int? = null

    /**
     * Placeholder page that displayRowStatus creates once and then reuses. Because it is the same
     * instance each time, displayLiveDatas can remove it by reference once real live data arrives.
     */
    var statusRow: LiveDataObject? = null

    var pageViewListener: ViewPager.OnPageChangeListener? = null

    /**
     * True only while the pager reports SCROLL_STATE_DRAGGING. manualScrolled is set on any scroll
     * state change and cleared once the swipe event has been emitted.
     */
    var isScrolling = false
    var manualScrolled = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * initComponents runs first because it creates the shared list, attaches the adapter and looks
     * up viewPager and pageControl, all of which displayLiveDatas works on.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initComponents(attrs, defStyle)
        displayLiveDatas()
        DidRefreshTokenEvent.remove {  }
        DidRefreshTokenEvent.on {
            GlobalScope.launch(Dispatchers.Main) {
            }
        }

        OnMeterDataEvent.remove {  }
        OnMeterDataEvent.on {
            displayLiveDatas()
        }
        ResetLiveDataEvent.remove {  }
        ResetLiveDataEvent.on {
            GlobalScope.launch(Dispatchers.Main) {
                // The pager is looked up again by id before the adapter is told to redraw from the
                // current list.
                viewPager = findViewById<MyViewPager2>(R.id.viewpager)
                viewPager?.adapter?.notifyDataSetChanged()
            }
        }
        LiveDataStatusEvent.remove {  }
        LiveDataStatusEvent.on {
            // Refreshes only the status row's text. While statusRow is still null, the safe calls
            // in updateStatus leave everything unchanged.
            updateStatus(statusRow)
        }
        LiveDataChartSwipeEvent.remove {  }
        LiveDataChartSwipeEvent.on { event ->
            val currentPosition = event.currentPosition
            // A null position leaves the page as it is; false jumps straight to the page without a
            // smooth scroll.
            currentPosition?.let { position ->
                viewPager?.setCurrentItem(
                    position, false
                )
            }
        }
    }

    fun displayLiveDatas() {
        // Set synchronously before any coroutine runs: true if any selected object has an entry in
        // liveDatas with the same objectId. For example, with selected ids 3 and 5 and liveDatas
        // holding only id 5, it becomes true.
        var hasLiveData = false
        // LIVE DATA
        val selObjects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?
        selObjects?.let {
            // If loadObjects yields null, the loop is skipped, and the filter below matches every
            // entry, so all pages are queued for removal.
            for (objectDto in it) {
                if (AuthResponse.liveDatas?.firstOrNull { valueObject ->
                        valueObject.dObject?.objectId == objectDto.objectId
                    } != null) {
                    hasLiveData = true
                }
            }
        }
        // The list is created only when missing; initComponents normally has already set it.
        if (AuthResponse.mLiveDatas == null) {
            AuthResponse.mLiveDatas = ArrayList<LiveDataObject>()
            viewPager?.adapter?.notifyDataSetChanged()
        }

        // Offene DataItem entfernen
        AuthResponse.mLiveDatas?.filter {
            selObjects?.firstOrNull { objectDto ->
                objectDto.objectId == it.dObject?.objectId
            } == null
        }?.forEach {
            // Each stale entry is removed from both lists on the main thread. Any exception during
            // removal is ignored, and the adapter is still notified.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    AuthResponse.mLiveDatas?.remove(it)
                    AuthResponse.liveDatas?.remove(it)
                } catch (ex: Exception) {
                }
                viewPager?.adapter?.notifyDataSetChanged()
            }
        }

        // Nicht vorhandene DataItem hinzufügen ...
        AuthResponse.liveDatas?.forEach {
            // Every live-data entry gets the current translated status label, whether or not it is
            // added as a page.
            updateStatus(it)
            // checked on Main, where the adds run, so that calls in quick succession add an object once
            GlobalScope.launch(Dispatchers.Main) {
                if (AuthResponse.mLiveDatas?.firstOrNull { valueObject ->
                        valueObject.dObject?.objectId == it.dObject?.objectId
                    } == null) {
                    AuthResponse.mLiveDatas?.add(it)
                    viewPager?.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Queued on Main after the removal and add coroutines from this call, so it sees the list
        // after those changes.
        GlobalScope.launch(Dispatchers.Main) {
            AppSettings.mLog("OnMeterDataEvent: arrayList.size: ${AuthResponse.liveDatas?.size}")
            AppSettings.mLog("OnMeterDataEvent: arrayList.size: ${AuthResponse.mLiveDatas?.size}")
            if (hasLiveData == true) {
                AuthResponse.mLiveDatas?.remove(statusRow)
                pageControl?.setViewPager(viewPager)
                // With exactly one page the indicator is hidden. Otherwise the pager moves to the
                // stored legend position, if one is set.
                if (AuthResponse.mLiveDatas != null && AuthResponse.mLiveDatas?.size == 1) {
                    pageControl?.visibility = View.GONE
                } else {
                    pageControl?.visibility = View.VISIBLE
                    val selectedIndex =
                        AuthResponse.selectedLegendItem["position"] as Int?
                    selectedIndex?.let { viewPager?.setCurrentItem(it, true) }
                }
                viewPager?.adapter?.notifyDataSetChanged()
                visibility = View.VISIBLE
            } else {
                // No selected object has live data, so the view may show only the status row.
                displayRowStatus()
            }
        }
    }

    /**
     * Zeigt die Statuszeile, solange SignalR verbindet oder verbunden ist
     * und mindestens ein Objekt SmartPower Live akzeptiert.
     */
    fun displayRowStatus() {
        // The row is shown only while SignalR is connecting or connected and at least one smart
        // object has acceptSmartpowerLive true. In every other case the whole view is hidden.
        GlobalScope.launch(Dispatchers.Main) {
            val smartObjects =
                AuthResponse.smartObjects?.filter { smartObjectDto -> smartObjectDto.acceptSmartpowerLive == true }
            if ((AuthResponse.signalRService?.isConnecting == true ||
                        AuthResponse.signalRService?.isConnected() == true)
            ) {
                if (smartObjects != null && smartObjects.isNotEmpty()) {
                    visibility = View.VISIBLE
                    if (statusRow == null) {
                        statusRow = LiveDataObject()
                    }
                    updateStatus(statusRow)
                    if (AuthResponse.mLiveDatas?.firstOrNull { valueObject ->
                            valueObject.dObject?.objectId == statusRow?.dObject?.objectId
                        } == null) {
                        // Added only when no page with the same objectId exists, so repeated calls
                        // do not stack status pages.
                        AuthResponse.mLiveDatas?.add(statusRow!!)
                    }
                    viewPager?.adapter?.notifyDataSetChanged()
                } else {
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }

        }
    }

    fun updateStatus(row: LiveDataObject?) {
        // The label comes from the key "ChartLegend.SilovedaInfo." plus the current state, so
        // state 2 gives "ChartLegend.SilovedaInfo.2". If the translator returns that key
        // unchanged, or the state is 6, the label is set to null.
        GlobalScope.launch(Dispatchers.Main) {
            var statusLabel: String? = Translator.translate("ChartLegend.SilovedaInfo."+AuthResponse.silovedaCurrentState)
            if (AuthResponse.silovedaCurrentState == 6 || statusLabel == "ChartLegend.SilovedaInfo."+AuthResponse.silovedaCurrentState) {
                statusLabel = null
            }
            row?.statusMessage = statusLabel
            // An existing dObject is kept. A new one is created only when absent, with -1 as the
            // first argument and the label as the last.
            if (row?.dObject == null) {
                row?.dObject = ObjectDto(
                    -1,
                    null,
                    null,
                    null,
                    null,
                    null,
                    statusLabel
                )
            }
        }
    }

    private fun initComponents(attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.eb_livedata_view, this, true)
        orientation = VERTICAL
        // Stays hidden until displayLiveDatas or displayRowStatus decides there is something to
        // show.
        visibility = View.GONE

        pageViewListener = (object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The event fires only after a scroll state change has been seen, the user is no
                // longer dragging and the offset is exactly zero, that is, the pager has settled
                // on a page. Clearing manualScrolled limits this to one event per settle.
                if (manualScrolled == true && isScrolling == false && positionOffset == 0.0F) {
                    LiveDataSwipeEvent(position).emit()
                    manualScrolled = false
                }
            }
            override fun onPageSelected(position: Int) {
                AppSettings.mLog("onPageSelected... ($position)")
            }
            override fun onPageScrollStateChanged(state: Int) {
                // Any state change marks the next settled position for reporting.
                isScrolling = state == ViewPager.SCROLL_STATE_DRAGGING
                manualScrolled = true
            }
        })

        // Each new instance replaces the shared list, dropping pages collected by an earlier
        // instance; the adapter is bound to this new list.
        AuthResponse.mLiveDatas = ArrayList<LiveDataObject>()
        viewPager = findViewById(R.id.viewpager)
        viewPager?.let {
            it.adapter =
                CustomPagerAdapterDashboard(
                    AppSettings.context!!, AuthResponse.mLiveDatas
                )
        }
        viewPager?.addOnPageChangeListener(pageViewListener!!)
        viewPager?.adapter?.notifyDataSetChanged()

        pageControl = findViewById(R.id.pageControl)

        viewTitle = findViewById(R.id.text_livedata_title)

        mAttrs = attrs
        mDefStyle = defStyle

        // hideTitle is read from the EbLiveDataView styleable, using the supplied defStyle.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.EbLiveDataView, defStyle, 0
        )
        // Without a hideTitle attribute the default false keeps the title visible.
        val ebLiveDataViewHide = a.getBoolean(R.styleable.EbLiveDataView_hideTitle, false)
        a.recycle()
        viewTitle?.visibility = if (ebLiveDataViewHide) GONE else VISIBLE
    }
}

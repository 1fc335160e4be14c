/*
 * Shows the energy history for the stored object selection as a chart with pages, pie charts and a
 * legend list, plus two dismissible banners. onResume reads the selected subject and objects from
 * AuthResponse storage, splits the objects by whether they have detail data, wires the views and
 * registers handlers for service-type, scale, date and swipe events. Each event ends in
 * doLoadData, which clears the UI, builds legend items off the main thread in loadChartData and
 * then swaps them into chartList on the UI thread. loadChartData takes either the consumption path
 * (current, next and previous pages plus pie charts) or the yearly bar-chart path, depending on
 * hasDetailData and the branch's hasConsData. Banner dismissal is persisted under the
 * "HasWarningHidden" and "HasDisclaimerHidden" keys, and lastSelectedGroupHasConsData carries one
 * load's outcome into the next.
 */
package com.ixberia.energyboard.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbBarChart
import com.ixberia.energyboard.components.EbButtonNormal
import com.ixberia.energyboard.components.EbDateSelectView
import com.ixberia.energyboard.components.EbPieCharts
import com.ixberia.energyboard.components.EbScaleView
import com.ixberia.energyboard.components.EbServiceTypeView
import com.ixberia.energyboard.components.EbTextView
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUFragment
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.EnumServiceType
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.DateChangedEvent
import com.ixberia.energyboard.core.events.ScaleChangedEvent
import com.ixberia.energyboard.core.events.ServiceTypeChangedEvent
import com.ixberia.energyboard.core.events.SwipeEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.EBViews
import com.ixberia.energyboard.databinding.FragmentHistoryBinding
import com.ixberia.energyboard.ui.history.adapters.HistoryChartListViewAdapter
import com.ixberia.energyboard.ui.objects.ObjectsActivity

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.openapitools.client.models.BarChartDto
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.EnumSmartpowerHardware
import org.openapitools.client.models.LineChartDto
import org.openapitools.client.models.ObjectDto

/**
 * Keeps the selection and view state between onResume and the loads it triggers; all chart and
 * list work goes through binding, which exists only between onCreateView and onDestroyView.
 */
class HistoryFragment : EVUFragment() {

    /**
     * Set only by a HISTORY ServiceTypeChangedEvent; while null, loadChartData skips the
     * consumption path and updateComponents hides the scale and date controls.
     */
    var selectedServiceType: Branch? = null

    /**
     * Both controls are looked up in updateComponents, so they stay null until it has run at least
     * once.
     */
    var history_date_select: EbDateSelectView? = null
    var history_scale: EbScaleView? = null

    /**
     * Looked up in onResume; it gets consumption data on the consumption path and is cleared in
     * clear().
     */
    private var pieChartView: EbPieCharts? = null

    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, so the
     * adapter keeps seeing it; mutate it only on the UI thread and follow with
     * notifyDataSetChanged.
     */
    var chartList: ArrayList<HistoryChartListViewItem> = arrayListOf()
    var chartListView: ListView? = null
    var chartListViewAdapter: HistoryChartListViewAdapter? = null

    /**
     * Set by ScaleChangedEvent; its tag decides currentScale, and null means weekly.
     */
    var selectedScaleBtn: EbButtonNormal? = null
    private var warningText: EbTextView? = null
    private var warningView: RelativeLayout? = null
    private var disclaimerText: EbTextView? = null
    private var disclaimerView: RelativeLayout? = null
    /**
     * A non-null value means the banner was dismissed; loadChartData only shows the warning while
     * this is null, and selecting a value-less list row resets it.
     */
    private var hasWarningHidden: CustomerDto? = null
    /**
     * Same rule for the disclaimer; a new HISTORY service type resets it to null.
     */
    private var hasDisclaimerHidden: CustomerDto? = null

    var selectedObjects: ArrayList<ObjectDto>? = null
    /**
     * True when at least one object falls in objectsWithDetailData; it gates the consumption path,
     * the scale and the date selector.
     */
    var hasDetailData: Boolean = false
    /**
     * Starts true so the very first load is not forced to reinit on its account; afterwards it
     * holds whether the previous load took the consumption path.
     */
    var lastSelectedGroupHasConsData: Boolean = true
    /**
     * Recomputed on each resume and on each HISTORY service-type change, the second time also
     * filtered by invoice groups.
     */
    var objectsWithDetailData: List<ObjectDto>? = null
    var objectsWithoutDetailData: List<ObjectDto>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Records the current view in the session before the layout is built.
        AppSettings.SESSION.currentView = EBViews.HISTORY
        // binding comes from EVUFragment; it is assigned here and nulled in onDestroyView.
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        val root = binding!!.root
        return root
    }

    /**
     * All wiring and event registration happens on each resume, so a return from ObjectsActivity
     * picks up a changed selection.
     */
    override fun onResume() {
        super.onResume()

        // The subject is what gets remembered as the dismissal value when a banner is tapped.
        val selectedSubject : CustomerDto? = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        this.selectedObjects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?
        this.objectsWithDetailData = this.selectedObjects?.filter{ obj -> (obj.hasConsumptionDetailData == true || obj.hasConsumptionDetailData == false && (obj.smartpowerHardware == EnumSmartpowerHardware.hasMeter || obj.smartpowerHardware == EnumSmartpowerHardware.hasMeterAndRelay)) } ?: mutableListOf()
        // With the line above: an object has detail data when its flag is true, or when the flag
        // is false and it has hasMeter or hasMeterAndRelay hardware; it lacks it only when the
        // flag is false and it has neither. An object whose flag is null lands in neither list.
        this.objectsWithoutDetailData = this.selectedObjects?.filter{ obj -> (obj.hasConsumptionDetailData == false && obj.smartpowerHardware !== EnumSmartpowerHardware.hasMeter && obj.smartpowerHardware != EnumSmartpowerHardware.hasMeterAndRelay) } ?: mutableListOf()
        // Both filters fall back to an empty list, so the list is non-null here; an empty
        // selection gives false.
        hasDetailData = objectsWithDetailData!!.isNotEmpty()

        // The text view is searched inside the banner, and also stores the result even when the
        // lookup returns null.
        binding?.root?.findViewById<RelativeLayout>(R.id.cons_nocons_warning)
            .also { warningView = it }
            ?.findViewById<EbTextView>(R.id.cons_nocons_warning_text)
            .also { warningText = it }

        // Tapping the banner keeps the subject in memory and in storage, so later loads keep the
        // banner hidden until something resets the flag.
        warningView?.setOnClickListener {
            hasWarningHidden = selectedSubject
            AuthResponse.saveObject("HasWarningHidden", selectedSubject)
            this.hideWarning(warningView)
        }

        // Reads the persisted state after the listener is set; this loaded value is what
        // loadChartData checks.
        this.hasWarningHidden = AuthResponse.loadObject("HasWarningHidden", CustomerDto()) as CustomerDto?

        binding?.root?.findViewById<RelativeLayout>(R.id.cons_disclaimer_warning)
            .also { disclaimerView = it }
            ?.findViewById<EbTextView>(R.id.cons_disclaimer_warning_text)
            .also { disclaimerText = it }

        // Same pattern as the warning banner, under its own storage key.
        disclaimerView?.setOnClickListener {
            hasDisclaimerHidden = selectedSubject
            AuthResponse.saveObject("HasDisclaimerHidden", selectedSubject)
            this.hideWarning(disclaimerView)
        }

        // Persisted disclaimer state, checked in loadChartData before the disclaimer is shown.
        this.hasDisclaimerHidden = AuthResponse.loadObject("HasDisclaimerHidden", CustomerDto()) as CustomerDto?

        binding?.root?.findViewById<Button>(R.id.object_view_button)
            .also { viewButton ->
                viewButton?.text = Translator.translate("mobileApp.components.objectSelector.numSelectedObjects").replace("%s", "" + this.selectedObjects?.size, false)
                // The label shows the number of selected objects by replacing "%s" in the
                // translated text; tapping opens the object picker.
                viewButton?.setOnClickListener {
                    val i = Intent(this.activity?.applicationContext, ObjectsActivity::class.java)
                    startActivity(i)
                }
        }
        // The adapter wraps chartList itself, so the later in-place refills in doLoadData show up
        // after notifyDataSetChanged.
        chartListView = binding?.root?.findViewById<ListView>(R.id.history_chart_listview)
        chartListViewAdapter =
            HistoryChartListViewAdapter(requireContext(), chartList)
        chartListView?.adapter = chartListViewAdapter
        // Only rows whose value is null react, and those come from addRowsWithoutConsData; tapping
        // one clears the dismissal in memory and storage and shows the warning again. Any
        // exception during lookup is ignored.
        chartListView?.setOnItemClickListener() { _, _, pos, _ ->
            try {
                val item = chartList.get(pos)
                // selecting a row without value shows the warning again
                if (item.value == null) {
                    hasWarningHidden = null
                    AuthResponse.saveObject("HasWarningHidden", null)
                    this.displayWarning()
                }
            } catch (e: Exception) {

            }
        }
        // Called again after each list refill in doLoadData.
        Helper.getListViewSize(chartListView!!)
        pieChartView = binding?.root?.findViewById<EbPieCharts>(R.id.history_pie_charts)

        // Must run before displayDateLabels because it assigns history_date_select; otherwise the
        // first call below finds null.
        updateComponents()

        history_date_select?.displayDateLabels()
        // With true, doLoadData reloads the service-type menu instead of loading chart data
        // directly.
        doLoadData(true)

        // Service Type Changed Event Handler
        ServiceTypeChangedEvent.on {
            val event = it as ServiceTypeChangedEvent
            val serviceType = event.serviceType
            val branch = event.branch
            // Events for other service types are ignored, so other screens can share the same
            // event.
            if (serviceType == EnumServiceType.HISTORY) {
                this.selectedServiceType = branch

                // show the disclaimer again for the new service type
                hasDisclaimerHidden = null
                // The disclaimer is shown again after a service-type change, in memory and in
                // storage.
                AuthResponse.saveObject("HasDisclaimerHidden", null)

                // check if selected objects still have same consumption Invoice groups for the new service type
                var selectedServiceTypeGroups = selectedServiceType?.groups?.toList()
                    ?: mutableListOf()
                // Re-splits the selection as in onResume, but an object also needs at least one
                // invoice group shared with the new branch. For example, an object with groups [A]
                // under a branch with groups [B] drops out of both lists.
                objectsWithDetailData = selectedObjects?.filter{
                    obj -> (obj.hasConsumptionDetailData == true || obj.hasConsumptionDetailData == false && (obj.smartpowerHardware == EnumSmartpowerHardware.hasMeter || obj.smartpowerHardware == EnumSmartpowerHardware.hasMeterAndRelay))
                        && (obj.availableInvoiceGroups?.intersect(selectedServiceTypeGroups) ?: mutableListOf()).isNotEmpty()
                } ?: mutableListOf()
                objectsWithoutDetailData = selectedObjects?.filter{
                    obj -> (obj.hasConsumptionDetailData == false && obj.smartpowerHardware !== EnumSmartpowerHardware.hasMeter && obj.smartpowerHardware != EnumSmartpowerHardware.hasMeterAndRelay)
                        && (obj.availableInvoiceGroups?.intersect(selectedServiceTypeGroups) ?: mutableListOf()).isNotEmpty()
                } ?: mutableListOf()
                // Recomputed so updateComponents and the next load see the branch-filtered
                // selection.
                hasDetailData = objectsWithDetailData!!.isNotEmpty()
                updateComponents()

                // load the new data
                val selectedLegendItem = AuthResponse.selectedLegendItem
                // A stored legend item with a date restores that date and scale instead of loading
                // directly; if the date parse or scale cast fails, or there is no date,
                // doLoadData(false) runs here.
                if (selectedLegendItem["date"] != null) {
                    val date: String = selectedLegendItem["date"] as String
                    // The stored date string is read as two-digit day, month and year separated by
                    // dots.
                    val simpleDateFormat = SimpleDateFormat("dd.MM.yy")
                    val scale: EnumEBChartScale = selectedLegendItem["scale"] as EnumEBChartScale
                    try {
                        this.history_date_select?.selectedDate = simpleDateFormat.parse(date)
                        this.history_scale?.setSelectedScale(scale)
                    } catch (error: Exception) {
                        this.doLoadData(false)
                    }
                } else {
                    this.doLoadData(false)
                }
                // The legend item is cleared so it is applied at most once.
                AuthResponse.selectedLegendItem = hashMapOf()
            }
        }

        // Scale Changed Event Handler
        ScaleChangedEvent.on {
            // The scale button is passed to the date selector before its labels are redrawn, then
            // the data reloads.
            this.selectedScaleBtn = (it as ScaleChangedEvent).scaleBtn
            this.history_date_select?.selectedScaleBtn = this.selectedScaleBtn
            this.history_date_select?.displayDateLabels()
            this.doLoadData(false)
        }

        // Date Changed Event Handler
        DateChangedEvent.on { this.doLoadData(false) }

        // Scale Swiping Event Handler
        SwipeEvent.on {
            // Shows the loading indicator right away; the load started below runs off the main
            // thread.
            startLoading(this.activity)

            // disable user interaction for the historyChart
            val historyChart = (binding as FragmentHistoryBinding).historyChart
            // Makes the chart unclickable for 50 ms on the main thread, then restores it.
            GlobalScope.launch(Main) {
                historyChart.isClickable = false
                delay(50)
                historyChart.isClickable = true
            }

            val event = it as SwipeEvent
            val direction = event.direction
            val animIx = event.currentPosition
            // The scale, and the previous and next dates, are taken before the selected date
            // moves, so the shift below uses the old position.
            val scale = currentScale()
            val backDate = this.history_date_select!!.prevDate(null, scale)
            val nextDate = this.history_date_select!!.nextDate(null, scale)
            val hasNext = this.history_date_select!!.checkHasNext()
            // Going back needs more than two loaded result pages; with exactly two, a backward
            // swipe leaves the date unchanged.
            var hasBackDate = (historyChart.chartResults?.size ?: 0) > 2

            // move the selected date according to the swipe direction
            if (direction == 1) {
                if (hasNext) {
                    // A forward move happens only when the selector reports a next period.
                    this.history_date_select!!.selectedDate = Helper.offsetDate2Date(nextDate)
                }
            } else {
                if (hasBackDate) {
                    this.history_date_select!!.selectedDate = Helper.offsetDate2Date(backDate)
                }
            }

            GlobalScope.launch(Main) {
                history_date_select?.displayDateLabels()
            }
            // Paging is disabled while the shifted chart loads.
            disablePagerWhileLoading(this, historyChart)
            // The work runs on IO; the fragment and chart are passed in explicitly because the
            // coroutine is not tied to this fragment's lifecycle.
            GlobalScope.launch(IO) {
                // shift the chart's pages, load the period that comes into reach and refresh the legend list
                loadAndShiftChart(direction, this@HistoryFragment, historyChart, scale, hasBackDate)
            }
        }
    }

    override fun onPause() {
        // The four remove calls mirror the four registrations made in onResume.
        super.onPause()
        ServiceTypeChangedEvent.remove { }
        ScaleChangedEvent.remove { }
        DateChangedEvent.remove { }
        SwipeEvent.remove { }
    }

    /**
     * Re-finds both controls on each call and sets their visibility from hasDetailData and the
     * branch's hasConsData.
     */
    private fun updateComponents() {
        history_scale = binding?.root?.findViewById<EbScaleView>(R.id.history_scale)
        history_scale?.visibility = if(hasDetailData && selectedServiceType?.hasConsData == true) View.VISIBLE else View.GONE
        // The day button is made visible first, so switching away from a water branch brings it
        // back. The id check ignores case, so "Water" also hides it.
        history_scale?.toggleDay(View.VISIBLE)
        if (selectedServiceType?.id?.lowercase().equals("water") || selectedServiceType?.id?.lowercase().equals("wastewater")) history_scale?.toggleDay(View.GONE)

        history_date_select = binding?.root?.findViewById<EbDateSelectView>(R.id.history_date_select)
        history_date_select?.visibility = if(hasDetailData && selectedServiceType?.hasConsData == true) View.VISIBLE else View.GONE
    }

    /**
     * Resets banners, list and pie charts to empty; when mRequireActivity throws, activity stays
     * null, the UI block is skipped, and stopLoading gets null.
     */
    private fun clear() {
        var activity: Activity? = null
        try {
            activity = this.mRequireActivity()
        } catch (error: Exception) {
        }
        stopLoading(activity)
        activity?.runOnUiThread {
            this.hideWarning(this.warningView)
            this.hideWarning(this.disclaimerView)
            this.chartList.clear()
            this@HistoryFragment.chartListViewAdapter?.notifyDataSetChanged()
            this.pieChartView?.clear()
        }
    }

    /**
     * Every load starts by clearing the screen, so stale rows and banners never mix with new data.
     */
    override fun doLoadData(loadServiceTypes: Boolean) {

        clear()

        if (loadServiceTypes) {
            val serviceTypeView = binding?.root?.findViewById<EbServiceTypeView>(R.id.history_branch_tab_menu) as EbServiceTypeView
            GlobalScope.launch(IO) {
                // The service-type view is told to reload, then the service types are fetched on
                // IO.
                serviceTypeView.setReloadView(true)
                loadServiceTypes(serviceTypeView)
            }
        } else {
            var activity: Activity? = null
            try {
                activity = this.mRequireActivity()
            } catch (error: Exception) {
            }
            // The list is built on IO and swapped into chartList on the UI thread; when no
            // activity is found, the result is dropped.
            startLoading(activity)
            GlobalScope.launch(IO) {
                val listItems = loadChartData()

                // refresh the list on the main UI thread
                activity?.runOnUiThread {
                    this@HistoryFragment.chartList.clear()
                    this@HistoryFragment.chartList.addAll(listItems)
                    this@HistoryFragment.chartListViewAdapter?.notifyDataSetChanged()
                    Helper.getListViewSize(this@HistoryFragment.chartListView!!)
                }

                stopLoading(activity)
            }
        }
    }

    /**
     * Runs on an IO coroutine from doLoadData; it configures the chart, triggers the chart and pie
     * loads, and updates the banners, then returns the legend rows for the caller to place on the
     * UI thread.
     */
    fun loadChartData(): ArrayList<HistoryChartListViewItem> {

        var historyChart = (binding as FragmentHistoryBinding).historyChart

        // The flag is stored in AuthResponse and cleared once done. Date selector and chart are
        // also reinitialised whenever the last load, or this one, has no detail data or the branch
        // has no consumption data.
        AuthResponse.reinitHistoryChart = !this.lastSelectedGroupHasConsData || !hasDetailData || selectedServiceType?.hasConsData == false || AuthResponse.reinitHistoryChart
        // Reinitialising resets both the date selector and the chart. The flag is cleared again so
        // the next load does not repeat it unless a condition above sets it again.
        if (AuthResponse.reinitHistoryChart) {
            history_date_select!!.reinit()
            historyChart.reinit()
            AuthResponse.reinitHistoryChart = false
        }
        // Stored for the next load. Here it is false, so the next load reinitialises.
        this.lastSelectedGroupHasConsData = hasDetailData && selectedServiceType?.hasConsData == true

        val scale = currentScale()

        // fetch data for current, prev and next section
        val fromDate = history_date_select!!.fromDate(null, scale)
        // The end of the period is derived from its start and scale, so both always describe the
        // same period.
        val toDate = history_date_select!!.toDate(scale, fromDate)
        // The chart is set up for scrollable, scaled consumption data with tooltips and highlights
        // before any load.
        historyChart.setCalledBy(this)
        historyChart.setScrollViews(true)
        historyChart.setScale(scale)
        historyChart.setConsData(true)
        historyChart.setEnableTooltip(true)
        historyChart.setEnableHighlight(true)
        var calculatedChartContainer = ArrayList<HistoryChartListViewItem>()
        var hasData = false

        // consumption or invoice chart data
        if (this.hasDetailData && this.selectedServiceType != null && this.selectedServiceType!!.hasConsData == true) {
            // Loads the current page, then the next page (offset 1) and the previous page (offset
            // -1); only the current page's result feeds the legend list and banner checks.
            val chartResult: LineChartDto? = loadCurrentData(historyChart, fromDate, toDate)
            loadNextData(historyChart, fromDate)
            loadPrevData(historyChart, fromDate)
            // The pie charts get the same branch and period as the current page.
            this.pieChartView?.loadConsChartData(
                this.selectedServiceType,
                fromDate,
                toDate
            )

            calculatedChartContainer = fillHistoryViewList(chartResult)
            if (chartResult != null) hasData = true
            // The warning appears only when not dismissed, when the current data has at least one
            // dataset, and when some selected objects lack detail data.
            if (this.hasWarningHidden == null) {
                // show the warning when there is data and objects without detail data
                val pointsLength = chartResult?.data?.size ?: 0
                if (pointsLength > 0 && objectsWithoutDetailData!!.size > 0) {
                    displayWarning()
                } else {
                    hideWarning(warningView)
                }
            } else {
                hideWarning(warningView)
            }
            // The same condition appends placeholder rows, so each object without a dataset still
            // gets a row.
            if ((chartResult?.data?.size ?: 0) > 0 && objectsWithoutDetailData!!.size > 0)
                calculatedChartContainer = addRowsWithoutConsData(calculatedChartContainer, chartResult)

            // The disclaimer is shown on every consumption load until dismissed; hiding happens
            // only through tap, clear or the other path.
            if (hasDisclaimerHidden == null) {
                displayDisclaimer()
            }
        } else {
            // Bar-chart path: no scrolling, weekly scale, both banners hidden.
            historyChart.setScrollViews(false)
            historyChart.setScale(EnumEBChartScale.WEEKLY)

            hideWarning(warningView)
            hideWarning(disclaimerView)

            // Covers the start of the year five years back through today; for example, in year Y
            // the range starts at noon UTC on the first day of Y-5.
            var fromDate = this.getFrom(-5)

            // shorter range when the api scale setting is "Default"
            if (AppSettings.getSetting("overrideApiScale") == "Default") fromDate = this.getFrom(-3)

            val toDate = this.getTo()

            val chartResult: BarChartDto? = historyChart.loadConsumptionInvChartData(
                this.selectedServiceType,
                fromDate,
                toDate,
                false
            )
            calculatedChartContainer = fillHistoryViewList(chartResult)
            if (chartResult != null) hasData = true
        }

        // With no chart result, the screen is cleared again; the list returned in that case is
        // empty.
        if (!hasData) {
            clear()
        }
        return calculatedChartContainer
    }

    /**
     * Requests the selected period with a null page offset and returns the result for the legend
     * list.
     */
    private fun loadCurrentData(barchart: EbBarChart, fromDate: OffsetDateTime, toDate: OffsetDateTime): LineChartDto? {
        val scale = this.currentScale()
        val hasNext = this.history_date_select!!.hasNext
        var backDate = this.history_date_select!!.prevDate(Helper.offsetDate2Date(fromDate), scale)
        var toBackDate = this.history_date_select!!.toDate(scale, backDate)
        return barchart.loadConsChartData(hasNext, null, this.selectedServiceType, fromDate, toDate, false)
    }

    /**
     * Loads the period after the given start with offset 1; the result is not used here.
     */
    private fun loadNextData(barchart: EbBarChart, fromDate: OffsetDateTime) {
        val scale = this.currentScale()
        val hasNext = this.history_date_select!!.hasNext
        var nextDate = this.history_date_select!!.nextDate(Helper.offsetDate2Date(fromDate), scale)
        var toNextDate = this.history_date_select!!.toDate(scale, nextDate)
        barchart.loadConsChartData(hasNext, 1, this.selectedServiceType, nextDate, toNextDate, false)
    }

    /**
     * Loads the period before the given start with offset -1; the result is not used here.
     */
    private fun loadPrevData(barchart: EbBarChart, fromDate: OffsetDateTime) {
        val scale = this.currentScale()
        val hasNext = this.history_date_select!!.hasNext
        var backDate = this.history_date_select!!.prevDate(Helper.offsetDate2Date(fromDate), scale)
        var toBackDate = this.history_date_select!!.toDate(scale, backDate)
        barchart.loadConsChartData(hasNext, -1, this.selectedServiceType, backDate, toBackDate, false)
    }

    // add empty rows for selected objects that have no dataset in the chart data
    private fun addRowsWithoutConsData(
        legendItems: ArrayList<HistoryChartListViewItem>,
        chartData: LineChartDto?
    ): ArrayList<HistoryChartListViewItem> {

        // Reads the selection from storage again instead of using the selectedObjects field.
        var selectedObjects: ArrayList<ObjectDto>? = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?
        selectedObjects?.forEach {
            obj ->
                var existingSetsObjId = chartData?.data?.filter{ obj2 -> obj2.label == obj.objectId.toString() }
                // An object counts as covered when any dataset's label equals its objectId as
                // text. For example, with objects 1 and 2 and one dataset labelled "1", one row is
                // added for object 2.
                if ((existingSetsObjId?.size ?: 0) == 0) {
                    // Uses the raw unit of the chart data, unlike the line-chart legend builder,
                    // which maps unit 2 to 1.
                    var unit = Translator.translate("common.units." + chartData?.unit)
                    var objectTitleList = AuthResponse.objectTitle(obj.objectId.toString(), "empty")
                    // The value and color are null, which marks the row for the click handler in
                    // onResume; entries 1 and 2 of the title list form the two-line text.
                    legendItems.add(HistoryChartListViewItem(
                        null,
                        unit,
                        null,
                        objectTitleList?.get(1) + "\n" + objectTitleList?.get(2),
                        "" + objectTitleList?.get(0)
                    ))
                }
        }

        return legendItems
    }

    // Error handling and visibility functions
    private fun displayWarning() {
        // The activity lookup can throw when detached; the banner is then left as it was.
        var activity: Activity? = null
        try {
            activity = this.mRequireActivity()
        } catch (error: Exception) {
        }
        activity?.runOnUiThread {
            this.warningView?.visibility = View.VISIBLE
            this.warningText?.text = Translator.translate("mobileApp.warning.history.multipleObjects")
            // Scrolls the whole screen to the top so the banner that just appeared is in view.
            this.binding?.root?.findViewById<ScrollView>(R.id.main_scroll_view)
                ?.fullScroll(ScrollView.FOCUS_UP)
        }
    }

    private fun displayDisclaimer() {
        var activity: Activity? = null
        try {
            activity = this.mRequireActivity()
        } catch (error: Exception) {
        }
        activity?.runOnUiThread {
            this.disclaimerView?.visibility = View.VISIBLE
            // The translation key ends with the branch's chartGroup, or with nothing when that is
            // null.
            disclaimerText?.text = Translator.translate("mobileApp.warning.history.disclaimerInvalidData" + (selectedServiceType?.chartGroup ?: ""))
        }

    }

    /**
     * Used for both banners; the change is posted to the UI thread, so it also works when called
     * from the IO load.
     */
    private fun hideWarning(rl: RelativeLayout?) {
        var activity: Activity? = null
        try {
            activity = this.mRequireActivity()
        } catch (error: Exception) {
        }
        activity?.runOnUiThread {
            rl?.visibility = View.GONE
        }
    }

    /**
     * Checks the tag of the selected scale button; null or an unknown tag gives WEEKLY, and
     * "history_month" gives MONTHLY.
     */
    private fun currentScale(): EnumEBChartScale {
        // Switch Chart Scale
        var scale = EnumEBChartScale.WEEKLY
        if (selectedScaleBtn?.tag == "history_day") scale = EnumEBChartScale.DAILY
        if (selectedScaleBtn?.tag == "history_week") scale = EnumEBChartScale.WEEKLY
        if (selectedScaleBtn?.tag == "history_month") scale = EnumEBChartScale.MONTHLY
        if (selectedScaleBtn?.tag == "history_year") scale = EnumEBChartScale.YEARLY
        return scale
    }

    /**
     * Takes the year of the current date shifted by yearDiff in the default calendar, then builds
     * the first of January of that year at noon UTC.
     */
    fun getFrom(yearDiff: Int): OffsetDateTime {
        var currentDate = Calendar.getInstance() //get the current date
        currentDate.time = Date()
        currentDate.add(Calendar.YEAR, yearDiff)
        return OffsetDateTime.of(
            LocalDate.parse(currentDate[Calendar.YEAR].toString() + "-01-01", DateTimeFormatter.ISO_DATE),
            LocalTime.NOON,
            ZoneOffset.UTC
        )
    }

    /**
     * Calendar months are zero-based, hence the +1; the result is today's date at midnight UTC,
     * with the day read in the default time zone.
     */
    fun getTo(): OffsetDateTime {
        var currentDate = Calendar.getInstance() //get the current date
        currentDate.time = Date()
        return OffsetDateTime.of(
            currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH]+1,
            currentDate[Calendar.DAY_OF_MONTH], 0, 0, 0, 0, ZoneOffset.UTC
        )
    }

    // fill the legend list from the line chart data
    fun fillHistoryViewList(chartData: LineChartDto?): ArrayList<HistoryChartListViewItem> {
        // Builds one legend row per dataset, in dataset order.
        var calculatedChartContainer: ArrayList<HistoryChartListViewItem> = ArrayList<HistoryChartListViewItem>()
        // Units 1 and 2 both become 1; any other unit, including null, passes through unchanged.
        val unitType: Int? = if (chartData?.unit != null && chartData?.unit == 1) 1 else if (chartData?.unit != null && chartData?.unit == 2) 1 else chartData?.unit
        // One decimal with grouping, using the app locale's symbols.
        val df = DecimalFormat("#,##0.0", DecimalFormatSymbols(AppSettings.getLocale()))
        val units = Translator.translate("common.units." + unitType)

        // get the selected scale to get the Data Right
        var scale = this.currentScale()

        // Decided before the loop so every row uses the same shading rule.
        val multiColumn = this.checkMultipleStack(chartData)

        // requireContext throws when detached, and then an empty list is returned.
        val context = try {
            requireContext()
        } catch (e: Exception) {
            return calculatedChartContainer
        }
        if (chartData == null) return calculatedChartContainer

        // Separate counters number the normal and the negative rows, so each group is shaded from
        // its own first color.
        var dirIndex = 0
        var errIndex = 0
        chartData.data?.forEachIndexed { indexAll, legendItem ->
            var sum = 0.0
            chartData.labels?.forEachIndexed { index, labelResult ->
                if (scale != EnumEBChartScale.DAILY || index > 0 || chartData.labels!!.size == 96) {
                    val value = legendItem.number?.get(index) ?: 0.0
                    val scaleMod = if (scale == EnumEBChartScale.DAILY) 4 else 1
                    sum += (value / scaleMod)
                }
            }

            var color = ContextCompat.getColor(context, R.color.eb_color_accent)
            val colorIndex: Int
            // A row goes to the secondary group when its sum is negative or its directionVariant
            // is "1".
            if (sum < 0 || legendItem.directionVariant == "1") {
                color = ContextCompat.getColor(context, R.color.eb_color_secondary)
                colorIndex = errIndex
                errIndex += 1
            } else {
                colorIndex = dirIndex
                dirIndex += 1
            }

            // Shading applies only when checkMultipleStack found several rows on one side.
            if (multiColumn) color = this@HistoryFragment.convertStackColor(color, colorIndex)

            // The title lookup here uses label and stackLabel; the bar-chart builder passes stack
            // and label.
            var objectTitle = AuthResponse.objectTitle(legendItem.label, legendItem.stackLabel)

            // The sign is dropped only after the color choice, then the sum is rounded half-up to
            // one decimal. For example, 7.25 becomes 7.3, shown as "7.3" or "7,3" depending on the
            // locale.
            if (sum < 0) sum *= -1
            val sumPrec = BigDecimal(sum).setScale(1, RoundingMode.HALF_UP)

            calculatedChartContainer.add(HistoryChartListViewItem(
                df.format(sumPrec.toDouble()),
                units,
                color,
                objectTitle?.get(1) + "\n" + objectTitle?.get(2),
                objectTitle?.get(0).toString()
            ))
        }
        return calculatedChartContainer
    }

    // check if we have more than 1 positive or more than 1 negative stack in our result
    private fun checkMultipleStack(chartData: LineChartDto?): Boolean {
        var dirIndex = 0
        var errIndex = 0
        chartData?.data?.forEachIndexed { indexAll, legendItem ->
            var sum = 0.0
            chartData.labels?.forEachIndexed{ index, labelResult ->
                val value = legendItem.number?.get(index) ?: 0.0
                sum += value
            }
            if (sum < 0) {
                errIndex += 1
            } else {
                dirIndex += 1
            }
        }
        return dirIndex > 1 || errIndex > 1
    }

    // fill the legend list from the bar chart data
    private fun fillHistoryViewList(chartData: BarChartDto?): ArrayList<HistoryChartListViewItem> {
        var calculatedChartContainer: ArrayList<HistoryChartListViewItem> = ArrayList<HistoryChartListViewItem>()
        var stackIndex = 0
        var stackIndex2 = 0

        // The number of datasets, or 0 when the data is null or empty.
        val stackLength = if (chartData?.data != null && chartData?.data?.isNotEmpty() == true) chartData?.data!!.size else 0

        val context = try {
            requireContext()
        } catch (e: Exception) {
            return calculatedChartContainer
        }

        chartData?.data?.forEachIndexed {indexAll, legendItem ->
            var unit = legendItem.unit ?: 1

            var sum = 0.0
            chartData.labels?.forEachIndexed{ index, labelResult ->
                val value = legendItem.number?.get(index) ?: 0.0
                sum += value
            }
            val df = DecimalFormat("#,##0.0", DecimalFormatSymbols(AppSettings.getLocale()))
            val units = Translator.translate("common.units." + unit)

            var color = ContextCompat.getColor(context, R.color.eb_color_accent)
            val colorIndex: Int
            // A negative sum is turned positive and gets the secondary color and its own counter.
            if (sum < 0) {
                sum *= -1
                color = ContextCompat.getColor(context, R.color.eb_color_secondary)
                colorIndex = stackIndex2
                stackIndex2 = stackIndex2 + 1
            } else {
                colorIndex = stackIndex
                stackIndex = stackIndex + 1
            }
            if (stackLength > 1) {
                color = this.convertStackColor(color, colorIndex)
            }

            var objectTitle =
                AuthResponse.objectTitle(legendItem.stack, legendItem.label)
            // Unlike the line-chart version, the sum is formatted straight from the double, with
            // DecimalFormat's own rounding.
            calculatedChartContainer.add(HistoryChartListViewItem(
                df.format(sum),
                units,
                color,
                objectTitle?.get(1) + "\n" + objectTitle?.get(2),
                objectTitle?.get(0).toString()
            ))
        }

        return calculatedChartContainer
    }

    // darken the first stack color, keep the second and lighten the following ones
    private fun convertStackColor(color: Int, colorIndex: Int): Int {
        // Only the red, green and blue bytes go into the conversion, so the original alpha is not
        // carried over.
        var hsl = FloatArray(3)
        ColorUtils.RGBToHSL(
            (color shr 16) and 0xFF,
            (color shr 8) and 0xFF,
            (color shr 0) and 0xFF,
            hsl
        )
        // Index 0 changes lightness by -0.2, index 1 keeps it, and index n from 2 on adds (n - 1)
        // × 0.2; index 3, for example, adds 0.4.
        val percentLighten = when (colorIndex) {
            0 -> -1.0
            1 -> 0.0
            else -> (colorIndex - 1).toDouble()
        } * 0.2
        hsl[2] = hsl[2].plus(percentLighten.toFloat());
        return ColorUtils.HSLToColor(hsl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the later binding?. calls in this
        // class then do nothing.
        binding = null
    }
}

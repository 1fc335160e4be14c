/*
 * Shows the dashboard: a bar chart of the selected objects' consumption (the past week, or several
 * years of invoice data), a branch summary, and a grid of per-dataset totals whose taps switch to
 * the history or live-data tab. On resume, once a subject is chosen, doLoadData clears the views.
 * It then loads branches and the chart on an IO coroutine, and only afterwards starts the server
 * connection. loadChartData tags the chart with this fragment, so the ChartDataLoadedEvent handler
 * accepts only its own results and turns them into items in otherConsumptionsArrayList, the list
 * the grid adapter reads. The ChartDataLoadedEvent and LegendDetailItemClickedEvent handlers are
 * registered in onResume and removed in onPause.
 */
package com.ixberia.energyboard.ui.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUFragment
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.EnumServiceType
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.ChartDataLoadedEvent
import com.ixberia.energyboard.core.events.LegendDetailItemClickedEvent
import com.ixberia.energyboard.core.events.StartSignalREvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.EBViews
import com.ixberia.energyboard.core.services.SignalRService
import com.ixberia.energyboard.databinding.FragmentDashboardBinding
import com.ixberia.energyboard.ui.dashboard.adapters.DashboardGridViewAdapter
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.models.EnumSmartpowerHardware
import org.openapitools.client.models.ObjectDto

class DashboardFragment : EVUFragment() {

    var dashboardGridAdapter: DashboardGridViewAdapter? = null
    /**
     * Backing list shared by the grid adapter, the ChartDataLoadedEvent handler that appends to
     * it, and clear() that empties it; both changes are followed by notifyDataSetChanged on the UI
     * thread.
     */
    var otherConsumptionsArrayList = ArrayList<DashboardGridviewItem>()
    var dashboardGridview: GridView? = null
    var bottomNavigationView: BottomNavigationView? = null

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppSettings.SESSION.currentView = EBViews.DASHBOARD
        binding = FragmentDashboardBinding.inflate(inflater, container, false);

        val root: View = binding!!.root
        val btn = (binding as FragmentDashboardBinding).subjectViewButton
        btn.setOnClickListener() {
            displaySubjects()
        }
        // The subject picker button is visible only when AuthResponse.isServiceDesk is true.
        btn.visibility = if (!AuthResponse.isServiceDesk) View.GONE else View.VISIBLE

        return root
    }


    override fun onResume() {
        super.onResume()

        // Without a selected subject, nothing is loaded and no handlers are registered; the
        // subject list is shown instead.
        if (AuthResponse.getSubjectId() == null) {
            displaySubjects()
        } else {
            bottomNavigationView = mRequireActivity()?.findViewById<BottomNavigationView>(R.id.nav_view)
            dashboardGridview = (binding as FragmentDashboardBinding).dashboardGridview
            // Each resume builds a new adapter, but over the same list, so earlier items remain
            // until clear() runs.
            dashboardGridAdapter = DashboardGridViewAdapter(AppSettings.context!!, otherConsumptionsArrayList)
            dashboardGridview?.adapter = dashboardGridAdapter
            // The tapped position is ignored: every grid item emits the same fixed power branch
            // with weekly scale, which the LegendDetailItemClickedEvent handler below handles.
            dashboardGridview?.setOnItemClickListener { parent, view, position, id ->
                val item = Branch("power", false, 1)
                val emap = HashMap<String, Any>()
                emap["branch"] = item
                emap["scale"] = EnumEBChartScale.WEEKLY
                LegendDetailItemClickedEvent(emap).emit()
            }
            doLoadData(false)

            ChartDataLoadedEvent.on() {
                val activity = mRequireActivity()
                // Other charts raise the same event, so only data from the chart tagged in
                // loadChartData (calledBy = this) is used; a null dataset becomes an empty list.
                if (it.data.calledBy == this) {
                    val dataSets =
                        it.data.dataset ?: arrayListOf<IBarDataSet>()
                    val branchList = setBranchDataList(dataSets)
                    // Items are appended, not replaced; only clear() empties the list.
                    otherConsumptionsArrayList.addAll(branchList)
                    activity?.runOnUiThread {
                        dashboardGridAdapter?.notifyDataSetChanged()
                        Helper.getListViewSize(dashboardGridview!!)
                    }
                }
            }

            LegendDetailItemClickedEvent.on() {
                AuthResponse.selectedLegendItem = it.legendItem
                val branch = it.legendItem["branch"] as Branch
                // The whole legend map is kept in selectedLegendItem. A branch with id LIVE
                // switches to the live-data tab; any other branch is stored as the selected
                // history group before switching to the history tab.
                if (branch.id == "LIVE") {
                    bottomNavigationView?.selectedItemId = R.id.navigation_live_data
                } else {
                    AuthResponse.selectedGroup.put(
                        "SelectedGroup_Type_" + EnumServiceType.HISTORY,
                        branch
                    )
                    bottomNavigationView?.selectedItemId = R.id.navigation_history
                }
            }

            AppSettings.mLog("AuthResponse.startConnection()")
            StartSignalREvent.remove {}
            StartSignalREvent.on {
                // The service is started from the main dispatcher, whatever thread raised the
                // event.
                GlobalScope.launch(Dispatchers.Main) {
                    AppSettings.mLog("StartSignalREvent: startService(signalRIntent)")
                    val signalRIntent = Intent(AppSettings.context!!, SignalRService::class.java)
                    AppSettings.context!!.startService(signalRIntent)
                }
            }

        }
    }

    /**
     * Leaving the foreground drops these handlers; onResume registers them again.
     */
    override fun onPause() {
        super.onPause()

        ChartDataLoadedEvent.remove {
            clear()
        }
        LegendDetailItemClickedEvent.remove {}
    }

    /**
     * Stops the loading indicator, then empties the branch view and the grid list on the UI thread
     * and refreshes the grid; runs before each load and when chart loading fails.
     */
    private fun clear() {
        val activity = mRequireActivity()
        stopLoading(activity)
        activity?.runOnUiThread {
            (binding as FragmentDashboardBinding).dashboardBranches.clear()
            otherConsumptionsArrayList.clear()
            dashboardGridAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The range runs from seven days ago to yesterday at the current time of day, the same range
     * loadChartData uses. The IO coroutine works in order: branches, chart, connection start, and
     * finally the loading indicator is stopped.
     */
    override fun doLoadData(loadServiceTypes: Boolean) {
        clear()
        startLoading(mRequireActivity())
        val from = addDays(-7)
        val to = addDays(-1)
        GlobalScope.launch(Dispatchers.IO) {
            (binding as FragmentDashboardBinding).dashboardBranches.loadData(from, to)
            loadChartData()
            AuthResponse.startConnection()
            stopLoading(mRequireActivity())
        }

    }

    /**
     * Shifts the current instant by whole days and keeps the time of day, expressed at UTC; at
     * 14:00 UTC, addDays(-1) gives yesterday at 14:00 UTC.
     */
    fun addDays(days: Int): OffsetDateTime {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.DATE, days)
        return cal.time.toInstant().atOffset(ZoneOffset.UTC)
    }

    /**
     * Returns noon UTC on January 1 of the year yearsDiff years from now; in year Y, getFrom(-5)
     * gives Y-5-01-01T12:00Z. The year is read through Calendar in the default time zone.
     */
    fun getFrom(yearsDiff: Int): OffsetDateTime {
        val cal = Calendar.getInstance()
        cal.time = Date()
        cal.add(Calendar.YEAR, yearsDiff)
        val dateTimeString = cal.get(Calendar.YEAR).toString() + "-01-01"
        return OffsetDateTime.of(
            LocalDate.parse(dateTimeString, DateTimeFormatter.ISO_DATE),
            LocalTime.NOON,
            ZoneOffset.UTC
        )

    }

    /**
     * Today's calendar date, read in the default time zone, at midnight UTC; Calendar.MONTH counts
     * from 0, hence the +1.
     */
    fun getTo(): OffsetDateTime {
        val cal = Calendar.getInstance()
        cal.time = Date()
        return OffsetDateTime.of(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH) + 1,
            cal.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0,
            0,
            ZoneOffset.UTC
        )
    }

    fun loadChartData(): Boolean {
        // A missing SelectedObjects list leaves both filters empty, so the invoice chart is
        // loaded.
        val objects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as List<ObjectDto>?
        mRequireActivity()

        val barChartView = (binding as FragmentDashboardBinding).dashboardBarchart

        val from = addDays(-7)
        var to = addDays(-1)

        var loaded = false
        // The detailed chart takes objects that have detail data, or that lack it but have a
        // meter; an object whose hasConsumptionDetailData is null matches neither filter.
        var chartObjects =
            objects?.filter { it.hasConsumptionDetailData == true || (it.hasConsumptionDetailData == false && (it.smartpowerHardware == EnumSmartpowerHardware.hasMeter || it.smartpowerHardware == EnumSmartpowerHardware.hasMeterAndRelay)) }
                ?: ArrayList()
        val invoiceObjects =
            objects?.filter { it.hasConsumptionDetailData == false && it.smartpowerHardware != EnumSmartpowerHardware.hasMeter && it.smartpowerHardware != EnumSmartpowerHardware.hasMeterAndRelay }
                ?: ArrayList()
        // The weekly range label is hidden when no object qualifies, because the invoice chart
        // below spans years instead.
        setDateLabel(from, to, chartObjects.size == 0)
        // This tag lets the ChartDataLoadedEvent handler in onResume recognise its own data.
        barChartView.calledBy = this
        barChartView.scrollViews = false
        barChartView.consData = true
        barChartView.scale = EnumEBChartScale.WEEKLY
        barChartView.enableTooltip = false
        barChartView.enableHighlight = true
        if (chartObjects.size != 0) {
            var reportData =
                barChartView.loadConsChartData(false, null, null, from, to, true);
            if (reportData != null)
                loaded = true
        } else {
            // without detail data, fall back to invoice data over several years
            var from = getFrom(-5)
            var to = getTo()
            if (AppSettings.getSetting("overrideApiScale") == "Default") {
                from = getFrom(-3)
            }
            var reportData =
                barChartView.loadConsumptionInvChartData(null, from, to, true);
            if (reportData != null)
                loaded = true
        }
        // A null report from either loader empties the views and returns false.
        if (!loaded) clear()
        return loaded
    }

    /**
     * Builds a label such as "3. - 09. <month> <year>" when both ends fall in the same month, or
     * "28. <month> - 03. <next month> <year>" when they differ; only the end year is shown. Month,
     * year and start day fall back to now when a date is null.
     */
    private fun setDateLabel(
        fromDate: OffsetDateTime?,
        toDate: OffsetDateTime?,
        doHide: Boolean = false
    ) {
        val pattern = "dd. MMMM"
        val df = DateTimeFormatter.ofPattern(pattern, AppSettings.locale)
        val cal = Calendar.getInstance()
        cal.time = Date()
        val now = cal.time.toInstant().atOffset(ZoneOffset.UTC)

        val fromMonth = fromDate?.month ?: now.month
        val toMonth = (toDate?.month) ?: now.month
        val toYear = (toDate?.year) ?: now.year
        // The day is only used in the same-month label.
        val fromDay = (fromDate?.dayOfMonth) ?: now.dayOfMonth
        val toString = df.format(toDate)
        var fromString = "$fromDay.";
        // Month enum constants are singletons, so this identity test acts as equality.
        if (fromMonth !== toMonth) {
            fromString = df.format(fromDate)
        }

        var textView = (binding as FragmentDashboardBinding).textDashboardDate
        val activity = mRequireActivity()
        activity?.runOnUiThread {
            textView.text = "$fromString - $toString $toYear"
            textView.visibility = View.VISIBLE
            if (doHide) {
                textView.visibility = View.GONE
            }
        }
    }

    /**
     * Turns each dataset with at least one colour into a grid item holding the sum of its entry y
     * values, a translated unit, a consumption or production legend, and its first colour. Ids
     * count only the datasets included.
     */
    private fun setBranchDataList(dataSets: ArrayList<IBarDataSet>): ArrayList<DashboardGridviewItem> {
        val branchDataList = ArrayList<DashboardGridviewItem>()
        var id = 0
        for (d in dataSets) {
            if (d.colors.count() > 0) {
                val entries = (d as DataSet<*>).values
                var value: Float = 0.0f
                for (entry in entries) {
                    value += entry.y
                }
                var units = "1"
                // sums above 1000 are shown in the next larger unit
                val valueThousands = value / 1000
                // Scales only above 1000. A sum of 2500 becomes 2.5 with key common.units.1-1000
                // and prints as 2.50, while exactly 1000 keeps key common.units.1 and prints as
                // 1,000.00 in an English locale.
                if (valueThousands - 1 > 0) {
                    units = "1-1000"
                    value = valueThousands
                }
                val unitsTranslated = Translator.translate("common.units." + units)
                var legend = Translator.translate("components.energyEfficiencyImage.totalConsumption")
                // A dataset whose label equals the translated credits legend is shown as total
                // production instead of consumption.
                if (d.label == Translator.translate("mobileApp.invoices.legend.credits")) {
                    legend = Translator.translate("components.energyEfficiencyImage.totalProduction")
                }
                val formatter = DecimalFormat("#,##0.00", DecimalFormatSymbols(AppSettings.locale))
                branchDataList.add(
                    DashboardGridviewItem(
                        id,
                        null,
                        legend,
                        formatter.format(value),
                        unitsTranslated,
                        d.colors.first()
                    )
                )
                id++
            }
        }
        // When exactly one dataset arrives (counted before the colour check), an empty item with
        // all fields null is appended after it.
        if (dataSets.count() == 1) {
            branchDataList.add(DashboardGridviewItem(id, null, null, null, null, null))
        }

        return branchDataList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

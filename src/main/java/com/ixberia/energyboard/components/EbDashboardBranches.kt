/*
 * A vertical Android layout that starts hidden and shows a grid of consumption totals, one per
 * stored branch other than "power", for a date range. loadData first queues a clear. It then calls
 * the consumption API once per branch on the calling thread, collecting formatted items in
 * loadedItems. It sorts them and hands them to branchArrayList on the main thread. Tapping an item
 * emits a LegendDetailItemClickedEvent for the matching branch at weekly scale. Any failed request
 * queues a clear, and a 401 also emits RefreshTokenEvent.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LegendDetailItemClickedEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.ui.dashboard.DashboardGridviewItem
import com.ixberia.energyboard.ui.dashboard.adapters.DashboardGridViewAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.OffsetDateTime
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.MeasurementKind
import org.openapitools.client.models.ObjectDto
import org.openapitools.client.models.CustomerDto

class EbDashboardBranches : LinearLayout {
    /**
     * The list the grid shows; the code only changes it inside main-dispatcher coroutines, each
     * followed by notifyDataSetChanged.
     */
    var branchArrayList: ArrayList<DashboardGridviewItem> = ArrayList()
    var branchAdapter: DashboardGridViewAdapter? = null
    /**
     * Staging list filled by loadItem off the adapter, then copied into branchArrayList; clear()
     * also empties it.
     */
    var loadedItems: ArrayList<DashboardGridviewItem> = ArrayList()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.eb_dashboard_branches, this, true)

        this.findViewById<TextView>(R.id.dashboard_gridview_title).text = Translator.translate("mobileApp.common.otherConsumptions")

        // Initialize our content
        val gridView = this.findViewById<GridView>(R.id.dashboard_branches_gridview)
        this.orientation = LinearLayout.VERTICAL
        // Stays hidden until loadData finds at least one item.
        this.visibility = View.GONE


        // The grid is refreshed by changing branchArrayList in place and notifying the adapter,
        // never by reassigning the field.
        branchAdapter = DashboardGridViewAdapter(context, branchArrayList)
        gridView.adapter = branchAdapter

        gridView.setOnItemClickListener { adapterView, view, i, l ->
            val clickedItem = adapterView.getItemAtPosition(i) as DashboardGridviewItem
            // If no stored branch matches the tapped id, or none are stored, an empty Branch() is
            // still sent.
            var clickedBranch = Branch()
            val branchList = AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?
            branchList?.forEach {
                // Item ids are branch chartGroups; with duplicate chartGroups the last match wins.
                if (it.chartGroup == clickedItem.id) {
                    clickedBranch = it
                }
            }

            val args = HashMap<String, Any>()
            args["branch"] = clickedBranch
            args["scale"] = EnumEBChartScale.WEEKLY

            LegendDetailItemClickedEvent(args).emit()
        }

    }

    fun loadData(fromDate: OffsetDateTime, toDate: OffsetDateTime) {
        this.clear()
        // waits until the main thread has run the clear, so that it does not empty the lists loaded below
        runBlocking(Dispatchers.Main) {}

        // load other consumptions
        val branches = AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?
        branches?.forEach {
            if (it.id != "power") {
                loadItem(it, fromDate, toDate)
            }
        }

        // sort list
        if (loadedItems.size > 1) {
            // Items are ordered by chartGroup id, not by title or value.
            loadedItems.sortBy { it.id }
        }

        // add loaded items to the main ArrayList and update the UI, on the main thread like clear
        GlobalScope.launch(Dispatchers.Main) {
            // Appends rather than replaces, relying on the clear queued at the start of this call.
            branchArrayList.addAll(loadedItems)
            branchAdapter?.notifyDataSetChanged()
            if (loadedItems.size > 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Adds at most one item per call; a branch whose sum returns no rows adds nothing.
     */
    private fun loadItem(branch: Branch, from: OffsetDateTime, to: OffsetDateTime) {
        val subject = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val objectList = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?
        if (subject == null) return

        try {
            // A null objectId or subjectId throws here and falls into the generic catch, which
            // clears the view.
            val objectIds = objectList?.map { it.objectId!! }
            val subjectIds = objectList?.map { it.subjectId!! }

            val client = ConsumptionDataApi(AppSettings.getSetting("ApiURL"))
            val data = client.getSum(subject.idSubjekt!!, objectIds, subjectIds, true, from, to, MeasurementKind.energy, branch.chartGroup.toString(), AppSettings.tenant)

            if (data.size > 0) {
                // calculate total consumption
                var total = 0.0
                var unit = data[0].einheit.toString()
                var format = "#,##0.0"

                data.forEach {
                    total += it.value!!
                }

                // Unit code 11 scales by 100, others by 1000. Example: total 2500 with unit 5
                // gives 2.5 > 1, shown as "2.50" with unit key "5-1000"; total 800 gives 0.8, so
                // it stays "800.0" with key "5".
                val divisor = if (data[0].einheit == 11) 100 else 1000

                // switch to the larger unit only when the scaled value exceeds 1
                val scaledTotal = total / divisor

                // Strictly greater than 1: a total of exactly 1000 (scaled 1.0) keeps the smaller
                // unit.
                if ((scaledTotal - 1) > 0) {
                    total = scaledTotal
                    unit += "-1000"
                    format = "#,##0.00"
                }

                // Grouping and decimal separators follow the app's configured locale, not the
                // device's.
                val symbols = DecimalFormatSymbols(AppSettings.locale)
                val decimalFormat = DecimalFormat(format, symbols)

                val dashboardItem = DashboardGridviewItem(
                    branch.chartGroup,
                    Helper.getImage(context, branch.icon, 10, 10, 10, 10),
                    Translator.translate(branch.title),
                    decimalFormat.format(total),
                    Translator.translate("common.units.$unit"),
                    null
                )

                loadedItems.add(dashboardItem)
            }
        } catch (e: ClientException) {
            // The queued clear also empties loadedItems, discarding branches already loaded in
            // this run, while later branches still load.
            clear()
            if (e.statusCode == 401) RefreshTokenEvent().emit()
        } catch (e: ServerException) {
            clear()
        } catch (e: Exception) {
            clear()
        }
    }

    fun clear() {
        // Runs later on the main thread, so callers on another thread return before the lists are
        // actually emptied.
        GlobalScope.launch(Dispatchers.Main) {
            branchArrayList.clear()
            loadedItems.clear()
            branchAdapter?.notifyDataSetChanged()
            visibility = View.GONE
        }
    }
}

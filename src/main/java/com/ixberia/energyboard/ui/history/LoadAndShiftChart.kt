/*
 * Moves the history bar chart one page forward or back and rebuilds the list under it from the
 * chart's results. A direction of 1 loads the next date range when checkHasNext allows it;
 * otherwise it pins the chart on page 2. Any other direction goes back only when hasPrevView is
 * true. Every path then calls stopLoading and re-enables the pager on the main dispatcher, undoing
 * disablePagerWhileLoading.
 */
package com.ixberia.energyboard.ui.history

import com.ixberia.energyboard.components.EbBarChart
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun loadAndShiftChart(
    direction: Int?,
    fragment: HistoryFragment,
    barchart: EbBarChart,
    scale: EnumEBChartScale,
    hasPrevView: Boolean
) {
    // Index of the chart result whose data fills the list
    var listId = 1
    if (direction == 1) {
        val hasNext = fragment.history_date_select!!.checkHasNext()
        if (hasNext) {
            barchart.next()
            // The next range starts one scale step after the current fromDate, and toDate gives
            // its end.
            val fromDate = fragment.history_date_select!!.fromDate(null, scale)
            val nextDate = fragment.history_date_select!!.nextDate(Helper.offsetDate2Date(fromDate), scale)
            val toNextDate = fragment.history_date_select!!.toDate(scale, nextDate)
            barchart.loadConsChartData(true, 1, fragment.selectedServiceType, nextDate, toNextDate, false)
        } else {
            // With no next range the chart stays on its last page, so the list reads result 2
            // instead of 1.
            listId = 2
            barchart.lastPage = true
            barchart.currentActivePage = 2
            barchart.lastActivePage = 2
            barchart.refreshChart()
        }
        val list = fragment.fillHistoryViewList(barchart.chartResults?.get(listId))
        // List changes are posted to the UI thread; with no activity attached, the update is
        // skipped.
        fragment.activity?.runOnUiThread {
            fragment.chartList.clear()
            fragment.chartList.addAll(list)
            fragment.chartListViewAdapter?.notifyDataSetChanged()
            Helper.getListViewSize(fragment.chartListView!!)
        }
    } else if (hasPrevView) {
        barchart.prev()
        val fromDate = fragment.history_date_select!!.fromDate(null, scale)
        val backDate = fragment.history_date_select!!.prevDate(Helper.offsetDate2Date(fromDate), scale)
        val toBackDate = fragment.history_date_select!!.toDate(scale, backDate)
        val res = barchart.loadConsChartData(true, -1, fragment.selectedServiceType, backDate, toBackDate, false)
        // The list is refreshed only when the load returns a value, using result 1, or result 0
        // when fewer than two exist.
        if (res != null) {
            val list = fragment.fillHistoryViewList(
                barchart.chartResults?.get(if ((barchart.chartResults?.size ?: 0) > 1) 1 else 0)
            )
            fragment.activity?.runOnUiThread {
                fragment.chartList.clear()
                fragment.chartList.addAll(list)
                fragment.chartListViewAdapter?.notifyDataSetChanged()
                Helper.getListViewSize(fragment.chartListView!!)
            }
        }
    }
    fragment.stopLoading(fragment.activity)
    // This also runs when neither branch loads anything, so the pager never stays disabled.
    GlobalScope.launch(Dispatchers.Main) {
        barchart.pager?.isEnabled = true
    }
}

/*
 * Checks the history tab, reached by tapping the dashboard's first grid cell. It covers the week's
 * list, pie charts and disclaimer, the last branch tab, and the month view after paging back.
 * Shown values are compared with line-chart and info figures that the test fetches from the same
 * back end for the period the date selector reports, so the checks follow the selector rather than
 * fixed dates. Loads run in the background, so the checks poll until the list matches.
 */
package com.ixberia.energyboard.ui.history

import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbBarChart
import com.ixberia.energyboard.components.EbDateSelectView
import com.ixberia.energyboard.components.EbServiceTypeView
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.models.AuthResponse
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.models.EnumChartScale
import org.openapitools.client.models.MeasurementKind
import org.openapitools.client.models.ObjectDto
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @Before fun backend() = AppDriver.awaitBackend()

    /**
     * Both are getters, so each use builds a client from the current ApiURL and re-reads the
     * stored selection, which exists only after login.
     */
    private val api get() = ConsumptionDataApi(AppSettings.getSetting("ApiURL"))
    private val objects get() = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as List<ObjectDto>

    // From the dashboard's grid (power, by week) to the history tab, once its list is loaded.
    private fun openHistory(): MainNavigationActivity {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        val grid = main.findViewById<GridView>(R.id.dashboard_gridview)
        AppDriver.waitUntil { grid.adapter.count > 0 }
        grid.performItemClick(null, 0, 0L)
        // The history tab is ready when its list has three rows; the safe calls return null while
        // the view or its adapter is not yet there, so the wait simply retries.
        AppDriver.waitUntil { main.findViewById<ListView>(R.id.history_chart_listview)?.adapter?.count == 3 }
        return main
    }

    // Whether the list shows the stand-in's totals per object and series for the period that the date selector shows.
    private fun listShowsPeriod(main: MainNavigationActivity, scale: EnumEBChartScale, apiScale: EnumChartScale, group: String = "1"): Boolean {
        val select = main.findViewById<EbDateSelectView>(R.id.history_date_select)
        // fromDate gives the start of the period the selector shows and toDate its end, so the
        // request covers exactly what is on screen.
        val from = select.fromDate(null, scale)
        val line = api.getLineChart(1001, objects.map { it.objectId!! }, objects.map { it.subjectId!! }, true, apiScale, from,
            select.toDate(scale, from), MeasurementKind.energy, group, AppSettings.tenant)
        val list = main.findViewById<ListView>(R.id.history_chart_listview).adapter
        // Every row value is parsed with the app's locale; row order does not matter because both
        // lists are sorted before pairing.
        val shown = (0 until list.count).map { NumberFormat.getInstance(AppSettings.locale!!).parse((list.getItem(it) as HistoryChartListViewItem).value!!)!!.toDouble() }
        // Expected values are absolute series sums, so a credit series summing to -3.1 matches a
        // row showing 3.1.
        val expected = line.data!!.map { abs(it.number!!.sum()) }
        // The counts must match, then each sorted pair may differ by less than 0.051: 12.30
        // against 12.34 passes, 12.30 against 12.36 does not. A mismatch returns false instead of
        // throwing, so waitUntil can retry.
        return shown.size == expected.size && shown.sorted().zip(expected.sorted()).all { (a, b) -> abs(a - b) < 0.051 }
    }

    @Test
    fun historyShowsTheWeekWithItsListPieChartsAndDisclaimer() {
        val main = openHistory()
        val select = main.findViewById<EbDateSelectView>(R.id.history_date_select)
        val today = LocalDate.now()
        // The expected week is the last full one. On a Wednesday it starts two days back; on a
        // Monday, with(MONDAY) returns today, so it starts seven days back.
        val monday = today.with(DayOfWeek.MONDAY).let { if (it == today) it.minusWeeks(1) else it }
        assertEquals(monday, select.fromDate(null, EnumEBChartScale.WEEKLY).toLocalDate())
        AppDriver.waitUntil { listShowsPeriod(main, EnumEBChartScale.WEEKLY, EnumChartScale.daily) }

        // own use of the production and of the consumption, as the stand-in splits the week
        val from = select.fromDate(null, EnumEBChartScale.WEEKLY)
        // getInfo returns ev, prod and cons for the same week that the list shows.
        val info = api.getInfo(1001, objects.map { it.objectId!! }, objects.map { it.subjectId!! }, true, from,
            select.toDate(EnumEBChartScale.WEEKLY, from), null, MeasurementKind.energy, "1", AppSettings.tenant)
        // The pattern "###" prints whole numbers, so ev 30 against prod 120 gives "25%".
        val percent = DecimalFormat("###", DecimalFormatSymbols(AppSettings.locale))
        AppDriver.waitUntil { main.findViewById<View>(R.id.history_pie_charts).visibility == View.VISIBLE }
        // The left chart shows ev as a share of production, the right one ev as a share of
        // consumption.
        assertEquals(percent.format(info.ev!! * 100 / info.prod!!) + "%", main.findViewById<PieChart>(R.id.eb_pie_chart_left).centerText)
        assertEquals(percent.format(info.ev!! * 100 / info.cons!!) + "%", main.findViewById<PieChart>(R.id.eb_pie_chart_right).centerText)
        assertEquals("Die angezeigten Stromdaten können unvollständig sein.", main.findViewById<TextView>(R.id.cons_disclaimer_warning_text).text.toString())
    }

    // The last branch's tab is reached by scrolling the row, its word on one line; tapping it loads that branch's history.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLastBranchTabIsReachedAndLoadsItsHistory() {
        val main = openHistory()
        val tabs = main.findViewById<EbServiceTypeView>(R.id.history_branch_tab_menu)
        // The tab row is filled in the background; it must reach three buttons, and index 2 is the
        // last one.
        AppDriver.waitUntil { tabs.childCount == 3 }
        val tab = tabs.getChildAt(2) as Button
        // After scrolling, the tab must show at its full width and its label must fit on one line;
        // this test runs in native graphics mode.
        assertTrue(AppDriver.scrollIntoSight(tab) && tab.lineCount == 1)
        tab.performClick()
        // Group "3" is the series expected once the last tab is tapped; the disclaimer then names
        // heat data.
        AppDriver.waitUntil { listShowsPeriod(main, EnumEBChartScale.WEEKLY, EnumChartScale.daily, "3") }
        assertEquals("Die angezeigten Wärmedaten können unvollständig sein.", main.findViewById<TextView>(R.id.cons_disclaimer_warning_text).text.toString())
    }

    @Test
    fun swipingBackByMonthShowsThePreviousMonthAndLoadsTheOneBefore() {
        val main = openHistory()
        // The month button switches the selector to monthly, and the list must then match daily
        // series over that month.
        main.findViewById<View>(R.id.history_month).performClick()
        AppDriver.waitUntil { listShowsPeriod(main, EnumEBChartScale.MONTHLY, EnumChartScale.daily) }
        val chart = main.findViewById<EbBarChart>(R.id.history_chart)
        // Moving the pager one page left without animation selects the previous month.
        chart.pager!!.setCurrentItem(chart.pager!!.currentItem - 1, false)

        val month = DateTimeFormatter.ofPattern("MMMM yyyy", AppSettings.locale)
        val current = main.findViewById<TextView>(R.id.currentDatepicker)
        // Both the label, with the full month name and year in the app's locale, and the list must
        // show last month: in March, February is expected.
        AppDriver.waitUntil { current.text.toString() == month.format(LocalDate.now().minusMonths(1)) && listShowsPeriod(main, EnumEBChartScale.MONTHLY, EnumChartScale.daily) }
        // the month before came into reach on the page left of it
        AppDriver.waitUntil { chart.chartResults[0] != null }
        // chartResults[0] is the page left of the one shown; its first label is the first day of
        // the month two back in dd.MM.yy form, so in May it is the 1st of March.
        assertEquals(DateTimeFormatter.ofPattern("dd.MM.yy").format(LocalDate.now().minusMonths(2).withDayOfMonth(1)), chart.chartResults[0]!!.labels!!.first())
        // The pager must still be enabled after that load, so the user can keep swiping.
        assertEquals(true, chart.pager!!.isEnabled)
    }
}

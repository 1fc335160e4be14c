/*
 * Checks the dashboard tab against figures that the test fetches itself from the same back end
 * with the generated API clients, using the objects and subjects the app stored as
 * SelectedObjects. One customer gets the last week: a date label, water and heat tiles, a
 * seven-day bar chart of consumption and credits, grid totals, and a tile that opens the history.
 * A customer without detail data gets an invoice-based total in MWh. Displayed numbers are parsed
 * with the app's locale and compared within small tolerances.
 */
package com.ixberia.energyboard.ui.dashboard

import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.github.mikephil.charting.data.DataSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbBarChart
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.adapter.CustomPagerAdapter
import com.ixberia.energyboard.core.models.AuthResponse
import java.text.NumberFormat
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.apis.ConsumptionsApi
import org.openapitools.client.models.EnumChartScale
import org.openapitools.client.models.MeasurementKind
import org.openapitools.client.models.ObjectDto
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before fun backend() = AppDriver.awaitBackend()

    /**
     * Logs in, follows to MainNavigationActivity and waits until the dashboard grid has at least
     * one cell, which marks the first data load.
     */
    private fun open(user: String, password: String): MainNavigationActivity {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login(user, password))
        AppDriver.waitUntil { main.findViewById<GridView>(R.id.dashboard_gridview).adapter.count > 0 }
        return main
    }

    /**
     * Reads every item of the GridView with this id as a DashboardGridviewItem; an item of another
     * type throws ClassCastException.
     */
    private fun cells(main: MainNavigationActivity, id: Int) =
        main.findViewById<GridView>(id).adapter.let { a -> (0 until a.count).map { a.getItem(it) as DashboardGridviewItem } }

    /**
     * NumberFormat.parse reads the leading number in the locale's grouping and decimal marks and
     * ignores any trailing text; null or non-numeric text fails the test with an exception.
     */
    private fun number(text: String?) = NumberFormat.getInstance(AppSettings.locale!!).parse(text!!)!!.toDouble()

    // objects and subjects of the selection, as the app sends them
    private fun ids() = (AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as List<ObjectDto>).let { o -> o.map { it.objectId!! } to o.map { it.subjectId!! } }

    @Test
    fun dashboardShowsTheWeekWithBranchTotalsChartAndGridAndATileOpensTheHistory() {
        val main = open("anna.muster", "Energie2024")
        AppDriver.waitUntil { cells(main, R.id.dashboard_branches_gridview).size == 2 }
        // The range is computed in UTC from seven days back to six days after that: if today is
        // the 15th, from is the 8th and to is the 14th.
        val from = OffsetDateTime.now(ZoneOffset.UTC).minusDays(7)
        val to = from.plusDays(6)
        val day = DateTimeFormatter.ofPattern("dd. MMMM", AppSettings.locale)
        val date = main.findViewById<TextView>(R.id.text_dashboard_date).text.toString()
        // The regex allows an optional leading zero on the start day and any text after its dot,
        // then requires the end date as "dd. MMMM" followed by the year.
        assertTrue(date, date.matches(Regex("0?${from.dayOfMonth}\\..* - ${day.format(to)} ${to.year}")))

        // branch tiles: water (litres, shown in hl) and heat, as the stand-in sums their readings
        val (objects, subjects) = ids()
        val api = ConsumptionDataApi(AppSettings.getSetting("ApiURL"))
        // Fetches the sums for one group over the same ids and range and adds their values; groups
        // "2" and "3" are compared with the water and heat tiles below.
        fun sum(group: String) = api.getSum(1001, objects, subjects, true, from, to, MeasurementKind.energy, group, AppSettings.tenant).sumOf { it.value!! }
        val tiles = cells(main, R.id.dashboard_branches_gridview)
        assertEquals(listOf("Wasser hl", "Wärme kWh"), tiles.map { it.title + " " + it.unit })
        // Water is shown in hectolitres, so the sum is divided by 100: 12345 becomes 123.45. The
        // 0.006 tolerance allows for two-decimal rounding, and the 0.06 on heat allows for one
        // decimal.
        assertEquals(sum("2") / 100, number(tiles[0].value), 0.006)
        assertEquals(sum("3"), number(tiles[1].value), 0.06)

        // the week's chart sums up consumption and credits per day; the grid shows their totals
        val line = api.getLineChart(1001, objects, subjects, true, EnumChartScale.daily, from, to, MeasurementKind.energy, "1", AppSettings.tenant)
        // Each series of the line chart is summed. Negative sums count as credits and the rest as
        // consumption, so series sums [12.4, -3.1] split into consumption [12.4] and credits
        // [-3.1].
        val (credits, consumption) = line.data!!.map { it.number!!.sum() }.partition { it < 0 }
        val chart = main.findViewById<EbBarChart>(R.id.dashboard_barchart)
        // The chart's pager adapter holds one page per period; the first page must have two data
        // sets of seven entries each, one entry per day.
        val sets = (chart.pager!!.adapter as CustomPagerAdapter).arrayList!![0].data!!.dataSets
        assertEquals(listOf(7, 7), sets.map { (it as DataSet<*>).values.size })
        val grid = cells(main, R.id.dashboard_gridview)
        assertEquals(listOf("Gesamtverbrauch", "Gesamtproduktion"), grid.map { it.title })
        assertEquals(consumption.sum(), number(grid[0].value), 0.006)
        // The expected production is the sum of the negative credit totals, so the grid must show
        // it with its minus sign.
        assertEquals(credits.sum(), number(grid[1].value), 0.006)

        // the heat tile opens the history tab on heat
        main.findViewById<GridView>(R.id.dashboard_branches_gridview).performItemClick(null, 1, 1L)
        AppDriver.waitUntil {
            main.findViewById<TextView>(R.id.cons_disclaimer_warning_text)?.text.toString() == "Die angezeigten Wärmedaten können unvollständig sein."
        }
        assertEquals(R.id.navigation_history, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun customerWithoutDetailDataGetsTheInvoiceBasedChart() {
        val main = open("hans.keller", "Rechnung2024")
        // For this customer the date label is gone instead of showing a week.
        assertEquals(View.GONE, main.findViewById<TextView>(R.id.text_dashboard_date).visibility)
        val (objects, subjects) = ids()
        // The range starts on 1 January, three years before the current year, at midnight UTC and
        // ends now.
        val from = OffsetDateTime.of(LocalDate.now().minusYears(3).withDayOfYear(1).atStartOfDay(), ZoneOffset.UTC)
        val bars = ConsumptionsApi(AppSettings.getSetting("ApiURL"))
            .getBarChart(1003, objects, subjects, EnumChartScale.default_, from, OffsetDateTime.now(ZoneOffset.UTC), listOf(1), AppSettings.tenant)
        // All numbers of every bar series are added; the grid shows MWh, so the total is divided
        // by 1000, turning 4500 into 4.5.
        val total = bars.data!!.sumOf { it.number!!.sum() }
        val grid = cells(main, R.id.dashboard_gridview)
        // Cells without a title are dropped, and exactly one titled cell must remain.
        assertEquals(listOf("Gesamtverbrauch MWh"), grid.filter { it.title != null }.map { it.title + " " + it.unit })
        assertEquals(total / 1000, number(grid[0].value), 0.006)
    }
}

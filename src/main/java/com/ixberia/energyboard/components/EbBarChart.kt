/*
 * Loads consumption, invoice and live data for the selected customer through the generated API
 * clients, turns each result into MPAndroidChart bar or line data and shows one chart per page of
 * a ViewPager. chartResults and charts are index-aligned with the pager pages, and
 * currentActivePage names the page being shown. With scroll views, center, next and prev keep the
 * current period in the middle slot by rotating both lists. The current period must load first
 * (offset null), because only that call sizes chartResults; neighbour loads with offset -1 or 1
 * only fill slots that already exist. Requests run on the caller's thread, while chart and pager
 * changes are posted to the main thread.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EbAxisXValueFormatter
import com.ixberia.energyboard.core.EbAxisYValueFormatter
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.adapter.CustomPagerAdapter
import com.ixberia.energyboard.core.adapter.MyPageChangeListener
import com.ixberia.energyboard.core.events.ChartDataLoadedEvent
import com.ixberia.energyboard.core.events.LiveDataChartSwipeEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.ChartDataLoadedResult
import com.ixberia.energyboard.core.models.LiveDataResult
import com.ixberia.energyboard.databinding.EbBarChartBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.time.Instant
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.apis.ConsumptionsApi
import org.openapitools.client.apis.CostsApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.models.BarChartDatasetDto
import org.openapitools.client.models.BarChartDto
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.EnumChartScale
import org.openapitools.client.models.LineChartDto
import org.openapitools.client.models.MeasurementKind
import org.openapitools.client.models.ObjectDto

/**
 * The app's chart: pages of bars (energy, invoices) or lines (performance, live data) in a pager,
 * with the unit above and, for invoices, the charges and credits legend below. With scrollViews
 * the pages are the previous, the current and the next period, the current one in the middle;
 * live data has a page per live object. Loads run on the calling thread; views change on Main.
 */
class EbBarChart : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated with attachToRoot true, so the pager, unit label, legend and zoom buttons are
     * children of this layout itself.
     */
    private val binding = EbBarChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * refreshPager clears its doEmit flag before the pager changes it makes itself.
     */
    private val swipes = MyPageChangeListener()
    /**
     * One chart per pager page, in page order. show replaces an entry when the kind of data
     * changes, shift rotates them, and refreshPager hands only the first pageCount to the pager.
     */
    private val charts = ArrayList<BarLineChartBase<*>>()
    /**
     * Set by center, shift, loadLiveData and refreshChart; refreshPager takes this many charts as
     * pages.
     */
    private var pageCount = 1
    // visible seconds of the live charts
    private var zoom = 300f
    /**
     * Each zoom button with the visible seconds it selects; the button whose range equals zoom
     * gets the active background.
     */
    private val zoomButtons = listOf(binding.btnZoom1 to 60f, binding.btnZoom5 to 300f, binding.btnZoom30 to 1800f)

    // Callers use both the property and the setter form, so each setter also exists as a function.
    @set:JvmName("calledBy") var calledBy: Fragment? = null
    fun setCalledBy(value: Fragment?) { calledBy = value }
    @set:JvmName("scrollViews") var scrollViews = false
    fun setScrollViews(value: Boolean) { scrollViews = value }
    @set:JvmName("consData") var consData = false
    val isConsData get() = consData
    fun setConsData(value: Boolean) { consData = value }
    /**
     * Selects the API scale and the measurement kind in loadConsChartData, and is passed to the
     * x-axis formatter.
     */
    @set:JvmName("scale") var scale = EnumEBChartScale.WEEKLY
    fun setScale(value: EnumEBChartScale) { scale = value }
    @set:JvmName("enableTooltip") var enableTooltip = false
    fun setEnableTooltip(value: Boolean) { enableTooltip = value }
    @set:JvmName("enableHighlight") var enableHighlight = false
    fun setEnableHighlight(value: Boolean) { enableHighlight = value }
    /**
     * Index of the page shown. The pager listener updates it on every selection, and loads use it
     * to tell the active page from its neighbours.
     */
    @set:JvmName("currentActivePage") var currentActivePage = 1
    fun setCurrentActivePage(value: Int) { currentActivePage = value }
    @get:JvmName("pager") val pager: MyViewPager? get() = binding.pager
    fun getPager(): MyViewPager? = pager

    /**
     * Turns on live mode: zoom buttons, the page control when there is more than one page, swipe
     * events and zooming in show.
     */
    var isLiveData = false
        private set
    fun setLiveData(value: Boolean) { isLiveData = value }
    /**
     * Unit code of consumption data; it is kept when a result has none, and show translates it as
     * common.units.<code>.
     */
    var _unit = 1
        private set
    fun set_unit(value: Int) { _unit = value }

    /**
     * The page that was active before the latest selection; reinit resets it to 1.
     */
    var lastActivePage = 1
    // no page after the active one
    var lastPage = false
    // the loaded line chart of each page
    val chartResults = ArrayList<LineChartDto?>()
    /**
     * Used as the chart marker only while enableTooltip is set.
     */
    val customMarkerView: CustomMarkerView? = CustomMarkerView(context, R.layout.component_custom_marker)

    init {
        binding.pager.addOnPageChangeListener(swipes)
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // a page set from outside (or by refreshPager) is already the active one
                if (isLiveData && position != currentActivePage) LiveDataChartSwipeEvent(position).emit()
                // lastActivePage must read the old value before currentActivePage takes the new
                // position.
                lastActivePage = currentActivePage
                currentActivePage = position
            }
        })
        for ((button, range) in zoomButtons) {
            button.setOnClickListener {
                zoom = range
                for ((b, r) in zoomButtons) b.setBackgroundResource(if (r == zoom) R.drawable.zoom_button_active else R.drawable.zoom_button)
                // Every chart gets the new range at once, so all live pages keep the same zoom.
                for (chart in charts) zoomTo(chart)
            }
        }
    }

    /**
     * Loads one period's line chart into slot currentActivePage + offset and renders it. It
     * returns the result, or null when there is no slot, no customer or an error.
     */
    fun loadConsChartData(hasNext: Boolean, offset: Int?, branch: Branch?, from: OffsetDateTime, to: OffsetDateTime, sumUp: Boolean): LineChartDto? {
        // Without a next period, nothing after the middle page is filled.
        if (offset == 1 && !hasNext) return null
        // Only the current period resizes the slots and recentres. The flag is false when hasNext
        // is false or the period ends in the future, which leaves two pages.
        if (offset == null) center(hasNext && to.isBefore(OffsetDateTime.now()))
        // Example: with scroll views and the middle page active, offset -1 fills page 0 and offset
        // 1 fills page 2; without scroll views only page 0 exists.
        val page = currentActivePage + (offset ?: 0)
        // A neighbour load that comes before the current one finds no slot and returns null.
        if (page !in chartResults.indices) return null
        // a day shows the performance per quarter hour, longer periods the energy per day or month
        val kind = if (scale == EnumEBChartScale.DAILY) MeasurementKind.performance else MeasurementKind.energy
        val apiScale = when (scale) {
            EnumEBChartScale.DAILY -> EnumChartScale.quarterHourly
            EnumEBChartScale.YEARLY -> EnumChartScale.monthly
            else -> EnumChartScale.daily
        }
        val result = request { subjekt, objectIds, subjectIds ->
            ConsumptionDataApi(AppSettings.getSetting("ApiURL")).getLineChart(subjekt, objectIds, subjectIds, true, apiScale, from, to, kind, (branch?.chartGroup ?: 1).toString(), AppSettings.tenant)
        }
        chartResults[page] = result
        if (result != null) {
            _unit = result.unit ?: _unit
            renderConsChartData(kind, page, result, sumUp, from, to)
        } else {
            // A failed load empties that page's chart instead of leaving the previous period's
            // data on it.
            GlobalScope.launch(Dispatchers.Main) { charts.getOrNull(page)?.clear() }
        }
        return result
    }

    /**
     * Consumption bars for the invoices view; without branch groups it asks for group 1. The bars
     * always land on the active page through renderBars.
     */
    fun loadConsumptionInvChartData(branch: Branch?, from: OffsetDateTime, to: OffsetDateTime, sumUp: Boolean): BarChartDto? {
        val result = request { subjekt, objectIds, subjectIds ->
            ConsumptionsApi(AppSettings.getSetting("ApiURL")).getBarChart(subjekt, objectIds, subjectIds, invoiceScale(), from, to, branch?.groups ?: listOf(1), AppSettings.tenant)
        }
        if (result != null) {
            _unit = result.data?.firstOrNull()?.unit ?: _unit
            renderBars(result, sumUp)
        }
        return result
    }

    /**
     * Works like loadConsumptionInvChartData for costs, but sends the groups as given, possibly
     * null, and leaves _unit unchanged.
     */
    fun loadInvChartData(branch: Branch?, from: OffsetDateTime, to: OffsetDateTime, sumUp: Boolean): Boolean {
        val result = request { subjekt, objectIds, subjectIds ->
            CostsApi(AppSettings.getSetting("ApiURL")).getBarChart(subjekt, objectIds, subjectIds, invoiceScale(), from, to, branch?.groups, AppSettings.tenant)
        } ?: return false
        renderBars(result, sumUp)
        return true
    }

    /** A page per live object: its consumption (direction 0) and production (direction 1) ticks. */
    fun loadLiveData() {
        val accent = ContextCompat.getColor(context, R.color.eb_color_accent)
        val secondary = ContextCompat.getColor(context, R.color.eb_color_secondary)
        // Ticks without a time stamp are dropped, since liveLine parses every time stamp it
        // receives.
        val ticks = AuthResponse.liveDataTicks?.toList().orEmpty().filter { it.timeStamp != null }
        val pages = AuthResponse.liveDatas?.toList().orEmpty().map { live ->
            val codes = AuthResponse.loadMeteringCodes(live.dObject)
            // A tick belongs to a page when its metering point is among that live object's codes,
            // so one tick can appear on several pages.
            val own = ticks.filter { it.meteringPoint in codes }
            LineData(listOf(
                liveLine(own.filter { it.direction == 0.0 }.sortedWith(LiveDataTimeStampComparator()), accent),
                liveLine(own.filter { it.direction == 1.0 }.sortedWith(LiveDataTimeStampComparator()), secondary)
            ))
        }
        // pageCount is set before the pages are shown, so each refreshPager inside show already
        // sees the full count. With no live objects it is 0 and the pager gets no pages.
        GlobalScope.launch(Dispatchers.Main) {
            pageCount = pages.size
            for (i in pages.indices) show(i, pages[i], null)
            refreshPager()
        }
    }

    /**
     * Performance data, as loaded for the daily scale, is drawn as lines; energy or a null kind is
     * drawn as bars.
     */
    internal fun renderConsChartData(measurementKind: MeasurementKind?, dataIndex: Int, chartResult: LineChartDto, sumUp: Boolean, fromDate: OffsetDateTime, toDate: OffsetDateTime) {
        when (measurementKind) {
            MeasurementKind.performance -> renderLineChart(dataIndex, chartResult)
            else -> renderChart(dataIndex, chartResult, sumUp, fromDate, toDate)
        }
    }

    /**
     * Each line data set's numbers become one bar series, so sumUp and the credits label apply
     * here too.
     */
    fun renderChart(index: Int, result: LineChartDto, sumUp: Boolean, from: OffsetDateTime, to: OffsetDateTime) {
        showBars(index, result.data.orEmpty().map { BarChartDatasetDto(it.number, it.label, it.color) }, result.labels, sumUp)
    }

    /**
     * Values go to x = 0, 1, 2 and so on, and the labels give the axis texts. The event for the
     * active page carries no data sets, unlike the one in showBars.
     */
    fun renderLineChart(index: Int, result: LineChartDto) {
        val data = LineData(result.data.orEmpty().map { set ->
            line(set.number.orEmpty().mapIndexed { x, y -> Entry(x.toFloat(), y.toFloat()) }, set.label, colorOf(set.color))
        })
        if (index == currentActivePage) ChartDataLoadedEvent(ChartDataLoadedResult(calledBy, null)).emit()
        GlobalScope.launch(Dispatchers.Main) { show(index, data, result.labels) }
    }

    /**
     * The periods move by one: next() drops the oldest, prev() the newest page; the middle page is active again.
     * Nothing moves while the middle page is active (a swipe back from the last page lands there).
     */
    fun next() = shift(true)

    fun prev() = shift(false)

    /**
     * When no page follows the active one, the pages after it are dropped; for example, with the
     * middle page active pageCount becomes 2.
     */
    fun refreshChart() {
        GlobalScope.launch(Dispatchers.Main) {
            if (lastPage) pageCount = currentActivePage + 1
            refreshPager()
        }
    }

    /**
     * Forgets all periods and returns to page 1. The charts stay but are emptied.
     */
    fun reinit() {
        chartResults.clear()
        currentActivePage = 1
        lastActivePage = 1
        lastPage = false
        GlobalScope.launch(Dispatchers.Main) { for (chart in charts) chart.clear() }
    }

    /**
     * Unlike reinit, this removes the chart views themselves, so show or refreshPager creates new
     * ones; the active page is kept.
     */
    fun reinitResults() {
        chartResults.clear()
        GlobalScope.launch(Dispatchers.Main) { charts.clear() }
    }

    /**
     * The next refreshPager replaces any adapter that is not a CustomPagerAdapter holding the same
     * charts.
     */
    fun setViewAdapter(adapter: PagerAdapter?) {
        GlobalScope.launch(Dispatchers.Main) { binding.pager.adapter = adapter }
    }

    /** Live data starts on page pos; its pages turn by swipes and events only, no carousel turns them. */
    fun enableCarousel(enable: Boolean, pos: Int) {
        currentActivePage = pos
    }

    /**
     * Example (forward): results [A, B, C] with page 2 active become [B, C, null] with page 1
     * active, so C sits in the middle and the new next period has an empty slot.
     */
    private fun shift(forward: Boolean) {
        // This needs all three slots; with the middle page active the periods already fit.
        if (chartResults.size < 3 || currentActivePage == 1) return
        if (forward) {
            chartResults.removeAt(0)
            chartResults.add(null)
        } else {
            chartResults.removeAt(2)
            chartResults.add(0, null)
        }
        currentActivePage = 1
        GlobalScope.launch(Dispatchers.Main) {
            // There may be fewer charts than slots, so missing ones are created before rotating.
            while (charts.size < 3) charts.add(BarChart(context))
            // The chart that leaves one end is cleared and reused at the other end, so the charts
            // move along with the results.
            val moved = charts.removeAt(if (forward) 0 else 2)
            moved.clear()
            if (forward) charts.add(moved) else charts.add(0, moved)
            pageCount = 3
            refreshPager()
        }
    }

    // Before the current period loads: a result slot per page, and the page the user swiped to
    // becomes the middle one, so that its neighbours follow it.
    private fun center(nextExists: Boolean) {
        // Pads or trims to exactly 3 slots with scroll views and 1 without; surplus slots are
        // removed from the end.
        val slots = if (scrollViews) 3 else 1
        while (chartResults.size < slots) chartResults.add(null)
        while (chartResults.size > slots) chartResults.removeAt(slots)
        // The single page is page 0; with scroll views, a page right or left of the middle is
        // recentred by shifting one period.
        if (!scrollViews) currentActivePage = 0
        else if (currentActivePage > 1) next()
        else if (currentActivePage < 1) prev()
        lastPage = !nextExists
        // There are two pages when no next period exists: the previous one and the current one.
        val pages = if (!scrollViews) 1 else if (nextExists) 3 else 2
        GlobalScope.launch(Dispatchers.Main) {
            pageCount = pages
            refreshPager()
        }
    }

    /**
     * Only the exact setting value Default keeps the server's default scale; any other value asks
     * for yearly.
     */
    private fun invoiceScale() = if (AppSettings.getSetting("overrideApiScale") == "Default") EnumChartScale.default_ else EnumChartScale.yearly

    /**
     * center(false) sets the page count and marks the last page before the bars go to the active
     * page.
     */
    private fun renderBars(result: BarChartDto, sumUp: Boolean) {
        center(false)
        showBars(currentActivePage, result.data.orEmpty(), result.labels, sumUp)
    }

    // A bar series per data set, labelled as credits when its sum is negative. With sumUp the
    // series add up to one for consumption (or charges) and one for credits.
    private fun showBars(index: Int, series: List<BarChartDatasetDto>, labels: List<String>?, sumUp: Boolean) {
        val credits = Translator.translate("mobileApp.invoices.legend.credits")
        // A set counts as credits when its values sum below zero; for example, [-5, 2] sums to -3.
        // Null numbers become an empty list.
        var sets = series.map { BarChartDatasetDto(it.number.orEmpty(), if (it.number.orEmpty().sum() < 0) credits else it.label, it.color) }
        if (sumUp) {
            val sums = ArrayList<BarChartDatasetDto>()
            for (set in sets) {
                // Grouping is by credits or not, so at most two sums result, each keeping the
                // label and colour of its first set.
                val i = sums.indexOfFirst { (it.label == credits) == (set.label == credits) }
                // Values add by position, and the first set's length rules: [1, 2] plus [3] gives
                // [4, 2], and positions beyond it in later sets are dropped.
                if (i == -1) sums.add(set)
                else sums[i] = sums[i].copy(number = sums[i].number!!.mapIndexed { x, y -> y + (set.number!!.getOrNull(x) ?: 0.0) })
            }
            sets = sums
        }
        val data = BarData(sets.map { set ->
            BarDataSet(set.number!!.mapIndexed { x, y -> BarEntry(x.toFloat(), y.toFloat()) }, set.label).apply { setColor(colorOf(set.color)) }
        })
        // Only the active page reports its data sets, as a copy.
        if (index == currentActivePage) ChartDataLoadedEvent(ChartDataLoadedResult(calledBy, ArrayList(data.dataSets))).emit()
        GlobalScope.launch(Dispatchers.Main) { show(index, data, labels) }
    }

    // Puts data on page index (a page keeps its chart while the kind of chart stays) and shows the pages.
    private fun show(index: Int, data: BarLineScatterCandleBubbleData<*>, labels: List<String>?) {
        // Fills missing pages with empty bar charts so that index is valid.
        while (charts.size <= index) charts.add(BarChart(context))
        var chart = charts[index]
        if (data is BarData) {
            // A chart of the wrong kind is replaced by a new view. Any data other than BarData is
            // taken as LineData.
            if (chart !is BarChart) chart = BarChart(context)
            chart.data = data
        } else {
            if (chart !is LineChart) chart = LineChart(context)
            chart.data = data as LineData
        }
        charts[index] = chart
        chart.xAxis.valueFormatter = EbAxisXValueFormatter(labels, scale, isConsData, isLiveData)
        chart.axisLeft.valueFormatter = EbAxisYValueFormatter(isLiveData)
        chart.axisRight.isEnabled = false
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.isHighlightPerTapEnabled = enableHighlight
        chart.marker = if (enableTooltip) customMarkerView else null
        chart.setOnChartValueSelectedListener(EbBarChartValueSelectedListener(chart, this, labels))
        // Live charts take the current zoom and scroll to the newest tick.
        if (isLiveData) zoomTo(chart)

        val credits = Translator.translate("mobileApp.invoices.legend.credits")
        // Consumption shows its translated unit; all other data is labelled CHF.
        binding.unit.text = if (isConsData) Translator.translate("common.units.$_unit") else "CHF"
        binding.legendRow.visibility = if (isConsData) GONE else VISIBLE
        // The credits legend shows only when a series carries the credits label.
        binding.legendCredits.visibility = if (data.dataSets.any { it.label == credits }) VISIBLE else GONE
        binding.label.text = Translator.translate("mobileApp.invoices.legend.charges")
        binding.credits.text = credits
        binding.zoomBtns.visibility = if (isLiveData) VISIBLE else GONE
        refreshPager()
    }

    // Gives the pager the first pageCount charts when they changed and turns it to the active page.
    private fun refreshPager() {
        while (charts.size < pageCount) charts.add(BarChart(context))
        val pages = ArrayList(charts.take(pageCount))
        // Lists compare element by element, and the chart views compare by identity, so the
        // adapter is rebuilt only when different charts fill the pages.
        if ((binding.pager.adapter as? CustomPagerAdapter)?.arrayList != pages) {
            // the pager settles on its page again, which is no swipe
            swipes.doEmit = false
            binding.pager.adapter = CustomPagerAdapter(context, pages)
            binding.pageControl.setViewPager(binding.pager)
        }
        // Turns only to an existing page; an active index at or beyond pageCount leaves the pager
        // where it is.
        if (binding.pager.currentItem != currentActivePage && currentActivePage < pageCount) {
            swipes.doEmit = false
            binding.pager.setCurrentItem(currentActivePage, false)
        }
        binding.pageControl.visibility = if (isLiveData && pageCount > 1) VISIBLE else GONE
    }

    private fun zoomTo(chart: BarLineChartBase<*>) {
        // On live charts x is in seconds, so a zoom of 60 shows the last minute.
        chart.setVisibleXRangeMaximum(zoom)
        // Without data, only the range is set.
        val data = chart.data ?: return
        chart.moveViewToX(data.xMax)
    }

    // x is the tick's time in seconds after 1694000000, as EbAxisXValueFormatter reads it.
    private fun liveLine(ticks: List<LiveDataResult>, color: Int) = line(ticks.map { tick ->
        val time = if (tick.timeStamp!!.contains("Z")) tick.timeStamp!! else tick.timeStamp + "Z"
        // A Z is appended to time stamps that lack one, so Instant.parse reads them as UTC. A tick
        // without a value is drawn at 0.
        Entry((Instant.parse(time).epochSecond - 1694000000).toFloat(), tick.value?.toFloat() ?: 0f)
    }, null, color)

    private fun line(entries: List<Entry>, label: String?, color: Int) = LineDataSet(entries, label).apply {
        setColor(color)
        fillColor = color
        setDrawFilled(true)
    }

    /**
     * Any colour string for which parseColor throws falls back to the accent colour.
     */
    private fun colorOf(color: String?): Int = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        ContextCompat.getColor(context, R.color.eb_color_accent)
    }

    // Calls the API with the selected customer and objects; null without a customer or on an error
    // (a 401 asks for a new token).
    private fun <T> request(call: (Int, List<Int>?, List<Int>?) -> T): T? {
        // Without a selected customer, nothing is requested.
        val customer = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto? ?: return null
        val objects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as List<ObjectDto>?
        return try {
            // Both id lists come from the same objects, so their order matches. With no selected
            // objects both are null, and getLineChart leaves them out of its query. A null id
            // throws and ends in the generic catch.
            call(customer.idSubjekt!!, objects?.map { it.objectId!! }, objects?.map { it.subjectId!! })
        } catch (e: ClientException) {
            // Other client errors only yield null.
            if (e.statusCode == 401) RefreshTokenEvent().emit()
            null
        } catch (e: Exception) {
            AppSettings.mLog("EbBarChart: ${e.message}")
            null
        }
    }
}

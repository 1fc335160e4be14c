/*
 * A LinearLayout that inflates two pie charts with titles and stays hidden until data arrives.
 * loadConsChartData reads the stored customer and selected objects and calls
 * ConsumptionDataApi.getInfo on the caller's thread. It then posts the view changes to the main
 * thread. When the returned ev is positive, each chart gets a percentage from calcData, then
 * styling from addData and two slices from setDataCount. The left chart uses production as its
 * base and the right uses consumption. A 401 client error emits RefreshTokenEvent, and other
 * failures leave the view unchanged.
 */
package com.ixberia.energyboard.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.ConsumptionDataApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.ConsumptionDataInfoDto
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.MeasurementKind
import org.openapitools.client.models.ObjectDto

class EbPieCharts : LinearLayout {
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
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.eb_pie_charts, this, true)
        // The view starts hidden. Only loadConsChartData makes it visible, and only when ev is
        // positive.
        visibility = GONE


    }

    /**
     * Hides the view but leaves the chart data and titles in place.
     */
    fun clear() {
        visibility = GONE
    }

    /**
     * Fetches energy data for the selected customer and objects in the given range and fills both
     * charts. The network call blocks the calling thread.
     */
    fun loadConsChartData(
        selectedServiceType: Branch?,
        fromDate: OffsetDateTime,
        toDate: OffsetDateTime
    ) {

        // Both values are cast to nullable types, so a null customer ends the load below. A null
        // object list is passed on as null id lists.
        val selectedCust = AuthResponse.loadObject(
            "SelectedSubject",
            CustomerDto()
        ) as CustomerDto?
        val selectedObjects = AuthResponse.loadObjects(
            "SelectedObjects",
            ObjectDto()
        ) as ArrayList<ObjectDto>?

        if (selectedCust == null  ) {
            // Without a selected customer there is nothing to request, so the charts are hidden
            // and no call is made. Views change on the main thread, as this may run off it.
            GlobalScope.launch(Dispatchers.Main) { visibility = GONE }
            return
        }

        try {
            // Object ids and subject ids are built in the same order from the same list. A missing
            // id throws at the !!, and the general catch below only logs it.
            val arrOI =
                selectedObjects?.map { it.objectId!! }
            val arrSI =
                selectedObjects?.map { it.subjectId!! }

            // Uses group "1" when no branch is given or the branch id is "home". Otherwise it uses
            // the branch's chartGroup as a string.
            val groupBy: String = if (selectedServiceType == null || selectedServiceType.id.equals("home")) {
                "1";
            } else {
                selectedServiceType.chartGroup.toString();
            }

            val consumptionApi = ConsumptionDataApi(AppSettings.getSetting("ApiURL"))
            val consmData =
                consumptionApi.getInfo(
                    selectedCust.idSubjekt!!,
                    arrOI,
                    arrSI,
                    true,
                    fromDate,
                    toDate,
                    null,
                    MeasurementKind.energy,
                    groupBy,
                    AppSettings.tenant
                )

            // Logs the literal text "null!!" when ev is absent.
            AppSettings.mLog("${consmData.ev ?: "null!!"}")

            // A null ev counts as 0, so a null or non-positive ev skips the charts and keeps the
            // current visibility. This also keeps calcData's ev!! from being reached with null.
            if (consmData.ev?:0.0>0) {

                // The views are looked up before the switch to the main thread and are then used
                // inside the coroutine.
                val pieChartL = findViewById<PieChart>(R.id.eb_pie_chart_left)
                val pieChartR = findViewById<PieChart>(R.id.eb_pie_chart_right)
                val pchartTL = findViewById<TextView>(R.id.eb_pie_chart_title_left)
                val pchartTR = findViewById<TextView>(R.id.eb_pie_chart_title_right)

                GlobalScope.launch(Dispatchers.Main) {
                    visibility= VISIBLE
                    pchartTL.setText(Translator.translate("repowerWebpartConsumption.evTitle0"))
                    pchartTR.setText(Translator.translate("repowerWebpartConsumption.evTitle1"))
                    // The left chart gets ev as a percent of prod and the right gets ev as a
                    // percent of cons, each with its own base.
                    addData(pieChartL, calcData(consmData, 0))
                    addData(pieChartR, calcData(consmData, 1))
                }

            }
        } catch (exception: ClientException) {
            // Only status 401 triggers a token refresh. Other client errors, and all server errors
            // below, are dropped without a log.
            if(exception.statusCode == 401)
                RefreshTokenEvent().emit()
        } catch (exception: ServerException) {
        } catch (exception: Exception ) {
            // Catches anything else, such as a null id, and only logs it.
            AppSettings.mLog("general Error... this should not happen")
        }
    }

    private fun addData(pieChart: PieChart?, value: Float) {
        val textColor = ContextCompat.getColor(context, R.color.eb_color_secondary)
        val font = context.resources.getFont(R.font.metropolis)

        // The hole and the transparent circle both use radius 87, which leaves a thin ring. The
        // percentage is shown as center text.
        pieChart?.holeRadius = 87f
        pieChart?.setHoleColor(Color.TRANSPARENT)
        pieChart?.isRotationEnabled = false
        pieChart?.isHighlightPerTapEnabled = false
        pieChart?.legend?.isEnabled = false
        pieChart?.description?.isEnabled = false
        pieChart?.setUsePercentValues(true)

        val symbols = DecimalFormatSymbols(AppSettings.locale)
        // The "###" pattern drops decimals with DecimalFormat's default half-even rounding. For
        // example, 12.5 becomes "12" and 12.6 becomes "13". Values over 100 print in full, so 150
        // shows as "150%".
        val pcval = DecimalFormat("###", symbols).format(value)

        pieChart?.setDrawCenterText(true)
        pieChart?.setTransparentCircleAlpha(100)
        pieChart?.setTransparentCircleColor(Color.TRANSPARENT)
        pieChart?.setTransparentCircleRadius(87f)
        pieChart?.setCenterTextTypeface(font)
        pieChart?.setCenterTextSize(16f)
        pieChart?.setCenterTextColor(textColor)
        pieChart?.setCenterText(pcval + "%")

        setDataCount(pieChart, value)
    }


    /**
     * Builds two slices, value and 100 - value; 30 gives 30/70. calcData does not cap the share at
     * 100, so the remainder is kept at 0 or above.
     */
    fun setDataCount(pieChart: PieChart?, value: Float) {
        val entries: ArrayList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>()

        entries.add(PieEntry(value, ""))
        entries.add(PieEntry((100 - value).coerceAtLeast(0f), ""))

        val c1 = ContextCompat.getColor(context, R.color.eb_color_accent)
        val c2 = ContextCompat.getColor(context, R.color.eb_color_secondary5)
        colors.add(c1)
        colors.add(c2)

        // The label is never shown because addData turns the legend off.
        val dataSet = PieDataSet(entries, "Election Results")
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
        val data = PieData(dataSet)
        pieChart?.data = data
    }

    // Share of ev in production (evType 0) or consumption (otherwise), in percent
    fun calcData(data: ConsumptionDataInfoDto, evType: Int): Float {
        // Throws if ev is null. A null, zero or negative base gives 0. Example: ev 25 and prod 200
        // give 12.5.
        val ev: Double = data.ev!!
        val pval = if (evType == 0) data.prod else data.cons
        if ((pval ?: 0.0) > 0) return (ev * 100 / pval!!).toFloat()
        else return 0.0F
    }

}

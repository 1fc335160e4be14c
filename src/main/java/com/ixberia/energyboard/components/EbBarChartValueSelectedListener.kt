/*
 * Turns a tap on an EbBarChart into marker content and, when tooltips are off, into a
 * LegendDetailItemClickedEvent. It first tries to read the tap as bar data; any exception on that
 * path sends control to the line path, which also picks up the data set's color. The value, unit
 * and label are formatted into the chart's marker. Clearing the selection removes the highlight,
 * and for consumption charts it also emits an event with an empty branch.
 */
package com.ixberia.energyboard.components

import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.LegendDetailItemClickedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date

class EbBarChartValueSelectedListener(private var myChart: BarLineChartBase<out BarLineScatterCandleBubbleData<out IBarLineScatterCandleBubbleDataSet<out Entry>>>?, private val chart: EbBarChart, private val labels: List<String>?) :

    OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry, h: Highlight) {
        var value = e.y
        var x: Int? = null
        var viewColor: Int? = null
        // find marker value in BarChart
        try {
            // positiveSum adds up the positive stack values, so a stacked bar shows its total. A
            // line entry fails this cast and goes to the catch block, so its value stays as e.y.
            value = (e as BarEntry).positiveSum
            (myChart?.data as BarData).dataSets.forEach {
                // x is set only when the entry belongs to one of the chart's data sets; otherwise
                // the label below stays null.
                if ((it as BarDataSet).values.indexOf(e) != -1) {
                    x = e.x.toInt()
                }
            }

        }
        // find marker value in LineChart
        catch (ex: Exception) {
            (myChart?.data as LineData).dataSets.forEach {
                if ((it as LineDataSet).values.indexOf(e) != -1) {
                    // Only the line path passes a color, so the swatch shows for line charts and
                    // stays hidden for bar charts.
                    viewColor = it.fillColor
                    x = e.x.toInt()
                }
            }
        }

        // value position in pixels
        val valueX = h.xPx

        AppSettings.mLog("width / height: " + myChart?.width + " / " + myChart?.height)

        var chartHeight = myChart?.height ?: 0
        if (chart.isLiveData) {
            // On live charts the marker is given a height 200 pixels smaller than the chart's
            // measured height.
            chartHeight -= 200
        }
        val customMarkerView = chart.customMarkerView
        customMarkerView?.initUI(chartHeight)

        // Consumption values get three decimals and other values get two, with separators from the
        // app locale. Under an English locale, 1234.5 becomes 1,234.500 or 1,234.50.
        val decfor = if (chart.isConsData) "#,##0.000" else "#,##0.00"
        val dfs = DecimalFormatSymbols(AppSettings.locale)
        val df = DecimalFormat(decfor, dfs)
        val unit = Translator.translate("common.units.${chart._unit}")
        val viewText = df.format(value) + " " + unit
        var viewLabel = if (x != null) {
            if (chart.isLiveData) {
                // x holds seconds relative to a fixed base timestamp
                val seconds = 1694000000 + x!!.toLong()
                // The seconds are multiplied by 1000 because Date takes milliseconds.
                val result = Helper.convertToLocalDateViaMilisecond(Date(seconds * 1000))
                DateTimeFormatter.ofPattern("dd.MM.yy HH:mm:ss", AppSettings.locale).format(result)
            } else labels?.get(x!!)
        } else null

        customMarkerView?.updatetext(viewLabel, viewText, viewColor)

        // With tooltips off, a tap on a labelled value acts as navigation. The highlight is
        // cleared and a daily view of the power branch is requested for that label.
        if (!chart.enableTooltip && x != null && viewLabel != null) {
            myChart?.highlightValue(null)
            myChart?.notifyDataSetChanged()

            // only for power gave possibilty to redirect on other chart
            var branch = Branch()
            (AuthResponse.loadObjects("AvailableGroups", Branch()) as ArrayList<Branch>?)?.forEach {
                // If no group has the id "power", an empty Branch is sent; if several match, the
                // last one wins.
                if (it.id == "power") branch = it
            }
            val data: HashMap<String, Any> =
                hashMapOf("branch" to branch, "date" to viewLabel, "scale" to EnumEBChartScale.DAILY)
            LegendDetailItemClickedEvent(data).emit()
        }
    }

    override fun onNothingSelected() {
        // Only consumption charts announce the cleared selection, and they send an empty Branch.
        if (chart.isConsData) {
            val data: HashMap<String, Any> = hashMapOf("branch" to Branch())
            LegendDetailItemClickedEvent(data).emit()
        }
        myChart?.highlightValue(null)
        myChart?.notifyDataSetChanged()
    }
}

/*
 * Formats y-axis values with the app locale's grouping and decimal signs, e.g. 2.5 shows as 2.500
 * for live data and as 2.5 otherwise.
 */
package com.ixberia.energyboard.core

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class EbAxisYValueFormatter(var isLiveData: Boolean) : IndexAxisValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {

        val format = if (isLiveData) "#,##0.000" else "#,##0.0"
        val symbol = DecimalFormatSymbols(AppSettings.locale)
        val decimalFormat = DecimalFormat(format, symbol)

        return decimalFormat.format(value)
    }
}

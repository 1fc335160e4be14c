/*
 * Turns x-axis entries of the energy charts into short tick labels. For live data the label comes
 * from the axis value itself; otherwise the label stored at the value's index is parsed with the
 * scale's pattern and cut down to an hour, weekday letter, day or month, with failures logged and
 * the raw label kept.
 */
package com.ixberia.energyboard.core

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

class EbAxisXValueFormatter(values: Collection<String?>?, var scale: EnumEBChartScale, var isConsData: Boolean = true, var isLiveData: Boolean = true) : IndexAxisValueFormatter(values) {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {

        var formattedValue = getFormattedValue(value)

        if (isLiveData) {
            // The value is truncated to a whole number, offset by the fixed constant, read as
            // epoch seconds, and shown in the system time zone.
            val localDateTime = Helper.convertToLocalDateViaMilisecond(Date((value.toLong() + 1694000000) * 1000))
            return DateTimeFormatter.ofPattern("HH:mm:ss", AppSettings.locale).format(localDateTime)
        }

        // An empty stored label is returned as is, so nothing is parsed for it.
        if(formattedValue == "") return formattedValue

        var labelCount = 1;

        try {
            if (this.scale == EnumEBChartScale.DAILY) {
                // Only every 24th index keeps its hour label, e.g. indexes 0, 24 and 48 show the
                // hour and 25 shows nothing.
                labelCount = 24; //data scale
                val pattern = DateTimeFormatter.ofPattern("dd.MM.yy HH:mm", AppSettings.locale)
                val localDateTime = LocalDateTime.parse(formattedValue, pattern)
                val outPuttime = DateTimeFormatter.ofPattern("HH", AppSettings.locale).format(localDateTime)
                return if (value.toInt() % labelCount == 0) outPuttime else ""
            }
            if (this.scale == EnumEBChartScale.WEEKLY) {
                labelCount = 1;
                val pattern = DateTimeFormatter.ofPattern("dd.MM.yy", AppSettings.locale)
                val date = LocalDate.parse(formattedValue, pattern)
                val outPuttime =
                    DateTimeFormatter.ofPattern("E", AppSettings.locale).format(date).substring(0, 1)
                return if (value.toInt() % labelCount == 0) outPuttime else ""
            }
            if (this.scale == EnumEBChartScale.MONTHLY) {
                // Only indexes 0, 6, 12 and so on keep their day-of-month label.
                labelCount = 6;
                val pattern = DateTimeFormatter.ofPattern("dd.MM.yy", AppSettings.locale)
                val date = LocalDate.parse(formattedValue, pattern)
                val outPuttime = DateTimeFormatter.ofPattern("dd", AppSettings.locale).format(date)
                return if (value.toInt() % labelCount == 0) outPuttime else ""
            }
            if (this.scale == EnumEBChartScale.YEARLY) {
                var datePattern = "yyyy"
                // Consumption labels are taken to lack a day, so "01." is put in front to make a
                // full date.
                if (isConsData) {
                    datePattern = "dd.MM.yyyy"
                    formattedValue = ("01.$formattedValue")
                }
                val pattern = DateTimeFormatter.ofPattern(datePattern, AppSettings.locale)
                val date = LocalDate.parse(formattedValue, pattern)
                return DateTimeFormatter.ofPattern("MM", AppSettings.locale).format(date)
            }
        } catch (ex: Exception) {
            AppSettings.mLog("ex: ${ex}")
            // With this setting at "Default", "a - b" becomes "a" and "- b" on two lines;
            // otherwise the raw label is returned below.
            if (AppSettings.getSetting("overrideApiScale") == "Default") {
                return formattedValue.replace(" - ", "\n- ")
            }
        }

        return formattedValue
    }
}

/*
 * Collects static helpers for sizing list views to their full content, loading tinted drawables by
 * name, and converting between java.time values, Date and Calendar. The conversions that build a
 * LocalDateTime or Date from a local date use the system default zone.
 */
package com.ixberia.energyboard.core

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView

import androidx.core.content.ContextCompat

import com.ixberia.energyboard.R

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.TimeZone

class Helper {
    companion object {

        /**
         * Measures every item with unspecified size specs and sets the grid height to half the
         * sum, e.g. four 100 px items give 200 px; without an adapter nothing changes.
         */
        fun getListViewSize(myListView: GridView) {
            val myListAdapter = myListView.adapter ?: return
            var totalHeight = 0

            for (size in 0 until myListAdapter.count) {
                val listItem = myListAdapter.getView(size, null, myListView)
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight
            }

            val params: ViewGroup.LayoutParams = myListView.layoutParams
            params.height = (totalHeight / 2)
            myListView.layoutParams = params
        }

        /**
         * Adds one divider per gap between items, e.g. three 50 px items with 2 px dividers give
         * 154 px; coerceAtLeast keeps an empty list from subtracting a divider.
         */
        fun getListViewSize(myListView: ListView) {
            val myListAdapter = myListView.adapter ?: return
            var totalHeight = 0
            var size = 0
            while (size < myListAdapter.count) {
                val listItem: View = myListAdapter.getView(size, null, myListView)
                listItem.measure(0, 0)
                totalHeight = totalHeight + listItem.measuredHeight
                size++
            }
            val params: ViewGroup.LayoutParams = myListView.layoutParams
            totalHeight = totalHeight + (myListView.dividerHeight * (myListAdapter.count - 1).coerceAtLeast(0))
            params.height = totalHeight
            myListView.layoutParams = params
        }

        /**
         * A null name gives null; otherwise "solar-panel" is looked up as drawable
         * "eb_ic_solar_panel" and tinted with the secondary color, and lookup exceptions are
         * logged instead of thrown.
         */
        fun getImage(
            c: Context,
            imageName: String?,
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0
        ): Drawable? {
            imageName ?: return null
            val icon = "eb_ic_${imageName.replace("-", "_")}"

            val defType = "drawable"
            val packageName = c.packageName

            var image: Drawable? = null
            try {
                val color = ContextCompat.getColor(c, R.color.eb_color_secondary)
                image = getDrawable(
                    c, defType, packageName, icon,
                    left, top, right, bottom
                )
                image?.setTint(color)
            } catch (ex: Exception) {
                AppSettings.mLog(ex.stackTraceToString())
            }
            return image
        }

        /**
         * Bounds are the intrinsic size minus the insets, e.g. a 24x24 drawable with left and
         * right 2 gets width 20; a null drawable is returned without bounds.
         */
        fun getDrawable(
            c: Context,
            type: String,
            packageName: String,
            name: String,
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0
        ): Drawable? {
            val id = c.resources.getIdentifier(name, type, packageName)
            val drawable = ContextCompat.getDrawable(c, id)
            val height = (drawable?.intrinsicHeight ?: 0) - top - bottom
            val width = (drawable?.intrinsicWidth ?: 0) - left - right
            Rect(0, 0, width, height).also { drawable?.bounds = it }
            return drawable
        }

        fun offsetDate2Date(d: OffsetDateTime) = Date(d.toInstant().toEpochMilli())
        fun convertToDateViaInstant(dateToConvert: LocalDate): Date {
            // The date becomes midnight in the system default zone before turning into a Date.
            return Date.from(dateToConvert.atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant())
        }

        /**
         * Keeps the instant and reads it as wall-clock time in the system default zone.
         */
        fun convertToLocalDateViaMilisecond(dateToConvert: Date): LocalDateTime {
            return Instant.ofEpochMilli(dateToConvert.time)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        }
        fun offsetDate2Calendar(offsetDateTime: OffsetDateTime): Calendar {
            Objects.requireNonNull(offsetDateTime, "Offset date time is required")
            // The zone comes from the offset itself, so the calendar fields show the offset's
            // wall-clock time, while the app locale supplies the week rules.
            val tz: TimeZone = TimeZone.getTimeZone(offsetDateTime.toZonedDateTime().zone)
            val calendar = Calendar.getInstance(AppSettings.locale)
            calendar.timeInMillis = offsetDateTime.toInstant().toEpochMilli()
            calendar.timeZone = tz
            return calendar
        }
    }
}

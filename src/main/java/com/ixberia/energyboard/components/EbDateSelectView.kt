/*
 * Shows a row of previous, current and next date labels for one chart period (day, week, month or
 * year), and lets the user move the selected date with a date picker dialog. The period comes from
 * the tag of selectedScaleBtn, and the labels only show a new scale after displayDateLabels runs
 * again. fromDate and toDate turn a date into the first and last day of its period as midnight-UTC
 * values through dateFromCalendar. checkHasNext and displayDateLabels compare the next period's
 * start with today's start, so paging stops at the present. Each picker choice sets selectedDate,
 * redraws the labels and emits a DateChangedEvent.
 */
package com.ixberia.energyboard.components

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.DateChangedEvent
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

class EbDateSelectView : LinearLayout {
	/**
	 * The helper methods read this only when their own date argument is null, and it must then be
	 * set or the !! throws.
	 */
	var selectedDate: Date? = null
	/**
	 * Starts true and is then set only by displayDateLabels, from checkHasNext.
	 */
	var hasNext = true
	/**
	 * Its tag selects the scale in currentScale, and null means weekly.
	 */
	var selectedScaleBtn: EbButtonNormal? = null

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

	/**
	 * Inflates the layout into this view, picks a starting date with reinit and makes the centre
	 * label open the picker. The labels are not filled in here.
	 */
	private fun init(attrs: AttributeSet?, defStyle: Int) {
		LayoutInflater.from(context).inflate(R.layout.component_date_select_view, this, true)
		orientation = LinearLayout.HORIZONTAL
		visibility = View.VISIBLE
		reinit()
		findViewById<TextView>(R.id.currentDatepicker)?.setOnClickListener {
			showDatePicker()
		}
	}

	/**
	 * On any day but Monday, selectedDate stays at the current moment. On a Monday it becomes the
	 * previous Monday at midnight UTC, passed through Helper.offsetDate2Date.
	 */
	fun reinit() {
		selectedDate = Date()
		val c = Calendar.getInstance(AppSettings.locale)
		c.time = selectedDate!!
		// Moves to the Monday of the current week, as the calendar for AppSettings.locale lays out
		// its weeks.
		c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
		// On the first day of the week, start with the previous week
		if (DateUtils.isToday(c.time.time)) {
			c.add(Calendar.DAY_OF_MONTH, -7)
			selectedDate = Helper.offsetDate2Date(dateFromCalendar(c))
		}
		checkHasNext()
	}

	/**
	 * The dialog starts on selectedDate, or on today when selectedDate is null, and cannot go past
	 * the current moment.
	 */
	private fun showDatePicker() {
		val today = Calendar.getInstance()
		val c = Calendar.getInstance()
		if (selectedDate != null) c.time = selectedDate!!

		val currentYear = c.get(Calendar.YEAR)
		val currentMonth = c.get(Calendar.MONTH)
		val currentDayOfMonth = c.get(Calendar.DAY_OF_MONTH)

		val scale = currentScale()
		var sameDateBtnText = Translator.translate("mobileApp.datepicker.lastData.week")
		// set where the label names the previous period: the button then steps back one of it
		var previousPeriod: Int? = null

		// Picks the label for the neutral button. The weekly case tests whether the Monday of the
		// selected date's week is today, while the monthly and yearly cases test today itself (the
		// 1st of the month, or 1 January).
		when (scale) {
			EnumEBChartScale.DAILY -> {
				sameDateBtnText = Translator.translate("mobileApp.datepicker.lastData.day")
			}
			EnumEBChartScale.WEEKLY -> {
				sameDateBtnText = Translator.translate("mobileApp.datepicker.lastData.week")
				// This changes c, but both dialog callbacks then overwrite its date with set(year,
				// month, day), which keeps the time of day already in c.
				c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
				if (DateUtils.isToday(c.time.time)) {
					sameDateBtnText =
						Translator.translate("mobileApp.datepicker.lastData.lastWeek")
					previousPeriod = Calendar.WEEK_OF_YEAR
				}
			}
			EnumEBChartScale.MONTHLY -> {
				sameDateBtnText = Translator.translate("mobileApp.datepicker.lastData.month")
				if (today[Calendar.DAY_OF_MONTH] == 1) {
					sameDateBtnText =
						Translator.translate("mobileApp.datepicker.lastData.lastMonth")
					previousPeriod = Calendar.MONTH
				}
			}
			EnumEBChartScale.YEARLY -> {
				sameDateBtnText = Translator.translate("mobileApp.datepicker.lastData.year")
				if (today[Calendar.MONTH] == Calendar.JANUARY && today[Calendar.DAY_OF_MONTH] == 1) {
					sameDateBtnText =
						Translator.translate("mobileApp.datepicker.lastData.lastYear")
					previousPeriod = Calendar.YEAR
				}
			}
		}

		val dialog = DatePickerDialog(
			context, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
				c.set(year, monthOfYear, dayOfMonth)
				selectedDate = c.time
				displayDateLabels()
				DateChangedEvent(this.selectedDate).emit()
			}, currentYear, currentMonth, currentDayOfMonth
		)
		// The picker cannot select any day after now.
		dialog.datePicker.maxDate = System.currentTimeMillis()
		dialog.setButton(
			DatePickerDialog.BUTTON_NEUTRAL,
			sameDateBtnText,
			DialogInterface.OnClickListener { view, id ->
				c.set(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
				// Example: with the weekly scale on a Monday, this steps back one WEEK_OF_YEAR to
				// the previous Monday. When previousPeriod is null, the date stays on today.
				previousPeriod?.let { c.add(it, -1) }
				selectedDate = c.time
				displayDateLabels()
				DateChangedEvent(this.selectedDate).emit()
			}
		)
		dialog.show()
	}

	/**
	 * Returns true when the next period starts no later than today's period start. Weekly example:
	 * for a week starting on the 3rd, the next start is the 10th, so the result is false on the
	 * 9th and true on the 10th. The monthly case is true for any month before the current one. The
	 * yearly case only needs the selected year to be before this year.
	 */
	fun checkHasNext(): Boolean {
		val tmpScale = currentScale()
		// A null selectedDate counts as now.
		val tmpDate = fromDate(selectedDate ?: Date(), tmpScale)
		var fromDate: OffsetDateTime
		when (tmpScale) {
			EnumEBChartScale.DAILY -> {
				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				fromDate = tmpDate.plusDays(1)
				if (fromDate <= today) return true
				return false
			}
			EnumEBChartScale.WEEKLY -> {
				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				fromDate = tmpDate.plusDays(7)
				if (fromDate <= today) return true
				return false
			}
			EnumEBChartScale.MONTHLY -> {
				val today = fromDate(Date(), EnumEBChartScale.MONTHLY)
				fromDate = tmpDate.plusMonths(1)
				if (fromDate <= today) return true
				return false
			}
			EnumEBChartScale.YEARLY -> {
				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				fromDate = today
				if (tmpDate.year + 1 <= fromDate.year) return true
				return false
			}
		}
	}

	/**
	 * Fills the three labels for the current scale, stores checkHasNext in hasNext, and hides the
	 * next label when its period begins after today.
	 */
	fun displayDateLabels() {
		val prevLabel = findViewById<TextView>(R.id.prevDatepicker)
		val currentLabel = findViewById<TextView>(R.id.currentDatepicker)
		val nextLabel = findViewById<TextView>(R.id.nextDatepicker)

		// All three labels are made visible first, so a next label hidden by an earlier call shows
		// again once paging back makes it valid.
		prevLabel.visibility = View.VISIBLE
		currentLabel.visibility = View.VISIBLE
		nextLabel.visibility = View.VISIBLE

		val tmpScale = currentScale()
		var fromDate: OffsetDateTime
		var toDate: OffsetDateTime
		fromDate = fromDate(selectedDate ?: Date(), tmpScale)
		toDate = this.toDate(tmpScale, fromDate)

		hasNext = checkHasNext()

		when (tmpScale) {
			EnumEBChartScale.DAILY -> {
				val formatter = DateTimeFormatter.ofPattern("dd. MMMM yyyy", AppSettings.locale)
				val prev = fromDate.plusDays(-1)
				prevLabel.text = formatter.format(prev)
				currentLabel.text = formatter.format(fromDate)
				nextLabel.text = formatter.format(fromDate.plusDays(1))

				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				val nextDate = fromDate.plusDays(1)
				// Only the day after today is hidden, so today itself stays reachable.
				if (nextDate > today) nextLabel.visibility = View.INVISIBLE
			}
			EnumEBChartScale.WEEKLY -> {
				val prevFrom = fromDate.plusDays(-7)
				val prevTo = this.toDate(tmpScale, prevFrom)
				val nextFrom = fromDate.plusDays(7)
				val nextTo = this.toDate(tmpScale, nextFrom)

				setWeekText(prevFrom, prevTo, prevLabel)
				setWeekText(fromDate, toDate, currentLabel)
				setWeekText(nextFrom, nextTo, nextLabel)

				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				// The next week is hidden until its Monday arrives.
				if (nextFrom > today) nextLabel.visibility = View.INVISIBLE
			}
			EnumEBChartScale.MONTHLY -> {
				val formatter = DateTimeFormatter.ofPattern("MMMM yyyy", AppSettings.locale)
				prevLabel.text = formatter.format(fromDate.plusMonths(-1))
				currentLabel.text = formatter.format(fromDate)
				nextLabel.text = formatter.format(fromDate.plusMonths(1))

				val today = fromDate(Date(), EnumEBChartScale.MONTHLY)
				val nextDate = fromDate.plusMonths(1)
				// Both sides are month starts, so the next label appears on the 1st of that month.
				if (nextDate > today) nextLabel.visibility = View.INVISIBLE
			}
			EnumEBChartScale.YEARLY -> {
				prevLabel.text = (fromDate.year - 1).toString()
				currentLabel.text = fromDate.year.toString()
				nextLabel.text = (fromDate.year + 1).toString()

				val today = fromDate(Date(), EnumEBChartScale.DAILY)
				val nextDate = fromDate.plusYears(1)
				// This compares with the start of today, so the next year stays hidden until its 1
				// January.
				if (nextDate > today) nextLabel.visibility = View.INVISIBLE
			}
		}
	}

	/**
	 * Example: a week from day 28 of month 10 to day 3 of month 11 gives "28.10 - 3.11.Y". A week
	 * inside one month gives "4 - 10.11.Y", and the from-month is left out.
	 */
	private fun setWeekText(fromDate: OffsetDateTime, toDate: OffsetDateTime, label: TextView?) {
		label?.text = fromDate.dayOfMonth.toString()
		if (fromDate.monthValue != toDate.monthValue)
			label?.text = label?.text.toString() + "." + fromDate.monthValue
		label?.text =
			label?.text.toString() + " - " + toDate.dayOfMonth + "." + toDate.monthValue + "." + toDate.year
	}

	/**
	 * A missing button or an unknown tag falls back to WEEKLY.
	 */
	private fun currentScale(): EnumEBChartScale {
		var tmpScale = EnumEBChartScale.WEEKLY
		if (selectedScaleBtn?.tag == "history_day") tmpScale = EnumEBChartScale.DAILY
		if (selectedScaleBtn?.tag == "history_week") tmpScale = EnumEBChartScale.WEEKLY
		if (selectedScaleBtn?.tag == "history_month") tmpScale = EnumEBChartScale.MONTHLY
		if (selectedScaleBtn?.tag == "history_year") tmpScale = EnumEBChartScale.YEARLY
		return tmpScale
	}

	// Date of the calendar at midnight UTC
	fun dateFromCalendar(c: Calendar): OffsetDateTime {
		// Calendar months are 0-based, hence the +1. Month and day are padded to two digits for
		// ISO_DATE, so month 3 and day 7 give "Y-03-07".
		val year = c.get(Calendar.YEAR)
		val month = c.get(Calendar.MONTH) + 1
		val day = c.get(Calendar.DAY_OF_MONTH)
		return OffsetDateTime.of(
			LocalDate.parse(
				"$year-${if (month < 10) "0$month" else month.toString()}-" +
						if (day < 10) "0$day" else day.toString(),
				DateTimeFormatter.ISO_DATE
			), LocalTime.MIDNIGHT, ZoneOffset.UTC
		)
	}

	/**
	 * Returns the start of the period before the given date's period. Weekly gives the Monday
	 * seven days earlier. The 12:00 time set for month and year is dropped by dateFromCalendar.
	 */
	fun prevDate(selectedDate: Date?, scale: EnumEBChartScale): OffsetDateTime {
		var year: Int
		var month: Int
		val c = Calendar.getInstance(AppSettings.locale)
		c.time = selectedDate ?: this.selectedDate!!
		if (scale == EnumEBChartScale.DAILY) c.add(Calendar.DAY_OF_MONTH, -1)
		if (scale == EnumEBChartScale.WEEKLY) {
			c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
			c.add(Calendar.DAY_OF_MONTH, -7)
		}
		if (scale == EnumEBChartScale.MONTHLY) {
			year = c[Calendar.YEAR]
			month = c[Calendar.MONTH] - 1
			// January (index 0) gives -1, which wraps to December of the year before.
			if (month < 0) {
				month = 11
				year -= 1
			}
			c.set(year, month, 1, 12, 0, 0)
		}
		if (scale == EnumEBChartScale.YEARLY) c.set(c[Calendar.YEAR] - 1, 0, 1, 12, 0, 0)
		return dateFromCalendar(c)
	}

	/**
	 * Mirrors prevDate, stepping forward one period. For December the month index becomes 12,
	 * which the Calendar resolves as January of the next year.
	 */
	fun nextDate(selectedDate: Date?, scale: EnumEBChartScale): OffsetDateTime {
		var year: Int
		var month: Int
		val c = Calendar.getInstance(AppSettings.locale)
		c.time = selectedDate ?: this.selectedDate!!
		if (scale == EnumEBChartScale.DAILY) c.add(Calendar.DAY_OF_MONTH, 1)
		if (scale == EnumEBChartScale.WEEKLY) {
			c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
			c.add(Calendar.DAY_OF_MONTH, 7)
		}
		if (scale == EnumEBChartScale.MONTHLY) {
			year = c[Calendar.YEAR]
			month = c[Calendar.MONTH] + 1
			if (month > 12) {
				month = 0
				year += 1
			}
			c.set(year, month, 1, 12, 0, 0)
		}
		if (scale == EnumEBChartScale.YEARLY) c.set(c[Calendar.YEAR] + 1, 0, 1, 12, 0, 0)
		return dateFromCalendar(c)
	}

	/**
	 * Returns the first day of the period at midnight UTC: Monday for weekly, the 1st for monthly
	 * and 1 January for yearly. For daily, the day itself is kept.
	 */
	fun fromDate(selectedDate: Date?, scale: EnumEBChartScale): OffsetDateTime {
		val c = Calendar.getInstance(AppSettings.locale)
		c.time = selectedDate ?: this.selectedDate!!
		if (scale == EnumEBChartScale.WEEKLY) c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
		if (scale == EnumEBChartScale.MONTHLY) c.set(c[Calendar.YEAR], c[Calendar.MONTH], 1, 12, 0, 0)
		if (scale == EnumEBChartScale.YEARLY) c.set(c[Calendar.YEAR], 0, 1, 12, 0, 0)
		return dateFromCalendar(c)
	}

	/**
	 * Returns the last day of the period that starts at fromDate. Monthly goes to the 1st, adds a
	 * month and takes away a day, so February of a leap year ends on the 29th. Daily returns the
	 * same day.
	 */
	fun toDate(scale: EnumEBChartScale, fromDate: OffsetDateTime): OffsetDateTime {
		val c = Calendar.getInstance(AppSettings.locale)
		// OffsetDateTime months are 1-based and Calendar months are 0-based.
		c.set(fromDate.year, fromDate.monthValue - 1, fromDate.dayOfMonth)
		if (scale == EnumEBChartScale.WEEKLY) c.add(Calendar.DAY_OF_MONTH, 6)
		if (scale == EnumEBChartScale.MONTHLY) {
			c.set(c[Calendar.YEAR], c[Calendar.MONTH], 1, 12, 0, 0)
			c.add(Calendar.MONTH, 1)
			c.add(Calendar.DAY_OF_MONTH, -1)
		}
		if (scale == EnumEBChartScale.YEARLY) c.set(c[Calendar.YEAR], 11, 31, 12, 0, 0)
		return dateFromCalendar(c)
	}
}

/*
 * Wheel of month names whose range shrinks to the months allowed by optional min and max dates
 * within the current year. Months are numbered 1 to 12 and map to wheel positions by subtracting
 * minMonth, so populateMonths has to run before selectMonth whenever the range changes. setMinDate
 * and setMaxDate only record the bound and its year; the bound takes effect on the next setYear,
 * which rebuilds the list and clamps the selection. A date value of 0 means there is no bound.
 */
package com.synevik.library.utils.views.chat_bot_views.date

import android.content.Context
import android.util.AttributeSet
import com.synevik.library.R
import java.util.Calendar

class HcMonthPicker @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : WheelPicker<HcMonthPicker.MonthItem>(context, attrs, defStyleAttr) {

	class MonthItem(private val title: String, private val value: Int) {
		override fun toString(): String = title

		fun getValue(): Int = value
	}

	private var selectedMonth: Int
	private var minMonth = 1
	private var maxMonth = 12
	private var minYear = 0
	private var maxYear = 0
	private var minDate = 0.toLong()
	private var maxDate = 0.toLong()
	private var year = 0

	fun getSelectedMonth(): Int = selectedMonth

	init {
		setItemMaximumWidthText("00")
		val calendar = Calendar.getInstance()
		// Calendar.MONTH counts from 0, so adding 1 gives the 1-based month used throughout.
		selectedMonth = calendar[Calendar.MONTH] + 1
		populateMonths()
		selectMonth(selectedMonth, false)
		setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener<MonthItem> {
			override fun onItemSelected(item: MonthItem, position: Int) {
				selectedMonth = item.getValue()
				monthSelectedListener?.onMonthSelected(item.getValue())
			}
		})
	}

	fun selectMonth(month: Int, animated: Boolean) {
		// Position is relative to the first listed month: with minMonth 4, month 6 lands at
		// position 2.
		selectPosition(month - minMonth, animated)
		selectedMonth = month
	}

	fun populateMonths() {
		val months = context.resources.getStringArray(R.array.hc_month)
		val monthItems: MutableList<MonthItem> = mutableListOf()
		for (n in minMonth..maxMonth) {
			// The string array is indexed from 0, so month n reads entry n-1; the array needs at
			// least maxMonth entries.
			val month = months[n - 1]
			monthItems.add(MonthItem(month, n))
		}
		setDataList(monthItems)
	}

	interface OnMonthSelectedListener {
		fun onMonthSelected(month: Int)
	}

	fun setMaxDate(maxDate: Long) {
		this.maxDate = maxDate
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = maxDate
		maxYear = calendar[Calendar.YEAR]
	}

	fun setMinDate(minDate: Long) {
		this.minDate = minDate
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = minDate
		minYear = calendar[Calendar.YEAR]
	}

	private var monthSelectedListener: OnMonthSelectedListener? = null

	fun setOnMonthSelectedListener(listener: OnMonthSelectedListener?) {
		monthSelectedListener = listener
	}

	fun setSelectedMonth(month: Int) {
		selectMonth(month, true)
	}

	fun setYear(year: Int) {
		this.year = year
		minMonth = 1
		maxMonth = 12
		// The bound applies only when the chosen year is the bound's year; a maxDate in the third
		// month gives MONTH 2, so maxMonth becomes 3.
		if (maxDate != 0.toLong() && maxYear == year) {
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = maxDate
			maxMonth = calendar[Calendar.MONTH]+1
		}
		if (minDate != 0.toLong() && minYear == year) {
			val calendar = Calendar.getInstance()
			calendar.timeInMillis = minDate
			minMonth = calendar[Calendar.MONTH]+1
		}
		populateMonths()
		// Clamps the kept selection into the new range: with selectedMonth 11 and maxMonth 8,
		// month 8 is selected instead.
		if (selectedMonth > maxMonth) {
			selectMonth(maxMonth, false)
		} else if (selectedMonth < minMonth) {
			selectMonth(minMonth, false)
		} else {
			selectMonth(selectedMonth, false)
		}
	}

}

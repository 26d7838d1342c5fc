/*
 * Three equal-width wheels in a row pick a month, a day and a year. The year wheel holds the
 * current year and 100 years on either side, and the day wheel is rebuilt from the selected year
 * and month. Every wheel change goes through onDateChanged, which clamps the day and reports year,
 * month and day to the listener.
 */
package com.synevik.library.utils.views.chat_bot_views.date

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.synevik.library.ChatThemeController
import java.util.Calendar

/**
 * Month, day and year wheels for a bot's date question, starting at today; every change of a wheel
 * reports the whole date.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ChatThemeController.ThemeChangeListener {

    /**
     * The month is passed as read from the month wheel and the day as wheel position plus one, so
     * both count from 1 as this class uses them.
     */
    interface DateSelectionListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    private val monthPicker = HcMonthPicker(context)
    private val dayPicker = WheelPicker<Int>(context)
    private val yearPicker = WheelPicker<Int>(context)
    private val years: List<Int>
    private var listener: DateSelectionListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        listOf(monthPicker, dayPicker, yearPicker).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        val today = Calendar.getInstance()
        // For a current year Y the list runs from Y-100 to Y+100, which is 201 entries, with Y at
        // position 100.
        years = (today[Calendar.YEAR] - YEARS_AROUND..today[Calendar.YEAR] + YEARS_AROUND).toList()
        yearPicker.setDataList(years)
        // The year must be selected before updateDays runs, because updateDays reads the year
        // wheel to find the length of the month.
        yearPicker.selectPosition(YEARS_AROUND, false)
        updateDays(today[Calendar.DAY_OF_MONTH])
        monthPicker.setOnMonthSelectedListener(object : HcMonthPicker.OnMonthSelectedListener {
            override fun onMonthSelected(month: Int) = onDateChanged()
        })
        dayPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener<Int> {
            override fun onItemSelected(item: Int, position: Int) = onDateChanged()
        })
        yearPicker.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener<Int> {
            override fun onItemSelected(item: Int, position: Int) {
                monthPicker.setYear(item)
                onDateChanged()
            }
        })
    }

    fun setOnDateSelectedListener(listener: DateSelectionListener?) {
        this.listener = listener
    }

    override fun onThemeChanged(themeController: ChatThemeController) {
        // NumberPicker text colour can only be set from Android Q on, so older devices keep the
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val color = themeController.getColor("messageArea.inputFieldTextColor")
            listOf(monthPicker, dayPicker, yearPicker).forEach { it.textColor = color }
        }
    }

    private fun onDateChanged() {
        // The day is clamped before it is read, so day 31 in a month of 30 days reports 30.
        // Setting a NumberPicker value from code fires no change listener, so this call does not
        // loop back here.
        updateDays(dayPicker.value + 1)
        listener?.onDateSelected(years[yearPicker.value], monthPicker.getSelectedMonth(), dayPicker.value + 1)
    }

    /** The day wheel holds the days of the selected month; a day past its end becomes the last. */
    private fun updateDays(day: Int) {
        // clear() drops the time fields first. Calendar months count from 0, hence the minus one
        // on the 1-based month.
        val month = Calendar.getInstance().apply { clear(); set(years[yearPicker.value], monthPicker.getSelectedMonth() - 1, 1) }
        val days = (1..month.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
        dayPicker.setDataList(days)
        dayPicker.selectPosition(day.coerceAtMost(days.size) - 1, false)
    }

    private companion object {
        const val YEARS_AROUND = 100
    }
}

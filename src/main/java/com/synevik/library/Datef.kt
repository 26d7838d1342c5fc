package com.synevik.library

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats of the SDK: a pattern in a time zone and locale, or a locale's date style.
 */
internal object Datef {
    /**
     * The zone is set after construction, so formatting and parsing use it instead of the device
     * default.
     */
    fun getInstance(pattern: String, timeZone: TimeZone, locale: Locale): DateFormat =
        SimpleDateFormat(pattern, locale).apply { this.timeZone = timeZone }

    /**
     * Uses the device's default time zone.
     */
    fun getInstance(pattern: String, locale: Locale): DateFormat = SimpleDateFormat(pattern, locale)

    /**
     * Uses the device's default locale.
     */
    fun getDateInstance(style: Int): DateFormat = DateFormat.getDateInstance(style)
}

/*
 * Date and time helpers built on FastDateFormat and DateUtils. Parsers turn strings into epoch
 * milliseconds and return 0 for null or unparseable input, so callers treat 0 as failure.
 * Formatters and day comparisons turn milliseconds into strings and use the default time zone
 * unless one is passed. A module-level flag, changed through setUse24HourFormat, selects the
 * pattern that formatTime uses.
 */
package com.synevik.library

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang3.time.FastDateFormat

/**
 * Shared mutable state, read on every getTimePattern call, so a change affects all later
 * formatTime results.
 */
private var use24HourFormat = false

//region time formatting

internal fun setUse24HourFormat(value: Boolean) {
    use24HourFormat = value
}

internal fun getTimePattern(): String = if (use24HourFormat)
    "HH:mm"
else
    "h:mm a"

internal fun formatTime(value: Long?): String? = formatDate(value, getTimePattern())
//endregion

//region date parsing

internal fun parseDate(
    value: String?,
    pattern: String = "yyyy-MM-dd",
    localeCode: String = "en"
): Long {
    // A null value, a ParseException or a null parse result all return 0, which callers cannot
    // tell apart from a real epoch-zero date.
    if (value == null) return 0

    return try {
        val time = FastDateFormat.getInstance(
            pattern,
            TimeZone.getDefault(),
            Locale(localeCode)
        )

        val date = time.parse(value)
        date?.time ?: 0
    } catch (e: ParseException) {
        0
    }
}

/**
 * Patterns are tried in the order given and the first positive result wins, always with the
 * default "en" locale. A date at or before the 1970 epoch counts as a miss.
 */
internal fun parseDateAny(value: String?, vararg pattern: String): Long {
    if (value == null) return 0

    for (str in pattern) {
        val parse = parseDate(value, str)
        if (parse > 0) return parse
    }

    return 0
}
//endregion

//region date formatting

internal fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

internal fun formatIsoTimestamp(value: Long): String {
    // Splits the decimal digits so the last three become the fraction: 1700000000123 yields
    // "1700000000" and "123", giving "1700000000.123".
    val regex = Regex("(\\d{0,10})(\\d{3})")
    val match = regex.find(value.toString())

    // Values with fewer than three digits, such as 42, do not match and are formatted with the
    // ISO-style pattern instead.
    match ?: return formatDate(
        value,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "en"
    )
    val instanceValue = match.groups[1]?.value ?: return formatDate(
        value,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "en"
    )
    val millisValue = match.groups[2]?.value ?: return formatDate(
        value,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "en"
    )
    return "$instanceValue.$millisValue"
}

internal fun isToday(value: Long): Boolean {
    return DateUtils.isToday(value)
}

internal fun isYesterday(value: Long?): Boolean {
    if (value != null) {
        val format = FastDateFormat.getInstance("yyyyMMdd", Locale.ENGLISH)
        // Both instants are reduced to yyyyMMdd strings in the default time zone, so any time on
        // the previous calendar day matches.
        val yesterday = System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS
        return format.format(value) == format.format(yesterday)
    }
    return false
}

internal fun isSameDay(value: Long?, millisSecond: Long?): Boolean {
    if (value != null && millisSecond != null) {
        val format = FastDateFormat.getInstance("yyyyMMdd", Locale.ENGLISH)
        return format.format(value) == format.format(millisSecond)
    }
    return false
}

/**
 * A null value is formatted as epoch 0 rather than rejected.
 */
internal fun formatDate(
    value: Long?,
    pattern: String = "yyyy-MM-dd",
    localeCode: String = Locale.getDefault().country,
    timezone: TimeZone = TimeZone.getDefault()
): String = FastDateFormat.getInstance(
    pattern,
    timezone,
    Locale(localeCode)
).format(value ?: 0)

/**
 * Style 0 is the full date style. capitalize upper-cases only the first character, which matters
 * for locales whose day names are lowercase.
 */
internal fun formatDateStyle(value: Long?, style: Int = 0): String =
    FastDateFormat.getDateInstance(style).format(value).capitalize()

/**
 * Any exception is printed and turned into an empty string, and a null value is formatted as epoch
 * 0.
 */
internal fun formatRelative(value: Long?, context: Context?): String? {
    return try {
        context.let {
            TimeAgoFormatter()
                .withContext(it)
                .formatRelativeTime(Date(value ?: 0))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

//endregion

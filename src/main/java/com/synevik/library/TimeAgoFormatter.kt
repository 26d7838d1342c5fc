/*
 * Formats how long ago a date was, measured from the moment this formatter was created rather than
 * the moment of the call. With a context set through withContext, it builds localized strings from
 * resources. Without one, it uses short fixed labels such as 5M or 3H. Past three and a half
 * weeks, both paths fall back to a dd/MM/yyyy date.
 */
package com.synevik.library

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TimeAgoFormatter {

    private val createdAt = Date()
    private val fullDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH)
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val timeFormat: DateFormat = SimpleDateFormat("H:mm aa", Locale.ENGLISH)
    private val formattedNow: String = fullDateFormat.format(Date())

    private var context: Context? = null

    fun withContext(context: Context?): TimeAgoFormatter {
        this.context = context
        return this
    }

    fun formatRelativeTime(startDate: Date): String {
        // A future date gives a negative duration, which falls into the just-now branch.
        val duration = createdAt.time - startDate.time
        return context?.let { ctx ->
            when {
                duration < MINUTE_MS -> ctx.getString(R.string.hc_time_just_now)
                duration < 2 * MINUTE_MS -> "1" + ctx.getString(R.string.hc_time_mins_ago)
                // Integer division rounds down: 450000 ms gives 7 followed by the minutes-ago
                // string.
                duration < 50 * MINUTE_MS -> "${duration / MINUTE_MS}" + ctx.getString(R.string.hc_time_mins_ago)
                duration < 90 * MINUTE_MS -> "1" + ctx.getString(R.string.hc_time_hours_ago)
                duration < 24 * HOUR_MS -> "${duration / HOUR_MS}" + ctx.getString(R.string.hc_time_hours_ago)
                duration < 48 * HOUR_MS -> "1" + ctx.getString(R.string.hc_time_days_ago)
                duration < 7 * DAY_MS -> "${duration / DAY_MS}" + ctx.getString(R.string.hc_time_days_ago)
                duration < 2 * WEEK_MS -> "1" + ctx.getString(R.string.hc_time_week_ago)
                // A Long is compared with a Double here, so the cut-off is exactly 3.5 weeks. A
                // duration of 20 days gives 20 / 7 = 2 weeks.
                duration < 3.5 * WEEK_MS -> "${duration / WEEK_MS}" + ctx.getString(R.string.hc_time_week_ago)
                else -> {
                    dateFormat.format(startDate)
                }
            }
        } ?: run {
            // Short labels used when no context has been set
            when {
                duration < MINUTE_MS -> "NOW"
                duration < 2 * MINUTE_MS -> "1M"
                duration < 50 * MINUTE_MS -> "${duration / MINUTE_MS}M"
                duration < 90 * MINUTE_MS -> "1H"
                duration < 24 * HOUR_MS -> "${duration / HOUR_MS}H"
                duration < 48 * HOUR_MS -> "1D"
                duration < 7 * DAY_MS -> "${duration / DAY_MS}D"
                duration < 2 * WEEK_MS -> "${duration / WEEK_MS}W"
                duration < 3.5 * WEEK_MS -> "${duration / WEEK_MS}W"
                else -> {
                    dateFormat.format(startDate)
                }
            }
        }
    }

    companion object {
        private val SECOND_MS = 1000L
        private val MINUTE_MS = 60 * SECOND_MS
        private val HOUR_MS = 60 * MINUTE_MS
        private val DAY_MS = 24 * HOUR_MS
        private val WEEK_MS = 7 * DAY_MS
        private val MONTH_MS = 4 * WEEK_MS
    }
}

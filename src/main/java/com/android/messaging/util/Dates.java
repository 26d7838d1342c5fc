package com.android.messaging.util;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.format.DateUtils;

import com.android.messaging.Factory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Formats times and durations for display.
 */
public class Dates {
    /**
     * UNIT_MILLIS[i] is the length of UNITS[i]. Both run largest first, so each unit takes what
     * the larger ones left.
     */
    private static final long[] UNIT_MILLIS = {
            TimeUnit.DAYS.toMillis(1), TimeUnit.HOURS.toMillis(1), TimeUnit.MINUTES.toMillis(1)};
    private static final MeasureUnit[] UNITS = {MeasureUnit.DAY, MeasureUnit.HOUR, MeasureUnit.MINUTE};

    /**
     * The time of day for today's messages, else the date with the time (and the year when it is
     * not this year's).
     */
    public static CharSequence getMessageTimeString(final long time) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        // Days and years are compared in the default time zone through Calendar.
        if (!isSameDay(time, System.currentTimeMillis())) {
            flags |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH;
            if (!isSameYear(time, System.currentTimeMillis())) {
                flags |= DateUtils.FORMAT_SHOW_YEAR;
            }
        }
        return format(time, flags);
    }

    /**
     * A short label for the fast scroll preview: the time today, the weekday within the last week,
     * the date otherwise.
     */
    public static CharSequence getFastScrollPreviewTimeString(final long time) {
        final long now = System.currentTimeMillis();
        if (isSameDay(time, now)) {
            return format(time, DateUtils.FORMAT_SHOW_TIME);
        } else if (now - time < DateUtils.WEEK_IN_MILLIS) {
            return format(time, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
        } else if (isSameYear(time, now)) {
            return format(time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        }
        // Older than a week and from another year.
        return format(time, DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * A duration such as "2 hours" or "1 day, 3 hours" in days, hours and minutes.
     *
     * @param abbreviated use the short unit names ("2 hr")
     * @param largestUnitOnly show only the largest unit that is not zero
     */
    public static CharSequence getShortRelativeTimeSpanString(final long duration,
            final boolean abbreviated, final boolean largestUnitOnly) {
        // A negative duration counts as zero and shows as 0 minutes.
        long rest = Math.max(duration, 0);
        final List<Measure> measures = new ArrayList<>();
        for (int i = 0; i < UNITS.length; i++) {
            // Worked example: 99,000,000 ms gives 1 day, then 3 hours, then 30 minutes. Seconds
            // left over are dropped.
            final long count = rest / UNIT_MILLIS[i];
            if (count > 0) {
                measures.add(new Measure(count, UNITS[i]));
                rest -= count * UNIT_MILLIS[i];
                // Zero units are skipped, so 2 days and 5 minutes shows without hours. With
                // largestUnitOnly, 99,000,000 ms shows only "1 day".
                if (largestUnitOnly) {
                    break;
                }
            }
        }
        // Durations under one minute leave no unit, so "0 minutes" is shown.
        if (measures.isEmpty()) {
            measures.add(new Measure(0, MeasureUnit.MINUTE));
        }
        return MeasureFormat.getInstance(BuglePrefs.getAppPrefs().getCurrentLocale(),
                abbreviated ? MeasureFormat.FormatWidth.SHORT : MeasureFormat.FormatWidth.WIDE)
                .formatMeasures(measures.toArray(new Measure[0]));
    }

    private static CharSequence format(final long time, final int flags) {
        return DateUtils.formatDateTime(Factory.get().getApplicationContext(), time, flags);
    }

    private static boolean isSameDay(final long time1, final long time2) {
        // DAY_OF_YEAR repeats every year, so the year must match too.
        return isSameYear(time1, time2)
                && field(time1, Calendar.DAY_OF_YEAR) == field(time2, Calendar.DAY_OF_YEAR);
    }

    private static boolean isSameYear(final long time1, final long time2) {
        return field(time1, Calendar.YEAR) == field(time2, Calendar.YEAR);
    }

    private static int field(final long time, final int field) {
        // A fresh Calendar on each call, in the default time zone.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }
}

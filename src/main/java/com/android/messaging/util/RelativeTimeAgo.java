/*
 * Formats a duration in milliseconds as a compact relative-time string by splitting it greedily
 * into years of 365 days, months of 30 days, weeks, days, hours, minutes and seconds, each
 * followed by a localized suffix from resources. The other overloads reduce to toRelative(long,
 * int): minutes are converted to milliseconds, and a pair of dates becomes now minus timeAgo.
 */
package com.android.messaging.util;

import android.content.res.Resources;

import com.android.messaging.Factory;
import com.android.messaging.R;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RelativeTimeAgo {

    /**
     * The LinkedHashMap keeps units from largest to smallest in insertion order; toRelative
     * shadows this field with a local map keyed by localized suffixes.
     */
    public final static Map<String, Long> times = new LinkedHashMap<>();
    static {
        times.put("y", TimeUnit.DAYS.toMillis(365));
        times.put("mo", TimeUnit.DAYS.toMillis(30));
        times.put("w", TimeUnit.DAYS.toMillis(7));
        times.put("d", TimeUnit.DAYS.toMillis(1));
        times.put("h", TimeUnit.HOURS.toMillis(1));
        times.put("m", TimeUnit.MINUTES.toMillis(1));
        times.put("s", TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Emits at most numUnits nonzero units. For example, 90,061,000 ms with numUnits 2 gives 1
     * day, leaving 3,661,000, then 1 hour, and stops as "1" plus the day suffix and "1" plus the
     * hour suffix. Zero-count units are skipped and do not count toward numUnits.
     */
    public static String toRelative(long timeInMillis, int numUnits) {
        final Resources res = Factory.get().getApplicationContext().getResources();
        final Map<String, Long> times = new LinkedHashMap<>();
        times.put(res.getString(R.string.time_years), TimeUnit.DAYS.toMillis(365));
        times.put(res.getString(R.string.time_months), TimeUnit.DAYS.toMillis(30));
        times.put(res.getString(R.string.time_weeks), TimeUnit.DAYS.toMillis(7));
        times.put(res.getString(R.string.time_days), TimeUnit.DAYS.toMillis(1));
        times.put(res.getString(R.string.time_hours), TimeUnit.HOURS.toMillis(1));
        times.put(res.getString(R.string.time_minutes), TimeUnit.MINUTES.toMillis(1));
        times.put(res.getString(R.string.time_seconds), TimeUnit.SECONDS.toMillis(1));
        StringBuilder result = new StringBuilder();
        int currentUnit = 0;
        for(Map.Entry<String, Long> time : times.entrySet()){
            long count = timeInMillis/time.getValue();
            if(count>0){
                String timeUnitSign = time.getKey();
                // Switches to the singular month string only when the count is exactly 1 for the
                // 30-day unit.
                if (count == 1 && time.getValue() == TimeUnit.DAYS.toMillis(30)) {
                    timeUnitSign = res.getString(R.string.time_month);
                }
                result.append(count).append(timeUnitSign).append(", ");
                timeInMillis -= time.getValue()*count;
                currentUnit++;
            }
            // A negative numUnits never equals the counter, so every nonzero unit is emitted.
            if(currentUnit == numUnits) break;
        }
        // Empty when the input is under one second or negative, because no division then yields a
        // count above zero; the result is "0" followed by the seconds suffix.
        if("".equals(result.toString())){
            return String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "0%s", res.getString(R.string.time_seconds));
        }
        else{
            // Removes the trailing ", " left by the last appended unit.
            result.setLength(result.length() - 2);
            return result.toString();
        }
    }

    public static String toRelative(long timeInMillis) {
        return toRelative(timeInMillis, 1);
    }

    public static String minutesToRelative(int minutes) {
        return minutesToRelative((long) minutes);
    }

    public static String minutesToRelative(long minutes) {
        // Zero minutes is special-cased so it reads as "0" with the minutes suffix instead of the
        // seconds fallback that toRelative would give.
        if (minutes == 0) {
            return String.format(
                    BuglePrefs.getAppPrefs().getCurrentLocale(),
                    "0%s",
                    Factory.get().getApplicationContext().getResources().getString(R.string.time_minutes)
            );
        }

        return toRelative(TimeUnit.MINUTES.toMillis(minutes));
    }

    public static String toRelative(Date timeAgo, Date now) {
        // If timeAgo is after now the difference is negative, which toRelative renders as zero
        // seconds.
        return toRelative(now.getTime() - timeAgo.getTime());
    }

    public static String toRelative(Date timeAgo, Date now, int numUnits) {
        return toRelative(now.getTime() - timeAgo.getTime(), numUnits);
    }


}

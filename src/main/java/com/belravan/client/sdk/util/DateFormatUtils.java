/*
 * Formats and parses dates by pattern string, giving each thread its own SimpleDateFormat per
 * pattern, since a SimpleDateFormat keeps mutable state between calls. getDateFormat looks up the
 * pattern's ThreadLocal holder in a shared map and creates and registers one on first use. Each
 * thread's first get then builds an instance through createDateFormat. That instance uses the
 * default locale, plus UTC for the ISO 8601 pattern. The format and parse overloads all go through
 * getDateFormat, and when no pattern is given they use yyyy-MM-dd.
 */
package com.belravan.client.sdk.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class DateFormatUtils {
    private DateFormatUtils() {
        throw new UnsupportedOperationException();
    }

    public static final String FORMAT_DEFAULT = "yyyy-MM-dd";
    public static final String FORMAT_DEFAULT_CLEAN = "yyyyMMdd";
    public static final String FORMAT_FULL_DAY_HOUR = "MMM dd, hh:mm a";
    public static final String FORMAT_FULL_DAY = "MMM dd, yyyy";
    public static final String FORMAT_HOUR_FULL = "HH:mm";
    public static final String FORMAT_SHORTENED = "EEE, MMM d";
    public static final String FORMAT_DATETIME_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The Z is a quoted literal, so formats created for this pattern are set to UTC to make the
     * output match its Z suffix.
     */
    public static final String FORMAT_DATETIME_TIMEZONE_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String FORMAT_HOUR_SMALL = "h:mm a";
    public static final String FORMAT_SHORT = "MMM d";
    public static final String FORMAT_HOUR = "hh:mm a";
    public static final String FORMAT_FULL_HOUR_TIMEZONE = "hh:mm:ss a zzz";
    public static final String FORMAT_FULL_HOUR = "HH:mm:ss.SSS";

    public static final String FORMAT_HOUR_12 = "h:mmaa";
    public static final String FORMAT_HOUR_24 = "HH:mm";

    /**
     * Keyed by the exact pattern string, so two spellings of the same layout get separate holders.
     * Declared before formatRange24 and formatRange12 because static fields initialise in text
     * order, and those calls need the map to exist.
     */
    private static final Map<String, ThreadLocal<DateFormat>> FORMATS = Collections.synchronizedMap(new HashMap<String, ThreadLocal<DateFormat>>());

    /**
     * Fetched once while the class initialises, so these fields hold the instance of the thread
     * that loaded the class, not a per-thread lookup.
     */
    public static DateFormat formatRange24 = getDateFormat(FORMAT_HOUR_24);
    public static DateFormat formatRange12 = getDateFormat(FORMAT_HOUR_12);

    public static String format(Date date) {
        return format(FORMAT_DEFAULT, date);
    }

    public static String format(long millis) {
        return format(FORMAT_DEFAULT, new Date(millis));
    }

    /**
     * The millis are epoch milliseconds, rendered in the format's time zone: the default zone, or
     * UTC for the ISO pattern.
     */
    public static String format(String format, long millis) {
        return getDateFormat(format).format(new Date(millis));
    }

    public static String format(String format, Date date) {
        return getDateFormat(format).format(date);
    }

    public static Date parse(String strdate)
            throws ParseException {
        return parse(FORMAT_DEFAULT, strdate);
    }

    /**
     * Throws ParseException when the text's beginning does not match the pattern.
     * DateFormat.parse(String) may stop before the end of the text.
     */
    public static Date parse(String format, String strdate)
            throws ParseException {
        return getDateFormat(format).parse(strdate);
    }

    /**
     * A hit returns the calling thread's instance, creating it lazily through initialValue if this
     * thread has not asked before. A miss stores a new holder and returns its first instance.
     */
    public static DateFormat getDateFormat(String format) {
        if (FORMATS.containsKey(format)) {
            return FORMATS.get(format).get();
        }

        ThreadLocal<DateFormat> df = new ThreadLocalDateFormat(format);

        FORMATS.put(format, df);

        return df.get();
    }

    public static DateFormat createDateFormat(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Matched by exact string, so any other pattern keeps the default time zone, even one that
        // also contains a quoted Z.
        if (FORMAT_DATETIME_TIMEZONE_ISO8601.equals(format)) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf;
    }

    /**
     * Lets each pattern's holder build a fresh formatter per thread through createDateFormat.
     */
    private static class ThreadLocalDateFormat extends ThreadLocal<DateFormat> {
        private final String format;

        ThreadLocalDateFormat(String format) {
            this.format = format;
        }

        @Override
        protected DateFormat initialValue() {
            return createDateFormat(format);
        }
    }
}

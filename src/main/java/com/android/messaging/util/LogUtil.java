package com.android.messaging.util;

import android.util.Log;

/**
 * Logging for the app, over android.util.Log.
 */
public class LogUtil {
    public static final String BUGLE_TAG = "MessagingApp";

    /**
     * Same value as Log.VERBOSE, so it can be passed straight to isLoggable.
     */
    public static final int VERBOSE = Log.VERBOSE;

    public static void v(final String tag, final String msg) {
        Log.v(tag, msg);
    }

    public static void d(final String tag, final String msg) {
        Log.d(tag, msg);
    }

    public static void i(final String tag, final String msg) {
        Log.i(tag, msg);
    }

    public static void w(final String tag, final String msg) {
        Log.w(tag, msg);
    }

    public static void e(final String tag, final String msg) {
        Log.e(tag, msg);
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        Log.e(tag, msg, tr);
    }

    /**
     * Logs a condition that should never happen; unlike an Assert it does not stop the app.
     */
    public static void wtf(final String tag, final String msg) {
        Log.wtf(tag, msg);
    }

    public static boolean isLoggable(final String tag, final int level) {
        // Answers from the level set for the tag in the system properties.
        return Log.isLoggable(tag, level);
    }

    /**
     * Hides the digits of phone numbers and the like, so logs carry no personal data.
     */
    public static String sanitizePII(final String input) {
        // Every digit becomes '*', e.g. "+1 650-555" gives "+* ***-***"; letters and other
        // characters are kept.
        return input == null ? null : input.replaceAll("\\d", "*");
    }
}

/*
 * Sends trace section markers either to android.os.Trace or to a do-nothing implementation, chosen
 * once when the class loads. Real tracing is used only when the OS is at least JB MR2 and verbose
 * logging is enabled for the tag. beginSection and endSection also write a verbose log line when
 * that is loggable. Callers must pair each beginSection with an endSection.
 */
package com.android.messaging.util;

import android.util.Log;

/**
 * Helper class for writing trace output
 */
public final class Trace {
    private static final String TAG = "Bugle_Trace";

    private static AbstractTrace sTrace;

    static {
        // This check runs only once at class load, so enabling verbose logging later does not
        // switch to real tracing.
        if (OsUtil.isAtLeastJB_MR2() && Log.isLoggable(TAG, Log.VERBOSE)) {
            sTrace = new TraceJBMR2();
        } else {
            sTrace = new TraceShim();
        }
    }

    public static void beginSection(String sectionName) {
        if (LogUtil.isLoggable(TAG, Log.VERBOSE)) {
            LogUtil.v(TAG, "beginSection() " + sectionName);
        }
        sTrace.beginSection(sectionName);
    }

    public static void endSection() {
        // The section is closed before logging, mirroring beginSection, which logs before opening
        // it.
        sTrace.endSection();
        if (LogUtil.isLoggable(TAG, Log.VERBOSE)) {
            LogUtil.v(TAG, "endSection()");
        }
    }

    private static abstract class AbstractTrace {
        abstract void beginSection(String sectionName);
        abstract void endSection();
    }

    private static final class TraceJBMR2 extends AbstractTrace {
        @Override
        void beginSection(String sectionName) {
            android.os.Trace.beginSection(sectionName);
        }

        @Override
        void endSection() {
            android.os.Trace.endSection();
        }
    }

    /**
     * Used on older platforms or when the tag is not verbose-loggable, so each call costs only the
     * log check.
     */
    private static final class TraceShim extends AbstractTrace {
        @Override
        void beginSection(String sectionName) {
        }

        @Override
        void endSection() {
        }
    }
}

/*
 * Writes each message to LoggerFile first. It then writes to Logcat when
 * ConfigurationConstants.DEBUG is set, and otherwise adds it as a Crashlytics breadcrumb. The tag
 * is either a given string or the simple class name of the owning object. Each level method
 * follows the same two-branch shape and differs only in the prefix letter and how a Throwable is
 * handled. DEBUG is read on every call, so changing it takes effect at once.
 */
package com.belravan.client.sdk.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Logger {
  /**
   * Each prefix takes tag then message. For example, Foreground's w("App becameBackground")
   * becomes "W/Foreground App becameBackground" in release builds.
   */
  private static final String INFO_PREFIX = "I/%s %s";
  private static final String ERROR_PREFIX = "E/%s %s";
  private static final String WARN_PREFIX = "W/%s %s";
  private static final String DEBUG_PREFIX = "D/%s %s";
  private static final String VERBOSE_PREFIX = "V/%s %s";

    private final String mLogTag;

    public Logger(final String logTag) {
        mLogTag = logTag;
    }

    /**
     * Uses the runtime class, so a subclass instance is tagged with the subclass's simple name.
     */
    public Logger(final Object object) {
        mLogTag = getLogTag(object.getClass());
    }

    public static String getLogTag(final Class<?> clazz) {
        return clazz.getSimpleName();
    }

  /**
   * A compile-time constant that gates Logcat output inside the DEBUG branch only. Crashlytics
   * logging does not check it.
   */
  public static final boolean GENERIC_LOGGING_ENABLED = true;

    public void v(final String log) {
        LoggerFile.v(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.v(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(VERBOSE_PREFIX, mLogTag, log));
        }

    }

    public void d(final String log) {
        LoggerFile.d(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.d(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(DEBUG_PREFIX, mLogTag, log));
        }

    }

    public void i(final String log) {
        LoggerFile.i(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.i(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(INFO_PREFIX, mLogTag, log));
        }

    }

    public void w(final String log) {
        LoggerFile.w(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.w(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(WARN_PREFIX, mLogTag, log));
        }

    }

    public void w(final String log, final Throwable t) {
        LoggerFile.w(mLogTag, log, t);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.w(mLogTag, log, t);
            }
        } else{
          // Outside DEBUG, the throwable becomes one breadcrumb per stack frame of that throwable
          // only, without its cause chain, and is not recorded as a non-fatal.
          FirebaseCrashlytics.getInstance().log(String.format(WARN_PREFIX, mLogTag, log));
          // convert the stack trace of exception to set of strings
          for(StackTraceElement element : t.getStackTrace()){
            FirebaseCrashlytics.getInstance().log(String.format(WARN_PREFIX, mLogTag, element.toString()));
          }
        }

    }

    public void e(final String log) {
        LoggerFile.e(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.e(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(ERROR_PREFIX, mLogTag, log));
        }

    }

    public void e(final String log, final Throwable t) {
        LoggerFile.e(mLogTag, log, t);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.e(mLogTag, log, t);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(ERROR_PREFIX, mLogTag, log));
          // Unlike w(log, t), this sends the throwable itself as a non-fatal report after the
          // message breadcrumb.
          FirebaseCrashlytics.getInstance().recordException(t);
        }

    }

    public void wtf(final String log) {
        // LoggerFile has no wtf level here, so this goes to its error level.
        LoggerFile.e(mLogTag, log);
        if (ConfigurationConstants.DEBUG) {
            if (GENERIC_LOGGING_ENABLED) {
                Log.wtf(mLogTag, log);
            }
        } else {
          FirebaseCrashlytics.getInstance().log(String.format(ERROR_PREFIX, mLogTag, log));
          // The exception is created here, so the reported stack trace points at the wtf call
          // site, with the message as the preceding breadcrumb.
          FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("WTF Situation"));
        }

    }
}

/*
 * Thin wrapper over android.util.Log; only debug output reads ConfigHolder.isLogging, and it reads
 * it on every call.
 */
package com.synevik.library

import android.util.Log

/**
 * The SDK's log: messages go to logcat only while ConfigHolder.isLogging is on, errors always.
 */
internal object Logger {
    fun log(tag: String, message: Any?) {
        if (ConfigHolder.isLogging) Log.d(tag, message.toString())
    }

    fun d(tag: String, message: Any?) = log(tag, message)

    /**
     * Warnings also ignore the logging switch, as errors do.
     */
    fun logWarning(tag: String, message: Any?) {
        Log.w(tag, message.toString())
    }

    fun logError(tag: String, message: Any?) {
        Log.e(tag, message.toString())
    }
}

/*
 * Static checks that throw AssertionError when a condition the caller relies on is false. The
 * class cannot be instantiated.
 */
package com.android.messaging.util;

import android.os.Looper;

/**
 * Checks the conditions the code relies on; a failed check is a programming error and throws.
 */
public final class Assert {
    private Assert() {
    }

    public static void isTrue(final boolean condition) {
        if (!condition) {
            fail("Expected condition to be true");
        }
    }

    public static void isFalse(final boolean condition) {
        if (condition) {
            fail("Expected condition to be false");
        }
    }

    public static void notNull(final Object obj) {
        if (obj == null) {
            fail("Expected value to be non-null");
        }
    }

    public static void isMainThread() {
        // A thread without a looper has a null myLooper, so it also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            fail("Expected to run on the main thread");
        }
    }

    private static void fail(final String message) {
        // AssertionError is an Error, so a catch of Exception does not swallow it.
        throw new AssertionError(message);
    }
}

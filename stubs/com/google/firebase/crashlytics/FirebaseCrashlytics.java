// Stand-in for Firebase Crashlytics: a crash-reporting service with nothing behind it here. The log lines, keys,
// user id and exceptions the app reports go to Android's log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setUserId(String identifier) {
        setCustomKey("userId", identifier);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}

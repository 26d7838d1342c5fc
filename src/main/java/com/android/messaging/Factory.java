package com.android.messaging;

import android.content.Context;

/**
 * Gives code that holds no Context the application's one instance. BugleApplication registers it
 * first thing in onCreate, so get() is null only before the application starts.
 */
public class Factory {
    private static volatile Factory sInstance;

    private final BugleApplication mApplication;

    private Factory(final BugleApplication application) {
        mApplication = application;
    }

    static void register(final BugleApplication application) {
        sInstance = new Factory(application);
    }

    public static Factory get() {
        return sInstance;
    }

    public Context getApplicationContext() {
        return mApplication.getApplicationContext();
    }
}

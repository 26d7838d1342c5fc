package com.android.messaging;

import android.content.Context;

/**
 * Gives code that holds no Context the application, and the app-wide steps the application
 * implements. BugleApplication sets it up first thing in onCreate, so get() is null only before
 * the application starts.
 */
public abstract class Factory {
    /**
     * volatile, so the instance set in onCreate is seen by background threads such as the action
     * executor without locking.
     */
    private static volatile Factory sInstance;

    public static Factory get() {
        return sInstance;
    }

    protected static void setInstance(final Factory factory) {
        sInstance = factory;
    }

    public abstract Context getApplicationContext();

    /**
     * The user has granted the permissions the app needs (or had them at start): brings what
     * depends on the phone's SIMs in step.
     */
    public abstract void onRequiredPermissionsAcquired();
}

package com.android.messaging.util;

import com.android.messaging.Factory;

/**
 * The app's preferences: the application-wide ones (BugleApplicationPrefs) and one set per SIM
 * subscription. Keys are in BuglePrefsKeys.
 */
public abstract class BuglePrefs {
    private static Factory sAppPrefsOwner;
    private static BugleApplicationPrefs sAppPrefs;

    /**
     * One instance per application start, so that its in-memory state is shared by all callers.
     */
    public static synchronized BugleApplicationPrefs getAppPrefs() {
        final Factory factory = Factory.get();
        // A different Factory instance rebuilds the prefs with that factory's context.
        if (sAppPrefsOwner != factory) {
            sAppPrefs = new BugleApplicationPrefs(factory.getApplicationContext());
            sAppPrefsOwner = factory;
        }
        return sAppPrefs;
    }

    public static BuglePrefs getApplicationPrefs() {
        return getAppPrefs();
    }

    public static BuglePrefs getSubscriptionPrefs(final int subId) {
        // A new object on every call. Each subscription's values live in their own file, named by
        // the subId.
        return new BuglePrefsImpl.SubscriptionPrefs(Factory.get().getApplicationContext(), subId);
    }

    public abstract String getString(String key, String defaultValue);

    public abstract void putString(String key, String value);
}

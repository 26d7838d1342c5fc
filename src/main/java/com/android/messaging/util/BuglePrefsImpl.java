/*
 * Typed reads and writes on one SharedPreferences file named by the subclass. Each call first
 * checks that the key is non-null, then looks up the file by name. Writes use apply, so later
 * reads in this process see the value at once, while disk writing happens in the background.
 * Objects pass through one shared Gson as JSON strings. SubscriptionPrefs names its file after the
 * subscription id, so the values of each SIM stay apart.
 */
package com.android.messaging.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Preferences kept in one SharedPreferences file; objects are stored as Gson JSON strings.
 */
public abstract class BuglePrefsImpl extends BuglePrefs {
    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    private final Context mContext;

    public BuglePrefsImpl(final Context context) {
        mContext = context;
    }

    public abstract String getSharedPreferencesName();

    /**
     * Called once when the app's version code has grown since the preferences were last written.
     */
    public abstract void onUpgrade(int oldVersion, int newVersion);

    protected void validateKey(final String key) {
        // A null key fails with AssertionError before SharedPreferences sees it.
        Assert.notNull(key);
    }

    private SharedPreferences prefs() {
        // The lookup happens on every call. The framework caches SharedPreferences by name, so
        // each lookup gets the same instance.
        return mContext.getSharedPreferences(getSharedPreferencesName(), Context.MODE_PRIVATE);
    }

    public int getInt(final String key, final int defaultValue) {
        validateKey(key);
        return prefs().getInt(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        validateKey(key);
        return prefs().getLong(key, defaultValue);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        validateKey(key);
        return prefs().getBoolean(key, defaultValue);
    }

    @Override
    public String getString(final String key, final String defaultValue) {
        validateKey(key);
        return prefs().getString(key, defaultValue);
    }

    public boolean containsKey(final String key) {
        validateKey(key);
        return prefs().contains(key);
    }

    public void putInt(final String key, final int value) {
        validateKey(key);
        // apply returns no result, so a failed disk write is not reported to the caller.
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(final String key, final long value) {
        validateKey(key);
        prefs().edit().putLong(key, value).apply();
    }

    public void putBoolean(final String key, final boolean value) {
        validateKey(key);
        prefs().edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(final String key, final String value) {
        validateKey(key);
        prefs().edit().putString(key, value).apply();
    }

    public void storeValue(final String key, final String value) {
        putString(key, value);
    }

    public void remove(final String key) {
        validateKey(key);
        prefs().edit().remove(key).apply();
    }

    public void clearValue(final String key) {
        remove(key);
    }

    public void storeObjectAsGson(final String key, final Object value) {
        // A null value writes a null string, which SharedPreferences treats as removing the key.
        putString(key, value == null ? null : GSON.toJson(value));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObjectFromGson(final String key, final Class<T> type) {
        final String json = getString(key, null);
        // JSON that does not fit the type makes Gson throw instead of returning null.
        return json == null ? null : GSON.fromJson(json, type);
    }

    /**
     * The preferences of one SIM subscription.
     */
    static class SubscriptionPrefs extends BuglePrefsImpl {
        private final int mSubId;

        SubscriptionPrefs(final Context context, final int subId) {
            super(context);
            mSubId = subId;
        }

        @Override
        public String getSharedPreferencesName() {
            // Subscription id 3, for example, uses the file "buglesub_3".
            return "buglesub_" + mSubId;
        }

        /**
         * Subscription files need no migration, so upgrades leave them as they are.
         */
        @Override
        public void onUpgrade(final int oldVersion, final int newVersion) {
        }
    }
}

/*
 * Checks whether a given accessibility service class of this app is listed in the secure setting
 * of enabled accessibility services.
 */
package com.android.messaging.sms;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Tells whether the user turned on one of this app's accessibility services.
 */
public class AccessibilityServiceManager {
    private final Context mContext;

    public AccessibilityServiceManager(Context context) {
        mContext = context;
    }

    /**
     * The setting joins flattened component names with ':'. Each entry is parsed and compared with
     * this app's component for the class. An unset or empty setting gives false, and an entry that
     * does not parse never matches.
     */
    public boolean hasAccessibilityServicePermission(Class<? extends AccessibilityService> service) {
        final String enabled = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        final ComponentName expected = new ComponentName(mContext, service);
        for (String flattened : enabled.split(":")) {
            if (expected.equals(ComponentName.unflattenFromString(flattened))) {
                return true;
            }
        }
        return false;
    }
}

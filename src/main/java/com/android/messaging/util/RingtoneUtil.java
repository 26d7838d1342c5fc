/*
 * Resolves the notification sound URI: a null path falls back to the stored preference, and a
 * non-empty path is parsed. A path that is still null yields the system default notification URI,
 * while an empty string returns null.
 */
package com.android.messaging.util;

import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.messaging.Factory;
import com.android.messaging.R;

public class RingtoneUtil {

    public static Uri getNotificationRingtoneUri(String path) {
        if (path == null) {
            path = BuglePrefs.getApplicationPrefs().getString(Factory.get().getApplicationContext()
                    .getString(R.string.notification_sound_pref_key), null);
        }
        Uri defaultUri = null;
        if (!TextUtils.isEmpty(path)) {
            defaultUri = Uri.parse(path);
        } else {
            if (path == null) {
                defaultUri = Settings.System.DEFAULT_NOTIFICATION_URI;
            }
        }
        return defaultUri;
    }
}

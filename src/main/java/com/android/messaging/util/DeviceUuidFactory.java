package com.android.messaging.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID that stays the same for this device: made once from the Android id (a random one when
 * there is none) and kept in the app's preferences.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final UUID mUuid;

    public DeviceUuidFactory(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        final String stored = prefs.getString(PREFS_DEVICE_ID, null);
        // Once stored, this value is reused, so a later change of the Android id does not change
        // the UUID.
        if (stored != null) {
            mUuid = UUID.fromString(stored);
        } else {
            final String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes gives a name-based UUID, so the same Android id always maps to the
            // same UUID; the random one is used only when the id is null or empty.
            mUuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            prefs.edit().putString(PREFS_DEVICE_ID, mUuid.toString()).apply();
        }
    }

    public UUID getDeviceUuid() {
        return mUuid;
    }
}

/*
 * Wraps the carrier-config bundle of one subscription and reads SMS/MMS limits from it. get
 * fetches the bundle from the platform's carrier config service, and each getter looks up one key
 * with its own fallback value.
 */
package com.android.messaging.sms;

import android.content.Context;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;

import com.android.messaging.Factory;

/**
 * The carrier's SMS/MMS settings for one subscription, read from the platform carrier config.
 * Keys the carrier does not set take the platform defaults.
 */
public class MmsConfig {
    private final PersistableBundle mValues;

    private MmsConfig(PersistableBundle values) {
        mValues = values != null ? values : new PersistableBundle();
    }

    /**
     * When the carrier config service is missing, or it has no bundle for subId, an empty bundle
     * is used, so every getter returns its fallback.
     */
    public static MmsConfig get(int subId) {
        final CarrierConfigManager manager = (CarrierConfigManager) Factory.get().getApplicationContext()
                .getSystemService(Context.CARRIER_CONFIG_SERVICE);
        return new MmsConfig(manager != null ? manager.getConfigForSubId(subId) : null);
    }

    /**
     * Returns the wrapped bundle itself, not a copy, so changes made to it show in the getters.
     */
    public PersistableBundle getValues() {
        return mValues;
    }

    public boolean getMultipartSmsEnabled() {
        return mValues.getBoolean(CarrierConfigManager.KEY_MMS_MULTIPART_SMS_ENABLED_BOOL, true);
    }

    public boolean getSendMultipartSmsAsSeparateMessages() {
        return mValues.getBoolean(CarrierConfigManager.KEY_MMS_SEND_MULTIPART_SMS_AS_SEPARATE_MESSAGES_BOOL, false);
    }

    /**
     * Like the length threshold below, this is -1 when the carrier leaves the key unset.
     */
    public int getSmsToMmsTextThreshold() {
        return mValues.getInt(CarrierConfigManager.KEY_MMS_SMS_TO_MMS_TEXT_THRESHOLD_INT, -1);
    }

    public int getSmsToMmsTextLengthThreshold() {
        return mValues.getInt(CarrierConfigManager.KEY_MMS_SMS_TO_MMS_TEXT_LENGTH_THRESHOLD_INT, -1);
    }

    public boolean getSupportMmsContentDisposition() {
        return mValues.getBoolean(CarrierConfigManager.KEY_MMS_SUPPORT_MMS_CONTENT_DISPOSITION_BOOL, true);
    }
}

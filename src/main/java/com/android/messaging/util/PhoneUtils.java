package com.android.messaging.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.data.ParticipantData;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Phone and SIM facts for one subscription (or the default one): its country and carrier, phone
 * number canonicalization, and whether this app is the default SMS app.
 */
public class PhoneUtils {
    private final Context mContext;
    private final TelephonyManager mTelephonyManager;

    /**
     * Instances are not cached; get and getDefault build a new one on every call.
     */
    private PhoneUtils(final int subId) {
        mContext = Factory.get().getApplicationContext();
        final TelephonyManager telephonyManager = mContext.getSystemService(TelephonyManager.class);
        // An invalid id, such as the default self sub id, falls back to the device-wide
        // TelephonyManager.
        mTelephonyManager = SubscriptionManager.isValidSubscriptionId(subId)
                ? telephonyManager.createForSubscriptionId(subId) : telephonyManager;
    }

    public static PhoneUtils getDefault() {
        return new PhoneUtils(ParticipantData.DEFAULT_SELF_SUB_ID);
    }

    public static PhoneUtils get(final int subId) {
        return new PhoneUtils(subId);
    }

    /**
     * The SIM the assistant is registered on, else the default SMS subscription.
     */
    public static int getDefaultOrSignedSubId() {
        final int subId = BuglePrefs.getAppPrefs().getAssistantRegisteredPhoneSimSubId();
        // -1 means no assistant SIM is registered.
        return subId != -1 ? subId : getDefault().getDefaultSmsSubscriptionId();
    }

    public static boolean isValidSmsMmsDestination(final String destination) {
        // Accepts either a phone address or an e-mail address.
        return PhoneNumberUtils.isWellFormedSmsAddress(destination)
                || Patterns.EMAIL_ADDRESS.matcher(destination).matches();
    }

    /**
     * This class already works on every supported release (API 22 and later).
     */
    public PhoneUtils toLMr1() {
        // Returns this same instance.
        return this;
    }

    public List<SubscriptionInfo> getActiveSubscriptionInfoList() {
        try {
            final List<SubscriptionInfo> infos = mContext.getSystemService(SubscriptionManager.class)
                    .getActiveSubscriptionInfoList();
            // The system list can be null when no SIM is active; an empty list spares callers a
            // null check.
            return infos == null ? Collections.emptyList() : infos;
        } catch (SecurityException e) {
            LogUtil.w(LogUtil.BUGLE_TAG, "PhoneUtils: no permission to read subscriptions");
            return Collections.emptyList();
        }
    }

    public int getActiveSubscriptionCount() {
        // 0 both with no SIM and without permission.
        return getActiveSubscriptionInfoList().size();
    }

    /**
     * -1 (the default self sub id) when the system has no default SMS subscription.
     */
    public int getDefaultSmsSubscriptionId() {
        final int subId = SubscriptionManager.getDefaultSmsSubscriptionId();
        return SubscriptionManager.isValidSubscriptionId(subId) ? subId
                : ParticipantData.DEFAULT_SELF_SUB_ID;
    }

    public boolean getHasPreferredSmsSim() {
        return getDefaultSmsSubscriptionId() != ParticipantData.DEFAULT_SELF_SUB_ID;
    }

    /**
     * The subscription an incoming message or call arrived on, read from the intent's extra; the
     * default SMS subscription when the extra is missing.
     */
    public int getEffectiveIncomingSubIdFromSystem(final Intent intent, final String extraName) {
        final int subId = intent.getIntExtra(extraName, ParticipantData.DEFAULT_SELF_SUB_ID);
        // Any negative value, including the -1 default for a missing extra, maps to the default
        // SMS subscription.
        return subId < 0 ? getDefaultSmsSubscriptionId() : subId;
    }

    public boolean isDefaultSmsApp() {
        // TextUtils.equals gives false when no default SMS package is set (null).
        return TextUtils.equals(Telephony.Sms.getDefaultSmsPackage(mContext), mContext.getPackageName());
    }

    public boolean isSmsCapable() {
        return mTelephonyManager.isSmsCapable();
    }

    /** Whether the phone can send and receive SMS (CallAssistantManager.SmsReceiver works when this app is not the default one). */
    public boolean isSmsEnabled() {
        return isSmsCapable();
    }

    /**
     * The upper-case country of the SIM, else of the system locale.
     */
    public String getSimCountry() {
        final String country = mTelephonyManager.getSimCountryIso();
        // The locale country can itself be empty. The SIM value is upper-cased, e.g. "us" becomes
        // "US".
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry()
                : country.toUpperCase(Locale.US);
    }

    public String getCarrierName() {
        return mTelephonyManager.getSimOperatorName();
    }

    public String getCanonicalBySimLocale(final String phoneText) {
        return getCanonicalByCountry(phoneText, getSimCountry());
    }

    public String getCanonicalBySystemLocale(final String phoneText) {
        return getCanonicalByCountry(phoneText, Locale.getDefault().getCountry());
    }

    /**
     * The number in E.164 form as dialled in the given country; the number with its separators
     * stripped when it can't be parsed there (short codes, e-mail addresses are kept as they are).
     */
    public String getCanonicalByCountry(final String phoneText, final String country) {
        // Null and e-mail addresses pass through unchanged.
        if (phoneText == null || phoneText.contains("@")) {
            return phoneText;
        }
        // Null when the number can't be parsed for that country, e.g. "(650) 555-1234" with "US"
        // gives "+16505551234".
        final String canonical = PhoneNumberUtils.formatNumberToE164(phoneText,
                country == null ? null : country.toUpperCase(Locale.US));
        // Fallback example: "12-345" becomes "12345".
        return canonical != null ? canonical : PhoneNumberUtils.stripSeparators(phoneText);
    }
}

/*
 * Static helpers for views and device settings: dp-to-pixel conversion, color and view lookup, and
 * choosing the app's locale. getSystemLocale builds on getDefaultSIMCountryCode, whose upper-cased
 * SIM country drives both a country shortcut and the fallback used when the device language has no
 * configured locale.
 */
package com.android.messaging.ui.assistant.base.navigation;

import android.content.Context;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.android.messaging.util.BugleApplicationPrefs;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.google.common.base.Strings;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

public class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * Example: at a display density of 2.0, dp(context, 8) returns 16 pixels as a float, which
     * callers may round.
     */
    public static float dp(Context context, float dp) {
        return applyDimen(context, dp, TypedValue.COMPLEX_UNIT_DIP);
    }

    private static float applyDimen(Context context, float value, int unit) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public static int color(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    @SuppressWarnings("unchecked")
    public static <T> T bind(View view, @IdRes int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Order of choice: a SIM country of IL, then the device locale if prefs hold its language,
     * then the SIM country's locale, then English. Example: a Japanese device with a French SIM
     * and no Japanese entry returns the locale stored for FR.
     */
    public static Locale getSystemLocale(Context context, BugleApplicationPrefs bugleApplicationPrefs) {
        // defaultToUS is true, so simCountry is never empty here; a missing SIM country becomes
        // US.
        String simCountry = getDefaultSIMCountryCode(context, true);
        if (simCountry.equals("IL")) {
            // Israeli SIMs always use the locale configured for the country
            return bugleApplicationPrefs.getLocaleByCountry(simCountry);
        }

        Locale systemLocale = LocaleHelper.INSTANCE.getSystemLocale();
        if (systemLocale == null) {
            // LocaleList.getDefault lists the user's preferred locales in order, so index 0 is the
            // top choice.
            systemLocale = LocaleList.getDefault().get(0);
        }
        // The device locale is kept only when prefs have an entry for its language code, and in
        // that case the device locale itself is returned, not that entry.
        if (systemLocale == null || bugleApplicationPrefs.getLocaleByLangCode(systemLocale.getLanguage()) == null) {
            systemLocale = bugleApplicationPrefs.getLocaleByCountry(simCountry);
            if (systemLocale == null) {
                systemLocale = bugleApplicationPrefs.getLocaleByLangCode("en");
            }
        }
        return systemLocale;
    }

    public static String getDefaultSIMCountryCode(Context context, boolean defaultToUS) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso gives a lower-case ISO 3166 code such as il, which is upper-cased below
        // so that it compares equal to IL.
        String countryCodeValue = tm.getSimCountryIso();

        // FORCE_US takes the same path as a missing SIM country, so with defaultToUS false it also
        // returns an empty string.
        if (Strings.isNullOrEmpty(countryCodeValue) || ConfigurationConstants.FORCE_US) {
            if (defaultToUS) {
                countryCodeValue = "US";    // Default is US
            } else {
                return "";
            }
        }
        return countryCodeValue.toUpperCase();
    }
}

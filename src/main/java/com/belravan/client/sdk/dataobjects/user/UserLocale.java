/*
 * Wraps a java.util.Locale together with a measurement system, a right-to-left flag and a system
 * flag, and converts it to a request map and to an Android Parcel. When the public constructor
 * gets no unit system, it derives one from the country through getFrom. It always computes isRTL
 * from the locale's own display name, and isSystem stays false until setSystem is called. Language
 * codes leaving the class through to and getISONormalizedLanguageCode pass through
 * convertOldISOCodes. The private no-argument constructor is used only by CREATOR, which fills
 * every field from the Parcel.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserLocale implements Parcelable {
    // region: enums
    public enum UnitSystemType {
        IMPERIAL("imperial"),
        METRIC("metric");

        private final String text;

        UnitSystemType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        public static final Map<String, UnitSystemType> UNIT_SYSTEM_TYPE_MAP = new HashMap<String, UnitSystemType>() {{
            for (UnitSystemType type : UnitSystemType.values()) {
                put(type.toString(), type);
            }
        }};

        /**
         * Missing, empty or unknown text falls back to IMPERIAL, whereas getFrom falls back to
         * METRIC for unlisted countries, so the two paths give different defaults.
         */
        public static UnitSystemType getEnum(String value) {
            if (Strings.isNullOrEmpty(value))
                return IMPERIAL;

            UserLocale.UnitSystemType result = UNIT_SYSTEM_TYPE_MAP.get(value);
            return result == null ? IMPERIAL : result;
        }
    }
    // endregion

    // region: constants
    // Current ISO 639-1 codes that replace the deprecated ones
    private static final String LANGUAGE_ISO_639_1_INDONESIAN = "id";
    private static final String LANGUAGE_ISO_639_1_HEBREW = "he";
    private static final String LANGUAGE_ISO_639_1_YIDDISH = "yi";
    // endregion

    // region: fields
    private Locale locale;
    private UnitSystemType unitSystemType = UnitSystemType.IMPERIAL;
    private boolean isRTL;
    private boolean isSystem;

    private UserLocale() {}

    /**
     * A null locale throws here, because isRtl always calls methods on it.
     */
    public UserLocale(Locale locale, UnitSystemType unitSystemType) {
        this.locale = locale;
        this.unitSystemType = unitSystemType == null ? UserLocale.getFrom(locale) : unitSystemType;
        this.isRTL = isRtl(this.locale);
    }
    // endregion

    // region: region
    public Locale getLocale() {
        return locale;
    }

    private void setLocale(Locale locale) {
        this.locale = locale;
    }

    public UnitSystemType getUnitSystemType() {
        return unitSystemType;
    }

    public void setUnitSystemType(UnitSystemType unitSystemType) {
        this.unitSystemType = unitSystemType;
    }

    public boolean isRTL() {
        return isRTL;
    }

    public void setRTL(boolean rtl) {
        this.isRTL = rtl;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    // US, LR and MM use the imperial system, all the other countries the metric one
    public static UnitSystemType getFrom(Locale locale) {
        // Upper-casing makes the match case-insensitive, so "us" gives IMPERIAL; an empty country,
        // as in a language-only locale, matches no case and gives METRIC.
        String country =  locale.getCountry().toUpperCase();
        switch(country) {
            case "US":
                case "LR":
                    case "MM":
                        return UnitSystemType.IMPERIAL;
            default:
                return UnitSystemType.METRIC;
        }
    }

    public String getISONormalizedLanguageCode() {
        return isoNormalizedLanguageCode(locale);
    }

    public static String isoNormalizedLanguageCode(Locale locale) {
        return convertOldISOCodes(locale.getLanguage());
    }

    /**
     * Judges direction from the first character of the locale's display name in the locale
     * itself, so the result does not depend on the device language; an empty display name throws.
     */
    public static boolean isRtl(Locale locale){
        int directionality = Character.getDirectionality(locale.getDisplayName(locale).charAt(0));
        return directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }

    /**
     * Uses the explicit unit system when one is given and otherwise the country rule:
     * (Locale("en","GB"), null) gives METRIC and so true, while (Locale("en","US"), null) gives
     * false.
     */
    public static boolean isMetric(Locale locale, UserLocale.UnitSystemType unitSystemType) {
        return (unitSystemType == null ? getFrom(locale) : unitSystemType).equals(UnitSystemType.METRIC);
    }

    @Override
    public String toString() {
        // isSystem is not included in this text.
        return MoreObjects.toStringHelper(this)
                .add("lang", locale.getLanguage())
                .add("country", locale.getCountry())
                .add("unit", unitSystemType.toString())
                .add("isRTL", isRTL)
                .toString();
    }

    /**
     * Only the country, the normalized language and the unit text go into the map; isRTL and
     * isSystem are not included.
     */
    public Map<String, Object> to() {
        Map<String, Object> result = new HashMap<>();
        result.put("country", locale.getCountry());
        result.put("language", UserLocale.convertOldISOCodes(locale.getLanguage()));
        result.put("unit_system", unitSystemType.toString());
        return result;
    }

    // Maps the deprecated language codes (iw, ji, in) to their current ones
    public static String convertOldISOCodes(String languageCode) {
        // intern() makes the == tests below compare content: string literals are interned, so an
        // interned "iw" is the same object as the literal. For example "IW" becomes "iw" and then
        // "he", while a code outside the three, such as "EN", comes back as "en".
        languageCode = languageCode.toLowerCase();
        languageCode = languageCode.intern();
        if (languageCode == "iw")
            return LANGUAGE_ISO_639_1_HEBREW;
        else if (languageCode == "ji")
            return LANGUAGE_ISO_639_1_YIDDISH;
        else if (languageCode == "in")
            return LANGUAGE_ISO_639_1_INDONESIAN;
        else
            return languageCode;
    }
    // endregion

    // region: parcelable
    public static final Creator<UserLocale> CREATOR = new Creator<UserLocale>() {
        @Override
        public UserLocale createFromParcel(Parcel in) {
            UserLocale model = new UserLocale();
            fillFieldsFromParcel(model, in);
            return model;
        }

        @Override
        public UserLocale[] newArray(int size) {
            return new UserLocale[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Locale is Serializable, so it is written whole. The fields go in the order locale, unit
        // text, isRTL, isSystem, and fillFieldsFromParcel reads them back in that same order.
        dest.writeSerializable(locale);
        dest.writeString(unitSystemType.toString());
        dest.writeValue(isRTL);
        dest.writeValue(isSystem);
    }

    public static void fillFieldsFromParcel(UserLocale model, Parcel in) {
        model.setLocale((Locale) in.readSerializable());
        // The unit text passes through getEnum, so an unrecognised value becomes IMPERIAL.
        model.setUnitSystemType(UnitSystemType.getEnum(in.readString()));
        model.setRTL((Boolean) in.readValue(Boolean.class.getClassLoader()));
        model.setSystem((Boolean) in.readValue(Boolean.class.getClassLoader()));
    }
    // endregion
}

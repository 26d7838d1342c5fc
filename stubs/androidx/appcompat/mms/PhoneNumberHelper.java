// Stand-in for AOSP's unpublished androidx.appcompat.mms: phone number help, by the platform's PhoneNumberUtils.
package androidx.appcompat.mms;

import android.telephony.PhoneNumberUtils;

public final class PhoneNumberHelper {
    private PhoneNumberHelper() {
    }

    /**
     * The number's digits without the country calling code when it belongs to the given country (ISO code);
     * the number unchanged when it belongs to another country, null when it can't be parsed.
     */
    public static String getNumberNoCountryCode(String number, String countryIso) {
        String e164 = number == null ? null : PhoneNumberUtils.formatNumberToE164(number, countryIso);
        if (e164 == null) {
            return null;
        }
        String national = PhoneNumberUtils.normalizeNumber(PhoneNumberUtils.formatNumber(e164, countryIso));
        return national.startsWith("+") ? number : national;
    }
}

package com.android.messaging.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.android.ex.chips.RecipientEntry;

/**
 * Display texts of a contact's recipient entry in contact lists.
 */
public class ContactRecipientEntryUtils {
    /**
     * The contact's name, or its formatted destination when the entry has no name of its own.
     */
    public static String getDisplayNameForContactList(final RecipientEntry entry) {
        final String name = entry.getDisplayName();
        // A name equal to the destination is only the number itself, so the formatted number is
        // shown instead.
        if (TextUtils.isEmpty(name) || TextUtils.equals(name, entry.getDestination())) {
            return formatDestination(entry);
        }
        return name;
    }

    /** The destination as shown: a phone number formatted for the SIM's country. */
    public static String formatDestination(final RecipientEntry entry) {
        final String destination = entry.getDestination();
        // Email addresses are returned as they are, and null stays null.
        if (destination == null || destination.contains("@")) {
            return destination;
        }
        final String formatted = PhoneNumberUtils.formatNumber(destination,
                PhoneUtils.getDefault().getSimCountry());
        // formatNumber returns null when it cannot format the number, so the raw destination is
        // kept.
        return formatted != null ? formatted : destination;
    }
}

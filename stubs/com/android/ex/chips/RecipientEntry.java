// Stand-in for AOSP's chips library (only pre-AndroidX forks are served, without this API): one recipient, a
// contact's destination (phone number or address) with its display data.
package com.android.ex.chips;

import android.net.Uri;

public class RecipientEntry {
    static final int INVALID_CONTACT = -1;
    static final int INVALID_DESTINATION_TYPE = -1;

    private final String displayName;
    private final String destination;
    private final int destinationType;
    private final String destinationLabel;
    private final long contactId;
    private final Uri photoThumbnailUri;
    private final String lookupKey;
    private final boolean isValid;

    protected RecipientEntry(int entryType, String displayName, String destination, int destinationType,
            String destinationLabel, long contactId, Long dataId, long photoId, Uri photoThumbnailUri,
            boolean isFirstLevel, boolean isDefault, String lookupKey) {
        this(displayName, destination, destinationType, destinationLabel, contactId, photoThumbnailUri, lookupKey, true);
    }

    private RecipientEntry(String displayName, String destination, int destinationType, String destinationLabel,
            long contactId, Uri photoThumbnailUri, String lookupKey, boolean isValid) {
        this.displayName = displayName;
        this.destination = destination;
        this.destinationType = destinationType;
        this.destinationLabel = destinationLabel;
        this.contactId = contactId;
        this.photoThumbnailUri = photoThumbnailUri;
        this.lookupKey = lookupKey;
        this.isValid = isValid;
    }

    public RecipientEntry(RecipientEntry other) {
        this(other.displayName, other.destination, other.destinationType, other.destinationLabel, other.contactId,
                other.photoThumbnailUri, other.lookupKey, other.isValid);
    }

    /** An entry for a typed phone number that belongs to no contact. */
    public static RecipientEntry constructFakePhoneEntry(String phoneNumber, boolean isValid) {
        return new RecipientEntry(phoneNumber, phoneNumber, INVALID_DESTINATION_TYPE, null, INVALID_CONTACT, null, null, isValid);
    }

    /** Two entries of one real contact stand for the same person. */
    public boolean isSamePerson(RecipientEntry entry) {
        return contactId != INVALID_CONTACT && contactId == entry.contactId;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDestination() {
        return destination;
    }

    /** The destination with only its digits (as written) and a leading '+'; an address is kept as it is. */
    public String getmNormalizedDestination() {
        if (destination == null || destination.indexOf('@') >= 0) {
            return destination;
        }
        StringBuilder normalized = new StringBuilder();
        for (int i = 0; i < destination.length(); i++) {
            char c = destination.charAt(i);
            if (Character.isDigit(c) || (c == '+' && normalized.length() == 0)) {
                normalized.append(c);
            }
        }
        return normalized.toString();
    }

    public int getDestinationType() {
        return destinationType;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    public long getContactId() {
        return contactId;
    }

    public Uri getPhotoThumbnailUri() {
        return photoThumbnailUri;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    @Override
    public String toString() {
        return displayName + " <" + destination + ">, isValid=" + isValid;
    }
}

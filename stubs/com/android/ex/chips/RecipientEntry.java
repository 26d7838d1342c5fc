// Stand-in for AOSP's chips library (only pre-AndroidX forks are served, without this API): one recipient, a
// contact's destination (phone number or address) with its display data.
package com.android.ex.chips;

import android.net.Uri;

public class RecipientEntry {
    public static final int ENTRY_TYPE_PERSON = 0;
    static final int INVALID_CONTACT = -1;
    static final int INVALID_DESTINATION_TYPE = -1;

    private final int entryType;
    private final String displayName;
    private final String destination;
    private final int destinationType;
    private final String destinationLabel;
    private final long contactId;
    private final Long dataId;
    private final long photoId;
    private final Uri photoThumbnailUri;
    private final boolean isFirstLevel;
    private final boolean isDefault;
    private final String lookupKey;
    private final boolean isValid;

    protected RecipientEntry(int entryType, String displayName, String destination, int destinationType,
            String destinationLabel, long contactId, Long dataId, long photoId, Uri photoThumbnailUri,
            boolean isFirstLevel, boolean isDefault, String lookupKey) {
        this(entryType, displayName, destination, destinationType, destinationLabel, contactId, dataId, photoId,
                photoThumbnailUri, isFirstLevel, isDefault, lookupKey, true);
    }

    private RecipientEntry(int entryType, String displayName, String destination, int destinationType,
            String destinationLabel, long contactId, Long dataId, long photoId, Uri photoThumbnailUri,
            boolean isFirstLevel, boolean isDefault, String lookupKey, boolean isValid) {
        this.entryType = entryType;
        this.displayName = displayName;
        this.destination = destination;
        this.destinationType = destinationType;
        this.destinationLabel = destinationLabel;
        this.contactId = contactId;
        this.dataId = dataId;
        this.photoId = photoId;
        this.photoThumbnailUri = photoThumbnailUri;
        this.isFirstLevel = isFirstLevel;
        this.isDefault = isDefault;
        this.lookupKey = lookupKey;
        this.isValid = isValid;
    }

    public RecipientEntry(RecipientEntry other) {
        this(other.entryType, other.displayName, other.destination, other.destinationType, other.destinationLabel,
                other.contactId, other.dataId, other.photoId, other.photoThumbnailUri, other.isFirstLevel,
                other.isDefault, other.lookupKey, other.isValid);
    }

    /** An entry for a typed phone number that belongs to no contact. */
    public static RecipientEntry constructFakePhoneEntry(String phoneNumber, boolean isValid) {
        return new RecipientEntry(ENTRY_TYPE_PERSON, phoneNumber, phoneNumber, INVALID_DESTINATION_TYPE, null,
                INVALID_CONTACT, null, INVALID_CONTACT, null, true, false, null, isValid);
    }

    /** Two entries of one real contact stand for the same person. */
    public boolean isSamePerson(RecipientEntry entry) {
        return contactId != INVALID_CONTACT && contactId == entry.contactId;
    }

    public boolean isValid() {
        return isValid;
    }

    public int getEntryType() {
        return entryType;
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

    public Long getDataId() {
        return dataId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public Uri getPhotoThumbnailUri() {
        return photoThumbnailUri;
    }

    public boolean isFirstLevel() {
        return isFirstLevel;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    @Override
    public String toString() {
        return displayName + " <" + destination + ">, isValid=" + isValid;
    }
}

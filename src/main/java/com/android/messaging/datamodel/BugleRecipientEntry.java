/*
 * Builds person-type recipient entries for the chips library and decides whether two entries stand
 * for the same recipient. The two factories differ only in the isFirstLevel flag they pass, true
 * for top-level and false for second-level entries, and both turn a thumbnail URI string into a
 * Uri.
 */
package com.android.messaging.datamodel;

import android.net.Uri;
import android.text.TextUtils;

import com.android.ex.chips.RecipientEntry;

public class BugleRecipientEntry extends  RecipientEntry {

    protected BugleRecipientEntry(int entryType, String displayName, String destination,
            int destinationType, String destinationLabel, long contactId, Long dataId,
            long photoId, Uri thumbnailUri, boolean isFirstLevel, boolean isDefault,
            String lookupKey) {
        super(entryType, displayName, destination, destinationType,
                destinationLabel, contactId, dataId, photoId, thumbnailUri, isFirstLevel,
                isDefault, lookupKey);
    }

    /**
     * A null thumbnail string gives a null Uri instead of being passed to Uri.parse.
     */
    public static BugleRecipientEntry constructTopLevelEntry(String displayName,
            int displayNameSource, String destination,
            int destinationType, String destinationLabel, long contactId, Long dataId,
            long photoId, String thumbnailUriAsString, boolean isDefault, String lookupKey) {
        return new BugleRecipientEntry(0/*ENTRY_TYPE_PERSON*/, displayName, destination,
                destinationType, destinationLabel, contactId, dataId, photoId,
                thumbnailUriAsString == null ? null : Uri.parse(thumbnailUriAsString), true,
                isDefault, lookupKey);
    }

    /**
     * Same construction as the top-level factory except that isFirstLevel is false.
     */
    public static BugleRecipientEntry constructSecondLevelEntry(String displayName,
            int displayNameSource, String destination,
            int destinationType, String destinationLabel, long contactId, Long dataId,
            long photoId, String photoThumbnailUri, boolean isDefault, String lookupKey) {
        return new BugleRecipientEntry(0/*ENTRY_TYPE_PERSON*/, displayName, destination,
                destinationType, destinationLabel, contactId, dataId, photoId,
                photoThumbnailUri == null ? null : Uri.parse(photoThumbnailUri), false,
                isDefault, lookupKey);
    }

    /**
     * Two entries are the same person when both have the same non-null destination.
     */
    @Override
    public boolean isSamePerson(RecipientEntry entry) {
        // The null checks matter because TextUtils.equals(null, null) is true; without them two
        // entries with no destination would match. Comparison is exact, so "555-1234" and
        // "5551234" count as different people.
        return (getDestination() != null && entry.getDestination() != null &&
                TextUtils.equals(getDestination(), entry.getDestination()));
    }
}

/*
 * Builds contacts-provider queries for phone rows and turns those rows into recipient entries.
 * lookupDestination and getPhones each wrap a URI and a sort order in a CursorQueryData. That
 * object runs the query either at once through the content resolver or as a BoundCursorLoader, and
 * both paths read the columns of PHONE_PROJECTION. createRecipientEntryForPhoneQuery then reads
 * one row of such a cursor by the INDEX_ constants, so the projection and the indexes must stay in
 * step.
 */
package com.android.messaging.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.datamodel.BoundCursorLoader;
import com.android.messaging.datamodel.BugleRecipientEntry;

/**
 * Queries of the contacts provider for phone numbers.
 */
public class ContactUtil {
    /** The columns of a phone row, as createRecipientEntryForPhoneQuery reads them. */
    public static final String[] PHONE_PROJECTION = {
            Phone._ID,
            Phone.DISPLAY_NAME_PRIMARY,
            Phone.PHOTO_THUMBNAIL_URI,
            Phone.NUMBER,
            Phone.TYPE,
            Phone.LABEL,
            Phone.CONTACT_ID,
            Phone.LOOKUP_KEY,
            Phone.DISPLAY_NAME_SOURCE,
    };
    /**
     * Each index is the position of its column in PHONE_PROJECTION. Reordering or adding a column
     * there means renumbering these, or createRecipientEntryForPhoneQuery reads the wrong fields.
     */
    public static final int INDEX_DATA_ID = 0;
    public static final int INDEX_DISPLAY_NAME = 1;
    public static final int INDEX_PHOTO_URI = 2;
    public static final int INDEX_PHONE_NUMBER = 3;
    public static final int INDEX_PHONE_TYPE = 4;
    public static final int INDEX_PHONE_LABEL = 5;
    public static final int INDEX_CONTACT_ID = 6;
    public static final int INDEX_LOOKUP_KEY = 7;
    public static final int INDEX_DISPLAY_NAME_SOURCE = 8;

    /**
     * A query that can run at once or through a loader.
     */
    public static class CursorQueryData {
        private final Context mContext;
        private final Uri mUri;
        private final String mSortOrder;

        /**
         * Package-private, so queries come only from the factory methods here. A null sort order
         * leaves the row order to the provider.
         */
        CursorQueryData(final Context context, final Uri uri, final String sortOrder) {
            mContext = context;
            mUri = uri;
            mSortOrder = sortOrder;
        }

        /** Null when the contacts provider can't be read. */
        public Cursor performSynchronousQuery() {
            // No selection or selection arguments are passed, so the URI alone picks the rows. The
            // filter for a destination therefore lives in the path that lookupDestination builds.
            return mContext.getContentResolver().query(mUri, PHONE_PROJECTION, null, null, mSortOrder);
        }

        public BoundCursorLoader createBoundCursorLoader(final String bindingId) {
            // The loader gets the same URI, projection and sort order as the synchronous query, so
            // rows from either path can be read with the same INDEX_ constants.
            return new BoundCursorLoader(bindingId, mContext, mUri, PHONE_PROJECTION, null, null,
                    mSortOrder);
        }
    }

    public static boolean hasReadContactsPermission() {
        return OsUtil.hasContactsPermission();
    }

    public static boolean isEnterpriseContactId(final long contactId) {
        return ContactsContract.Contacts.isEnterpriseContactId(contactId);
    }

    /** The phone rows of the contacts whose number matches the destination. */
    public static CursorQueryData lookupDestination(final Context context, final String destination) {
        // The destination is URI-encoded before it is appended, so characters such as '+' or
        // spaces stay inside the one filter segment. For example, "+1 555" becomes "%2B1%20555".
        return new CursorQueryData(context,
                Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(destination)), null);
    }

    /** Every phone row, in the contacts' sort order. */
    public static CursorQueryData getPhones(final Context context) {
        // Sorting by the primary sort key returns the phone rows in the contacts' display order
        // rather than in the provider's own order.
        return new CursorQueryData(context, Phone.CONTENT_URI, Phone.SORT_KEY_PRIMARY);
    }

    /**
     * Reads the row the cursor is currently on, so the cursor must already be moved to a row.
     * isFirstLevel only chooses between a top-level and a second-level entry.
     */
    public static RecipientEntry createRecipientEntryForPhoneQuery(final Cursor cursor,
            final boolean isFirstLevel) {
        final String displayName = cursor.getString(INDEX_DISPLAY_NAME);
        final int displayNameSource = cursor.getInt(INDEX_DISPLAY_NAME_SOURCE);
        final String destination = cursor.getString(INDEX_PHONE_NUMBER);
        final int destinationType = cursor.getInt(INDEX_PHONE_TYPE);
        final String destinationLabel = cursor.getString(INDEX_PHONE_LABEL);
        final long contactId = cursor.getLong(INDEX_CONTACT_ID);
        final long dataId = cursor.getLong(INDEX_DATA_ID);
        final String photoUri = cursor.getString(INDEX_PHOTO_URI);
        final String lookupKey = cursor.getString(INDEX_LOOKUP_KEY);
        // Both branches pass exactly the same values, including the literal 0 and true; only the
        // factory method differs.
        return isFirstLevel
                ? BugleRecipientEntry.constructTopLevelEntry(displayName, displayNameSource,
                        destination, destinationType, destinationLabel, contactId, dataId, 0,
                        photoUri, true, lookupKey)
                : BugleRecipientEntry.constructSecondLevelEntry(displayName, displayNameSource,
                        destination, destinationType, destinationLabel, contactId, dataId, 0,
                        photoUri, true, lookupKey);
    }
}

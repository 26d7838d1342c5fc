package com.android.messaging.datamodel.data;

import android.database.Cursor;

import com.android.ex.chips.RecipientEntry;
import com.android.messaging.util.ContactUtil;

/**
 * A row of a contact list: one phone number of a contact, with the letter header of its group.
 */
public class ContactListItemData {
    private RecipientEntry mRecipientEntry;
    private CharSequence mStyledName;
    private CharSequence mStyledDestination;
    private String mAlphabetHeader;
    private boolean mIsSingleRecipient;
    private boolean mIsWorkContact;

    /** Reads a row of a phone query (ContactUtil.PHONE_PROJECTION). */
    public void bind(final Cursor cursor, final String alphabetHeader) {
        // Every field is reset, so an item can be rebound from a cursor row after holding a search
        // result without keeping its styling.
        mRecipientEntry = ContactUtil.createRecipientEntryForPhoneQuery(cursor, true);
        mStyledName = null;
        mStyledDestination = null;
        mAlphabetHeader = alphabetHeader;
        mIsSingleRecipient = false;
        // Work contacts are told apart by their contact id.
        mIsWorkContact = ContactUtil.isEnterpriseContactId(mRecipientEntry.getContactId());
    }

    /** A recipient from a search, with its name and number already styled for display. */
    public void bind(final RecipientEntry recipientEntry, final CharSequence styledName,
            final CharSequence styledDestination, final boolean isSingleRecipient,
            final boolean isWorkContact) {
        mRecipientEntry = recipientEntry;
        mStyledName = styledName;
        mStyledDestination = styledDestination;
        // Search results have no letter header.
        mAlphabetHeader = null;
        mIsSingleRecipient = isSingleRecipient;
        mIsWorkContact = isWorkContact;
    }

    public RecipientEntry getRecipientEntry() {
        return mRecipientEntry;
    }

    public CharSequence getDisplayName() {
        // The styled name wins over the plain one when set; getDestination follows the same rule.
        return mStyledName != null ? mStyledName : mRecipientEntry.getDisplayName();
    }

    public CharSequence getDestination() {
        return mStyledDestination != null ? mStyledDestination : mRecipientEntry.getDestination();
    }

    public String getLookupKey() {
        return mRecipientEntry.getLookupKey();
    }

    public String getAlphabetHeader() {
        return mAlphabetHeader;
    }

    /** True when the contact has this one number only. */
    public boolean getIsSingleRecipient() {
        return mIsSingleRecipient;
    }

    public boolean getIsWorkContact() {
        return mIsWorkContact;
    }
}

package com.android.messaging.datamodel.data;

import android.database.Cursor;

/**
 * A row of the conversation list: the conversation's name, its latest message and who it is with.
 */
public class ConversationListItemData {
    /** The columns of the conversations table, in the order bind reads them. */
    public static final String[] PROJECTION = {
            "_id", "name", "snippet_text", "sort_timestamp", "read", "icon",
            "participant_contact_id", "participant_lookup_key", "participant_normalized_destination"};

    private String mConversationId;
    private String mName;
    private String mSnippetText;
    private long mTimestamp;
    private boolean mIsRead;
    private String mIcon;
    private long mParticipantContactId;
    private String mParticipantLookupKey;
    private String mOtherParticipantNormalizedDestination;

    /**
     * Column indexes follow PROJECTION's order. Reordering or inserting a column there means
     * changing every index here.
     */
    public void bind(final Cursor cursor) {
        mConversationId = cursor.getString(0);
        mName = cursor.getString(1);
        mSnippetText = cursor.getString(2);
        mTimestamp = cursor.getLong(3);
        // Any nonzero read value counts as read.
        mIsRead = cursor.getInt(4) != 0;
        mIcon = cursor.getString(5);
        mParticipantContactId = cursor.getLong(6);
        mParticipantLookupKey = cursor.getString(7);
        mOtherParticipantNormalizedDestination = cursor.getString(8);
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getName() {
        return mName;
    }

    public String getSnippetText() {
        return mSnippetText;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public boolean getIsRead() {
        return mIsRead;
    }

    public String getIcon() {
        return mIcon;
    }

    public long getParticipantContactId() {
        return mParticipantContactId;
    }

    public String getParticipantLookupKey() {
        return mParticipantLookupKey;
    }

    /** The other participant's number in a one-to-one conversation, else null. */
    public String getOtherParticipantNormalizedDestination() {
        return mOtherParticipantNormalizedDestination;
    }
}

/*
 * Holds one message in the form a conversation view shows it. It is filled either from a row of
 * the messages view or from an unstored message built for the bot preview. PROJECTION is assembled
 * once in a static block, and bind reads the columns by fixed indexes that must match it, with the
 * assistant data read from index 18 onward. While binding, it looks at the next row to decide
 * whether this message shares a cluster with it, then restores the cursor's position. The getters
 * derive display decisions from the stored status and sender values: direction, sender name, and
 * whether to offer resend or download.
 */
package com.android.messaging.datamodel.data;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A message as the conversation shows it: the message, its sender and its assistant data, read
 * from a row of the messages view.
 */
public class ConversationMessageData {
    /** The columns of the messages view, in the order bind reads them. */
    public static final String[] PROJECTION;
    /**
     * Each index is the position of the same-named column in the base list built below; changing
     * one without the other makes bind read the wrong column.
     */
    private static final int INDEX_ID = 0;
    private static final int INDEX_CONVERSATION_ID = 1;
    private static final int INDEX_PARTICIPANT_ID = 2;
    private static final int INDEX_SENT_TIMESTAMP = 3;
    private static final int INDEX_RECEIVED_TIMESTAMP = 4;
    private static final int INDEX_STATUS = 5;
    private static final int INDEX_RAW_STATUS = 6;
    private static final int INDEX_READ = 7;
    private static final int INDEX_MMS_SUBJECT = 8;
    private static final int INDEX_TEXT = 9;
    private static final int INDEX_ATTACHMENTS = 10;
    private static final int INDEX_SENDER_FULL_NAME = 11;
    private static final int INDEX_SENDER_FIRST_NAME = 12;
    private static final int INDEX_SENDER_DISPLAY_DESTINATION = 13;
    private static final int INDEX_SENDER_NORMALIZED_DESTINATION = 14;
    private static final int INDEX_SENDER_PROFILE_PHOTO_URI = 15;
    private static final int INDEX_SENDER_CONTACT_ID = 16;
    private static final int INDEX_SENDER_CONTACT_LOOKUP_KEY = 17;
    /** Where the assistant data's columns start: its own _id and message_id, then the rest. */
    private static final int INDEX_ASSISTANT_DATA = 18;

    static {
        final List<String> columns = new ArrayList<>(Arrays.asList(
                "_id", "conversation_id", "participant_id", "sent_timestamp",
                "received_timestamp", "message_status", "raw_status", "read",
                "mms_subject", "text", "attachments", "sender_full_name", "sender_first_name",
                "sender_display_destination", "sender_normalized_destination",
                "sender_profile_photo_uri", "sender_contact_id", "sender_contact_lookup_key",
                "assistant_data_id", "assistant_message_id"));
        final String[] assistantColumns = MessageAssistantData.getProjection();
        // The assistant projection's first two columns are skipped because the base list already
        // holds them as assistant_data_id and assistant_message_id at indexes 18 and 19. A column
        // at index k of the assistant projection therefore lands at 18 + k; for example, its third
        // column lands at 20.
        columns.addAll(Arrays.asList(assistantColumns).subList(2, assistantColumns.length));
        PROJECTION = columns.toArray(new String[0]);
    }

    /** Messages within this time of each other, from one sender, are drawn as one cluster. */
    private static final long CLUSTER_TIME_MILLIS = 60 * 1000;

    private String mMessageId;
    private String mConversationId;
    private String mParticipantId;
    private long mSentTimestamp;
    private long mReceivedTimestamp;
    private int mStatus;
    private int mRawTelephonyStatus;
    private boolean mRead;
    private String mMmsSubject;
    private String mText;
    /**
     * Starts as an empty list, so getAttachments does not return null for an object built with the
     * no-argument constructor and not yet bound.
     */
    private List<MessagePartData> mAttachments = Collections.emptyList();
    private String mSenderFullName;
    private String mSenderFirstName;
    private String mSenderDisplayDestination;
    private String mSenderNormalizedDestination;
    private String mSenderProfilePhotoUri;
    private long mSenderContactId = -1;
    private String mSenderContactLookupKey;
    private MessageAssistantData mAssistantData;
    /**
     * Only bind sets this; messages built by the other constructors keep false.
     */
    private boolean mCanClusterWithNextMessage;
    private String mSearchQuery;

    public ConversationMessageData() {
    }

    /** A message that isn't stored, as the bot preview shows it. */
    public ConversationMessageData(final MessageData message) {
        mMessageId = message.getMessageId();
        mConversationId = message.getConversationId();
        mParticipantId = message.getParticipantId();
        mSentTimestamp = message.getSentTimeStamp();
        mReceivedTimestamp = message.getReceivedTimeStamp();
        mStatus = message.getStatus();
        mRead = true;
        mMmsSubject = message.getMmsSubject();
        mText = message.getMessageText();
        // Only the non-text parts become attachments, since the text parts already reach mText
        // through getMessageText.
        mAttachments = attachmentsOf(message.getParts());
        mAssistantData = message.getAssistantData();
    }

    /** A received message that isn't stored, as the bot preview shows the bot's replies. */
    public ConversationMessageData(final String messageId, final int partsCount,
            final List<MessagePartData> parts, final long sentTimestamp,
            final long receivedTimestamp, final boolean seen, final boolean read, final int status,
            final String senderFullName, final String senderFirstName,
            final String senderDisplayDestination, final String senderNormalizedDestination) {
        mMessageId = messageId;
        // A throwaway draft with no conversation or self collects the parts, so that
        // getMessageText joins the text parts one per line and attachmentsOf picks out the rest.
        final MessageData message = MessageData.createDraftSmsMessage(null, null, null);
        // At most partsCount parts are used. With partsCount 5 and three parts, all three are
        // used; with partsCount 2, only the first two are.
        for (final MessagePartData part : parts.subList(0, Math.min(partsCount, parts.size()))) {
            message.addPart(part);
        }
        mText = message.getMessageText();
        mAttachments = attachmentsOf(message.getParts());
        mSentTimestamp = sentTimestamp;
        mReceivedTimestamp = receivedTimestamp;
        // The message counts as read only when it is both read and seen.
        mRead = read && seen;
        mStatus = status;
        mSenderFullName = senderFullName;
        mSenderFirstName = senderFirstName;
        mSenderDisplayDestination = senderDisplayDestination;
        mSenderNormalizedDestination = senderNormalizedDestination;
    }

    private static List<MessagePartData> attachmentsOf(final List<MessagePartData> parts) {
        final List<MessagePartData> attachments = new ArrayList<>();
        for (final MessagePartData part : parts) {
            if (!part.isText()) {
                attachments.add(part);
            }
        }
        return attachments;
    }

    /** Reads the cursor's current row; the next row decides the clustering. */
    public void bind(final Cursor cursor) {
        mMessageId = cursor.getString(INDEX_ID);
        mConversationId = cursor.getString(INDEX_CONVERSATION_ID);
        mParticipantId = cursor.getString(INDEX_PARTICIPANT_ID);
        mSentTimestamp = cursor.getLong(INDEX_SENT_TIMESTAMP);
        mReceivedTimestamp = cursor.getLong(INDEX_RECEIVED_TIMESTAMP);
        mStatus = cursor.getInt(INDEX_STATUS);
        mRawTelephonyStatus = cursor.getInt(INDEX_RAW_STATUS);
        mRead = cursor.getInt(INDEX_READ) != 0;
        mMmsSubject = cursor.getString(INDEX_MMS_SUBJECT);
        mText = cursor.getString(INDEX_TEXT);
        // Each bind starts a fresh list, so attachments from the row bound before are not carried
        // over.
        mAttachments = new ArrayList<>();
        final String attachments = cursor.getString(INDEX_ATTACHMENTS);
        if (!TextUtils.isEmpty(attachments)) {
            // The column holds one attachment per line: a content type, a space, then the uri. A
            // line "image/png u" yields the type image/png and the uri parsed from u.
            for (final String attachment : attachments.split("\n")) {
                final int space = attachment.indexOf(' ');
                mAttachments.add(MessagePartData.createMediaMessagePart(
                        attachment.substring(0, space), Uri.parse(attachment.substring(space + 1))));
            }
        }
        mSenderFullName = cursor.getString(INDEX_SENDER_FULL_NAME);
        mSenderFirstName = cursor.getString(INDEX_SENDER_FIRST_NAME);
        mSenderDisplayDestination = cursor.getString(INDEX_SENDER_DISPLAY_DESTINATION);
        mSenderNormalizedDestination = cursor.getString(INDEX_SENDER_NORMALIZED_DESTINATION);
        mSenderProfilePhotoUri = cursor.getString(INDEX_SENDER_PROFILE_PHOTO_URI);
        mSenderContactId = cursor.getLong(INDEX_SENDER_CONTACT_ID);
        mSenderContactLookupKey = cursor.getString(INDEX_SENDER_CONTACT_LOOKUP_KEY);
        // The assistant data is read from the columns that start at index 18 of PROJECTION.
        mAssistantData = MessageAssistantData.createFromCursorIndex(cursor, INDEX_ASSISTANT_DATA);

        final int position = cursor.getPosition();
        // On the last row, moveToPosition fails and short-circuits the check, so the last message
        // never clusters with a following one.
        mCanClusterWithNextMessage = cursor.moveToPosition(position + 1) && canClusterWith(cursor);
        // The cursor is moved back because callers iterate it and expect it at the row they bound.
        cursor.moveToPosition(position);
    }

    private boolean canClusterWith(final Cursor other) {
        // Two messages cluster when they share a sender, go the same direction and were received
        // less than a minute apart. Received at 10000 and 69999 ms they cluster; at 10000 and
        // 70000 ms they do not.
        return TextUtils.equals(mParticipantId, other.getString(INDEX_PARTICIPANT_ID))
                && getIsIncoming() == (other.getInt(INDEX_STATUS) >= MessageData.BUGLE_STATUS_INCOMING_COMPLETE)
                && Math.abs(mReceivedTimestamp - other.getLong(INDEX_RECEIVED_TIMESTAMP)) < CLUSTER_TIME_MILLIS;
    }

    public void setSearchQuery(final String searchQuery) {
        mSearchQuery = searchQuery;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public long getSentTimeStamp() {
        return mSentTimestamp;
    }

    public long getReceivedTimeStamp() {
        return mReceivedTimestamp;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getRawTelephonyStatus() {
        return mRawTelephonyStatus;
    }

    public boolean getIsIncoming() {
        // Statuses from 100 up are incoming and those below are outgoing. For example, 101
        // (awaiting manual download) is incoming and 8 (failed) is outgoing.
        return mStatus >= MessageData.BUGLE_STATUS_INCOMING_COMPLETE;
    }

    public boolean getIsRead() {
        return mRead;
    }

    public String getMmsSubject() {
        return mMmsSubject;
    }

    public String getText() {
        return mText;
    }

    public List<MessagePartData> getAttachments() {
        return mAttachments;
    }

    public MessageAssistantData getAssistantData() {
        return mAssistantData;
    }

    public String getSenderFullName() {
        return mSenderFullName;
    }

    public String getSenderFirstName() {
        return mSenderFirstName;
    }

    /** The sender's name when known, else the number as displayed. */
    public String getSenderDisplayName() {
        // An empty full name, and not only a null one, falls back to the display destination.
        return TextUtils.isEmpty(mSenderFullName) ? mSenderDisplayDestination : mSenderFullName;
    }

    public String getSenderNormalizedDestination() {
        return mSenderNormalizedDestination;
    }

    public String getSenderProfilePhotoUri() {
        return mSenderProfilePhotoUri;
    }

    public long getSenderContactId() {
        return mSenderContactId;
    }

    public String getSenderContactLookupKey() {
        return mSenderContactLookupKey;
    }

    public boolean getCanClusterWithNextMessage() {
        return mCanClusterWithNextMessage;
    }

    public boolean getShowResendMessage() {
        return mStatus == MessageData.BUGLE_STATUS_OUTGOING_FAILED;
    }

    /** A failed send the telephony layer gave no reason for can be retried with one tap. */
    public boolean getOneClickResendMessage() {
        return getShowResendMessage() && mRawTelephonyStatus == 0;
    }

    public boolean getShowDownloadMessage() {
        return mStatus == MessageData.BUGLE_STATUS_INCOMING_YET_TO_MANUAL_DOWNLOAD;
    }
}

/*
 * Models a message and its parts. Static factories create drafts and received SMS messages, and
 * the mark methods move a draft's status through sending and sent. Status values below 100 count
 * as outgoing and those from 100 up as incoming, a split that getIsOutgoing and bindSelfId rely
 * on. Text lives in text parts rather than in a field: getMessageText joins them on demand, and
 * consolidateText rewrites the parts as the attachments followed by one text part. The whole
 * object travels as a Parcelable, and the parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.android.messaging.datamodel.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of a conversation: who sent it, when, its status and its parts (text and
 * attachments), and the assistant data when the assistant wrote or handled it.
 */
public class MessageData implements Parcelable {
    /**
     * The numbers order the statuses: every outgoing status sits below
     * BUGLE_STATUS_INCOMING_COMPLETE, so new outgoing statuses must stay under 100 and new
     * incoming ones at or above it.
     */
    public static final int BUGLE_STATUS_OUTGOING_COMPLETE = 1;
    public static final int BUGLE_STATUS_OUTGOING_DRAFT = 3;
    public static final int BUGLE_STATUS_OUTGOING_YET_TO_SEND = 4;
    public static final int BUGLE_STATUS_OUTGOING_SENDING = 5;
    public static final int BUGLE_STATUS_OUTGOING_FAILED = 8;
    public static final int BUGLE_STATUS_INCOMING_COMPLETE = 100;
    public static final int BUGLE_STATUS_INCOMING_YET_TO_MANUAL_DOWNLOAD = 101;

    public static final int PROTOCOL_SMS = 0;
    public static final int PROTOCOL_MMS = 1;

    private String mMessageId;
    private String mConversationId;
    private String mParticipantId;
    private String mSelfId;
    private long mSentTimestamp;
    private long mReceivedTimestamp;
    private int mProtocol;
    private int mStatus;
    private String mMmsSubject;
    /**
     * Final and created empty, so the parcel constructor can fill it in place with readTypedList.
     */
    private final List<MessagePartData> mParts = new ArrayList<>();
    private MessageAssistantData mAssistantData;
    private ArrayList<ParticipantData> mParticipants;

    private MessageData() {
    }

    private static MessageData createDraftMessage(final String conversationId, final String selfId,
            final int protocol, final String messageText) {
        final MessageData message = new MessageData();
        message.mConversationId = conversationId;
        message.mSelfId = selfId;
        // A draft is sent by its self participant, so both ids start out equal;
        // createReceivedSmsMessage then overrides the participant.
        message.mParticipantId = selfId;
        message.mProtocol = protocol;
        message.mStatus = BUGLE_STATUS_OUTGOING_DRAFT;
        // A null or empty text adds no part, leaving a draft with no parts at all.
        if (!TextUtils.isEmpty(messageText)) {
            message.addPart(MessagePartData.createTextMessagePart(messageText));
        }
        return message;
    }

    public static MessageData createDraftSmsMessage(final String conversationId,
            final String selfId, final String messageText) {
        return createDraftMessage(conversationId, selfId, PROTOCOL_SMS, messageText);
    }

    public static MessageData createDraftMmsMessage(final String conversationId,
            final String selfId, final String messageText, final String subjectText) {
        final MessageData message = createDraftMessage(conversationId, selfId, PROTOCOL_MMS,
                messageText);
        message.mMmsSubject = subjectText;
        return message;
    }

    public static MessageData createReceivedSmsMessage(final String conversationId,
            final String participantId, final String selfId, final String messageText,
            final long sentTimestamp, final long receivedTimestamp) {
        final MessageData message = createDraftMessage(conversationId, selfId, PROTOCOL_SMS,
                messageText);
        message.mParticipantId = participantId;
        message.mStatus = BUGLE_STATUS_INCOMING_COMPLETE;
        message.mSentTimestamp = sentTimestamp;
        message.mReceivedTimestamp = receivedTimestamp;
        return message;
    }

    public void addPart(final MessagePartData part) {
        mParts.add(part);
    }

    /** Joins the text parts into one text part, placed after the attachments. */
    public void consolidateText() {
        // The joined text is taken before the parts are cleared. Parts text a, image, text b
        // become the image followed by one text part holding a and b joined with a newline.
        final String text = getMessageText();
        final List<MessagePartData> attachments = new ArrayList<>();
        for (final MessagePartData part : mParts) {
            if (!part.isText()) {
                attachments.add(part);
            }
        }
        mParts.clear();
        mParts.addAll(attachments);
        // When no text part had any text, only the attachments remain.
        if (!TextUtils.isEmpty(text)) {
            mParts.add(MessagePartData.createTextMessagePart(text));
        }
    }

    /** The texts of the text parts, one a line; null when there are none. */
    public String getMessageText() {
        final List<String> texts = new ArrayList<>();
        for (final MessagePartData part : mParts) {
            // Empty text parts are skipped, so they add no blank lines to the joined text.
            if (part.isText() && !TextUtils.isEmpty(part.getText())) {
                texts.add(part.getText());
            }
        }
        return texts.isEmpty() ? null : TextUtils.join("\n", texts);
    }

    public List<MessagePartData> getParts() {
        // Returns the live list rather than a copy, so parts added through it belong to the
        // message.
        return mParts;
    }

    public void markMessageSending(final long timestamp) {
        mStatus = BUGLE_STATUS_OUTGOING_YET_TO_SEND;
        mSentTimestamp = timestamp;
        // An outgoing message gets the same sent and received time; markMessageSent later replaces
        // both.
        mReceivedTimestamp = timestamp;
    }

    public void markMessageSent(final long timestamp) {
        mStatus = BUGLE_STATUS_OUTGOING_COMPLETE;
        mSentTimestamp = timestamp;
        mReceivedTimestamp = timestamp;
    }

    /** Links the message to its row once stored. */
    public void updateMessageId(final String messageId) {
        mMessageId = messageId;
    }

    /** Sets the self participant it is sent from (and by). */
    public void bindSelfId(final String selfId) {
        mSelfId = selfId;
        // An incoming message keeps its sender as the participant; only an outgoing one is sent by
        // the self.
        if (getIsOutgoing()) {
            mParticipantId = selfId;
        }
    }

    public boolean getIsOutgoing() {
        return mStatus < BUGLE_STATUS_INCOMING_COMPLETE;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getParticipantId() {
        return mParticipantId;
    }

    public String getSelfId() {
        return mSelfId;
    }

    public long getSentTimeStamp() {
        return mSentTimestamp;
    }

    public long getReceivedTimeStamp() {
        return mReceivedTimestamp;
    }

    public int getProtocol() {
        return mProtocol;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getMmsSubject() {
        return mMmsSubject;
    }

    public MessageAssistantData getAssistantData() {
        return mAssistantData;
    }

    public void setAssistantData(final MessageAssistantData assistantData) {
        mAssistantData = assistantData;
    }

    /** The recipients a draft was started with, when it came with them; may be null. */
    public List<ParticipantData> getParticipantsList() {
        return mParticipants;
    }

    private MessageData(final Parcel in) {
        mMessageId = in.readString();
        mConversationId = in.readString();
        mParticipantId = in.readString();
        mSelfId = in.readString();
        mSentTimestamp = in.readLong();
        mReceivedTimestamp = in.readLong();
        mProtocol = in.readInt();
        mStatus = in.readInt();
        mMmsSubject = in.readString();
        // Each read mirrors the write at the same step in writeToParcel, so a new field must be
        // added at the same position in both.
        in.readTypedList(mParts, MessagePartData.CREATOR);
        mAssistantData = in.readParcelable(MessageAssistantData.class.getClassLoader());
        mParticipants = in.createTypedArrayList(ParticipantData.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mMessageId);
        dest.writeString(mConversationId);
        dest.writeString(mParticipantId);
        dest.writeString(mSelfId);
        dest.writeLong(mSentTimestamp);
        dest.writeLong(mReceivedTimestamp);
        dest.writeInt(mProtocol);
        dest.writeInt(mStatus);
        dest.writeString(mMmsSubject);
        dest.writeTypedList(mParts);
        dest.writeParcelable(mAssistantData, flags);
        dest.writeTypedList(mParticipants);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageData> CREATOR =
            new Parcelable.Creator<MessageData>() {
                @Override
                public MessageData createFromParcel(final Parcel in) {
                    return new MessageData(in);
                }

                @Override
                public MessageData[] newArray(final int size) {
                    return new MessageData[size];
                }
            };
}

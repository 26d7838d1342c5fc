/*
 * Writes and looks up the app's conversations, participants and messages through a
 * DatabaseWrapper, then notifies MessagingContentProvider so that loaders reload.
 * getOrCreateConversation first finds a conversation by its telephony thread id. Otherwise it
 * creates one in a transaction, with getOrCreateParticipant and getOrCreateSelfParticipant
 * supplying the participant ids it links. insertNewMessage writes a message, its non-text parts
 * and its assistant data, and makes it the conversation's latest message, all in one transaction.
 * Every single-value lookup goes through queryString, which yields the first row's column or null.
 */
package com.android.messaging.datamodel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.android.messaging.datamodel.data.MessageAssistantData;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.MessagePartData;
import com.android.messaging.datamodel.data.ParticipantData;

import java.util.ArrayList;
import java.util.List;

/**
 * The writes and lookups of the data model's database. Callers run these off the main thread.
 */
public class BugleDatabaseOperations {

    /**
     * The conversation kept for the telephony thread, created with the recipients when there is
     * none yet; a blocked sender's conversation starts archived. The notification arguments are
     * kept for the callers; this app has no per-conversation notification settings.
     *
     * @return the conversation id
     */
    public static String getOrCreateConversation(final DatabaseWrapper db, final long threadId,
            final boolean senderBlocked, final ArrayList<ParticipantData> recipients,
            final boolean silent, final boolean noVibrate, final String ringtoneUri) {
        // The lookup runs before any transaction starts. When a conversation already exists, its
        // id is returned as is, and the recipients, blocked flag and notification arguments are
        // ignored.
        final String existing = queryString(db, "conversations", "_id", "sms_thread_id=?",
                String.valueOf(threadId));
        if (existing != null) {
            return existing;
        }
        // The conversation row, any new participant rows and the link rows are committed together
        // or not at all.
        db.beginTransaction();
        try {
            final List<String> names = new ArrayList<>();
            final List<String> participantIds = new ArrayList<>();
            // Participant ids and names follow the recipient order. For example, recipients
            // displayed as "Ann" and "Bob" give the conversation the name "Ann, Bob".
            for (final ParticipantData recipient : recipients) {
                participantIds.add(getOrCreateParticipant(db, recipient));
                names.add(recipient.getDisplayName(true));
            }
            final ContentValues values = new ContentValues();
            values.put("sms_thread_id", threadId);
            values.put("name", TextUtils.join(", ", names));
            values.put("participant_count", recipients.size());
            // A blocked sender stores true, which SQLite keeps as 1, so the new conversation
            // starts in the archive.
            values.put("archive_status", senderBlocked);
            // The conversation's self participant is the one for the default self sub id, not for
            // the SIM a message came in on.
            values.put("current_self_id", getOrCreateSelfParticipant(db, ParticipantData.DEFAULT_SELF_SUB_ID));
            // Only a one-to-one conversation copies its participant onto the row.
            // updateDestinationBlocked matches on participant_normalized_destination, so group
            // conversations keep these columns null and are never archived by blocking a number.
            if (recipients.size() == 1) {
                final ParticipantData other = recipients.get(0);
                values.put("icon", other.getProfilePhotoUri());
                values.put("participant_contact_id", other.getContactId());
                values.put("participant_lookup_key", other.getLookupKey());
                values.put("participant_normalized_destination", other.getNormalizedDestination());
            }
            // The new row id, turned into a string, is the conversation id that the link rows and
            // the notification use.
            final String conversationId = String.valueOf(db.insert("conversations", values));
            // The pair (conversation_id, participant_id) is UNIQUE. If two recipients resolve to
            // the same participant, the second insert breaks that constraint,
            // SQLiteDatabase.insert returns -1 and the pair is kept only once.
            for (final String participantId : participantIds) {
                final ContentValues link = new ContentValues();
                link.put("conversation_id", conversationId);
                link.put("participant_id", participantId);
                db.insert("conversation_participants", link);
            }
            db.setTransactionSuccessful();
            // This notification goes out before the finally block ends the transaction.
            MessagingContentProvider.notifyConversationParticipantsChanged(conversationId);
            return conversationId;
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. An exception in
            // between rolls back every row written since beginTransaction, including new
            // participants.
            db.endTransaction();
        }
    }

    /** The participants for the recipients' numbers, canonicalized by the SIM refSubId. */
    public static ArrayList<ParticipantData> getConversationParticipantsFromRecipients(
            final List<String> recipients, final int refSubId) {
        // One participant per number, in order, with no de-duplication; an empty list gives an
        // empty list.
        final ArrayList<ParticipantData> participants = new ArrayList<>();
        for (final String recipient : recipients) {
            participants.add(ParticipantData.getFromRawPhoneBySimLocale(recipient, refSubId));
        }
        return participants;
    }

    /** The id of the other participant with this destination, stored when new. */
    public static String getOrCreateParticipant(final DatabaseWrapper db, final ParticipantData participant) {
        // The filter on OTHER_THAN_SELF_SUB_ID keeps the user's own per-SIM rows out of the match.
        // Only the first matching row is read.
        final String id = queryString(db, "participants", "_id",
                "normalized_destination=? AND sub_id=?", participant.getNormalizedDestination(),
                String.valueOf(ParticipantData.OTHER_THAN_SELF_SUB_ID));
        // The new row's id is returned as a string, the same form as an existing id.
        return id != null ? id : String.valueOf(db.insert("participants", participant.toContentValues()));
    }

    /** The id of the user's participant for the SIM subId, stored when new. */
    public static String getOrCreateSelfParticipant(final DatabaseWrapper db, final int subId) {
        // A self participant is identified by its sub_id alone, so there is one row per SIM sub
        // id.
        final String id = queryString(db, "participants", "_id", "sub_id=?", String.valueOf(subId));
        return id != null ? id : String.valueOf(db.insert("participants",
                ParticipantData.getSelfParticipant(subId).toContentValues()));
    }

    /**
     * Stores a new message of its conversation with its parts and assistant data, and makes it
     * the conversation's latest message.
     */
    public static void insertNewMessage(final DatabaseWrapper db, final MessageData message) {
        // The message must already carry the id of an existing conversation; the foreign key on
        // conversation_id rejects any other.
        final String conversationId = message.getConversationId();
        db.beginTransaction();
        try {
            final ContentValues values = new ContentValues();
            values.put("conversation_id", conversationId);
            values.put("sender_id", message.getParticipantId());
            values.put("self_id", message.getSelfId());
            values.put("sent_timestamp", message.getSentTimeStamp());
            values.put("received_timestamp", message.getReceivedTimeStamp());
            values.put("message_protocol", message.getProtocol());
            values.put("message_status", message.getStatus());
            // The read flag mirrors the direction: outgoing messages are stored read and incoming
            // ones unread. BugleNotifications looks for unread incoming messages with read=0.
            values.put("read", message.getIsOutgoing());
            values.put("mms_subject", message.getMmsSubject());
            // A message's text is kept in its own row; text parts get no part row (see the filter
            // below).
            values.put("text", message.getMessageText());
            final String messageId = String.valueOf(db.insert("messages", values));
            // The new id is written back into the message so that the caller and the assistant
            // data refer to the stored row.
            message.updateMessageId(messageId);
            for (final MessagePartData part : message.getParts()) {
                // Each non-text part stores its content type and its uri as a string; a null uri
                // becomes the text "null".
                if (!part.isText()) {
                    final ContentValues partValues = new ContentValues();
                    partValues.put("message_id", messageId);
                    partValues.put("content_type", part.getContentType());
                    partValues.put("uri", String.valueOf(part.getContentUri()));
                    db.insert("parts", partValues);
                }
            }
            final MessageAssistantData assistantData = message.getAssistantData();
            // The assistant data gets the message id before its insert statement is built. The row
            // id returned by executeInsert is then stored back with updateId.
            if (assistantData != null) {
                assistantData.updateMessageId(messageId);
                final SQLiteStatement insert = assistantData.getInsertStatement(db, conversationId);
                assistantData.updateId(String.valueOf(insert.executeInsert()));
            }
            // The conversation always points to this message, whatever its timestamp, and takes
            // its text as the snippet and its received time as the sort key. An incoming message
            // marks the conversation unread.
            final ContentValues conversation = new ContentValues();
            conversation.put("latest_message_id", messageId);
            conversation.put("snippet_text", message.getMessageText());
            conversation.put("sort_timestamp", message.getReceivedTimeStamp());
            conversation.put("read", message.getIsOutgoing());
            db.update("conversations", conversation, "_id=?", new String[] {conversationId});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // This notification is sent only after the transaction has ended.
        MessagingContentProvider.notifyMessagesChanged(conversationId);
    }

    /**
     * A single update with no transaction; the message must already have its id. Then the loaders
     * of the message's conversation and of its metadata are notified.
     */
    public static void updateMessageStatus(final DatabaseWrapper db, final MessageData message,
            final int status, final int rawStatus) {
        final ContentValues values = new ContentValues();
        values.put("message_status", status);
        values.put("raw_status", rawStatus);
        db.update("messages", values, "_id=?", new String[] {message.getMessageId()});
        MessagingContentProvider.notifyMessagesChanged(message.getConversationId());
    }

    /** Blocks or unblocks a number; its conversations go into the archive or out of it. */
    public static void updateDestinationBlocked(final DatabaseWrapper db, final String destination,
            final boolean blocked) {
        // Only non-self participants with exactly this normalized destination are flagged.
        final ContentValues values = new ContentValues();
        values.put("blocked", blocked);
        db.update("participants", values, "normalized_destination=? AND sub_id=?",
                new String[] {destination, String.valueOf(ParticipantData.OTHER_THAN_SELF_SUB_ID)});
        final ContentValues archive = new ContentValues();
        archive.put("archive_status", blocked);
        // Only one-to-one conversations match. Unblocking sets archive_status to 0 on every match,
        // so such a conversation leaves the archive even if it was archived by hand.
        db.update("conversations", archive, "participant_normalized_destination=?",
                new String[] {destination});
        // The whole participant list and the conversation list are notified, not single
        // conversations.
        MessagingContentProvider.notifyParticipantsChanged();
        MessagingContentProvider.notifyConversationListChanged();
    }

    /** The send destinations of the conversation's other participants. */
    public static List<String> getRecipientsForConversation(final DatabaseWrapper db,
            final String conversationId) {
        // The rows come in cursor order. An unknown conversation id yields an empty list.
        final List<String> recipients = new ArrayList<>();
        try (Cursor cursor = db.query("conversation_participants_view",
                new String[] {"send_destination"}, "conversation_id=? AND sub_id=?",
                new String[] {conversationId, String.valueOf(ParticipantData.OTHER_THAN_SELF_SUB_ID)},
                null, null)) {
            while (cursor.moveToNext()) {
                recipients.add(cursor.getString(0));
            }
        }
        return recipients;
    }

    /**
     * The limit "1" makes only the first row count, and no order is given, so several matches may
     * yield any one of them. No row, or a null value, gives null. The cursor is closed by
     * try-with-resources.
     */
    private static String queryString(final DatabaseWrapper db, final String table,
            final String column, final String selection, final String... args) {
        try (Cursor cursor = db.query(table, new String[] {column}, selection, args, null, "1")) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}

/*
 * Defines the schema of the app's database as a list of SQL statements that onCreate runs in
 * order. onConfigure turns on foreign keys on every open, so the ON DELETE CASCADE clauses take
 * effect. Deleting a conversation removes its messages and links, and deleting a message removes
 * its parts and assistant data. Two views join messages with their sender, parts and assistant
 * data, and participants with their conversations, for the provider to read.
 */
package com.android.messaging.datamodel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database of conversations, their participants and messages, and the assistant
 * data of the messages the assistant handled.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper calls onUpgrade only when DATABASE_VERSION exceeds the version stored in
     * the file. onUpgrade is empty, so raising the version alone would leave the schema unchanged.
     */
    private static final String DATABASE_NAME = "bugle_db";
    private static final int DATABASE_VERSION = 1;

    private static final String[] CREATE_SQL = {
            "CREATE TABLE conversations ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "sms_thread_id INT DEFAULT 0, "
                    + "name TEXT, "
                    + "latest_message_id INT, "
                    + "snippet_text TEXT, "
                    + "sort_timestamp INT DEFAULT 0, "
                    + "read INT DEFAULT 1, "
                    + "icon TEXT, "
                    + "participant_contact_id INT DEFAULT -1, "
                    + "participant_lookup_key TEXT, "
                    + "participant_normalized_destination TEXT, "
                    + "participant_count INT DEFAULT 0, "
                    + "current_self_id TEXT, "
                    + "archive_status INT DEFAULT 0)",
            "CREATE INDEX index_conversations_sms_thread_id ON conversations(sms_thread_id)",
            "CREATE TABLE participants ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "sub_id INT DEFAULT -2, "
                    + "sim_slot_id INT DEFAULT -1, "
                    + "normalized_destination TEXT, "
                    + "send_destination TEXT, "
                    + "display_destination TEXT, "
                    + "full_name TEXT, "
                    + "first_name TEXT, "
                    + "profile_photo_uri TEXT, "
                    + "contact_id INT DEFAULT -1, "
                    + "lookup_key TEXT, "
                    + "blocked INT DEFAULT 0, "
                    + "subscription_name TEXT, "
                    + "subscription_color INT DEFAULT 0)",
            "CREATE TABLE conversation_participants ("
                    + "conversation_id INT REFERENCES conversations(_id) ON DELETE CASCADE, "
                    + "participant_id INT REFERENCES participants(_id) ON DELETE CASCADE, "
                    + "UNIQUE (conversation_id, participant_id))",
            "CREATE TABLE messages ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "conversation_id INT REFERENCES conversations(_id) ON DELETE CASCADE, "
                    + "sender_id INT REFERENCES participants(_id), "
                    + "self_id INT REFERENCES participants(_id), "
                    + "sent_timestamp INT DEFAULT 0, "
                    + "received_timestamp INT DEFAULT 0, "
                    + "message_protocol INT DEFAULT 0, "
                    + "message_status INT DEFAULT 0, "
                    + "raw_status INT DEFAULT 0, "
                    + "read INT DEFAULT 0, "
                    + "mms_subject TEXT, "
                    + "text TEXT)",
            "CREATE INDEX index_messages_conversation_id ON messages(conversation_id)",
            "CREATE TABLE parts ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "message_id INT REFERENCES messages(_id) ON DELETE CASCADE, "
                    + "content_type TEXT, "
                    + "uri TEXT)",
            "CREATE TABLE assistant_data ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "message_id INT REFERENCES messages(_id) ON DELETE CASCADE, "
                    + "conversation_id INT, "
                    + "assistant_type TEXT, "
                    + "action_type TEXT, "
                    + "is_missed_call INT, "
                    + "after_session_expired INT, "
                    + "session_expiration_time INT, "
                    + "sender_is_contact INT, "
                    + "sender_name_or_number TEXT, "
                    + "is_stop_assistant INT, "
                    + "is_too_many_retries INT, "
                    + "is_back_to_prev_menu INT, "
                    + "menu_id TEXT, "
                    + "menu_parent_id TEXT, "
                    + "menu_name TEXT, "
                    + "menu_q_text TEXT, "
                    + "menu_sub_index INT, "
                    + "menu_type TEXT, "
                    + "is_ai_mode INT)",
            "CREATE VIEW conversation_message_view AS SELECT "
                    + "messages._id AS _id, "
                    + "messages.conversation_id AS conversation_id, "
                    + "messages.sender_id AS participant_id, "
                    + "messages.sent_timestamp AS sent_timestamp, "
                    + "messages.received_timestamp AS received_timestamp, "
                    + "messages.message_status AS message_status, "
                    + "messages.raw_status AS raw_status, "
                    + "messages.read AS read, "
                    + "messages.mms_subject AS mms_subject, "
                    + "messages.text AS text, "
                    + "(SELECT group_concat(content_type || ' ' || uri, char(10)) FROM parts "
                    + "WHERE parts.message_id = messages._id) AS attachments, "
                    + "participants.full_name AS sender_full_name, "
                    + "participants.first_name AS sender_first_name, "
                    + "participants.display_destination AS sender_display_destination, "
                    + "participants.normalized_destination AS sender_normalized_destination, "
                    + "participants.profile_photo_uri AS sender_profile_photo_uri, "
                    + "participants.contact_id AS sender_contact_id, "
                    + "participants.lookup_key AS sender_contact_lookup_key, "
                    + "assistant_data._id AS assistant_data_id, "
                    + "assistant_data.message_id AS assistant_message_id, "
                    + "assistant_type, action_type, is_missed_call, after_session_expired, "
                    + "session_expiration_time, sender_is_contact, sender_name_or_number, "
                    + "is_stop_assistant, is_too_many_retries, is_back_to_prev_menu, menu_id, "
                    + "menu_parent_id, menu_name, menu_q_text, menu_sub_index, menu_type, is_ai_mode "
                    + "FROM messages LEFT JOIN participants ON messages.sender_id = participants._id "
                    + "LEFT JOIN assistant_data ON assistant_data.message_id = messages._id",
            "CREATE VIEW conversation_participants_view AS SELECT participants.*, "
                    + "conversation_participants.conversation_id AS conversation_id "
                    + "FROM participants JOIN conversation_participants "
                    + "ON participants._id = conversation_participants.participant_id",
    };

    DatabaseHelper(final Context context) {
        // A null cursor factory gives SQLite's default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(final SQLiteDatabase db) {
        // SQLite turns foreign keys off on each new connection. onConfigure runs on every open,
        // before onCreate, so the constraints hold from the first statement.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so a statement that fails leaves no
        // partial schema behind.
        for (final String sql : CREATE_SQL) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}

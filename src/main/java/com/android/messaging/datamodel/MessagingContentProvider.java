/*
 * A read-only provider over the data model's database. query maps the first path segment of a uri
 * to a table or view and turns an optional second segment into a filter on one conversation. It
 * returns a cursor that watches the requested uri. The static notify helpers, which
 * BugleDatabaseOperations calls after writing, send changes through the application's content
 * resolver to those cursors. Inserts, deletes and updates through the provider throw; writes go
 * through DatabaseWrapper directly.
 */
package com.android.messaging.datamodel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.messaging.Factory;

import java.util.List;

/**
 * Read access to the data model's database for the cursor loaders of the data classes. Each uri
 * names a table or view; a last path segment narrows it to one conversation. Writers notify the
 * uris they changed, so that the loaders reload.
 */
public class MessagingContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.messaging.datamodel.MessagingContentProvider";
    /**
     * Every public uri is built on this base, so the first path segment selects a case in query.
     */
    private static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    /** The conversation list; with a conversation id, that conversation only. */
    public static final Uri CONVERSATIONS_URI = BASE_URI.buildUpon().appendPath("conversations").build();
    /** Messages with their sender and assistant data; with a conversation id, that conversation's. */
    public static final Uri MESSAGES_URI = BASE_URI.buildUpon().appendPath("messages").build();
    /** All participants, the self ones (one per SIM) among them. */
    public static final Uri PARTICIPANTS_URI = BASE_URI.buildUpon().appendPath("participants").build();
    private static final Uri CONVERSATION_PARTICIPANTS_URI =
            BASE_URI.buildUpon().appendPath("conversation_participants").build();

    /** The query parameter that limits the number of rows. */
    public static final String PARAMETER_LIMIT = "limit";

    /**
     * The id becomes the second path segment that query reads back as the filter value.
     */
    public static Uri buildConversationMetadataUri(final String conversationId) {
        return CONVERSATIONS_URI.buildUpon().appendPath(String.valueOf(conversationId)).build();
    }

    public static Uri buildConversationMessagesUri(final String conversationId) {
        return MESSAGES_URI.buildUpon().appendPath(String.valueOf(conversationId)).build();
    }

    public static Uri buildConversationParticipantsUri(final String conversationId) {
        return CONVERSATION_PARTICIPANTS_URI.buildUpon().appendPath(String.valueOf(conversationId))
                .build();
    }

    /** Tells the loaders of a conversation, of its messages and of the conversation list. */
    public static void notifyMessagesChanged(final String conversationId) {
        // Cursors register for descendant uris, so a conversation-list cursor on CONVERSATIONS_URI
        // also hears the per-conversation uri notified next.
        notifyChange(buildConversationMessagesUri(conversationId));
        notifyChange(buildConversationMetadataUri(conversationId));
    }

    public static void notifyConversationParticipantsChanged(final String conversationId) {
        notifyChange(buildConversationParticipantsUri(conversationId));
        notifyChange(buildConversationMetadataUri(conversationId));
    }

    public static void notifyConversationListChanged() {
        notifyChange(CONVERSATIONS_URI);
    }

    public static void notifyParticipantsChanged() {
        notifyChange(PARTICIPANTS_URI);
    }

    private static void notifyChange(final Uri uri) {
        // Goes through the application context, so writers need no provider instance. A null
        // observer means no observer is skipped.
        Factory.get().getApplicationContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public boolean onCreate() {
        // Nothing is opened here; the database opens on the first query through DataModel.
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        final List<String> segments = uri.getPathSegments();
        final String table;
        final String idColumn;
        // A uri with no path maps to "" and falls to the default case.
        switch (segments.isEmpty() ? "" : segments.get(0)) {
            case "conversations":
                table = "conversations";
                idColumn = "_id";
                break;
            case "messages":
                table = "conversation_message_view";
                idColumn = "conversation_id";
                break;
            case "participants":
                table = "participants";
                // participants has no id column, so a second segment on this uri is ignored.
                idColumn = null;
                break;
            case "conversation_participants":
                table = "conversation_participants_view";
                idColumn = "conversation_id";
                break;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        String where = selection;
        String[] whereArgs = selectionArgs;
        // For example, messages/7 with selection "read=?" and args ["0"] becomes
        // "conversation_id=? AND (read=?)" with args ["7", "0"]. The parentheses keep an OR in the
        // caller's selection from escaping the conversation filter.
        if (segments.size() > 1 && idColumn != null) {
            where = idColumn + "=?" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
            final int argCount = selectionArgs == null ? 0 : selectionArgs.length;
            whereArgs = new String[argCount + 1];
            whereArgs[0] = segments.get(1);
            if (argCount > 0) {
                System.arraycopy(selectionArgs, 0, whereArgs, 1, argCount);
            }
        }
        // The limit comes from the "limit" query parameter; without it the value is null and no
        // limit applies.
        final Cursor cursor = DataModel.get().getDatabase().query(table, projection, where, whereArgs,
                sortOrder, uri.getQueryParameter(PARAMETER_LIMIT));
        // The cursor watches the exact requested uri and its descendants, so the notify helpers
        // above make its loader reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(final Uri uri) {
        // The provider declares no MIME types.
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // Writes are made through DatabaseWrapper, so every write method of the provider throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}

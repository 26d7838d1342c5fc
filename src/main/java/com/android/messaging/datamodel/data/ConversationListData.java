/*
 * Loads two cursors for a bound list of conversations through the loader manager and hands each
 * one to a listener. The conversation query selects rows by archive state. It can also filter by a
 * search term matched against the name or snippet, and cap the row count with a limit from the
 * config; results come newest first. The second query only reports whether any participant is
 * blocked. init must run before any result arrives, because it records the binding id that each
 * loader carries, and onLoadFinished drops results from loaders whose binding is no longer
 * current.
 */
package com.android.messaging.datamodel.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.messaging.datamodel.BoundCursorLoader;
import com.android.messaging.datamodel.MessagingContentProvider;
import com.android.messaging.datamodel.binding.BindableData;
import com.android.messaging.datamodel.binding.BindingBase;

/**
 * The list of conversations, newest first: the archived ones or the others, optionally those
 * matching a search term and at most a given number.
 */
public class ConversationListData extends BindableData implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface ConversationListDataListener {
        void onConversationListCursorUpdated(ConversationListData data, Cursor cursor);

        /** Whether there are blocked numbers to list. */
        void setBlockedParticipantsAvailable(boolean blockedAvailable);
    }

    private static final int CONVERSATION_LIST_LOADER = 1;
    private static final int BLOCKED_PARTICIPANTS_AVAILABLE_LOADER = 2;

    private final Context mContext;
    private final boolean mArchivedMode;
    private final SearchMainConfig mConfig;
    private ConversationListDataListener mListener;
    private LoaderManager mLoaderManager;
    private String mBindingId;

    public ConversationListData(final Context context, final ConversationListDataListener listener,
            final boolean archivedMode, final SearchMainConfig config) {
        mContext = context;
        mListener = listener;
        mArchivedMode = archivedMode;
        mConfig = config;
    }

    public void init(final LoaderManager loaderManager,
            final BindingBase<ConversationListData> binding) {
        // Set before initLoader, because the loader manager calls onCreateLoader from within
        // initLoader when no loader exists yet, and onCreateLoader reads mBindingId.
        mBindingId = binding.getBindingId();
        mLoaderManager = loaderManager;
        mLoaderManager.initLoader(CONVERSATION_LIST_LOADER, null, this);
        mLoaderManager.initLoader(BLOCKED_PARTICIPANTS_AVAILABLE_LOADER, null, this);
    }

    /** The search term the conversations are filtered by; null when they are not. */
    public String getSearchTerm() {
        return mConfig == null ? null : mConfig.getQuery();
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Only the row count matters for this query, so the _id column alone is fetched for
        // participants with blocked=1.
        if (id == BLOCKED_PARTICIPANTS_AVAILABLE_LOADER) {
            return new BoundCursorLoader(mBindingId, mContext, MessagingContentProvider.PARTICIPANTS_URI,
                    new String[] {"_id"}, "blocked=1", null, null);
        }
        String selection = "archive_status=?";
        // Archived mode selects rows with archive_status 1; otherwise rows with archive_status 0
        // are selected.
        String[] selectionArgs = {mArchivedMode ? "1" : "0"};
        final String searchTerm = getSearchTerm();
        if (!TextUtils.isEmpty(searchTerm)) {
            selection += " AND (name LIKE ? OR snippet_text LIKE ?)";
            // The term is wrapped for a substring match and bound twice, once per LIKE. For the
            // term bob, the args become the archive flag, %bob% and %bob%.
            final String like = "%" + searchTerm + "%";
            selectionArgs = new String[] {selectionArgs[0], like, like};
        }
        Uri uri = MessagingContentProvider.CONVERSATIONS_URI;
        // With no config, or a limit of zero or less, the URI carries no limit parameter and every
        // matching row is loaded.
        if (mConfig != null && mConfig.getLimit() > 0) {
            uri = uri.buildUpon().appendQueryParameter(MessagingContentProvider.PARAMETER_LIMIT,
                    String.valueOf(mConfig.getLimit())).build();
        }
        return new BoundCursorLoader(mBindingId, mContext, uri, ConversationListItemData.PROJECTION,
                selection, selectionArgs, "sort_timestamp DESC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // A result from a loader created under an earlier binding is ignored, so a stale cursor
        // never reaches the listener.
        if (!isBound(((BoundCursorLoader) loader).getBindingId())) {
            return;
        }
        if (loader.getId() == CONVERSATION_LIST_LOADER) {
            mListener.onConversationListCursorUpdated(this, cursor);
        } else {
            mListener.setBlockedParticipantsAvailable(cursor.getCount() > 0);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // The null check matters because unregisterListeners clears the listener before destroying
        // the loaders, and destroying a loader resets it. Only the conversation loader tells the
        // listener to drop its cursor.
        if (loader.getId() == CONVERSATION_LIST_LOADER && mListener != null) {
            mListener.onConversationListCursorUpdated(this, null);
        }
    }

    @Override
    protected void unregisterListeners() {
        mListener = null;
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(CONVERSATION_LIST_LOADER);
            mLoaderManager.destroyLoader(BLOCKED_PARTICIPANTS_AVAILABLE_LOADER);
            mLoaderManager = null;
        }
    }
}

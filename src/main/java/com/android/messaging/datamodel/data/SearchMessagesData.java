/*
 * Once init is called, runs two loaders through a LoaderManager. One loads messages whose text
 * contains the query, and the other loads self-participant rows that fill a SubscriptionListData.
 * A finished load reaches the listener only while the binding that started it is still bound. The
 * messages cursor is handed over as is, while the participants cursor is read into
 * mSubscriptionListData. unregisterListeners drops the listener and destroys both loaders.
 */
package com.android.messaging.datamodel.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.messaging.datamodel.BoundCursorLoader;
import com.android.messaging.datamodel.MessagingContentProvider;
import com.android.messaging.datamodel.binding.BindableData;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.util.LogUtil;

/**
 * The messages of all conversations whose text matches a search query, newest first, with the
 * SIMs for showing which one each was sent from.
 */
public class SearchMessagesData extends BindableData implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Of these callbacks, this class calls only onConversationMessagesCursorUpdated and
     * onSubscriptionListDataLoaded.
     */
    public interface ConversationDataListener {
        void onConversationMessagesCursorUpdated(SearchMessagesData data, Cursor cursor,
                ConversationMessageData newestMessage, boolean isSync);

        void onConversationMetadataUpdated(SearchMessagesData data);

        void closeConversation(String conversationId);

        void onConversationParticipantDataLoaded(SearchMessagesData data);

        void onSubscriptionListDataLoaded(SearchMessagesData data);
    }

    /**
     * Loader ids. onCreateLoader and onLoadFinished choose their path by these ids, so the two
     * must differ.
     */
    private static final int MESSAGES_LOADER = 1;
    private static final int SELF_PARTICIPANT_LOADER = 2;

    private final Context mContext;
    private final String mQuery;
    private ConversationDataListener mListener;
    private LoaderManager mLoaderManager;
    /**
     * Stamped into each loader. onLoadFinished compares it to drop results that belong to a
     * binding no longer held.
     */
    private String mBindingId;
    private SearchMainConfig mConfig;
    private boolean mIsWaitingForSearchResult;
    /**
     * Stays empty until the self-participant load finishes. With fewer than two entries,
     * getSubscriptionEntryForSelfParticipant returns null.
     */
    private final SubscriptionListData mSubscriptionListData = new SubscriptionListData();

    public SearchMessagesData(final Context context, final ConversationDataListener listener,
            final String query) {
        mContext = context;
        mListener = listener;
        mQuery = query;
    }

    /** Starts the search, with at most config's limit of results when it has one. */
    public void init(final LoaderManager loaderManager, final BindingBase<SearchMessagesData> binding,
            final SearchMainConfig config) {
        // These fields must be set before initLoader, because initLoader can call onCreateLoader
        // at once, and that reads mBindingId and mConfig.
        mBindingId = binding.getBindingId();
        mLoaderManager = loaderManager;
        mConfig = config;
        mIsWaitingForSearchResult = true;
        mLoaderManager.initLoader(MESSAGES_LOADER, null, this);
        mLoaderManager.initLoader(SELF_PARTICIPANT_LOADER, null, this);
    }

    public String getQuery() {
        return mQuery;
    }

    /** True from the start of a search until its first results have been shown. */
    public boolean isIsWaitingForSearchResult() {
        return mIsWaitingForSearchResult;
    }

    public void setIsWaitingForSearchResult(final boolean isWaitingForSearchResult) {
        mIsWaitingForSearchResult = isWaitingForSearchResult;
    }

    /** Results come from many conversations, so no participants are loaded for them. */
    public boolean getParticipantsLoaded() {
        return false;
    }

    public ParticipantData getOtherParticipant() {
        return null;
    }

    public SubscriptionListData.SubscriptionListEntry getSubscriptionEntryForSelfParticipant(
            final String selfParticipantId, final boolean excludeDefault) {
        return mSubscriptionListData.getSubscriptionEntryForSelfParticipant(selfParticipantId,
                excludeDefault);
    }

    /** Messages waiting for a manual MMS download are never stored by this app. */
    public void downloadMessage(final BindingBase<SearchMessagesData> binding, final String messageId) {
        // Checks that the binding holds this data; the only other effect is a warning in the log.
        binding.ensureBound(this);
        LogUtil.w(LogUtil.BUGLE_TAG, "SearchMessagesData: no MMS download for message " + messageId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        if (id == SELF_PARTICIPANT_LOADER) {
            // The participants table is queried with ParticipantData.PROJECTION, so the positional
            // reads in getFromCursor line up with its columns.
            return new BoundCursorLoader(mBindingId, mContext, MessagingContentProvider.PARTICIPANTS_URI,
                    ParticipantData.PROJECTION, SubscriptionListData.SELF_PARTICIPANTS_SELECTION,
                    null, null);
        }
        Uri uri = MessagingContentProvider.MESSAGES_URI;
        // The limit is added only when it is positive. A limit of 20 appends the limit parameter
        // with the value "20", while a null config or a limit of 0 leaves the query unbounded.
        if (mConfig != null && mConfig.getLimit() > 0) {
            uri = uri.buildUpon().appendQueryParameter(MessagingContentProvider.PARAMETER_LIMIT,
                    String.valueOf(mConfig.getLimit())).build();
        }
        // The query is bound as an argument and wrapped in %, so "hi" becomes "%hi%" and matches
        // any message containing it. Results come newest first by received time.
        return new BoundCursorLoader(mBindingId, mContext, uri, ConversationMessageData.PROJECTION,
                "text LIKE ?", new String[] {"%" + mQuery + "%"}, "received_timestamp DESC");
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // Drops results from a loader whose binding is no longer this data's.
        if (!isBound(((BoundCursorLoader) loader).getBindingId())) {
            return;
        }
        if (loader.getId() == MESSAGES_LOADER) {
            // No newest message is singled out, and isSync is always false here.
            mListener.onConversationMessagesCursorUpdated(this, cursor, null, false);
        } else {
            // Any id other than MESSAGES_LOADER is taken to be the self-participant loader.
            mSubscriptionListData.bind(cursor);
            mListener.onSubscriptionListDataLoaded(this);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Only the messages loader is reported. A null cursor replaces the one being reset, and
        // the listener check covers a reset that happens after unregistering.
        if (loader.getId() == MESSAGES_LOADER && mListener != null) {
            mListener.onConversationMessagesCursorUpdated(this, null, null, false);
        }
    }

    @Override
    protected void unregisterListeners() {
        // The listener is cleared before the loaders are destroyed, so a reset that destroyLoader
        // may trigger finds it null.
        mListener = null;
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(MESSAGES_LOADER);
            mLoaderManager.destroyLoader(SELF_PARTICIPANT_LOADER);
            mLoaderManager = null;
        }
    }
}

/*
 * Gathers one conversation's screen data from four cursor loaders started together in init: the
 * conversation's name, its messages oldest first, its participants, and the self participants that
 * stand for the SIMs. Each finished load is checked against the binding id its loader was made
 * with, stored here and announced through its own listener callback. A missing metadata row
 * instead asks the listener to close the conversation. Message loads also pick out the newest
 * message when it differs from the last one seen. unregisterListeners drops the listener and
 * destroys all four loaders.
 */
package com.android.messaging.datamodel.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.messaging.datamodel.BoundCursorLoader;
import com.android.messaging.datamodel.MessagingContentProvider;
import com.android.messaging.datamodel.binding.BindableData;
import com.android.messaging.datamodel.binding.BindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation for its screen: its name, messages, participants and the SIMs it can be sent
 * from, loaded from the data model and reloaded when they change.
 */
public class ConversationData extends BindableData implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Returned by getPosition when the message id is not in the cursor.
     */
    public static final int POSITION_NOT_FOUND = -1;

    public interface ConversationDataListener {
        void onConversationMessagesCursorUpdated(ConversationData data, Cursor cursor,
                ConversationMessageData newestMessage, boolean isSync);

        void onConversationMetadataUpdated(ConversationData data);

        /** The conversation is gone, so its screen should close. */
        void closeConversation(String conversationId);

        void onConversationParticipantDataLoaded(ConversationData data);

        void onSubscriptionListDataLoaded(ConversationData data);
    }

    /**
     * onCreateLoader and onLoadFinished switch on these ids and treat SELF_PARTICIPANT_LOADER as
     * their default case, so a new loader id needs its own case in both.
     */
    private static final int CONVERSATION_METADATA_LOADER = 1;
    private static final int CONVERSATION_MESSAGES_LOADER = 2;
    private static final int PARTICIPANT_LOADER = 3;
    private static final int SELF_PARTICIPANT_LOADER = 4;

    private final Context mContext;
    private final String mConversationId;
    private ConversationDataListener mListener;
    private LoaderManager mLoaderManager;
    private String mBindingId;
    private String mConversationName;
    private final List<ParticipantData> mParticipants = new ArrayList<>();
    /**
     * Set by the first participant load and never cleared, so callers can tell an empty
     * participant list from one not loaded yet.
     */
    private boolean mParticipantsLoaded;
    private final SubscriptionListData mSubscriptionListData = new SubscriptionListData();
    private Cursor mMessagesCursor;
    /**
     * Id of the last message in the previous messages load; it stays null until a load has a
     * message, so the first such load reports no newest message.
     */
    private String mLastMessageId;
    private boolean mFocused;

    public ConversationData(final Context context, final ConversationDataListener listener,
            final String conversationId) {
        mContext = context;
        mListener = listener;
        mConversationId = conversationId;
    }

    /** Starts loading; the listener hears of each part as it loads. */
    public void init(final LoaderManager loaderManager, final BindingBase<ConversationData> binding) {
        mBindingId = binding.getBindingId();
        mLoaderManager = loaderManager;
        mLoaderManager.initLoader(CONVERSATION_METADATA_LOADER, null, this);
        mLoaderManager.initLoader(CONVERSATION_MESSAGES_LOADER, null, this);
        mLoaderManager.initLoader(PARTICIPANT_LOADER, null, this);
        mLoaderManager.initLoader(SELF_PARTICIPANT_LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        switch (id) {
            case CONVERSATION_METADATA_LOADER:
                // The only column is the name, read as column 0 when the load finishes.
                return new BoundCursorLoader(mBindingId, mContext,
                        MessagingContentProvider.buildConversationMetadataUri(mConversationId),
                        new String[] {"name"}, null, null, null);
            case CONVERSATION_MESSAGES_LOADER:
                return new BoundCursorLoader(mBindingId, mContext,
                        MessagingContentProvider.buildConversationMessagesUri(mConversationId),
                        ConversationMessageData.PROJECTION, null, null, "received_timestamp ASC, _id ASC");
            case PARTICIPANT_LOADER:
                return new BoundCursorLoader(mBindingId, mContext,
                        MessagingContentProvider.buildConversationParticipantsUri(mConversationId),
                        ParticipantData.PROJECTION, null, null, null);
            default:
                // Reads every self participant through SELF_PARTICIPANTS_SELECTION, not only this
                // conversation's, to fill the subscription list.
                return new BoundCursorLoader(mBindingId, mContext,
                        MessagingContentProvider.PARTICIPANTS_URI, ParticipantData.PROJECTION,
                        SubscriptionListData.SELF_PARTICIPANTS_SELECTION, null, null);
        }
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // Drops results for an earlier binding, whose loaders may still deliver.
        if (!isBound(((BoundCursorLoader) loader).getBindingId())) {
            return;
        }
        switch (loader.getId()) {
            case CONVERSATION_METADATA_LOADER:
                // An empty metadata cursor means the conversation row is gone; closing needs an
                // id, so a null id skips it.
                if (cursor.moveToFirst()) {
                    mConversationName = cursor.getString(0);
                    mListener.onConversationMetadataUpdated(this);
                } else if (mConversationId != null) {
                    mListener.closeConversation(mConversationId);
                }
                break;
            case CONVERSATION_MESSAGES_LOADER:
                // Kept so that getPosition can search the loaded messages when it is given no
                // cursor.
                mMessagesCursor = cursor;
                mListener.onConversationMessagesCursorUpdated(this, cursor, getNewestMessage(cursor), false);
                break;
            case PARTICIPANT_LOADER:
                mParticipants.clear();
                // Clearing first makes a reload replace the list rather than append to it;
                // moveToNext on the delivered cursor starts at its first row.
                while (cursor.moveToNext()) {
                    mParticipants.add(ParticipantData.getFromCursor(cursor));
                }
                mParticipantsLoaded = true;
                mListener.onConversationParticipantDataLoaded(this);
                break;
            default:
                mSubscriptionListData.bind(cursor);
                mListener.onSubscriptionListDataLoaded(this);
                break;
        }
    }

    /** The last message when it is new since the previous load, else null. */
    private ConversationMessageData getNewestMessage(final Cursor cursor) {
        // An empty cursor gives null and leaves mLastMessageId as it was.
        if (!cursor.moveToLast()) {
            return null;
        }
        final ConversationMessageData newest = new ConversationMessageData();
        newest.bind(cursor);
        final String previousLastMessageId = mLastMessageId;
        mLastMessageId = newest.getMessageId();
        // Example: when the previous last id is "41" and the cursor now ends at "42", the new
        // message is returned; a reload still ending at "41" gives null, as does the first load
        // with a message, since the previous id was null.
        return previousLastMessageId != null && !previousLastMessageId.equals(mLastMessageId)
                ? newest : null;
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // Only the messages loader's reset is passed on; the stored cursor is cleared first so
        // getPosition won't read a cursor the loader has let go.
        if (loader.getId() == CONVERSATION_MESSAGES_LOADER && mListener != null) {
            mMessagesCursor = null;
            mListener.onConversationMessagesCursorUpdated(this, null, null, false);
        }
    }

    @Override
    protected void unregisterListeners() {
        // The listener is cleared before destroyLoader, so the resets it causes are not passed on.
        mListener = null;
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(CONVERSATION_METADATA_LOADER);
            mLoaderManager.destroyLoader(CONVERSATION_MESSAGES_LOADER);
            mLoaderManager.destroyLoader(PARTICIPANT_LOADER);
            mLoaderManager.destroyLoader(SELF_PARTICIPANT_LOADER);
            mLoaderManager = null;
        }
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getConversationName() {
        return mConversationName;
    }

    public boolean getParticipantsLoaded() {
        return mParticipantsLoaded;
    }

    /** The other participant of a one-to-one conversation, else null. */
    public ParticipantData getOtherParticipant() {
        // Exactly one loaded participant counts as one-to-one; zero or several give null.
        return mParticipants.size() == 1 ? mParticipants.get(0) : null;
    }

    public SubscriptionListData getSubscriptionListData() {
        return mSubscriptionListData;
    }

    public ParticipantData getSelfParticipantById(final String selfParticipantId) {
        return mSubscriptionListData.getSelfParticipantById(selfParticipantId);
    }

    public SubscriptionListData.SubscriptionListEntry getSubscriptionEntryForSelfParticipant(
            final String selfParticipantId, final boolean excludeDefault) {
        return mSubscriptionListData.getSubscriptionEntryForSelfParticipant(selfParticipantId,
                excludeDefault);
    }

    /**
     * The position of the message in the cursor (the loaded messages when null), or
     * POSITION_NOT_FOUND.
     */
    public int getPosition(final Cursor cursor, final long messageId) {
        final Cursor messages = cursor != null ? cursor : mMessagesCursor;
        if (messages != null && messages.moveToFirst()) {
            do {
                // Column 0 is compared as text with the id's decimal string, so 42 matches "42";
                // the cursor is left at the match, or past its end when there is none.
                if (TextUtils.equals(messages.getString(0), String.valueOf(messageId))) {
                    return messages.getPosition();
                }
            } while (messages.moveToNext());
        }
        return POSITION_NOT_FOUND;
    }

    /** The conversation is on screen and has the user's attention. */
    public void setFocus() {
        mFocused = true;
    }

    public void unsetFocus() {
        mFocused = false;
    }

    public boolean isFocused() {
        return mFocused;
    }
}

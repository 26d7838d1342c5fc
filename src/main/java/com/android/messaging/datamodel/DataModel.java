/*
 * Holds the data model for one application start: the database wrapper, opened on first use; a
 * single-thread executor for actions; and factory methods for the data objects that screens bind
 * to. get() builds a new model whenever Factory.get() returns a Factory it has not seen. The
 * create methods construct a fresh object on each call and cache nothing.
 */
package com.android.messaging.datamodel;

import android.content.Context;

import com.android.messaging.Factory;
import com.android.messaging.datamodel.data.ContactPickerData;
import com.android.messaging.datamodel.data.ConversationData;
import com.android.messaging.datamodel.data.ConversationListData;
import com.android.messaging.datamodel.data.DraftMessageData;
import com.android.messaging.datamodel.data.SearchMessagesData;
import com.android.messaging.datamodel.data.SearchMainConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's data model: its database, the background thread that actions run on, and the data
 * objects that screens bind to.
 */
public class DataModel {
    /**
     * The Factory that sInstance was built for; get() compares against it by reference.
     */
    private static Factory sOwner;
    private static DataModel sInstance;

    private final DatabaseHelper mDatabaseHelper;
    private DatabaseWrapper mDatabase;
    /**
     * With a single thread, actions run in the order they are submitted and never overlap.
     */
    private final ExecutorService mActionExecutor = Executors.newSingleThreadExecutor();

    private DataModel(final Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
    }

    /** One instance per application start. */
    public static synchronized DataModel get() {
        final Factory factory = Factory.get();
        // Before any Factory is set, both sOwner and Factory.get() are null, so get() returns
        // null.
        if (sOwner != factory) {
            // The model is rebuilt with the new Factory's application context.
            sInstance = new DataModel(factory.getApplicationContext());
            sOwner = factory;
        }
        return sInstance;
    }

    /**
     * The database is opened on first use, which creates or upgrades it through DatabaseHelper.
     * The method is synchronized so that concurrent callers share one wrapper.
     */
    public synchronized DatabaseWrapper getDatabase() {
        if (mDatabase == null) {
            mDatabase = new DatabaseWrapper(mDatabaseHelper.getWritableDatabase());
        }
        return mDatabase;
    }

    /** Actions run here one after another, off the main thread. */
    public ExecutorService getActionExecutor() {
        return mActionExecutor;
    }

    /**
     * Each call returns a new object, tied to the given listener.
     */
    public ConversationListData createConversationListData(final Context context,
            final ConversationListData.ConversationListDataListener listener,
            final boolean archivedMode, final SearchMainConfig config) {
        return new ConversationListData(context, listener, archivedMode, config);
    }

    public ConversationData createConversationData(final Context context,
            final ConversationData.ConversationDataListener listener, final String conversationId) {
        return new ConversationData(context, listener, conversationId);
    }

    public SearchMessagesData createSearchMessagesData(final Context context,
            final SearchMessagesData.ConversationDataListener listener, final String query) {
        return new SearchMessagesData(context, listener, query);
    }

    public ContactPickerData createContactPickerData(final Context context,
            final ContactPickerData.ContactPickerDataListener listener) {
        return new ContactPickerData(context, listener);
    }

    public DraftMessageData createDraftMessageData(final String conversationId) {
        return new DraftMessageData(conversationId);
    }
}

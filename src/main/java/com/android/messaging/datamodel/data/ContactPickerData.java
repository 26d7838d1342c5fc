/*
 * Loads the contacts' phone numbers for the recipient picker through one cursor loader and hands
 * each result to the listener. init records the binding id and starts the loader. Results that
 * arrive for an earlier binding are dropped, and unregisterListeners clears the listener and
 * destroys the loader.
 */
package com.android.messaging.datamodel.data;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.messaging.datamodel.BoundCursorLoader;
import com.android.messaging.datamodel.binding.BindableData;
import com.android.messaging.datamodel.binding.BindingBase;
import com.android.messaging.util.ContactUtil;

/**
 * The contacts' phone numbers for picking recipients, loaded from the contacts provider.
 */
public class ContactPickerData extends BindableData implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface ContactPickerDataListener {
        void onAllContactsCursorUpdated(Cursor data);

        void onFrequentContactsCursorUpdated(Cursor data);

        void onContactCustomColorLoaded(ContactPickerData data);
    }

    /**
     * The only loader started here; onCreateLoader ignores the id it is given.
     */
    private static final int ALL_CONTACTS_LOADER = 1;

    private final Context mContext;
    private ContactPickerDataListener mListener;
    private LoaderManager mLoaderManager;
    private String mBindingId;

    public ContactPickerData(final Context context, final ContactPickerDataListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void init(final LoaderManager loaderManager, final BindingBase<ContactPickerData> binding) {
        mBindingId = binding.getBindingId();
        mLoaderManager = loaderManager;
        mLoaderManager.initLoader(ALL_CONTACTS_LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        return ContactUtil.getPhones(mContext).createBoundCursorLoader(mBindingId);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // The loader carries the binding id it was made with, so a cursor loaded for an earlier
        // binding is not passed on.
        if (isBound(((BoundCursorLoader) loader).getBindingId())) {
            mListener.onAllContactsCursorUpdated(cursor);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // unregisterListeners clears the listener before destroying the loader, so a reset
        // arriving then reports nothing.
        if (mListener != null) {
            mListener.onAllContactsCursorUpdated(null);
        }
    }

    @Override
    protected void unregisterListeners() {
        mListener = null;
        // Null until init, so unbinding before init only clears the listener.
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(ALL_CONTACTS_LOADER);
            mLoaderManager = null;
        }
    }
}

/*
 * Extends CursorLoader only to keep a binding ID next to its query; the query arguments pass
 * straight to the superclass and the ID is just stored for getBindingId to return.
 */
package com.android.messaging.datamodel;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

/**
 * CursorLoader that carries along a binding ID.
 */
public class BoundCursorLoader extends CursorLoader {
    private final String mBindingId;

    public BoundCursorLoader(final String bindingId, final Context context, final Uri uri,
            final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        mBindingId = bindingId;
    }

    public String getBindingId() {
        return mBindingId;
    }
}

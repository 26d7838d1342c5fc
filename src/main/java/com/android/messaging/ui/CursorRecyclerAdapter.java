package com.android.messaging.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.provider.BaseColumns;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a Cursor, in the manner of CursorAdapter: one row per cursor row,
 * item ids from the "_id" column, and a swapped cursor refreshes the list.
 */
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected Cursor mCursor;
    protected boolean mDataValid;
    protected int mRowIDColumn;
    /**
     * While the cursor is invalidated the count is 0, until a change or a new cursor marks the
     * data valid again.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mDataValid = false;
            notifyDataSetChanged();
        }
    };

    /**
     * The flags are kept for the CursorAdapter form of the constructor; the loaders that feed
     * this adapter deliver a new cursor on each change, so none is needed.
     */
    public CursorRecyclerAdapter(final Context context, final Cursor c, final int flags) {
        mContext = context;
        // A null cursor leaves the list empty until one is swapped in.
        swapCursor(c);
    }

    public abstract void bindViewHolder(VH holder, Context context, Cursor cursor);

    public abstract VH createViewHolder(Context context, ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createViewHolder(mContext, parent, viewType);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Binding is only allowed while the data is valid.
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // moveToPosition returns false for any position outside the cursor's rows.
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        bindViewHolder(holder, mContext, mCursor);
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        // 0 with no cursor or after invalidation, so no bind is asked for.
        return mDataValid && mCursor != null ? mCursor.getCount() : 0;
    }

    @Override
    public long getItemId(final int position) {
        // The column is -1 when the cursor has no "_id" column, and then every item gets NO_ID.
        if (mDataValid && mCursor != null && mRowIDColumn >= 0
                && mCursor.moveToPosition(position)) {
            // This moves the shared cursor; onBindViewHolder moves it again itself, so it does not
            // rely on the old position.
            return mCursor.getLong(mRowIDColumn);
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Swaps in a new cursor and returns the old one, which is not closed.
     */
    public Cursor swapCursor(final Cursor newCursor) {
        // Swapping in the cursor already held changes nothing and returns null, so the caller gets
        // nothing to close.
        if (newCursor == mCursor) {
            return null;
        }
        final Cursor oldCursor = mCursor;
        if (oldCursor != null) {
            // Unregistered so changes to the old cursor no longer refresh this list.
            oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }
        mCursor = newCursor;
        if (newCursor != null) {
            newCursor.registerDataSetObserver(mDataSetObserver);
            mRowIDColumn = newCursor.getColumnIndex(BaseColumns._ID);
            mDataValid = true;
        } else {
            mRowIDColumn = -1;
            mDataValid = false;
        }
        // Notifies in both cases, so clearing the cursor empties the list at once.
        notifyDataSetChanged();
        return oldCursor;
    }
}

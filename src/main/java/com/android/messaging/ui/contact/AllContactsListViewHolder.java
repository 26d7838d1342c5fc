/*
 * Shows one pager page that lists contacts from a cursor supplied by its owner. The page's view is
 * inflated on the first getView and reused after that. Each new cursor comes in through
 * onContactsCursorUpdated, which swaps it into a CursorAdapter and switches between the list and
 * an empty-state view; invalidateList rebinds the rows without a new cursor. Each row is a
 * ContactListItemView bound with the host given at construction. A row gets a letter header when
 * its first letter differs from the row before it. Cursors that arrive before the view exists only
 * change the adapter, and the empty state is applied once the view is built.
 */
package com.android.messaging.ui.contact;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ListView;

import com.android.messaging.R;
import com.android.messaging.ui.CustomHeaderPagerViewHolder;
import com.android.messaging.ui.ListEmptyView;

/**
 * The "all contacts" page of a contact picker: every contact phone number, in name order.
 */
public class AllContactsListViewHolder implements CustomHeaderPagerViewHolder {
    private final Context mContext;
    private final ContactListItemView.HostInterface mClivHostInterface;
    /**
     * Created in the constructor, not in getView, so a cursor delivered before the view exists
     * still lands in the adapter.
     */
    private final ContactListAdapter mAdapter;
    private View mView;
    private ListView mListView;
    private ListEmptyView mEmptyView;

    public AllContactsListViewHolder(final Context context,
            final ContactListItemView.HostInterface clivHostInterface) {
        mContext = context;
        mClivHostInterface = clivHostInterface;
        mAdapter = new ContactListAdapter(context);
    }

    @Override
    public View getView(final ViewGroup container) {
        // Inflated only once; later calls return the same view whatever container they pass.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.all_contacts_list_view,
                    container, false);
            mListView = mView.findViewById(R.id.all_contacts_list);
            mEmptyView = mView.findViewById(R.id.empty_view);
            mEmptyView.setTextHint(R.string.search_contacts_empty_text);
            mListView.setAdapter(mAdapter);
            // Applies the empty state for any cursor that was swapped in before the view existed.
            updateEmptyView();
        }
        return mView;
    }

    @Override
    public CharSequence getPageTitle(final Context context) {
        return context.getString(R.string.contacts_title);
    }

    public void onContactsCursorUpdated(final Cursor data) {
        mAdapter.swapCursor(data);
        updateEmptyView();
    }

    /** Rebinds the rows, e.g. after the selection or the contacts' colours changed. */
    public void invalidateList() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the rows (or shows them again) so that a transition can animate them; the row that
     * started it stays.
     */
    public void toggleVisibilityForPendingTransition(final boolean show, final View epicenterView) {
        // Nothing to toggle until getView has built the list.
        if (mListView == null) {
            return;
        }
        // Only the child views currently attached to the ListView are changed.
        for (int i = 0; i < mListView.getChildCount(); i++) {
            final View child = mListView.getChildAt(i);
            if (child != epicenterView) {
                child.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    private void updateEmptyView() {
        // Before getView has run, mListView is null and this does nothing; getView calls it again
        // after inflating.
        if (mListView != null) {
            // CursorAdapter reports a count of 0 while its cursor is null, so the empty view also
            // shows before any data arrives.
            final boolean empty = mAdapter.getCount() == 0;
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            mListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    private class ContactListAdapter extends CursorAdapter {
        ContactListAdapter(final Context context) {
            // Starts with no cursor and flags 0, so the adapter does not requery on its own; data
            // changes only through swapCursor.
            super(context, null, 0);
        }

        @Override
        public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.contact_list_item_view, parent,
                    false);
        }

        @Override
        public void bindView(final View view, final Context context, final Cursor cursor) {
            ((ContactListItemView) view).bind(cursor, mClivHostInterface,
                    getAlphabetHeader(cursor));
        }

        /** The first letter of the name, on the first contact that starts with it. */
        private String getAlphabetHeader(final Cursor cursor) {
            final String letter = firstLetter(cursor);
            final int position = cursor.getPosition();
            // Moving back one row and comparing letters decides the header. For rows "Anna",
            // "Adam", "Ben": Anna has no previous row and gets "A", Adam follows another "A" and
            // gets null, and Ben gets "B".
            final boolean isFirst = !cursor.moveToPrevious() || !letter.equals(firstLetter(cursor));
            // Restores the row position that moveToPrevious changed, because bind reads the cursor
            // after this returns.
            cursor.moveToPosition(position);
            return isFirst ? letter : null;
        }

        private String firstLetter(final Cursor cursor) {
            final int column = cursor.getColumnIndex(
                    android.provider.ContactsContract.Contacts.DISPLAY_NAME_PRIMARY);
            final String name = column < 0 ? null : cursor.getString(column);
            // A missing name column or an empty name gives "", which the row shows as no header.
            // The first character is upper-cased in the default locale.
            return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        }
    }
}

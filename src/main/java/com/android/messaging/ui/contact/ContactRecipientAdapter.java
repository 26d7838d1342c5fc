/*
 * Supplies a chips auto-complete with recipient entries by querying contact phone numbers in the
 * Filter's background pass. Each pass trims the query and then either returns nothing or runs a
 * synchronous cursor query. An empty query lists all phones, and any other query looks up matching
 * destinations; every row becomes a RecipientEntry. publishResults replaces the adapter's entries,
 * and getView shows each one as a ContactListItemView bound to the host given at construction.
 */
package com.android.messaging.ui.contact;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.util.ContactUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the contacts' phone numbers that match a query. With empty search allowed,
 * an empty query finds them all.
 */
public class ContactRecipientAdapter extends BaseRecipientAdapter {
    private final Context mContext;
    private final ContactListItemView.HostInterface mClivHost;

    public ContactRecipientAdapter(final Context context,
            final ContactListItemView.HostInterface clivHost) {
        mContext = context;
        mClivHost = clivHost;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                final FilterResults results = new FilterResults();
                // A null constraint counts as "", and whitespace is trimmed, so "  " also counts
                // as an empty query.
                final String query = constraint == null ? "" : constraint.toString().trim();
                if (query.isEmpty() && !isAllowEmptySearch()) {
                    // Leaves values null and count 0; publishResults turns a null value into an
                    // empty list, which clears the shown entries.
                    return results;
                }
                final List<RecipientEntry> entries = queryPhones(query);
                results.values = entries;
                results.count = entries.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(final CharSequence constraint,
                    final FilterResults results) {
                updateEntries(results.values == null ? new ArrayList<>()
                        : (List<RecipientEntry>) results.values);
            }
        };
    }

    private List<RecipientEntry> queryPhones(final String query) {
        final ContactUtil.CursorQueryData queryData = TextUtils.isEmpty(query)
                ? ContactUtil.getPhones(mContext) : ContactUtil.lookupDestination(mContext, query);
        final List<RecipientEntry> entries = new ArrayList<>();
        // try-with-resources closes the cursor even if building an entry throws. A null cursor
        // ends the loop at once and yields an empty list.
        try (Cursor cursor = queryData.performSynchronousQuery()) {
            while (cursor != null && cursor.moveToNext()) {
                entries.add(ContactUtil.createRecipientEntryForPhoneQuery(cursor, true));
            }
        }
        return entries;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled ContactListItemView is reused; any other convertView is ignored and a new row
        // is inflated.
        final ContactListItemView view = convertView instanceof ContactListItemView
                ? (ContactListItemView) convertView
                : (ContactListItemView) LayoutInflater.from(mContext)
                        .inflate(R.layout.contact_list_item_view, parent, false);
        final RecipientEntry entry = getItem(position);
        // The plain name and destination serve as the styled texts. The two false flags bind the
        // row as neither a single recipient nor a work contact, so the work-profile icon stays
        // hidden.
        view.bind(entry, entry.getDisplayName(), entry.getDestination(), mClivHost, false,
                false);
        return view;
    }
}

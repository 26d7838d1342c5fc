package com.android.messaging.ui.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.android.ex.chips.BaseRecipientAdapter;
import com.android.ex.chips.RecipientEntry;
import com.android.messaging.R;
import com.android.messaging.datamodel.BugleRecipientEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the contacts' phone numbers that match a query, in name order. With empty search allowed,
 * an empty query finds them all.
 */
public class ContactRecipientAdapter extends BaseRecipientAdapter {
    private static final String[] PROJECTION = {
            Phone.CONTACT_ID, Phone.DISPLAY_NAME_PRIMARY, Phone.NUMBER, Phone.TYPE, Phone.LABEL,
            Phone._ID, Phone.PHOTO_ID, Phone.PHOTO_THUMBNAIL_URI, Phone.LOOKUP_KEY,
            Phone.IS_SUPER_PRIMARY};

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
                final String query = constraint == null ? "" : constraint.toString().trim();
                if (query.isEmpty() && !isAllowEmptySearch()) {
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
        final Uri uri = TextUtils.isEmpty(query) ? Phone.CONTENT_URI
                : Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(query));
        final List<RecipientEntry> entries = new ArrayList<>();
        try (Cursor cursor = mContext.getContentResolver().query(uri, PROJECTION, null, null,
                Phone.DISPLAY_NAME_PRIMARY)) {
            while (cursor != null && cursor.moveToNext()) {
                entries.add(BugleRecipientEntry.constructTopLevelEntry(cursor.getString(1), 0,
                        cursor.getString(2), cursor.getInt(3), cursor.getString(4),
                        cursor.getLong(0), cursor.getLong(5), cursor.getLong(6),
                        cursor.getString(7), cursor.getInt(9) != 0, cursor.getString(8)));
            }
        }
        return entries;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ContactListItemView view = convertView instanceof ContactListItemView
                ? (ContactListItemView) convertView
                : (ContactListItemView) LayoutInflater.from(mContext)
                        .inflate(R.layout.contact_list_item_view, parent, false);
        final RecipientEntry entry = getItem(position);
        view.bind(entry, entry.getDisplayName(), entry.getDestination(), mClivHost, false,
                false);
        return view;
    }
}

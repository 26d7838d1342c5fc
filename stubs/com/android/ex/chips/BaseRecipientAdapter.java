// Stand-in for AOSP's chips library: the base of a recipient list adapter. It holds the entries its subclass's
// filter finds and tells the registered observer each time they change.
package com.android.ex.chips;

import android.widget.BaseAdapter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecipientAdapter extends BaseAdapter implements Filterable {

    public interface EntriesUpdatedObserver {
        void onChanged(List<RecipientEntry> entries);
    }

    private List<RecipientEntry> entries = new ArrayList<>();
    private EntriesUpdatedObserver observer;
    private boolean allowEmptySearch;

    public void registerUpdateObserver(EntriesUpdatedObserver observer) {
        this.observer = observer;
    }

    public void setAllowEmptySearch(boolean allowEmptySearch) {
        this.allowEmptySearch = allowEmptySearch;
    }

    public boolean isAllowEmptySearch() {
        return allowEmptySearch;
    }

    /** Shows these entries; the filter's results come here. */
    protected void updateEntries(List<RecipientEntry> newEntries) {
        entries = newEntries;
        if (observer != null) {
            observer.onChanged(newEntries);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public RecipientEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

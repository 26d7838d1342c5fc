/*
 * Lists a weekday's MeetingTime entries as editable rows, with load-more switched off in the base
 * BaseItemsAdapter. Each row is a WeekdayTimeEditItemViewHolder that reports start, end and delete
 * taps through the OnAdapterListener passed to the constructor. That listener also supplies the
 * item count that rows use to hide their delete icon.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

import java.util.List;

public class WeekdayTimeItemsAdapter extends BaseItemsAdapter<BaseViewHolder, MeetingTime> {
    private final OnAdapterListener onAdapterListener;

    public WeekdayTimeItemsAdapter(List<MeetingTime> items, BaseItemsAdapterListener itemsAdapterListener,
                                   OnAdapterListener onAdapterListener) {
        super(items, itemsAdapterListener);
        setLoadMoreEnabled(false);
        this.onAdapterListener = onAdapterListener;
    }

    @Override
    protected boolean itemEquals(MeetingTime originalItem, MeetingTime newItem) {
        // Two items count as the same for list updates when the original item's canBeFoundBy
        // accepts the new one, not by equals.
        return originalItem.canBeFoundBy(newItem);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 has no holder here; every other type gets an edit item
        if (viewType != 2) {
            return new WeekdayTimeEditItemViewHolder(parent, onAdapterListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only plain items (view type 1) are bound to a model
        if (getItemViewType(position) == 1) {
            // Rows of any other view type are left unbound and keep whatever content they last
            // showed.
            holder.bindModel(items.get(position));
        }
    }

    public interface OnAdapterListener {
        void onStartClicked(MeetingTime timesItem, int layoutPosition);

        void onEndClicked(MeetingTime timesItem, int layoutPosition);

        void onDelete(MeetingTime timesItem, int layoutPosition);

        /**
         * Each row reads this count when it binds; a count of 1 makes that row hide its delete
         * icon.
         */
        int getTimesItemsCount();
    }
}

/*
 * Lists weekdays, held as Integer values, as AssistMeetingSetupWeekdayItemViewHolder rows, with an
 * optional load-more footer whose binding is left to the base adapter.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;

import java.util.List;
import java.util.Objects;

public class AssistantMeetingsWeekdaysItemsAdapter extends BaseItemsAdapter<BaseViewHolder, Integer> {

    public AssistantMeetingsWeekdaysItemsAdapter(List<Integer> data, BaseItemsAdapterListener baseItemsAdapterListener, boolean loadMoreEnabled) {
        super(data, baseItemsAdapterListener);
        // Load-more is switched on or off once, from the constructor flag.
        setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(Integer itemA, Integer itemB) {
        // Objects.equals compares the boxed values and treats two nulls as equal, so a null entry
        // does not throw here.
        return Objects.equals(itemA, itemB);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the load-more footer
        if (viewType != 2) {
            // Any view type other than 2, not only 1, becomes a weekday row.
            return new AssistMeetingSetupWeekdayItemViewHolder(viewGroup);
        } else {
            return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        switch (getItemViewType(position)) {
            case 1:
                // Rows of view type 1 are bound to their item, the footer to the load-more state.
                viewHolder.bindModel(items.get(position));
                break;
            case 2:
                // The footer's binding is handed to the base adapter's onBindViewHolder.
                super.onBindViewHolder(viewHolder, position);
                break;
        }

    }

}

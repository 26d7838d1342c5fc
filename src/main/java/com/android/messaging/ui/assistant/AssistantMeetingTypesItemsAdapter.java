/*
 * Maps meeting types to AssistMeetingTypesItemViewHolder rows and the load-more footer to a
 * ProgressViewHolder themed by the listener, leaving the footer's binding to the base adapter.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import java.util.List;

/**
 * Meeting-type list, ending in a load-more footer while load-more is enabled.
 */
public class AssistantMeetingTypesItemsAdapter extends BaseItemsAdapter<BaseViewHolder, MeetingType> {

    public AssistantMeetingTypesItemsAdapter(List<MeetingType> data, BaseItemsAdapterListener baseItemsAdapterListener, boolean loadMoreEnabled) {
        super(data, baseItemsAdapterListener);
        // Load-more is switched on or off once, from the constructor flag.
        setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(MeetingType itemA, MeetingType itemB) {
        // Items are matched with MeetingType.canBeFoundBy, called on the first item with the
        // second, not with equals.
        return itemA.canBeFoundBy(itemB);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the load-more footer
        if (viewType != 2) {
            // Any view type other than 2, not only 1, gets a meeting-type row.
            return new AssistMeetingTypesItemViewHolder(viewGroup);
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

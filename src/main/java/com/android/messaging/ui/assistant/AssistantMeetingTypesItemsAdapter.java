package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingType;

import java.util.List;

/**
 * Meeting-type list. This list never provides a load-more footer.
 */
public class AssistantMeetingTypesItemsAdapter extends BaseItemsAdapter<BaseViewHolder, MeetingType> {

    public AssistantMeetingTypesItemsAdapter(List<MeetingType> data, BaseItemsAdapterListener baseItemsAdapterListener, boolean loadMoreEnabled) {
        super(data, baseItemsAdapterListener);
        setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(MeetingType itemA, MeetingType itemB) {
        // Matching uses canBeFoundBy instead of equals, and a null itemA throws an exception.
        return itemA.canBeFoundBy(itemB);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the load-more footer, which this list does not provide
        if (viewType != 2) {
            return new AssistMeetingTypesItemViewHolder(viewGroup);
        } else {
            // Returning null for the footer type only works while load-more stays disabled,
            // because RecyclerView cannot handle a null holder.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {

        switch (getItemViewType(position)) {
            case 1:
                // Only rows of view type 1 are bound.
                viewHolder.bindModel(items.get(position));
                break;
        }

    }

}

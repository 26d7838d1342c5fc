/*
 * Adapter for the list of mass-sent message summaries with an optional load-more footer. View type
 * 2 gets a ProgressViewHolder themed by the listener and bound to the listener's current load-more
 * state. Every other type gets an AssistantMassSentMessageItemViewHolder that is bound to its
 * item.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import java.util.List;

public class AssistantMassSentMessageItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistMassMessage> {

    public AssistantMassSentMessageItemsAdapter(List<CallAssistMassMessage> data, BaseItemsAdapterListener baseItemsAdapterListener, boolean loadMoreEnabled) {
        super(data, baseItemsAdapterListener);
        // Load-more is switched on or off once, from the constructor flag.
        setLoadMoreEnabled(loadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(CallAssistMassMessage itemA, CallAssistMassMessage itemB) {
        // Items are matched by the model's own equals, called on the first item.
        return itemA.equals(itemB);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the load-more footer
        if (viewType != 2) {
            // Any view type other than 2, not only 1, becomes a message row, which receives this
            // adapter for its weak reference.
            return new AssistantMassSentMessageItemViewHolder(viewGroup, this);
        } else {
            return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 2:
                final boolean canLoadMore = baseItemsAdapterListener.isCanLoadMore();
                // The footer is bound here directly rather than through the base adapter:
                // canLoadMore is passed as the model and also inside the progress data, along with
                // the adapter's load-more id.
                viewHolder.bindModelAndData(canLoadMore, new ProgressViewHolderData(loadMoreUniqueId, canLoadMore, true));
                break;
            case 1:
                viewHolder.bindModel(items.get(position));
                break;
        }
    }

}

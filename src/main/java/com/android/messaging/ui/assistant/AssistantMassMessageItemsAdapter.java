/*
 * Feeds mass-message items to a list, using view type 1 for message rows and type 2 for the
 * load-more progress row that the base adapter enables through setLoadMoreEnabled. Message rows
 * are bound from the items list by position; the progress row is bound from the listener's current
 * can-load-more answer.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import java.util.List;

public class AssistantMassMessageItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistMassMessage> {

    /**
     * Passed to each row holder only when it is created, so it must be set before the list creates
     * holders; holders made earlier keep the old value. It is false until the setter is called,
     * since the constructor does not set it.
     */
    private boolean isBotsPaddingVersion;

    public AssistantMassMessageItemsAdapter(List<CallAssistMassMessage> initialData, BaseItemsAdapter.BaseItemsAdapterListener adapterListener, boolean isCanLoadMore) {
        super(initialData, adapterListener);
        setLoadMoreEnabled(isCanLoadMore);
    }

    public boolean isBotsPaddingVersion() {
        return isBotsPaddingVersion;
    }

    public void setBotsPaddingVersion(boolean botsPaddingVersion) {
        isBotsPaddingVersion = botsPaddingVersion;
    }

    @Override
    protected boolean itemEquals(CallAssistMassMessage item1, CallAssistMassMessage item2) {
        // Matching delegates to canBeFoundBy, so two distinct objects can count as the same
        // message.
        return item1.canBeFoundBy(item2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // item
                return new AssistantMassMessageItemViewHolder(parent, isBotsPaddingVersion);
            case 2: // load-more progress
                return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        // Any unknown view type falls back to a message row.
        return new AssistantMassMessageItemViewHolder(parent, isBotsPaddingVersion);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: // item
                holder.bindModel(items.get(position));
                break;
            case 2: // load-more progress
                // The progress row gets loadMoreUniqueId and the flag as read at bind time; view
                // types other than 1 and 2 are left unbound.
                final boolean isCanLoadMore = baseItemsAdapterListener.isCanLoadMore();
                holder.bindModelAndData(isCanLoadMore, new ProgressViewHolderData(loadMoreUniqueId, isCanLoadMore, true));
                break;
        }
    }
}

/*
 * Supplies recipient groups to a list: type 1 positions become group rows built with the
 * light-version flag, and type 2 is the load-more progress row enabled through the constructor
 * argument. Group rows are bound straight from the items list, while the progress row asks the
 * listener afresh each time it is bound.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.datamodel.data.ProgressViewHolderData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;

import java.util.List;

public class AssistantMassRecipientGroupsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistRecipientsGroup> {


    /**
     * Read only in onCreateViewHolder, so changing it affects rows created afterwards, not rows
     * already on screen; false until setLightVersion is called.
     */
    private boolean   isLightVersion;

    public AssistantMassRecipientGroupsAdapter(List<CallAssistRecipientsGroup> initialData, BaseItemsAdapter.BaseItemsAdapterListener adapterListener, boolean isCanLoadMore) {
        super(initialData, adapterListener);
        setLoadMoreEnabled(isCanLoadMore);
    }

    public boolean isLightVersion() {
        return isLightVersion;
    }

    public void setLightVersion(boolean lightVersion) {
        this.isLightVersion = lightVersion;
    }

    @Override
    protected boolean itemEquals(CallAssistRecipientsGroup item1, CallAssistRecipientsGroup item2) {
        // Uses canBeFoundBy rather than equals to decide whether two groups match.
        return item1.canBeFoundBy(item2);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // item
                return new AssistantRecipientGroupItemViewHolder(parent, isLightVersion);
            case 2: // load-more progress
                return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        // Unrecognised view types still produce a group row rather than failing.
        return new AssistantRecipientGroupItemViewHolder(parent, isLightVersion);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: // item
                holder.bindModel(items.get(position));
                break;
            case 2: // load-more progress
                // Asked on every bind so the progress row reflects the listener's latest state.
                final boolean isCanLoadMore = baseItemsAdapterListener.isCanLoadMore();
                holder.bindModelAndData(isCanLoadMore, new ProgressViewHolderData(loadMoreUniqueId, isCanLoadMore, true));
                break;
        }
    }
}

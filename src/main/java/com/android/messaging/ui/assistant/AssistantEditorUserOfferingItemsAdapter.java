/*
 * Shows a list of OfferingItem rows with an optional load-more progress row. A progress holder is
 * created for view type 2 and an offering holder for every other type, and item indexes are mapped
 * through shiftedPosition when binding.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;

import java.util.List;

public class AssistantEditorUserOfferingItemsAdapter extends BaseItemsAdapter<BaseViewHolder, OfferingItem> {

    public AssistantEditorUserOfferingItemsAdapter(List<OfferingItem> resultItems, BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener, boolean isLoadMoreEnabled) {
        super(resultItems, baseItemsAdapterListener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(OfferingItem oldItem, OfferingItem newItem) {
        // Two offerings count as the same item when the old one's canBeFoundBy accepts the new
        // one.
        return oldItem.canBeFoundBy(newItem);
    }


    /**
     * Any type other than 2 falls through to the offering holder, so even an unexpected type still
     * gets a holder that can be bound.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2:
                return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        return new AssistEditorUserOfferingItemViewHolder(viewGroup);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only type 1 rows bind an item, indexed through shiftedPosition. The progress row (type 2)
        // binds the load-more state; other types get no model.
        if (viewType == 1) {
            holder.bindModel(items.get(shiftedPosition(position)));
        } else if (viewType == 2) {
            super.onBindViewHolder(holder, position);
        }
    }

}

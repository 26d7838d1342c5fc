/*
 * Adapts a list of RecommendedVendor items for a RecyclerView, creating a ProgressViewHolder for
 * view type 2 and an AssistEditorStepRecommendedVendorHolder for every other type.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;

import java.util.List;

/**
 * Lists the recommended vendors in the step editor, one AssistEditorStepRecommendedVendorHolder a
 * row.
 */
public class AssistantEditorRecommendedVendorsAdapter extends BaseItemsAdapter<BaseViewHolder, RecommendedVendor> {

    public AssistantEditorRecommendedVendorsAdapter(final List<RecommendedVendor> resultItems,
            final BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener, final boolean isLoadMoreEnabled) {
        super(resultItems, baseItemsAdapterListener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    @Override
    protected boolean itemEquals(final RecommendedVendor oldItem, final RecommendedVendor newItem) {
        // Two vendors count as the same item when the old one canBeFoundBy the new one.
        return oldItem.canBeFoundBy(newItem);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        if (viewType == 2) {
            return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        // The holder takes only the parent; no adapter settings are passed to it.
        return new AssistEditorStepRecommendedVendorHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            // Type 1 rows bind the item at shiftedPosition(position), which is the adapter
            // position turned into an index in items. The base adapter binds type 2 rows, and
            // other types are not bound.
            holder.bindModel(items.get(shiftedPosition(position)));
        } else if (getItemViewType(position) == 2) {
            super.onBindViewHolder(holder, position);
        }
    }
}

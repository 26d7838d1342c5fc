/*
 * Lists CallAssistInteraction entries as simple text rows, with show-more enabled and load-more
 * turned off. View type 3 becomes a see-more row labelled with the view_all string, and it is
 * bound with a SeeMoreData carrying phoneNumber. The number should therefore be set before that
 * row binds.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.SeeMoreData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;

import java.util.List;

public class AssistantInteractionSimpleTextItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistInteraction> {

    private String phoneNumber;

    public AssistantInteractionSimpleTextItemsAdapter(List<CallAssistInteraction> resultItems, BaseItemsAdapter.BaseItemsAdapterListener baseItemsAdapterListener) {
        super(resultItems, baseItemsAdapterListener);
        setShowMoreEnabled(true);
        setLoadMoreEnabled(false);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    protected boolean itemEquals(CallAssistInteraction oldItem, CallAssistInteraction newItem) {
        return oldItem.equals(newItem);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new AssistInteractionItemSimpleTextViewHolder(viewGroup);
            case 3:
                return new SeeMoreViewHolder(viewGroup, viewGroup.getResources().getString(R.string.view_all));
        }
        // Any other type falls back to a text row.
        return new AssistInteractionItemSimpleTextViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Text rows use the adapter position directly as the list index.
        if (viewType == 1) {
            holder.bindModel(items.get(position));
        } else if (viewType == 3) {
            // A new SeeMoreData is built on every bind, and its info is null if phoneNumber was
            // never set.
            SeeMoreData seeMoreData = new SeeMoreData(true);
            seeMoreData.setInfo(phoneNumber);
            holder.bindModel(seeMoreData);
        }
    }

}

/*
 * Adapter for the editable list of selected contacts; its constructor turns off load-more,
 * show-more and load-previous. Two items count as the same when their send destinations are equal,
 * and item ids are just positions. Each holder receives the ignore-reasons map current at
 * creation. removeAnimated drops an item and notifies only that removal, so the list animates.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.datamodel.data.ParticipantData;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectedContactsEditItemsAdapter extends BaseItemsAdapter<BaseViewHolder, ParticipantData> {

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so every row below a removed item changes id.
        return position;
    }

    private Map<String, CallAssistBot.BlacklistReasonType> mIgnoreReasons = new HashMap<>();

    public SelectedContactsEditItemsAdapter(List<ParticipantData> items, BaseItemsAdapterListener listener) {
        super(items, listener);
        setLoadMoreEnabled(false);
        setCanShowMore(false);
        setLoadPrevEnabled(false);
    }

    /**
     * Takes effect only for holders created after this call, because each holder keeps the map it
     * was given in onCreateViewHolder.
     */
    public void setIgnoreReasons(final Map<String, CallAssistBot.BlacklistReasonType> ignoreReasons) {
        mIgnoreReasons = ignoreReasons;
    }

    @Override
    protected boolean itemEquals(ParticipantData oldItem, ParticipantData newItem) {
        return Objects.equals(oldItem.getSendDestination(), newItem.getSendDestination());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedContactsEditItemViewHolder(
            parent,
            mIgnoreReasons
        );
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindModel(items.get(position));
    }

    public void removeAnimated(ParticipantData item) {
        // indexOf relies on ParticipantData.equals rather than on send destination; an item that
        // is not found leaves the list untouched.
        int position = getItems().indexOf(item);
        if (position != -1) {
            this.items.remove(position);
            notifyItemRemoved(position);
        }
    }
}

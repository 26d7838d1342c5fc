/*
 * Supplies frequent caller rows, plus a progress row for loading more, on top of the base items
 * adapter. It also owns the settings bot that its caller holders look up once and then share
 * through it. View type 2 makes and binds a progress holder; type 1 binds a caller from the list.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistFreqCaller;

import java.util.List;

public class AssistFreqCallerItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistFreqCaller> {

    /**
     * Null until the first caller bind loads it through setSettingsBot; it stays shared by all
     * rows after that.
     */
    private CallAssistBot settingsBot;

    /**
     * The load-more flag is passed to the base adapter right after construction.
     */
    public AssistFreqCallerItemsAdapter(List<CallAssistFreqCaller> items, BaseItemsAdapterListener listener, boolean loadMoreEnabled) {
        super(items, listener);
        setLoadMoreEnabled(loadMoreEnabled);
    }

    public CallAssistBot getSettingsBot() {
        return settingsBot;
    }

    public void setSettingsBot(CallAssistBot bot) {
        settingsBot = bot;
    }

    @Override
    protected boolean itemEquals(CallAssistFreqCaller a, CallAssistFreqCaller b) {
        return a.canBeFoundBy(b);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 gets the progress row; every other type shows a caller
        if (viewType != 2) {
            return new AssistFreqCallerItemViewHolder(parent, this);
        }

        // The progress row takes its theme from the listener's dark theme flag.
        return new ProgressViewHolder(parent, baseItemsAdapterListener.isDarkThemeEnabled());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only view type 1 is bound to an item, and type 2 to the load-more state. Other types
        // that got a holder are left unbound here.
        int type = getItemViewType(position);

        if (type == 1) {
            CallAssistFreqCaller item = items.get(position);
            holder.bindModel(item);
        } else if (type == 2) {
            // The base adapter binds the progress row.
            super.onBindViewHolder(holder, position);
        }
    }
}

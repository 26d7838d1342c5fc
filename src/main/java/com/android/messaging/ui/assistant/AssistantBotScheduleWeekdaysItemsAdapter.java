package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.List;

/**
 * Every row binds the same bot. The list items serve only to size the adapter.
 */
public class AssistantBotScheduleWeekdaysItemsAdapter
        extends BaseItemsAdapter<BaseViewHolder, CallAssistBot> {

    private CallAssistBot bot;

    public AssistantBotScheduleWeekdaysItemsAdapter(List<CallAssistBot> bots,
                                                    BaseItemsAdapterListener listener,
                                                    boolean loadMoreEnabled) {
        super(bots, listener);
        setLoadMoreEnabled(loadMoreEnabled);
    }

    public void setBot(CallAssistBot bot) {
        this.bot = bot;
    }

    @Override
    protected boolean itemEquals(CallAssistBot bot1, CallAssistBot bot2) {
        // Never reports two bots equal, so any diffing treats every item as changed.
        return false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // view type 2 is the loading row, which has no holder here
        if (viewType != 2) {
            return new AssistScheduleSetupWeekdayItemViewHolder(viewGroup);
        }
        // Returning null for the loading type fails if that type is ever requested.
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder base, int i) {
        int type = getItemViewType(i);
        // Only type 1 rows are bound. Other types keep whatever they last showed.
        if (type != 1) {
            return;
        }

        base.bindModel(bot);
    }
}

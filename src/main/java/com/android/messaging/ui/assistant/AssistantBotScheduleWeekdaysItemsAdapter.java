package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.List;

/**
 * Every item row binds the same bot. The list items serve only to size the adapter.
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
        // view type 2 is the loading row
        if (viewType != 2) {
            return new AssistScheduleSetupWeekdayItemViewHolder(viewGroup);
        }
        return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder base, int i) {
        int type = getItemViewType(i);
        // The loading row is bound to the load-more state.
        if (type == 2) {
            super.onBindViewHolder(base, i);
        }
        // Only type 1 rows are bound to the bot. Other types keep whatever they last showed.
        if (type != 1) {
            return;
        }

        base.bindModel(bot);
    }
}

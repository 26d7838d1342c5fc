/*
 * Shows CallAssistInteractionsPerUser rows with an optional load-more progress row. Display
 * settings are held here: perUserDisplay, the settings bot, tutorial mode and a list id. Each item
 * holder receives the adapter itself plus perUserDisplay when it is created, so the getters here
 * are reachable from every holder. itemEquals uses plain equals to compare entries.
 */
package com.android.messaging.ui.assistant;

import android.net.Uri;
import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssistantInteractionItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistInteractionsPerUser> {

    /**
     * Passed to holders only when they are created, so changing it later affects only new holders.
     */
    private boolean perUserDisplay;
    private boolean tutorialModeActive;
    private CallAssistBot settingsBot;
    private String listUniqueId;
    private Map<String, Uri> avatarsUri = new HashMap<>();

    public AssistantInteractionItemsAdapter(List<CallAssistInteractionsPerUser> resultItems, BaseItemsAdapterListener baseItemsAdapterListener, boolean isLoadMoreEnabled) {
        super(resultItems, baseItemsAdapterListener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    public CallAssistBot getSettingsBot() {
        return settingsBot;
    }

    public void setSettingsBot(CallAssistBot settingsBot) {
        this.settingsBot = settingsBot;
    }

    public boolean isPerUserDisplay() {
        return perUserDisplay;
    }

    public void setPerUserDisplay(boolean perUserDisplay) {
        this.perUserDisplay = perUserDisplay;
    }

    public boolean isTutorialModeActive() {
        return tutorialModeActive;
    }

    public void setTutorialModeActive(boolean tutorialModeActive) {
        this.tutorialModeActive = tutorialModeActive;
    }

    public String getListUniqueId() {
        return listUniqueId;
    }

    public void setListUniqueId(String listUniqueId) {
        this.listUniqueId = listUniqueId;
    }

    @Override
    protected boolean itemEquals(CallAssistInteractionsPerUser oldItem, CallAssistInteractionsPerUser newItem) {
        return oldItem.equals(newItem);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2:
                return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }

        // Every type except 2 gets an interaction holder.
        return new AssistInteractionItemViewHolder(viewGroup, this, perUserDisplay);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Item rows index the list directly by adapter position, without the shiftedPosition step.
        if (viewType == 1) {
            holder.bindModel(items.get(position));
        } else if (viewType == 2) {
            super.onBindViewHolder(holder, position);
        }
    }
}

/*
 * Adapts a list of CallAssistAIFact items for a RecyclerView, with a ProgressViewHolder for
 * PROGRESS_TYPE and a ManageAssistAIFactItemViewHolder for each fact. The adapter holds four
 * settings. The manage-menus flag reaches a holder only when the holder is created. The premium,
 * tutorial and allowed-type values are passed to the constructor and pushed again on every bind,
 * so a setter called after holders exist takes effect at the next bind.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistAIFact;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the AI facts of the business info, one ManageAssistAIFactItemViewHolder a row, with their
 * lock (premium) and tutorial state pushed on every bind.
 */
public class AssistantEditorAIFactItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistAIFact> {

    /**
     * Read only in onCreateViewHolder, so changing it leaves holders that already exist as they
     * were.
     */
    private boolean isManageAssistMenus;
    private boolean isPremiumUnlocked;
    private boolean tutorialModeActive;
    /**
     * Starts empty rather than null. setAllowedPremiumTypes stores the given list itself, so later
     * changes the caller makes to that list reach holders on their next bind.
     */
    private List<CallAssistAIFact.Type> allowedPremiumTypes = new ArrayList<>();

    public AssistantEditorAIFactItemsAdapter(final List<CallAssistAIFact> resultItems,
            final BaseItemsAdapterListener baseItemsAdapterListener, final boolean isLoadMoreEnabled) {
        super(resultItems, baseItemsAdapterListener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    public void setManageAssistMenus(final boolean manageAssistMenus) {
        isManageAssistMenus = manageAssistMenus;
    }

    public void setPremiumUnlocked(final boolean premiumUnlocked) {
        isPremiumUnlocked = premiumUnlocked;
    }

    public void setTutorialModeActive(final boolean tutorialModeActive) {
        this.tutorialModeActive = tutorialModeActive;
    }

    public void setAllowedPremiumTypes(final List<CallAssistAIFact.Type> allowedTypes) {
        this.allowedPremiumTypes = allowedTypes;
    }

    @Override
    protected boolean itemEquals(final CallAssistAIFact oldItem, final CallAssistAIFact newItem) {
        // Two facts count as the same item when the old one canBeFoundBy the new one.
        return oldItem.canBeFoundBy(newItem);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        if (viewType == PROGRESS_TYPE) {
            return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
        }
        return new ManageAssistAIFactItemViewHolder(viewGroup, isManageAssistMenus, isPremiumUnlocked,
                tutorialModeActive, allowedPremiumTypes);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_TYPE) {
            final ManageAssistAIFactItemViewHolder factHolder = (ManageAssistAIFactItemViewHolder) holder;
            // These values are pushed before bindModel, so a recycled holder binds with the
            // current settings and not the ones it was created with.
            factHolder.setPremiumUnlocked(isPremiumUnlocked);
            factHolder.setAllowedPremiumTypes(allowedPremiumTypes);
            factHolder.setTutorialModeActive(tutorialModeActive);
            // shiftedPosition turns the adapter position into an index in items.
            holder.bindModel(items.get(shiftedPosition(position)));
        } else if (getItemViewType(position) == PROGRESS_TYPE) {
            // The base adapter binds progress rows. A view type other than these two gets no bind
            // at all.
            super.onBindViewHolder(holder, position);
        }
    }
}

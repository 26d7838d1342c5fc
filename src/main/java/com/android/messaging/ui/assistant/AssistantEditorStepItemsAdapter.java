/*
 * Adapts a list of CallAssistStep items to RecyclerView rows, using either a menu-style holder or
 * a step-style holder, with a progress row handled by the base adapter. When social-links
 * positioning is supported and the website item has a non-empty link, one social-links row is
 * added before the items and one after them. The position-mapping overrides shift indexes so that
 * item binding still reaches the right list entry. The display flags come from setters that
 * trigger no refresh, so they should be set before the list is shown or be followed by one.
 */
package com.android.messaging.ui.assistant;

import android.view.ViewGroup;

import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.ProgressViewHolder;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import java.util.ArrayList;
import java.util.List;

public class AssistantEditorStepItemsAdapter extends BaseItemsAdapter<BaseViewHolder, CallAssistStep> {

    /**
     * View type for both social-links rows. The base types used here are 1 for item rows and 2 for
     * the progress row, so this value must stay distinct from them.
     */
    public static final int SOCIAL_LINKS_TYPE = 5;
    private boolean isManageAssistMenus;
    private boolean isEditableSteps = true;
    private boolean isSmallMenuItemsVersion = false;
    private boolean isPremiumUnlocked;
    private boolean tutorialModeActive;
    private boolean supportsSocialLinksPosition = false;
    private CallAssistWebsite websiteItem;
    /**
     * Stored as given by setAllowedPremiumTypes and handed to every item holder. It starts empty
     * rather than null.
     */
    private List<CallAssistStep.Type> allowedPremiumTypes = new ArrayList<>();


    public AssistantEditorStepItemsAdapter(List<CallAssistStep> resultItems, BaseItemsAdapterListener baseItemsAdapterListener, boolean isLoadMoreEnabled) {
        super(resultItems, baseItemsAdapterListener);
        setLoadMoreEnabled(isLoadMoreEnabled);
    }

    public void setManageAssistMenus(boolean manageAssistMenus) {
        isManageAssistMenus = manageAssistMenus;
    }

    public void setSupportsSocialLinksPosition(boolean supportsSocialLinksPosition) {
        this.supportsSocialLinksPosition = supportsSocialLinksPosition;
    }

    public void setWebsiteItem(CallAssistWebsite item) {
        this.websiteItem = item;
    }

    public void setEditableSteps(boolean editableSteps) {
        isEditableSteps = editableSteps;
    }

    public void setSmallMenuItemsVersion(boolean smallMenuItemsVersion) {
        isSmallMenuItemsVersion = smallMenuItemsVersion;
    }

    public void setPremiumUnlocked(boolean premiumUnlocked) {
        isPremiumUnlocked = premiumUnlocked;
    }

    public boolean isTutorialModeActive() {
        return tutorialModeActive;
    }

    public void setTutorialModeActive(boolean tutorialModeActive) {
        this.tutorialModeActive = tutorialModeActive;
    }

    public void setAllowedPremiumTypes(List<CallAssistStep.Type> allowedTypes) {
        this.allowedPremiumTypes = allowedTypes;
    }


    @Override
    protected boolean itemEquals(CallAssistStep oldItem, CallAssistStep newItem) {
        // Matching is delegated to the old step's canBeFoundBy, called with the new step.
        return oldItem.canBeFoundBy(newItem);
    }

    /**
     * Example: with 3 steps, no progress row and links shown, the count is 5. The header sits at
     * 0, the steps at 1 to 3 and the footer at 4, which equals items.size() + 1.
     */
    @Override
    public int getItemCount() {
        // Social links take the first and the last position when shown
        return super.getItemCount() + (isSocialLinkPosition(0) ? 2 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isSocialLinkPosition(position) ? SOCIAL_LINKS_TYPE : super.getItemViewType(position);
    }

    /**
     * True only when the feature is enabled, a website item is set, it has a non-empty link, and
     * the position is 0 or items.size() + 1. Calling it with 0 is how the other methods ask
     * whether the social rows are shown at all.
     */
    private boolean isSocialLinkPosition(int position) {
        return supportsSocialLinksPosition && websiteItem != null &&
                !websiteItem.isAllLinksEmpty() &&
                (position == 0 || position == items.size() + 1);
    }

    /**
     * Maps an adapter position to a base position. With the header shown, every position after 0
     * drops by one before the base mapping, so position 1 reaches base position 0; without the
     * header the position passes through unchanged.
     */
    @Override
    public int shiftedPosition(int position) {
        return super.shiftedPosition(position - (isSocialLinkPosition(0) && position > 0 ? 1 : 0));
    }

    /**
     * Works in the other direction: the base mapping runs first, then one is added when the header
     * is shown, to step past it.
     */
    @Override
    public int shiftPosition(int devPosition) {
        return super.shiftPosition(devPosition) + (isSocialLinkPosition(0) ? 1 : 0);
    }

    /**
     * Types 2 and SOCIAL_LINKS_TYPE get dedicated holders; every other type gets a menu holder or
     * a step holder depending on isManageAssistMenus. The small-menu and editable flags are read
     * only here, so changing them later leaves existing holders as they were.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2:
                return new ProgressViewHolder(viewGroup, baseItemsAdapterListener.isDarkThemeEnabled());
            case SOCIAL_LINKS_TYPE:
                return new AssistEditorSocialLinksItemViewHolder(viewGroup);
        }
        return isManageAssistMenus ?
                new AssistEditorMenuActionItemViewHolder(viewGroup, isSmallMenuItemsVersion, isPremiumUnlocked, tutorialModeActive, allowedPremiumTypes)
                :
                new AssistEditorStepActionItemViewHolder(viewGroup, isEditableSteps, isPremiumUnlocked, allowedPremiumTypes);
    }

    /**
     * For item rows, the premium, allowed-types and tutorial values are pushed again before
     * binding, because a recycled holder still has the values it was created with. The item index
     * comes from shiftedPosition, which skips the social header.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case SOCIAL_LINKS_TYPE: {
                // Both social rows bind the same website item.
                holder.bindModel(websiteItem);
                break;
            }
            case 2: {
                super.onBindViewHolder(holder, position);
                break;
            }
            case 1: {
                if (holder instanceof AssistEditorMenuActionItemViewHolder) {
                    AssistEditorMenuActionItemViewHolder actionItemViewHolder = (AssistEditorMenuActionItemViewHolder) holder;
                    actionItemViewHolder.setPremiumUnlocked(isPremiumUnlocked);
                    actionItemViewHolder.setAllowedPremiumTypes(allowedPremiumTypes);
                    actionItemViewHolder.setTutorialModeActive(tutorialModeActive);
                } else if (holder instanceof AssistEditorStepActionItemViewHolder) {
                    AssistEditorStepActionItemViewHolder stepItemViewHolder = (AssistEditorStepActionItemViewHolder) holder;
                    stepItemViewHolder.setPremiumUnlocked(isPremiumUnlocked);
                    stepItemViewHolder.setAllowedPremiumTypes(allowedPremiumTypes);
                }

                holder.bindModel(items.get(shiftedPosition(position)));
                break;
            }
        }
    }

}

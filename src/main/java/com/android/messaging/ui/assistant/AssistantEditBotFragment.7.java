package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.os.SystemClock;
import android.view.View;
import butterknife.OnClick;
import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.mediators.AssistantCreateMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantDeleteMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetMassMessageMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantMassRecipientGroupsMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.AssistantUpdateMassMessageMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

/**
 * Screen for editing an assistant's bots: chatBot, commonBot and noncontactsBot. It listens to the
 * bot, user-state and mass-message mediators and to a time picker.
 */
public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener,
        UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener,
        AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    private CallAssistBot chatBot;
    private CallAssistBot commonBot;
    private CallAssistBot noncontactsBot;
    private ViewTooltip.TooltipView mPreviewChatTooltipPopup;

    private Runnable showPreviewChatOnceTooltipRunnable = this::showPreviewChatOnceTooltip;

    /**
     * Removes any pending post of this runnable, so a direct call and a delayed call do not both
     * go on. Nothing is shown while the fragment is detached or not yet displayed.
     */
    private void showPreviewChatOnceTooltip() {
        if (showPreviewChatOnceTooltipRunnable != null) {
            mMainHandler.removeCallbacks(showPreviewChatOnceTooltipRunnable);
        }
        if (!isAdded() || !isAlreadyDisplayed()) return;

        // The result of this preference read is not used; control always passes on to the add-item
        // tooltip.
        BuglePrefs.getAppPrefs().isShowPreviewChatDoneOnce();
        showAddMenuItemTooltip();
    }

    /**
     * The tooltip is dismissed before the preview starts, so it does not stay over the next
     * screen.
     */
    private void previewChatTooltipAction(ViewTooltip.TooltipView tooltip) {
        dismissPreviewChatOnceTooltip(true);
        onTryAutoreplyClick();
    }

    /**
     * Only clears the field when the dismissed view is the current popup. A stale dismissal must
     * not drop a newer popup.
     */
    private void previewChatTooltipDismissed(View view) {
        if (view == mPreviewChatTooltipPopup) {
            mPreviewChatTooltipPopup = null;
        }
    }

    private ViewTooltip.TooltipView mAddMenuItemTooltipPopup;

    /**
     * Shows nothing while the fragment is detached or not yet displayed. The preference result is
     * not used.
     */
    private void showAddMenuItemTooltip() {

        if (!isAdded() || !isAlreadyDisplayed()) return;

        BuglePrefs.getAppPrefs().isAddMenuItemOnce();
    }

    /**
     * The popup is dismissed first; addItemClick then records the add-menu hint as seen.
     */
    private void addMenuItemTooltipAction(ViewTooltip.TooltipView tooltip) {
        dismissAddMenuItemTooltipPopup(true);
        addItemClick();

    }

    private void addMenuItemTooltipDismissed(View view) {
        if (view == mAddMenuItemTooltipPopup) {
            mAddMenuItemTooltipPopup = null;
        }
    }


    @OnClick(R.id.welcomeLayout)
    void welcomeLayoutClick() {
        openWelcomeEdit();
    }

    /**
     * The dialog tag is looked up first, so repeated taps open at most one editor. chatBot must be
     * loaded before this runs.
     */
    private void openWelcomeEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newInstance(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType(), getMassMessageId());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    /**
     * Uses the same tag as the main welcome editor, so only one of the two can be open at a time.
     * noncontactsBot must be non-null.
     */
    private void openSubbotWelcomeEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newInstance(getSubscriptionStateResultActiveBool(), noncontactsBot.getIdentifier(), noncontactsBot.getType(), getMassMessageId());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }


    @OnClick(R.id.subbotWelcomeLayout)
    void welcomeSubbotLayoutClick() {
        openSubbotWelcomeEdit();
    }

    /**
     * This is a boxed value that stays null until first expanded. Readers must handle null.
     */
    Boolean menuExpanded;

    @OnClick(R.id.expandMenu)
    void expandMenuClick() {
        menuExpanded = true;
        renderExpandableMenuSection();
    }

    @OnClick(R.id.learnMoreRemovePromotion)
    void learnMoreRemovePromotionClick() {
        onLearnMoreClick();
    }

    private long mLastClickTime = 0;

    @OnClick(R.id.addItem)
    void addItemClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dismissAddMenuItemTooltipPopup(true);
        // Marks the add-menu hint as seen, so it is not offered again.
        BuglePrefs.getAppPrefs().setAddMenuItemOnce(true);
        // A customized chatBot takes the new item; otherwise it goes to commonBot.
        addItemClick(chatBot.isCustomized() ? chatBot : commonBot, true);
    }

    @OnClick(R.id.addSubBotItem)
    void addSubBotItemClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        dismissAddMenuItemTooltipPopup(true);
        BuglePrefs.getAppPrefs().setAddMenuItemOnce(true);
        addItemClick(noncontactsBot, true);
    }

    private void assisantPauseClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // The flag is flipped before the update runs, so updateAllRunnable sends the new value.
        // The progress display is forced first so the wait shows at once.
        commonBot.setAiPauseEnabled(!commonBot.isAiPauseEnabled());
        mMediator.actionInProgressForceDisplay();
        updateAllRunnable.run();
    }

    @OnClick(R.id.assisantEditIntro)
    void assisantEditIntroClick() {
        // Prevent multiple rapid clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // This opens the intro variant of the shared editor. It uses the same tag, so it will not
        // open while another editor dialog is showing.
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(),
                "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            ManageAssistOpeningMessageEditorStepItemDialogFragment dialogFragment = ManageAssistOpeningMessageEditorStepItemDialogFragment.newIntroEdit(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType());
            dialogFragment.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialogFragment, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }
}

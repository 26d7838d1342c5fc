package com.android.messaging.ui.assistant;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.CallAssistEditorStepDeletedEvent;
import com.android.messaging.ui.assistant.events.EditWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.assistant.events.LongClickAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchAssistEditorStepActionItemEvent;
import com.android.messaging.ui.assistant.events.SwitchWebsiteSocialLinksItemEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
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
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantEditBotFragment extends BaseFragment implements
        BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener,
        UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    private CallAssistBot commonBot, noncontactsBot, chatBot;

    protected AssistantEditorStepItemsAdapter baseItemsAdapter;
    protected AssistantEditorStepItemsAdapter subItemsAdapter;

    private AssistantEditSmsBotFragmentBinding binding;

    @BindView(R.id.v_focus_stub)
    View focusStubView;

    @BindView(R.id.et_welcome)
    MaterialEditText mWelcomeEditText;

    String initialWelcomeMessage;

    int moveFromPosition = -1;
    int moveToPosition = -1;

    CallAssistMassMessage botMassMessage;
    private List<CallAssistRecipientsGroup> hasContactsLists;

    private boolean askForRCS;

    /**
     * Vendor recommendation takes precedence over the premium check. The dialog is looked up by
     * tag so that a second tap reuses an attached instance instead of stacking another. Either way
     * it is made non-cancelable.
     */
    private void sendToMassMessage() {
        boolean isPremium = getSubscriptionStateResultActiveBool();
        if (isRecommendingVendor()) {
            AssistantSendMassMessageDialogFragment dialog = (AssistantSendMassMessageDialogFragment) UiUtils.getDialog(getActivity(), "send_mass_dialog_tag");
            if (dialog == null || !dialog.isAdded()) {
                dialog = AssistantSendMassMessageDialogFragment.newInstance(botMassMessage, true, true);
                dialog.setCancelable(false);
                UiUtils.showDialog(getActivity(), dialog, "send_mass_dialog_tag");
            } else {
                dialog.setCancelable(false);
            }
            return;
        }

        // The click is reported before the premium gate, so non-premium users who are sent to
        // subscriptions are still counted.
        Bundle billing = new Bundle();
        billing.putBoolean("is_premium", isPremium);
        billing.putString("mass_name", botMassMessage.getName());
        billing.putString("mass_id", botMassMessage.getIdentifier());
        reportFirebaseEvent("mass_send_clicked", billing);

        if (!isPremium) {
            showSubscriptionsScreen(false, false);
            return;
        }

        // The confirmation text includes the count from getSelectedContacts(). Sending only
        // happens from the positive button, and the host activity is cast to
        // ConversationListActivity there.
        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(R.string.assistant_mass_messaging_send_confirmation_title)
                .setMessage(getString(R.string.assistant_mass_messaging_send_confirmation_body, botMassMessage.getName(), getSelectedContacts().size()))
                .setCancelable(false)
                .setPositiveButton(R.string.action_send, (dialogInterface, i) -> {
                    ((ConversationListActivity) getBaseActivity()).showMassSendSetupDialogAndSend(botMassMessage, true);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * This drops both the pending debounced save and any bot update already in flight with the
     * SDK. Callers invoke it before they start a new save, so an older payload cannot overwrite a
     * newer one.
     */
    private void cancelUpdateCalls() {
        mMainHandler.removeCallbacks(updateAllRunnable);
        getSdkProxy().cancelUpdateAssistantBots();
    }

    /**
     * In mass-messaging edit mode the bot is saved as part of botMassMessage, under its id and
     * name. Otherwise the bot is updated on its own.
     */
    private void updateBot(CallAssistBot bot) {
        if (isMassMessagingEdit()) {
            getSdkProxy().updateAssistantMassMessage(botMassMessage.getIdentifier(), botMassMessage.getName(), bot);
        } else {
            getSdkProxy().updateAssistantBot(bot);
        }
    }

    /**
     * Saving is debounced. Each call cancels the previous pending run and schedules a new one 100
     * ms later, so quick repeated edits collapse into one update.
     */
    private void saveEditWelcomeMessageText(MaterialEditText view) {
        cancelUpdateCalls();

        if (view == mWelcomeEditText) {
            // initialWelcomeMessage follows the last welcome text seen here, so only an actual
            // change from that value counts as new.
            if (!Objects.equals(initialWelcomeMessage, chatBot.getWelcomeMessage())) {
                initialWelcomeMessage = chatBot.getWelcomeMessage();
                if (BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {

                }
            }
        }

        mMainHandler.postDelayed(updateAllRunnable, 100);
    }


    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    /**
     * Event registration is guarded because this can run more than once while the fragment is
     * already registered. A second register call on the EventBus throws.
     */
    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getFacade().registerMediator(mMediator);

        checkAndPopulateData();
        invalidateOptionsMenu();

        // When the activity comes back from managing lists for this fragment class, the first page
        // of groups is reused to reopen recipient selection. The pending state is then reset so
        // the dialog does not reopen on the next display.
        BugleActionBarActivity activity = getBaseActivity();
        if (activity instanceof ConversationListActivity && Objects.equals(activity.isFragmentWaitingToFinishManageLists, this.getClass().getName())) {
            hasContactsLists = activity.lastGroupsFirstPage;

            ((ConversationListActivity) getActivity()).showMassSendSelectRecipientGroupDialog(hasContactsLists);

            activity.resetSelectGroupsData();
        }
    }

    /**
     * Registration on the bus only happens in willBeDisplayed and is removed in willBeHidden, so
     * it serves as the displayed flag.
     */
    private boolean isAlreadyDisplayed() {
        return EventBus.getDefault().isRegistered(this);
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return !isMassMessagingEdit();
    }

    /**
     * This undoes willBeDisplayed: the mediator is removed and events are unregistered. Pending
     * progress-dialog callbacks are also dropped so they cannot fire while the fragment is hidden.
     */
    @Override
    public void willBeHidden() {
        super.willBeHidden();

        getFacade().removeMediator(mediatorName);

        EventBus.getDefault().unregister(this);

        dismissAllTooltips(true);

        mMediator.removeProgressDialogCallbacks();

        clearFocus();
        hideKeyboard();
    }

    /**
     * Moving focus to a stub view takes it away from editable fields without holding a real input.
     */
    @Override
    protected void clearFocus() {
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * A sticky copy is removed at once so the event is not delivered again on the next
     * registration. The step is then checked in order: UNKNOWN type, then locked and disabled,
     * then the non-premium limit, then the guest login requirement.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditAssistEditorStepActionItemEvent(AssistEditorEditStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getClickView() != null) {
            event.getClickView().performHapticFeedback(6, 2);
        }

        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        if (event.isLocked() && !item.isEnabled()) {
            showSubscriptionsScreen(false);
            return;
        }

        boolean isNonContactsBotItem = isNonContactsBotItem(item);
        // Steps are split between the non-contacts bot and the editable bot. The chat bot is used
        // when customized, otherwise the common bot.
        CallAssistStep step = isNonContactsBotItem ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        CallAssistBot bot = isNonContactsBotItem ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);

        // A non-premium user outside mass messaging may have at most 2 enabled, unlocked steps.
        // For example, with 2 already on, opening a disabled third step shows the limit dialog
        // instead.
        if (!item.isEnabled() && !getSubscriptionStateResultActiveBool() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) >= 2) {
            showNonPremiumOptionsLimitDialog();
            return;
        }

        if ((item.isVendorProfileType() || item.getType() == CallAssistStep.Type.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
        } else {
            Boolean isPremium = getSubscriptionStateResultActive();
            if (!checkSetupOnAssistTypeAction(item.getType(), item, false, isPremium, getMassMessageId())) {
                return;
            }

            launchAddEditItem(item, true, isPremium, getMassMessageId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLongClickAssistEditorStepActionItemEvent(LongClickAssistEditorStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            return;
        }

        // In the popup, menu_item1 edits, menu_item2 toggles and menu_item3 deletes. Edit and
        // toggle are handled by calling the same handlers the tap events use.
        PopupMenu popupMenu = new PopupMenu(getContext(), event.getClickView());
        popupMenu.getMenuInflater().inflate(com.android.messaging.R.menu.text_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case com.android.messaging.R.id.menu_item1:
                    onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(item));
                    break;
                case com.android.messaging.R.id.menu_item2:
                    onSwitchAssistEditorStepActionItemEvent(new SwitchAssistEditorStepActionItemEvent(item, !item.isEnabled()));
                    break;
                case com.android.messaging.R.id.menu_item3:
                    new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                            .setTitle(R.string.delete_confirmation_title)
                            .setMessage(getString(R.string.are_you_sure_want_to_delete, getString(R.string.assistant_menu_item_generic_text).toLowerCase()))
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // This returns null when the step cannot be removed, which the
                                // error message ties to removing the last chatbot entry. Only a
                                // non-null result is uploaded.
                                CallAssistBot botEdit = BuglePrefs.getAppPrefs().removeCallAssistStep(item, getBotTypeByItem(item), getBotIdByItem(item));
                                if (botEdit == null) {
                                    ((BugleActionBarActivity) getActivity()).showDialog(getString(R.string.assistant_remove_last_chatbot_error));
                                    return;
                                }

                                mMediator.actionInProgressForceDisplay();
                                cancelUpdateCalls();
                                updateBot(botEdit);
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                    break;
            }
            return true;
        });

        // Locked steps can only be removed, so edit and toggle are hidden for them.
        boolean isLocked = event.isLocked();
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item1).setTitle(getString(R.string.menu_edit_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item1).setVisible(!isLocked);
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item2).setTitle(getString(item.isEnabled() ? R.string.menu_disable_item : R.string.menu_enable_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item2).setVisible(!isLocked);
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item3).setTitle(getString(R.string.menu_remove_item));
        popupMenu.getMenu().findItem(com.android.messaging.R.id.menu_item3).setVisible(true);

        popupMenu.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditWebsiteSocialLinksItemEvent(EditWebsiteSocialLinksItemEvent event) {
        CallAssistWebsite item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getClickView() != null) {
            event.getClickView().performHapticFeedback(6, 2);
        }

        UIIntents.get().launchManageAssistantActivity(getActivity(), item, false, true, true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchWebsiteSocialLinksItemEvent(SwitchWebsiteSocialLinksItemEvent event) {
        CallAssistWebsite websiteItem = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        Bundle params = new Bundle();
        params.putString("item_category", "social_link");
        params.putString("item_name", "social link");
        params.putString("item_id", websiteItem.getIdentifier());
        reportFirebaseEvent(event.isOn() ? "website_item_enabled" : "website_item_disabled", params);

        // Turning on a website item with every link empty keeps it disabled and opens the manager
        // instead. The short delay lets the switch finish its UI update before the launch.
        if (event.isOn() && websiteItem.isAllLinksEmpty()) {
            websiteItem.setEnabledSocialLinks(false);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIIntents.get().launchManageAssistantActivity(getActivity(), websiteItem, true, true, true, false);
                }
            }, 100);
        } else {
            websiteItem.setEnabledSocialLinks(event.isOn());
            mMediator.actionInProgress();
            cancelUpdateCalls();
            updateAllRunnable.run();
        }

        // The adapter is refreshed on both branches so the switch shows the model state even when
        // enabling was refused. The move marker is reset.
        baseItemsAdapter.notifyDataSetChanged();
        moveFromPosition = -1;
    }

    /**
     * This is sticky, so a deletion posted while the fragment was hidden is still handled once it
     * registers again. The sticky copy is removed first so it is handled only once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCallAssistEditorStepDeletedEvent(CallAssistEditorStepDeletedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        CallAssistStep item = event.getData();

        // Any pending drag or move is dropped, because positions are no longer valid after a
        // deletion.
        if (moveFromPosition != -1) {
            moveFromPosition = -1;
            moveToPosition = -1;

        }

        refreshBots(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchAssistEditorStepActionItemEvent(SwitchAssistEditorStepActionItemEvent event) {
        CallAssistStep item = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        // Both adapters are refreshed so a switch the user already flipped goes back to the
        // unchanged model.
        if (item.getType() == CallAssistStep.Type.UNKNOWN) {
            UiUtils.openMarketAppLink(getActivity());
            baseItemsAdapter.notifyDataSetChanged();
            subItemsAdapter.notifyDataSetChanged();
            moveFromPosition = -1;
            return;
        }

        boolean isNonContactsBotItem = isNonContactsBotItem(item);
        CallAssistStep step = isNonContactsBotItem ? noncontactsBot.getFirstStep() : getEditableBotFirstStep();
        CallAssistBot bot = isNonContactsBotItem ? noncontactsBot : (chatBot.isCustomized() ? chatBot : commonBot);

        // For non-premium users, a locked step cannot be enabled, and no more than 2 unlocked
        // steps may be on unless in mass messaging.
        if (!getSubscriptionStateResultActiveBool()) {
            if (event.isLocked() && event.isOn()) {
                showSubscriptionsScreen(false);
                return;
            }

            if (event.isOn() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) >= 2) {
                showNonPremiumOptionsLimitDialog();
                return;
            }
        }

        if (event.isOn() && (CallAssistStep.Type.isVendorProfileType(item.getType()) || item.getType() == CallAssistStep.Type.VIEW_WHATSAPP) && UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        }

        Bundle params = new Bundle();
        params.putString("item_category", item.getType().toString());
        params.putString("item_name", item.getName());
        params.putString("item_id", item.getIdentifier());
        params.putString("source", getBotTypeByItem(item).toString());
        reportFirebaseEvent(event.isOn() ? "menu_item_enabled" : "menu_item_disabled", params);

        // Disabling never needs setup. Enabling goes ahead only when checkSetupOnAssistTypeAction
        // passes; otherwise the item is stored and enabled after setup.
        if (!event.isOn() || checkSetupOnAssistTypeAction(item.getType(), item, true, getSubscriptionStateResultActive(), getMassMessageId())) {
            // indexOf returns -1 when the item is not in this step's list. In that case the
            // write-back below is skipped.
            moveFromPosition = step.getSteps().indexOf(item);

            // An empty step stays disabled, and the editor is opened after 100 ms. It is enabled
            // only once it has content.
            if (event.isOn() && item.isStepEmpty()) {
                item.setEnabled(false);
                mMainHandler.postDelayed(() -> {
                    launchAddEditItem(item, true, getSubscriptionStateResultActive(), getMassMessageId());
                }, 100);
            } else {
                item.setEnabled(event.isOn());
                if (moveFromPosition != -1) {
                    step.getSteps().set(moveFromPosition, item);
                }

                if (event.isOn() && item.isVendorProfileType()) {
                    UiUtils.updateProfileStepsToEnable(step);
                }

                if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && event.isOn()) {
                    reportFirebaseEvent("likely_pro_1");
                    reportFacebookEvent("likely_pro_1");
                }

                if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON && event.isOn()) {
                    Bundle params2 = new Bundle();
                    params2.putString("item_category", item.getType().toString());
                    params2.putString("item_name", item.getName());
                    params2.putString("item_id", item.getIdentifier());
                    params2.putString("bot_type", getBotTypeByItem(item).toString());
                    params2.putString("bot_id", isNonContactsBotItem ? noncontactsBot.getIdentifier() : chatBot.getIdentifier());
                    if (isMassMessagingEdit()) {
                        params2.putString("mass_name", botMassMessage.getName());
                        params2.putString("mass_id", botMassMessage.getIdentifier());
                    }
                    reportFirebaseEvent("act_menu_item_enabled", params2);
                }

                // A count of 1 means this toggle just turned on the first step of a non-premium
                // bot, so the bot itself gets enabled. A non-SMS bot also enables the common bot,
                // and all bots are saved in a single batch call.
                if (event.isOn() && !isNonContactsBotItem && bot.isNonPremiumBot() && !isMassMessagingEdit() && step.enabledAndNotLockedStepsCount(bot.getAllowedPremiumTypes()) == 1) {
                    bot.setEnabled(true);
                    List<CallAssistBot> bots = getAllBots();

                    if (bot.getType() != CallAssistBot.Type.SMS) {
                        commonBot.setEnabled(true);
                    }

                    mMediator.actionInProgress();
                    cancelUpdateCalls();
                    // The RCS prompt is flagged only outside AI mode, and it is read when the save
                    // result comes back.
                    if(!isAIMode()) {
                        askForRCS = true;
                    }
                    getSdkProxy().updateAssistantBots(bots, null);
                } else {
                    if(event.isOn() && !isAIMode()) {
                        askForRCS = true;
                    }
                    mMediator.actionInProgress();
                    cancelUpdateCalls();
                    updateAllRunnable.run();
                }
            }
            baseItemsAdapter.notifyDataSetChanged();

            subItemsAdapter.notifyDataSetChanged();
            moveFromPosition = -1;
        } else {
            // Setup is still required. The target is remembered so the item can be enabled once
            // setup finishes.
            itemToEnableAfterSetup = item;
            botTypeToCreateItemFor = getBotTypeByItem(item);
            botIdToCreateItemFor = getBotIdByItem(item);
            // After 500 ms the switch is redrawn from the model so it shows disabled again. The
            // isAdded check skips this if the fragment has been detached by then.
            if (!item.isEnabled()) {
                mMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            baseItemsAdapter.notifyDataSetChanged();
                            subItemsAdapter.notifyDataSetChanged();
                        }
                    }
                }, 500);
            }
        }
    }
}

package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.os.Bundle;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistEditorEditStepActionItemEvent;
import com.android.messaging.ui.assistant.events.StartDragViewHolderEvent;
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
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter, AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener,
        UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener,
        AssistantGetMassMessageMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
        AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener,
        AssistantMassRecipientGroupsMediator.Listener {

    CallAssistMassMessage botMassMessage;

    private CallAssistBot commonBot;
    private CallAssistBot chatBot;
    private CallAssistBot noncontactsBot;

    private boolean askForRCS;

    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper mSubItemTouchHelper;

    // Once a required setup is done, enables the pending menu item or adds the pending item type to the bot.
    private void checkItemToTurnOn() {

        if (itemToEnableAfterSetup != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    CallAssistBot bot = getDatabaseProxy().assistantBot(botIdToCreateItemFor, botTypeToCreateItemFor);
                    CallAssistStep firstStep = bot.getFirstStep();
                    List<CallAssistStep> steps = firstStep.getSteps();
                    // Matching relies on CallAssistStep equality; when the step is no longer in
                    // the bot's first-level steps, nothing is enabled or saved.
                    int indexOf = steps.indexOf(itemToEnableAfterSetup);
                    if (indexOf != -1) {
                        CallAssistStep step = steps.get(indexOf);
                        step.setEnabled(true);

                        // Enabling a vendor profile step also updates the related profile steps
                        // under the same first step.
                        if (step.isVendorProfileType()) {
                            UiUtils.updateProfileStepsToEnable(firstStep);
                        }

                        // Analytics are reported only outside the development environment.
                        if (!BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON) {
                            reportFirebaseEvent("likely_pro_1");
                            reportFacebookEvent("likely_pro_1");

                            Bundle bundle = new Bundle();
                            bundle.putString("item_category", step.getType().toString());
                            bundle.putString("item_name", step.getName());
                            bundle.putString("item_id", step.getIdentifier());
                            bundle.putString("bot_type", getBotTypeByItem(step).toString());
                            bundle.putString("bot_id", botIdToCreateItemFor);

                            // Mass message fields are added only while editing a mass message, so
                            // botMassMessage is read only in that mode.
                            if (isMassMessagingEdit()) {
                                bundle.putString("mass_name", botMassMessage.getName());
                                bundle.putString("mass_id", botMassMessage.getIdentifier());
                            }

                            reportFirebaseEvent("act_menu_item_enabled", bundle);
                        }

                        bot = BuglePrefs.getAppPrefs().saveCallAssistStep(firstStep, botIdToCreateItemFor, botTypeToCreateItemFor);
                        // Saving may return null, in which case no remote update is issued; in AI
                        // mode the step is saved locally without updating the bot or asking for
                        // RCS.
                        if (bot != null && !isAIMode()) {
                            askForRCS = true;
                            // Pending update calls are cancelled first so an older request cannot
                            // overwrite this newer bot state.
                            cancelUpdateCalls();
                            updateBot(bot);
                        }
                    }
                }
            };
            // The runnable runs only once its type's prerequisite is met; otherwise the pending
            // item is dropped below without being enabled.
            if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    runnable.run();
                }
            }
            else if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                    if (!BuglePrefs.getAppPrefs().hasMeetingTypes()) {
                        // Meeting setup exists but no meeting types are defined, so the step
                        // editor is opened instead of enabling the step directly.
                        onEditAssistEditorStepActionItemEvent(new AssistEditorEditStepActionItemEvent(itemToEnableAfterSetup));
                    }
                    else {
                        runnable.run();
                    }
                }
            }
            else if (itemToEnableAfterSetup.isVendorProfileType()) {
                if (getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    runnable.run();
                }
            }
            else if (itemToEnableAfterSetup.getType() == CallAssistStep.Type.RECOMMENDED_VENDORS) {
                if (BuglePrefs.getAppPrefs().getAssistantRecommendedVendorsCount() > 0) {
                    runnable.run();
                }
            }
            // Cleared whether or not the runnable ran, so a pending enable is attempted at most
            // once per setup round.
            itemToEnableAfterSetup = null;
        }

        if (itemTypeToCreateAfterSetup != null) {
            String addNewItemWithChoiceLabel = null;
            if (CallAssistStep.Type.isVendorProfileType(itemTypeToCreateAfterSetup)) {
                if (getSdkProxy().loggedInUser().isContactsVendorProfile()) {
                    // Types not listed here leave the label null, so no item is created for them.
                    switch (itemTypeToCreateAfterSetup) {
                        case VIEW_REVIEWS:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewReviewsStepChoiceLabel();
                            break;
                        case VIEW_BUSINESS_PROFILE:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewBusinessProfileStepChoiceLabel();
                            break;
                        case POST_REVIEW:
                            addNewItemWithChoiceLabel = getConfigurationsProxy().getBotPostReviewStepChoiceLabel();
                            break;
                    }
                }
            }
            else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.SCHEDULE_MEETING) {
                if (!BuglePrefs.getAppPrefs().isMeetingNotSetupNoTypes(true)) {
                    if (BuglePrefs.getAppPrefs().hasMeetingTypes()) {
                        addNewItemWithChoiceLabel = getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel();
                    }
                    else {
                        // Without meeting types the step is added through this class's own
                        // addMenuItemDoneClick, not super, and is neither enabled nor saved here.
                        CallAssistBot bot = chatBot;
                        // Bot selection: the non-contacts bot when it exists and its type matches,
                        // else the common bot on a type match, else the chat bot; commonBot is
                        // dereferenced here, so it must not be null.
                        if (noncontactsBot != null && botTypeToCreateItemFor == noncontactsBot.getType()) {
                            bot = noncontactsBot;
                        }
                        else if (botTypeToCreateItemFor == commonBot.getType()) {
                            bot = commonBot;
                        }

                        CallAssistStep firstStep = bot.getFirstStep();
                        addMenuItemDoneClick(itemTypeToCreateAfterSetup, botIdToCreateItemFor, botTypeToCreateItemFor, null, getConfigurationsProxy().getBotScheduleMeetingStepChoiceLabel(), firstStep, null);
                    }
                }
            }
            else if (itemTypeToCreateAfterSetup == CallAssistStep.Type.VIEW_WORKING_HOURS) {
                if (!BuglePrefs.getAppPrefs().isMeetingScheduleNotDefined()) {
                    addNewItemWithChoiceLabel = getConfigurationsProxy().getBotViewScheduleStepChoiceLabel();
                }
            }

            // A null label means the prerequisite for the pending type is not met, so nothing is
            // added.
            if (addNewItemWithChoiceLabel != null) {
                CallAssistBot bot = chatBot;
                if (noncontactsBot != null && botTypeToCreateItemFor == noncontactsBot.getType()) {
                    bot = noncontactsBot;
                }
                else if (botTypeToCreateItemFor == commonBot.getType()) {
                    bot = commonBot;
                }

                CallAssistStep firstStep = bot.getFirstStep();
                CallAssistStep addedStep = super.addMenuItemDoneClick(itemTypeToCreateAfterSetup, botIdToCreateItemFor, botTypeToCreateItemFor, null, addNewItemWithChoiceLabel, firstStep, null);
                // The new step is enabled before saving so the saved state already contains it
                // enabled.
                addedStep.setEnabled(true);

                bot = BuglePrefs.getAppPrefs().saveCallAssistStep(addedStep, botIdToCreateItemFor, botTypeToCreateItemFor);
                // Marks an action in progress before the update starts.
                mMediator.actionInProgress();

                Bundle bundle = new Bundle();
                bundle.putString("item_category", itemTypeToCreateAfterSetup.toString());
                bundle.putString("item_name", addedStep.getName());
                bundle.putString("item_id", addedStep.getIdentifier());
                bundle.putString("source", botTypeToCreateItemFor.toString());
                reportFirebaseEvent("menu_item_added", bundle);

                cancelUpdateCalls();
                updateBot(bot);
            }

            // Cleared even when nothing was added, so the request is not retried on the next
            // check.
            itemTypeToCreateAfterSetup = null;
        }

        // The target bot id and type are reset on every call, so both pending fields must be set
        // again before a later check can act.
        botTypeToCreateItemFor = null;
        botIdToCreateItemFor = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartDragItemEvent(StartDragViewHolderEvent event) {
        // The event is removed from the sticky cache so a later subscriber does not start a stale
        // drag.
        EventBus.getDefault().removeStickyEvent(event);

        if (event.getData() instanceof AssistEditorMenuActionItemViewHolder) {
            AssistEditorMenuActionItemViewHolder data = (AssistEditorMenuActionItemViewHolder) event.getData();
            // Non-contacts bot items are dragged by the sub-list helper; every other holder goes
            // to the main list helper.
            if (isNonContactsBotItem(data.item)) {
                mSubItemTouchHelper.startDrag(data);
                return;
            }
        }
        mItemTouchHelper.startDrag(event.getData());
    }

    /**
     * Bots are refreshed first so checkItemToTurnOn reads current bot data; the pending item check
     * runs only once the fragment is displayed.
     */
    public void checkAndPopulateData() {
        refreshBots(false);
        if (isAlreadyDisplayed()) {
            checkItemToTurnOn();
        }
    }
}

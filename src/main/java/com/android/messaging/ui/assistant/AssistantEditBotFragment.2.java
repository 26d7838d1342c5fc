package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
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
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener,
        AssistantGetMassMessageMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
        AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener,
        AssistantMassRecipientGroupsMediator.Listener {

    protected AssistantEditorStepItemsAdapter baseItemsAdapter;
    protected LinearLayoutManager linearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;

    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    protected LinearLayoutManager subLinearLayoutManager;
    private ItemTouchHelper mSubItemTouchHelper;
    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type noncontactsBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type fromPreviewType = CallAssistBot.Type.NOT_DEFINED;
    String chatBotId;
    String noncontactsBotId;
    private CallAssistBot chatBot;
    private CallAssistBot noncontactsBot;
    @BindView(R.id.rvScheduleList)
    RecyclerView mOffHoursScheduleList;
    private boolean askForRCS;
    private Boolean botOldEnabledState;
    private boolean ignorecheck = false;
    private boolean scrollToBottomOnce;
    private CallAssistBot commonBot;
    RecommendedVendor recVendor;
    CallAssistMassMessage botMassMessage;


    private AssistantEditSmsBotFragmentBinding binding;

    @BindView(R.id.sw_sms_bot_enabled)
    SwitchMaterial mChatBotEnabled;
    @BindView(R.id.sw_sms_sub_bot_enabled)
    SwitchMaterial mSubBotEnabled;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read only on first creation. After recreation the bots are reloaded from
        // the database by the id and type fields, so those fields must already hold values at that
        // point.
        if (savedInstanceState == null) {
            if (getActivity() instanceof AssistantSettingsActivity && getActivity().getIntent().getExtras() != null) {
                scrollToBottomOnce = getActivity().getIntent().getExtras().getBoolean("EXTRA_POSITION", false);
            }
            chatBot = getArguments().getParcelable("extra_bot");
            if (chatBot != null) {
                chatBotType = chatBot.getType();
                chatBotId = chatBot.getIdentifier();
            }
            noncontactsBot = getArguments().getParcelable("extra_noncontacts_bot");
            if (noncontactsBot != null) {
                noncontactsBotType = noncontactsBot.getType();
                noncontactsBotId = noncontactsBot.getIdentifier();
            }
            // Arriving from a non-contacts preview scrolls the editor to the bottom once, where
            // the non-contacts section sits.
            fromPreviewType = CallAssistBot.Type.getEnum(getArguments().getString("extra_preview_nav_bot"));
            if (fromPreviewType == CallAssistBot.Type.SMS_NONCONTACTS || fromPreviewType == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS) {
                scrollToBottomOnce = true;
            }
            botMassMessage = getArguments().getParcelable("extra_mass_message");
            recVendor = getArguments().getParcelable("extra_rec_vendor");
        } else {
            chatBot = getDatabaseProxy().assistantBot(chatBotId, chatBotType);
            if (noncontactsBotType != CallAssistBot.Type.NOT_DEFINED && noncontactsBotId != null) {
                noncontactsBot = getDatabaseProxy().assistantBot(noncontactsBotId, noncontactsBotType);
            }
        }


        getToolBarConfig().title = getTitleByType();
        if (isRecommendingVendor()) {
            updateToolBar(toolBarConfig.title);
        }

        // The common bot is the chat bot itself when their types match; otherwise it falls back to
        // the stored common-setting bot, looked up by type with a null id.
        commonBot = getCommonBot();
        if (commonBot == null) {
            commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());

        binding.rvList.setLayoutManager(linearLayoutManager);
        baseItemsAdapter = new AssistantEditorStepItemsAdapter(new ArrayList<>(), this, false);
        baseItemsAdapter.setManageAssistMenus(true);
        binding.rvList.setAdapter(baseItemsAdapter);
        // Nested scrolling is off for the lists so that the enclosing scroll view handles all
        // scrolling.
        ViewCompat.setNestedScrollingEnabled(binding.rvList, false);
        ItemTouchHelper.Callback itemTouchHelperCallback = new CollectionTouchHelperCallback(this, baseItemsAdapter);
        mItemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(binding.rvList);

        subLinearLayoutManager = new LinearLayoutManager(getActivity());

        binding.rvSubBotList.setLayoutManager(subLinearLayoutManager);

        subItemsAdapter = new AssistantEditorStepItemsAdapter(new ArrayList<>(), this, false);
        subItemsAdapter.setManageAssistMenus(true);
        binding.rvSubBotList.setAdapter(subItemsAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.rvSubBotList, false);
        ItemTouchHelper.Callback itemSubTouchHelperCallback = new CollectionTouchHelperCallback(this, subItemsAdapter);
        mSubItemTouchHelper = new ItemTouchHelper(itemSubTouchHelperCallback);
        mSubItemTouchHelper.attachToRecyclerView(binding.rvSubBotList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOffHoursScheduleList.setLayoutManager(layoutManager);
        AssistantBotScheduleWeekdaysItemsAdapter adapterSchedule = new AssistantBotScheduleWeekdaysItemsAdapter(new ArrayList<>(), this, false);
        mOffHoursScheduleList.setAdapter(adapterSchedule);
        ViewCompat.setNestedScrollingEnabled(mOffHoursScheduleList, false);
        // The schedule list takes no focus and blocks focus for its children, and item animations
        // are off.
        mOffHoursScheduleList.setFocusable(false);
        mOffHoursScheduleList.setFocusableInTouchMode(false);
        mOffHoursScheduleList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mOffHoursScheduleList.setItemAnimator(null);


        binding.swSmsBotEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every programmatic setChecked below is wrapped in ignorecheck = true/false so that
            // reverting the switch does not re-enter this listener and start a second update or
            // subscription prompt.
            if (ignorecheck) return;
            Boolean isActive = getSubscriptionStateResultActive();
            if (isActive != null && chatBot != null) {
                // Turning on a premium bot without an active subscription is refused, except for
                // the SMS_INCOMING bot when the common bot has a WhatsApp or WhatsApp Business
                // reply mode. A null subscription state skips the whole handler, so the switch
                // keeps whatever position the user gave it.
                if ((isChecked && !isActive &&
                        !chatBot.isNonPremiumBot() &&
                        !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))
                )) {
                    showSubscriptionsScreen(false);
                    ignorecheck = true;
                    mChatBotEnabled.setChecked(false);
                    ignorecheck = false;
                } else {

                    if (isChecked && chatBot.getType() == CallAssistBot.Type.SMS_VACATION) {
                        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom).setTitle(R.string.app_name).setMessage(getString(R.string.assistant_vacation_enable_confirmation_body))
                                .setCancelable(false).setPositiveButton(R.string.assistant_vacation_enable_confirmation_yes, (dialog, which) -> {
                                    mMediator.actionInProgressForceDisplay();

                                    // askForRCS is only captured when enabling; the disable path
                                    // below leaves its earlier value untouched.
                                    askForRCS = chatBot.isAskRCSForBot();

                                    botOldEnabledState = chatBot.isEnabled();
                                    chatBot.setEnabled(true);
                                    Bundle params = new Bundle();
                                    params.putString("bot_type", chatBot.getType().toString());
                                    params.putString("bot_id", chatBot.getIdentifier());
                                    reportFirebaseEvent("bot_enabled", params);
                                    mMainHandler.postDelayed(updateAllRunnable, 200);

                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ignorecheck = true;
                                        // On cancel the switch returns to the bot's stored state,
                                        // because the bot itself has not been changed yet.
                                        mChatBotEnabled.setChecked(chatBot.isEnabled());
                                        mChatBotEnabled.jumpDrawablesToCurrentState();
                                        ignorecheck = false;
                                    }
                                }).show();
                    } else if (isChecked && chatBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS && !chatBot.hasSetOffHoursSchedule()) {
                        ignorecheck = true;
                        mChatBotEnabled.setChecked(chatBot.isEnabled());
                        mChatBotEnabled.jumpDrawablesToCurrentState();
                        ignorecheck = false;

                        ManageAssistEditorBotOffHoursDialogFragment dlgFr = (ManageAssistEditorBotOffHoursDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        if (dlgFr == null) {
                            dlgFr = ManageAssistEditorBotOffHoursDialogFragment.newOffHoursInstance(getSubscriptionStateResultActiveBool(), true, chatBotId, chatBotType, true);
                            dlgFr.setCancelable(false);
                            UiUtils.showDialog(getActivity(), dlgFr, "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        }
                    } else {
                        mMediator.actionInProgressForceDisplay();

                        if (isChecked) {
                            askForRCS = chatBot.isAskRCSForBot();
                        }

                        // The previous state is kept before the change so it can be restored if
                        // the update does not go through.
                        botOldEnabledState = chatBot.isEnabled();
                        chatBot.setEnabled(isChecked);
                        // Disabling the chat bot always disables its non-contacts companion too;
                        // enabling leaves the companion as it was.
                        if (noncontactsBot != null && !isChecked) {
                            noncontactsBot.setEnabled(false);
                        }
                        Bundle params = new Bundle();
                        params.putString("bot_type", chatBot.getType().toString());
                        params.putString("bot_id", chatBot.getIdentifier());
                        reportFirebaseEvent(isChecked ? "bot_enabled" : "bot_disabled", params);
                        mMainHandler.postDelayed(updateAllRunnable, 200);
                    }
                }
            }
        });


        binding.swSmsSubBotEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same reentrancy guard as the main switch; both switches share the one
                // ignorecheck flag.
                if (ignorecheck) return;
                Boolean isActive = getSubscriptionStateResultActive();
                if (isActive != null && noncontactsBot != null) {
                    // Same subscription gate as the main switch, with SMS_INCOMING_NONCONTACTS as
                    // the exempt type.
                    if ((isChecked && !isActive &&
                            !noncontactsBot.isNonPremiumBot() &&
                            !(noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))
                    )) {
                        showSubscriptionsScreen(false);
                        ignorecheck = true;
                        mSubBotEnabled.setChecked(false);
                        ignorecheck = false;
                    } else {
                        if (isChecked) {
                            // A non-contacts bot with no steps is seeded from the editable first
                            // step, which is the chat bot's own when it is customized and the
                            // common bot's otherwise. Each copied step goes through convertStep so
                            // its identifier is rewritten for the non-contacts bot's type and id.
                            if (noncontactsBot.getFirstStep() == null || noncontactsBot.getFirstStep().getSteps().isEmpty()) {
                                if (noncontactsBot.getFirstStep() == null) {
                                    CallAssistStep src = new CallAssistStep(getEditableBotFirstStep());
                                    src.setSteps(new ArrayList<>());
                                    src.setIdentifier(CallAssistStep.convertId(CallAssistStep.getIdOriginalNumber(src.getIdentifier()), noncontactsBot.getType(), noncontactsBot.getIdentifier()));
                                }
                                CallAssistStep dst = noncontactsBot.getFirstStep();
                                for (CallAssistStep step : getEditableBotFirstStep().getSteps()) {
                                    dst.getSteps().add(CallAssistStep.convertStep(step, noncontactsBot.getType(), noncontactsBot.getIdentifier()));
                                }
                            }

                            if (isAIMode() && TextUtils.isEmpty(noncontactsBot.getAiWelcomeMessage())) {
                                noncontactsBot.setAiWelcomeMessage(chatBot.getAiWelcomeMessage());
                            }
                        }
                        noncontactsBot.setEnabled(isChecked);
                        // Enabling the non-contacts bot also forces the parent chat bot on, since
                        // it is switched off together with the parent in the main listener.
                        if (isChecked && !chatBot.isEnabled()) {
                            chatBot.setEnabled(true);
                        }
                        Bundle params = new Bundle();
                        params.putString("bot_type", noncontactsBot.getType().toString());
                        params.putString("bot_id", noncontactsBot.getIdentifier());
                        reportFirebaseEvent(isChecked ? "bot_enabled" : "bot_disabled", params);
                        mMediator.actionInProgressForceDisplay();
                        // This path runs the update at once, while the main switch posts the same
                        // runnable with a 200 ms delay.
                        updateAllRunnable.run();
                    }
                }
            }
        });


        mediatorName = UiUtils.createUniqueMediatorName(getClass());

        // Mass-message editing needs six mediators on top of the four used for plain bot editing;
        // every listener interface this class implements is served by one of them.
        if (isMassMessagingEdit()) {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                    .add(new AssistantGetBotMediator(this))
                    .add(new AssistantMassRecipientGroupsMediator(this))
                    .add(new AssistantCreateMassMessageMediator(this))
                    .add(new AssistantGetMassMessageMediator(this))
                    .add(new AssistantUpdateMassMessageMediator(this))
                    .add(new AssistantDeleteMassMessageMediator(this))
                    .add(new AssistantUpdateBotMediator(this))
                    .add(new AssistantGetUserStatesMediator(this))
                    .add(new UpdateUserMediator(this))
                    .build());
        } else {
            mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                    .add(new AssistantGetBotMediator(this))
                    .add(new AssistantUpdateBotMediator(this))
                    .add(new AssistantGetUserStatesMediator(this))
                    .add(new UpdateUserMediator(this))
                    .build());
        }
    }

    /**
     * Returns the chat bot's first step when it is customized, otherwise the common bot's, so
     * edits go to whichever bot currently defines the steps.
     */
    private CallAssistStep getEditableBotFirstStep() {
        CallAssistBot src = chatBot.isCustomized() ? chatBot : commonBot;
        return src.getFirstStep();
    }

    /**
     * Lists the chat bot first, then the non-contacts bot if there is one, then the common bot
     * only when it is a separate bot of another type, so no bot appears twice.
     */
    private List<CallAssistBot> getAllBots() {
        List<CallAssistBot> allBots = new ArrayList<>();
        allBots.add(chatBot);
        if (noncontactsBot != null) {
            allBots.add(noncontactsBot);
        }
        if (commonBot != null && commonBot.getType() != chatBot.getType()) {
            allBots.add(commonBot);
        }

        return allBots;
    }

    /**
     * Type list in the same order as getAllBots; the common type is added only when it differs
     * from the chat bot's type.
     */
    private List<CallAssistBot.Type> getAllBotsTypes() {
        List<CallAssistBot.Type> allBotsTypes = new ArrayList<>();
        allBotsTypes.add(chatBot.getType());
        if (noncontactsBot != null) {
            allBotsTypes.add(noncontactsBot.getType());
        }
        if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE != chatBot.getType()) {
            allBotsTypes.add(BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
        }

        return allBotsTypes;
    }

    /**
     * Returns chatBot when it is itself the common-setting bot, otherwise the cached commonBot,
     * which may be null before it is loaded.
     */
    private CallAssistBot getCommonBot() {
        if (chatBot != null) {
            if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE == chatBot.getType()) return chatBot;
        }
        return commonBot;
    }

    public CallAssistBot getChatBot() {
        return chatBot;
    }

    /**
     * When the chat bot is the common bot, both fields point to the same object so edits stay in
     * sync. Otherwise a copy is stored, which keeps the caller's instance from being changed.
     */
    private void setCommonBot(CallAssistBot commonBot) {
        if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE == chatBot.getType()) {
            this.commonBot = chatBot;
        } else {
            this.commonBot = new CallAssistBot(commonBot);
        }
    }

    /**
     * False when there is no non-contacts bot; otherwise the item's owning bot type decides.
     */
    private boolean isNonContactsBotItem(CallAssistStep item) {
        return noncontactsBot != null && getBotTypeByItem(item) == noncontactsBot.getType();
    }

    /**
     * The view passed in may be the row rather than the button, so the popup anchor is looked up
     * by id. Only an enable attempt is gated by the subscription check; a bot that is already
     * enabled can always be disabled.
     */
    public void onMenuBtnChangeBotState(View view) {
        if (!(view instanceof MaterialButton)) view = view.findViewById(R.id.btn_state);
        if (!getSubscriptionStateResultActiveBool() &&
                !chatBot.isNonPremiumBot() &&
                !chatBot.isEnabled() &&
                !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))) {
            showSubscriptionsScreen(false);
            return;
        } else {
            PopupMenu popup = new PopupMenu(getContext(), view);
            popup.getMenuInflater().inflate(R.menu.text_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                boolean enabled = chatBot.isEnabled();
                if (item.getItemId() == R.id.menu_item1) {
                    // The menu toggles the switch instead of the bot, so all enable and disable
                    // rules in the switch listener still apply.
                    binding.swSmsBotEnabled.setChecked(!enabled);
                }
                return true;
            });
            boolean isBotEnabled = chatBot.isEnabled();
            popup.getMenu().findItem(R.id.menu_item1).setTitle(getString(isBotEnabled ? R.string.assistant_bot_action_disable : R.string.assistant_bot_action_enable));
            popup.getMenu().findItem(R.id.menu_item1).setVisible(true);
            popup.show();
        }
    }

}

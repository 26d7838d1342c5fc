package com.android.messaging.ui.assistant;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.events.AssistTitleTemplateClickItemEvent;
import com.android.messaging.ui.conversation.AssistantContactSelector;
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
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistTitleTemplate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.marcoscg.dialogsheet.DialogSheet;
import com.marcoscg.dialogsheet.DialogSheet2;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener,
        AssistantGetMassMessageMediator.Listener, AssistantUpdateMassMessageMediator.Listener,
        AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener,
        AssistantMassRecipientGroupsMediator.Listener {

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;
    @BindView(R.id.et_welcome)
    MaterialEditText mWelcomeEditText;
    @BindView(R.id.et_sub_bot_welcome)
    MaterialEditText mSubBotWelcomeEditText;
    @BindView(R.id.et_welcome_progress)
    ProgressBar mWelcomeProgress;

    @BindView(R.id.et_welcome_progress_subbot)
    ProgressBar mWelcomeProgressSubbot;

    private AssistantEditSmsBotFragmentBinding binding;
    private DialogSheet dialogSheetBrowseTemplates;
    private DialogSheet dialogSheetMoreItems;
    String chatBotId;
    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    CallAssistBot.Type fromPreviewType = CallAssistBot.Type.NOT_DEFINED;
    private CallAssistBot chatBot;
    private CallAssistBot noncontactsBot;
    private CallAssistBot commonBot;
    DateTime selectVacationTime;
    CallAssistMassMessage botMassMessage;
    Boolean smartFollowUpExpanded;
    private boolean expandMenuAfterUpdate;
    private long mLastClickTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistTitleTemplateClickItemEvent(final AssistTitleTemplateClickItemEvent event) {
        // The event is sticky, so it is removed first; otherwise a later subscriber registration
        // would get the same template again and reapply it.
        EventBus.getDefault().removeStickyEvent(event);

        if (dialogSheetBrowseTemplates != null) {
            dialogSheetBrowseTemplates.dismiss();
        }
        final CallAssistTitleTemplate item = event.getData();

        if (event.isSubbot) {
            mWelcomeProgressSubbot.setVisibility(View.VISIBLE);
            mSubBotWelcomeEditText.setVisibility(View.INVISIBLE);
            mMainScrollview.requestChildFocus(binding.llSubBotWelcomeSection, binding.llSubBotWelcomeSection);
            // The progress bar stays visible and the field hidden for one second before the
            // template text is applied. The scroll request above brings the section into view
            // during that time.
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mSubBotWelcomeEditText.setText(item.getText());
                    // The bot's welcome message is updated along with the field, so the save below
                    // stores the template text.
                    noncontactsBot.setWelcomeMessage(item.getText());
                    mSubBotWelcomeEditText.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", noncontactsBot.getType().toString());
                    bundle.putString("item_category", noncontactsBot.getType().toString());
                    bundle.putString("source", item.getTitle());
                    reportFirebaseEvent("bot_browse_examples_apply", bundle);
                    saveEditWelcomeMessageText(mSubBotWelcomeEditText);
                    // Hiding the progress bar is posted again so it runs after the save call has
                    // returned on the main thread.
                    mMainHandler.post(() -> mWelcomeProgressSubbot.setVisibility(View.GONE));

                }
            }, 1000);
        } else {
            mWelcomeProgress.setVisibility(View.VISIBLE);
            mWelcomeEditText.setVisibility(View.INVISIBLE);
            mMainScrollview.requestChildFocus(binding.llWelcomeSection, binding.llWelcomeSection);
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    mWelcomeEditText.setText(item.getText());
                    chatBot.setWelcomeMessage(item.getText());
                    mWelcomeEditText.setVisibility(View.VISIBLE);
                    // The analytics category names the bot whose settings are in force: the
                    // contact bot when it is customized, otherwise the common bot.
                    CallAssistBot activeBot = chatBot.isCustomized() ? chatBot : commonBot;

                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", chatBot.getType().toString());
                    bundle.putString("item_category", activeBot.getType().toString());
                    bundle.putString("source", item.getTitle());
                    reportFirebaseEvent("bot_browse_examples_apply", bundle);

                    saveEditWelcomeMessageText(mWelcomeEditText);
                    mMainHandler.post(() -> mWelcomeProgress.setVisibility(View.GONE));

                }
            }, 1000);
        }
    }

    @OnClick(R.id.ll_stop_autoreply)
    void onStopAutoreplyClick() {
        CallAssistBot bot = commonBot;
        // Toggles the stop menu item on the shared common bot rather than the contact bot.
        boolean show = !bot.isAddStopMenuItem();
        bot.setAddStopMenuItem(show);
        mMediator.actionInProgressForceDisplay();
        // Pending update calls are cancelled before the new one is scheduled, so only the latest
        // toggle state is sent.
        cancelUpdateCalls();

        ImageView ivCheckButton = binding.llStopAutoreply.ivStopAutoreplyCheck;
        // A gray tint marks the unchecked state; a null tint list clears it so the checked state
        // uses the drawable's own colors.
        ImageViewCompat.setImageTintList(ivCheckButton, !show ? ColorStateList.valueOf(ContextCompat.getColor(ivCheckButton.getContext(), R.color.gray_dark)) : null);

        ivCheckButton.setSelected(show);
        // The server update is delayed 300 ms so the check state change shows before the request
        // starts.
        mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bot), 300);
    }

    @OnClick(R.id.ll_smart_followup)
    void onSmartFollowUpCheck() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        CallAssistBot bot = chatBot;

        boolean showNewElementVal = !bot.isFollowupEnabled();
        boolean isSubscriptionsAvailable = getSubscriptionStateResultActiveBool();

        // Turning smart follow-up on requires an active subscription; turning it off never does.
        if (showNewElementVal && !isSubscriptionsAvailable) {
            showSubscriptionsScreen(false);
        } else {
            // Follow-up cannot be enabled with an empty message. The user is prompted to write
            // one, and the flag stays unchanged.
            if (showNewElementVal && TextUtils.isEmpty(bot.getFollowupMessage())) {
                getBaseActivity().showDialog(getString(R.string.assistant_smart_follow_up_empty_msg_add_to_enable), new Runnable() {
                    @Override
                    public void run() {
                        openSmartFollowUpMsgEdit();
                    }
                });
            } else {
                bot.setFollowupEnabled(showNewElementVal);
                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();

                Bundle bundle = new Bundle();
                bundle.putString("item_name", bot.getType().toString());
                // The analytics value is cut to at most 99 characters of the follow-up message.
                bundle.putString("sf_message", bot.getFollowupMessage().substring(0, Math.min(99, bot.getFollowupMessage().length())));
                reportFirebaseEvent(showNewElementVal ? "smart_follow_up_enable" : "smart_follow_up_disable", bundle);

                ImageView ivCheckButton = binding.llSmartFollowUp.ivSmartFollowUpCheck;
                ImageViewCompat.setImageTintList(ivCheckButton, !showNewElementVal ? ColorStateList.valueOf(ContextCompat.getColor(ivCheckButton.getContext(), R.color.gray_dark)) : null);

                ivCheckButton.setSelected(showNewElementVal);
                // Enabling or disabling expands the section if it is collapsed, so the changed
                // state is visible. smartFollowUpExpanded is a Boolean and must be set before this
                // runs, or unboxing throws.
                if (!smartFollowUpExpanded) {
                    smartFollowUpExpanded = true;
                    renderSmartFollowUpExpandableSection(true);
                }
                mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bot), 400);
            }
        }
    }

    @OnClick(R.id.tv_smart_follow_learn_more)
    void onSmartFollowLearnMoreClicked() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", chatBot.getType().toString());
        bundle.putBoolean("is_enabled", chatBot.isFollowupEnabled());
        reportFirebaseEvent("smart_follow_up_learn_more", bundle);

        if (getActivity() instanceof ConversationListActivity) {
            FragmentActivity activity = getActivity();
            String title = activity.getString(R.string.assistant_smart_follow_up_learn_more_title);
            String message = activity.getString(R.string.assistant_smart_follow_up_learn_more_body);
            ((ConversationListActivity) activity).showInfoDialog(title, message, -1, false);
        }
    }

    @OnClick({R.id.ll_smart_followup_expand})
    void onSmartFollowExpand() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        smartFollowUpExpanded = !smartFollowUpExpanded;
        renderSmartFollowUpExpandableSection(true);
    }

    @OnClick({R.id.tv_smart_follow_change_time})
    void onSmartFollowChageTime() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        ManageAssistEditorBotFollowUpTimeEditDialogFragment dialog = (ManageAssistEditorBotFollowUpTimeEditDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_TIME_AFTER_ITEM_DIALOG_TAG");
        // A dialog already shown under this tag is reused, so repeated clicks never stack copies.
        if (dialog == null) {
            // unit: 3 = days, 2 = hours, 1 = minutes
            dialog = ManageAssistEditorBotFollowUpTimeEditDialogFragment.newFollowUpInstance(getSubscriptionStateResultActiveBool(),
                    true,
                    chatBotId,
                    chatBotType,
                    (int)chatBot.getFollowupAfterMin(),
                    chatBot.getFollowupAfterMin() % 1440 == 0 ? 3 : chatBot.getFollowupAfterMin() % 60 == 0 ? 2 : 1);
            // The time editor cannot be dismissed by touching outside it, so it closes only
            // through its own controls.
            dialog.setCancelable(false);
            UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_TIME_AFTER_ITEM_DIALOG_TAG");
        }
    }

    private void openSmartFollowUpMsgEdit() {
        ManageAssistOpeningMessageEditorStepItemDialogFragment dialog = (ManageAssistOpeningMessageEditorStepItemDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        if (dialog == null) {
            dialog = ManageAssistOpeningMessageEditorStepItemDialogFragment.newFollowUpEdit(getSubscriptionStateResultActiveBool(), chatBot.getIdentifier(), chatBot.getType());
            dialog.setCancelable(true);
            UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_OPENING_MSG_DIALOG_TAG");
        }
    }

    @OnClick({R.id.ll_followup_promotion})
    void onfollowUpPromotionClick() {
        if (!getSubscriptionStateResultActiveBool()) {
            showSubscriptionsScreen(true);
        }
    }

    @OnClick(R.id.tv_remove_promotion)
    void onRemovePromotionClick() {
        if (!getSubscriptionStateResultActiveBool()) {
            showSubscriptionsScreen(true);
        }
    }

    @OnClick(R.id.tv_remove_promotion_footer)
    void onRemovePromotionFooterClick() {
        if (!getSubscriptionStateResultActiveBool()) {
            // The footer link opens the subscription screen with false, unlike the other promotion
            // links.
            showSubscriptionsScreen(false);
        }
    }

    @OnClick(R.id.llAutoreplyPromotion)
    void onPromotionClick() {
        // The autoreply promotion acts the same as removing promotion, opening subscriptions with
        // true.
        onRemovePromotionClick();
    }

    @OnClick(R.id.btn_preview_reply_autoreply)
    void onBtnPreviewClick() {
        onTryAutoreplyClick();
    }

    @OnClick(R.id.btn_preview_reply_autoreply_subbot)
    void onBtnPreviewSubbotClick() {
        onTryAutoreplySubbotClick();
    }

    @OnClick(R.id.btn_try_autoreply_subbot)
    void onTryAutoreplySubbotClick() {
        if (noncontactsBot != null) {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            Bundle bundle = new Bundle();
            bundle.putString("item_name", noncontactsBot.getType().toString());
            bundle.putString("item_category", noncontactsBot.getType().toString());
            if (isMassMessagingEdit()) {
                bundle.putString("mass_id", botMassMessage.getIdentifier());
                bundle.putString("mass_name", botMassMessage.getName());
            }
            reportFirebaseEvent("bot_preview", bundle);
            // remember that the preview chat was opened
            BuglePrefs.getAppPrefs().setShowPreviewChatDoneOnce(true);
            // When this editor was opened from this bot type's preview, going back returns to that
            // preview instead of stacking a new one.
            if (noncontactsBot.getType() == fromPreviewType) {
                // opened from this bot's preview: go back to it
                getActivity().onBackPressed();
            } else {
                boolean isAiBot = noncontactsBot.isAiMode();
                // The same identifier and type are passed both as the bot to preview and as the
                // bot being edited.
                fragmentInteractionCallback.showFragmentOrActivity(AssistantPreviewFragment.newInstance(noncontactsBot.getIdentifier(),
                        noncontactsBot.getType(),
                        noncontactsBot.getIdentifier(),
                        noncontactsBot.getType(),
                        getSubscriptionStateResultActiveBool(),
                        null,
                        isAiBot));
            }
        }
    }

    @OnClick(R.id.tvLearnMore)
    void onLearnMoreClick() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        reportFirebaseEvent("learn_more_clicked", null);
        showSubscriptionsScreen(true);
    }

    @OnClick(R.id.ll_customize_options)
    void onCustomizeOptionsClick() {
        boolean show = !chatBot.isCustomized();
        if (show) {
            // Customizing is flagged so the menu can expand once the update result arrives.
            // Turning customization off leaves the flag as it is.
            expandMenuAfterUpdate = true;
        }
        chatBot.setCustomized(show);
        mMediator.actionInProgressForceDisplay();
        cancelUpdateCalls();
        updateBot(chatBot);
        binding.ivCustomize.setSelected(show);
    }

    @OnClick(R.id.ll_more_options)
    void onMoreOptionsClick() {
        //prevent by mistake double click
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        reportFirebaseEvent("user_opened_bot_settings_dialog");
        dialogSheetMoreItems = new DialogSheet2(getActivity())
                .setCancelable(true);
        dialogSheetMoreItems.setView(R.layout.bot_options_bottom_sheet);

        View inflatedView = dialogSheetMoreItems.getInflatedView();

        FloatingActionButton btnClose = inflatedView.findViewById(R.id.btn_close_dialog);
        btnClose.setOnClickListener(view -> dialogSheetMoreItems.dismiss());

        View llFollowUpIgnore = inflatedView.findViewById(R.id.llFollowUpIgnore);
        llFollowUpIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> contacts = new ArrayList<>(chatBot.getReplyToContactsBlacklist());
                // With contacts already excluded, the editor for that list opens (request 11).
                // With none, the contact selector opens (request 10). The activity, not this
                // fragment, gets the result.
                if(contacts.size() > 0) {
                    Intent intent = new Intent(getActivity(), SelectedContactsEditActivity.class);
                    intent.putStringArrayListExtra("EXTRA_ITEM", contacts);
                    getActivity().startActivityForResult(intent, 11);
                } else {
                    Intent intent = new Intent(getActivity(), AssistantContactSelector.class);
                    getActivity().startActivityForResult(intent, 10);
                }
            }
        });

        updateMoreOptionsDialogSheet();

        // The reference is cleared on dismiss so a later check for an open sheet sees null.
        dialogSheetMoreItems.setOnDismissListener((dialog)->{
            dialogSheetMoreItems = null;
        });

        BottomSheetDialog bottomSheet = getBottomSheetOnMoreOptionsDialog();
        if (bottomSheet != null) {
            // Dragging is turned off so the sheet closes only with the close button or a cancel.
            bottomSheet.getBehavior().setDraggable(false);
        }
        dialogSheetMoreItems.show();
    }

    private void addClickOnSelectTime(View viewok) {
        viewok.findViewById(R.id.llVacationSelectedTime).setOnClickListener((view) -> {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            DateTime currentDate;
            if (chatBot.getVacationUntilDate() != null && chatBot.getVacationModeType() == CallAssistBot.VacationModeType.SCHEDULE) {
                // The stored date is moved into the device's default zone so the picker shows
                // local calendar fields rather than those of the stored zone.
                currentDate = chatBot.getVacationUntilDate().withZone(DateTimeZone.getDefault());
            } else {
                currentDate = DateTime.now();
            }
            DateTime finalCurrentDate = currentDate;
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based while Joda months are one-based, so one is
                    // added back here. The hour and minute are kept from the starting date until
                    // the time picker reports its own choice to onTimeSet.
                    selectVacationTime = new DateTime(year, monthOfYear + 1, dayOfMonth, finalCurrentDate.getHourOfDay(), finalCurrentDate.getMinuteOfHour());
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), 3, AssistantEditBotFragment.this, finalCurrentDate.getHourOfDay(), finalCurrentDate.getMinuteOfHour(), UiUtils.is24hrFormat(getActivity(), bidiFormatter.isRtlContext()));
                    timePickerDialog.show();
                }
            }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
            dialog.show();
        });
        viewok.findViewById(R.id.tvVacationSelectedTimeClear).setOnClickListener((view) -> {
            //prevent by mistake double click
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.app_name)
                    .setMessage(getString(R.string.are_you_sure_want_to_clear_time))
                    .setPositiveButton(R.string.yes, (dialog1, which) -> {
                        // Clearing sets vacation mode to inactive and removes the end date before
                        // updateAllRunnable sends it. The local selection is then reset and the
                        // sheet redrawn to match.
                        chatBot.setVacationModeType(CallAssistBot.VacationModeType.INACTIVE);
                        chatBot.setVacationUntilDate(null);
                        mMediator.actionInProgressForceDisplay();
                        cancelUpdateCalls();
                        updateAllRunnable.run();
                        selectVacationTime = null;
                        updateMoreOptionsDialogSheet();
                    }).setNegativeButton(R.string.no, null)
                    .show();

        });
    }

}

package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.receiver.MyNotificationListenerService;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.TextViewFixNewLineWrapWidth;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.MaterialEditText;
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
import com.android.messaging.util.ColorLinkMovementMethod;
import com.android.messaging.util.Dates;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.marcoscg.dialogsheet.DialogSheet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssistantEditBotFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener,
        UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    @BindColor(R.color.blue)
    int blue;

    private CallAssistBot chatBot;
    private CallAssistBot commonBot;

    private long mLastClickTime = 0L;

    private DialogSheet dialogSheetMoreItems;

    private void addClickOnChatAutoreplySetting(View view) {
        RadioGroup radioGroupChatReply = view.findViewById(R.id.radioGroupChatReply);
        // The listener is removed before the buttons are set from chatBot, so restoring the saved
        // policy does not fire the listener and send an update back to the server.
        radioGroupChatReply.setOnCheckedChangeListener(null);

        // Only SMS_INCOMING bots get the reply-policy choice; for other types the group is left
        // without a listener, so taps on it change nothing in chatBot.
        if (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING) {
            ((RadioButton) view.findViewById(R.id.radioChatOnce)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.FIRST_MESSAGE);
            ((RadioButton) view.findViewById(R.id.radioChatOnceDay)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.ONCE_A_DAY);
            ((RadioButton) view.findViewById(R.id.radioChatOnceWeek)).setChecked(chatBot.getReplyPolicyType() ==
                    CallAssistBot.ReplyPolicyType.ONCE_A_WEEK);
            radioGroupChatReply.setOnCheckedChangeListener((group, checkedId) -> {
                // Skips the check-mark animation, so switching between policies redraws at once
                // instead of animating the old and new button.
                group.jumpDrawablesToCurrentState();

                // Stays null for any checked id outside the three known buttons, and the null
                // check below then drops the change.
                CallAssistBot.ReplyPolicyType replyPolicyType = null;

                switch (checkedId) {
                    case R.id.radioChatOnce:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.FIRST_MESSAGE;
                        break;
                    case R.id.radioChatOnceDay:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.ONCE_A_DAY;
                        break;
                    case R.id.radioChatOnceWeek:
                        replyPolicyType = CallAssistBot.ReplyPolicyType.ONCE_A_WEEK;
                        break;
                }

                // chatBot is read again here because the listener can run after the bot field has
                // been cleared.
                if (chatBot == null || replyPolicyType == null) {
                    return;
                }

                chatBot.setReplyPolicyType(replyPolicyType);
                // Pending delayed updates are cancelled before the immediate run, so only one
                // update carrying the new policy goes out.
                mMediator.actionInProgressForceDisplay();
                cancelUpdateCalls();
                updateAllRunnable.run();
            });
        }
    }

    private void updateMoreOptionsDialogSheet() {
        // Nothing to refresh until the more-options sheet has been created; callers may invoke
        // this at any time.
        if (dialogSheetMoreItems == null) {
            return;
        }

        View view = dialogSheetMoreItems.getInflatedView();

        final boolean isAiMode = isAIMode();

        // The AI intro row shows only in AI mode and never for SMS_INCOMING bots; its state label
        // is set even when the row is hidden.
        view.findViewById(R.id.ll_ai_intro_edit).setVisibility(isAiMode && chatBot.getType() != CallAssistBot.Type.SMS_INCOMING ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_intro_state)).setText(getString(chatBot.isAiIntroEnabled() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled));
        view.findViewById(R.id.ll_ai_intro_edit).setOnClickListener(v -> {
            assisantEditIntroClick();
        });
        view.findViewById(R.id.ll_autoreply).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialogSheetMoreItems != null) {
                    dialogSheetMoreItems.dismiss();
                }
                onTryAutoreplyClick();
            }
        });

        // AI pause is read from commonBot, not chatBot, so its label reflects the shared setting
        // while visibility depends on this bot's type.
        view.findViewById(R.id.ll_ai_pause).setVisibility(isAiMode && chatBot.getType() != CallAssistBot.Type.FOLLOW_UP ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.tv_ai_pause_state)).setText(getString(commonBot.isAiPauseEnabled() ? R.string.assistant_bot_enabled : R.string.assistant_bot_disabled));
        view.findViewById(R.id.ll_ai_pause).setOnClickListener(v -> assisantPauseClick());
        // This replaces the autoreply listener set above with an identical one; the sheet is
        // dismissed before the try-out flow opens.
        view.findViewById(R.id.ll_autoreply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSheetMoreItems != null) {
                    dialogSheetMoreItems.dismiss();
                }
                onTryAutoreplyClick();
            }
        });

        view.findViewById(R.id.ll_watch_tutorial).setVisibility(chatBot.getType() == CallAssistBot.Type.SMS? View.VISIBLE : View.GONE);
        view.findViewById(R.id.ll_watch_tutorial).setOnClickListener(v -> onWatchTutorialClick());

        boolean getSubscriptionStateResultActive = getSubscriptionStateResultActiveBool();

        // The promotion-footer row is hidden either for an active subscription or after the user
        // removed the promotion locally.
        final boolean hidePromotionFooter = getSubscriptionStateResultActive ||
                BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();

        view.findViewById(R.id.ll_remove_promotion_footer).setVisibility(hidePromotionFooter ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.ll_remove_promotion_footer).setOnClickListener(v -> onRemovePromotionFooterClick());

        // Defaults for every bot type; the switch below only turns rows on or off for SMS and
        // FOLLOW_UP.
        view.findViewById(R.id.llCustomizeSection).setVisibility(isAiMode ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.llFollowUpIgnore).setVisibility(View.GONE);
        view.findViewById(R.id.ll_smart_follow_up).setVisibility(View.GONE);

        switch (chatBot.getType()) {
            case SMS:
                view.findViewById(R.id.llCustomizeSection).setVisibility(View.GONE);

                // Editing counts as possible when this app is the default SMS app, or when the
                // default messenger is not the Google one.
                boolean enableEditText = OsUtil.isDefaultSMS() || !MyNotificationListenerService.isNotGoogleDefaultMessenger();

                // When editing is possible the smart follow-up row shows regardless of state;
                // otherwise it shows only if follow-up is already enabled.
                boolean messNotEmptyAndFolowUpEnabled = !enableEditText ? chatBot.isFollowupEnabled() : enableEditText;

                ViewGroup llSmartFollowUp = (ViewGroup) view.findViewById(R.id.ll_smart_follow_up);
                llSmartFollowUp.setVisibility(messNotEmptyAndFolowUpEnabled && !isAiMode ? View.VISIBLE : View.GONE);
                llSmartFollowUp.findViewById(R.id.tv_caption_pro).setVisibility(!getSubscriptionStateResultActive ? View.VISIBLE : View.GONE);

                String stringBuyAssistantLink = getString(R.string.assistant_smart_follow_up_title_learn_more);
                String stringBuyAssistantText = getString(R.string.assistant_smart_follow_up_title);
                ColorLinkMovementMethod methodBuyContextLink = new ColorLinkMovementMethod(getResources().getColor(R.color.blue, null));
                SpannableString assistantSp = new SpannableString(stringBuyAssistantText);
                // If the link text is missing from the title, indexOf returns -1 and the span
                // range starts at -1.
                int buyContextResBeginPos = stringBuyAssistantText.indexOf(stringBuyAssistantLink);
                UiUtils.setClickableSpan(assistantSp, buyContextResBeginPos, (buyContextResBeginPos + stringBuyAssistantLink.length()), getResources().getColor(R.color.blue, null), 1, false, () -> {
                });
                TextViewFixNewLineWrapWidth tvCaption = llSmartFollowUp.findViewById(R.id.tv_caption);
                tvCaption.setMovementMethod(methodBuyContextLink);
                // A zero highlight color stops the tapped link from flashing a background.
                tvCaption.setHighlightColor(0);
                tvCaption.setLinksClickable(true);
                tvCaption.setText(assistantSp, TextView.BufferType.SPANNABLE);

                ImageView ivSmartFollowUpCheck = llSmartFollowUp.findViewById(R.id.iv_smart_follow_up_check);

                ivSmartFollowUpCheck.setSelected(chatBot.isFollowupEnabled());
                // A disabled check is tinted gray; passing null restores the drawable's own tint
                // when enabled.
                ImageViewCompat.setImageTintList(ivSmartFollowUpCheck, !chatBot.isFollowupEnabled() ? ColorStateList.valueOf(ContextCompat.getColor(tvCaption.getContext(), R.color.gray_dark)) : null);
                ((TextView) llSmartFollowUp.findViewById(R.id.tvFollowUpTimeAfter)).setText(getString(R.string.assistant_smart_follow_up_after_time_text, Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));
                ((TextView) llSmartFollowUp.findViewById(R.id.tvFollowUpTimeAfter)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSmartFollowChageTime();
                    }
                });
                llSmartFollowUp.findViewById(R.id.ll_follow_up).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openSmartFollowUpMsgEdit();
                    }
                });
                llSmartFollowUp.findViewById(R.id.tv_caption).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSmartFollowLearnMoreClicked();
                    }
                });
                llSmartFollowUp.findViewById(R.id.tv_caption_pro).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onfollowUpPromotionClick();
                    }
                });
                llSmartFollowUp.findViewById(R.id.iv_smart_follow_up_arrow).setVisibility(View.INVISIBLE);
                llSmartFollowUp.findViewById(R.id.rlParentFollowUpContent).setVisibility(View.VISIBLE);
                MaterialEditText etFollowUp = (MaterialEditText) llSmartFollowUp.findViewById(R.id.et_follow_up);
                etFollowUp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etFollowUp.setMaxLines(Integer.MAX_VALUE);
                etFollowUp.setText(chatBot.getFollowupMessage());
                // The field only acts as a button: on focus it moves focus away, hides the
                // keyboard and opens the separate editor.
                etFollowUp.setCursorVisible(false);
                etFollowUp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (dialogSheetMoreItems != null) {
                                View viewDialog = dialogSheetMoreItems.getInflatedView();
                                // Focus is handed to a stub view inside the sheet so the edit text
                                // loses focus and can fire again on the next tap.
                                View v_focus_stub = viewDialog.findViewById(R.id.v_focus_stub);
                                if (v_focus_stub != null) {
                                    v_focus_stub.requestFocus();
                                }
                            } else {
                                clearFocus();
                            }
                            hideKeyboard(true);

                            openSmartFollowUpMsgEdit();
                        }
                    }
                });
                llSmartFollowUp.findViewById(R.id.ll_smart_follow_up_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps within 300 ms of the previous one are ignored, which keeps a double
                        // tap from toggling the state twice.
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300L) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // The bot is captured so the delayed update below sends this instance even
                        // if chatBot is replaced meanwhile.
                        CallAssistBot finalChatBot = chatBot;

                        boolean isFollowUpEnabled = finalChatBot.isFollowupEnabled();

                        // Turning follow-up on needs an active subscription; turning it off is
                        // always allowed.
                        if (!isFollowUpEnabled && !getSubscriptionStateResultActiveBool()) {
                            showSubscriptionsScreen(false);
                            return;
                        }

                        // Follow-up cannot be enabled with an empty message; the user is sent to
                        // the message editor first.
                        if (!isFollowUpEnabled && TextUtils.isEmpty(finalChatBot.getFollowupMessage())) {
                            getBaseActivity().showDialog(getString(R.string.assistant_smart_follow_up_empty_msg_add_to_enable), new Runnable() {
                                @Override
                                public void run() {

                                    openSmartFollowUpMsgEdit();
                                }
                            });
                        } else {
                            final boolean newFollowUpState = !isFollowUpEnabled;

                            finalChatBot.setFollowupEnabled(newFollowUpState);
                            mMediator.actionInProgressForceDisplay();
                            cancelUpdateCalls();
                            Bundle bundle = new Bundle();
                            bundle.putString("item_name", finalChatBot.getType().toString());
                            // The analytics value is capped at 99 characters; a 150-character
                            // message sends characters 0 to 98.
                            bundle.putString("sf_message", finalChatBot.getFollowupMessage().substring(0, Math.min(99, finalChatBot.getFollowupMessage().length())));
                            reportFirebaseEvent(newFollowUpState ? "smart_follow_up_enable" : "smart_follow_up_disable", bundle);
                            if (dialogSheetMoreItems != null) {
                                // The sheet rows are updated in place so the check and time label
                                // change without rebuilding the sheet.
                                ViewGroup ll = (ViewGroup) dialogSheetMoreItems.getInflatedView().findViewById(R.id.ll_smart_follow_up);
                                ImageView ivSmartFollowUpCheck = ll.findViewById(R.id.iv_smart_follow_up_check);
                                ImageViewCompat.setImageTintList(ivSmartFollowUpCheck, !newFollowUpState ? ColorStateList.valueOf(ContextCompat.getColor(ivSmartFollowUpCheck.getContext(), R.color.gray_dark)) : null);
                                ivSmartFollowUpCheck.setSelected(newFollowUpState);
                                ((TextView) ll.findViewById(R.id.tvFollowUpTimeAfter)).setText(getString(R.string.assistant_smart_follow_up_after_time_text, Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));
                            }
                            // The server update waits 400 ms after the toggle, and
                            // cancelUpdateCalls above drops earlier pending updates.
                            mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(finalChatBot), 400);
                        }
                    }
                });
                break;
            case FOLLOW_UP:
                view.findViewById(R.id.llFollowUpIgnore).setVisibility(View.VISIBLE);
                List<String> followUpIgnoreList = chatBot.getReplyToContactsBlacklist();
                // The size goes into the plural lookup; an empty list shows the no-contact text
                // instead of a zero-count plural.
                int size = followUpIgnoreList.size();
                String contactPlural = getResources().getQuantityString(R.plurals.selected_contacts, size, size);
                String selectFollowUpIgnoreList = followUpIgnoreList.size() == 0 ? getString(R.string.no_contact_selected) : contactPlural;
                ((TextView) view.findViewById(R.id.tvFollowUpIgnoreSelection)).setText(selectFollowUpIgnoreList);
                break;
        }

        // The state is captured when the sheet is built; the click only acts while the bot still
        // matches it, so repeated taps cannot toggle it back before the sheet is refreshed.
        final boolean isCustomized = chatBot.isCustomized();
        ((ImageView) view.findViewById(R.id.ivCustomize)).setSelected(isCustomized);
        view.findViewById(R.id.checkCustomize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatBot.isCustomized() == isCustomized) {
                    chatBot.setCustomized(!isCustomized);
                    mMediator.actionInProgressForceDisplay();
                    cancelUpdateCalls();
                    updateBot(chatBot);
                    v.findViewById(R.id.ivCustomize).setSelected(!isCustomized);
                }
            }
        });
    }

    /**
     * Shows type-specific help; a type without a case leaves title null and no dialog appears.
     */
    @OnClick(R.id.assistant_bot_info)
    void learnMoreClick() {
        String title = null;
        String text = null;

        switch (chatBot.getType()) {
            case SMS:
                title = getString(R.string.assistant_bot_sms_title);
                text = getString(R.string.assistant_bot_sms_info_dialog_body);
                break;
            case SMS_OFF_HOURS:
                title = getString(R.string.assistant_bot_off_hours_title);
                text = getString(R.string.assistant_bot_off_hours_info_dialog_body);
                break;
            case SMS_INCOMING:
                title = getString(R.string.assistant_bot_sms_incoming_title);
                text = getString(R.string.assistant_bot_sms_incoming_info_dialog_body);
                break;
            case SMS_VACATION:
                title = getString(R.string.assistant_bot_vacation_title);
                text = getString(R.string.assistant_bot_vacation_info_dialog_body);
                break;
            case FOLLOW_UP:
                title = getString(R.string.assistant_bot_follow_up_title);
                text = getString(R.string.assistant_bot_follow_up_info_dialog_body);
                break;
        }
        if (title != null) {
            FragmentActivity activity = getActivity();
            // The info dialog only appears when hosted in ConversationListActivity; in any other
            // activity the tap does nothing.
            if (activity instanceof ConversationListActivity) {
                ((ConversationListActivity) activity).showInfoDialog(title, text);
            }
        }
    }
}

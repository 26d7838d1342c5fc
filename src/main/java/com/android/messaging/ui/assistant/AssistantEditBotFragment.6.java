package com.android.messaging.ui.assistant;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.TimePickerDialog;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
import com.android.messaging.ui.ViewTooltip;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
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
import com.android.messaging.util.Dates;
import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.google.android.material.button.MaterialButton;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AssistantEditBotFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener,
        SimpleItemTouchHelperCallback.MoveStateGetter, AssistantGetBotMediator.Listener,
        AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener,
        TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener,
        AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    private AssistantEditSmsBotFragmentBinding binding;

    private ViewTooltip.TooltipView mPreviewChatTooltipPopup;
    private ViewTooltip.TooltipView mAddMenuItemTooltipPopup;
    private CallAssistBot chatBot;
    private CallAssistBot commonBot;
    private CallAssistBot noncontactsBot;
    Boolean menuExpanded;
    Boolean smartFollowUpExpanded;
    RecommendedVendor recVendor;
    private boolean expandMenuAfterUpdate;

    @BindView(R.id.iv_sms_bot)
    ImageView mChatBotIcon;
    @BindView(R.id.tv_sms_bot_title)
    TextView mChatBotTitle;
    @BindView(R.id.tv_sms_collapsed)
    TextView mChatBotCollapsedTextView;
    @BindView(R.id.ll_yellow_banner)
    ViewGroup mYellowBanner;
    @BindView(R.id.edit_assistant_items)
    MaterialButton mEditItems;
    @BindView(R.id.edit_sub_bot_assistant_items)
    MaterialButton mSubBotEditItems;
    @BindView(R.id.ll_yellow_banner_sub_bot)
    ViewGroup mSubBotYellowBanner;

    /**
     * Works out whether the main menu shows its expand prompt, its item list or its empty text.
     * Call it again whenever the items, the AI mode or the vendor change.
     */
    private void renderExpandableMenuSection() {
        // A menu counts as empty when the adapter has no rows, or when the first step has zero
        // enabled steps.
        boolean isMenuEmpty = baseItemsAdapter.getItemCount() == 0
                || getEditableBotFirstStep().enabledStepsCount() == 0;
        // A null value means this is the first render. The initial state is set only once, from
        // emptiness. Later renders keep whatever state is stored.
        if (this.menuExpanded == null) {
            this.menuExpanded = !isMenuEmpty;
        }

        // This is a one-shot request to open the menu after an update. It is cleared right away,
        // so the next render goes back to the stored state.
        if (expandMenuAfterUpdate) {
            menuExpanded = true;
            expandMenuAfterUpdate = false;
        }

        // The expand prompt shows only for an empty menu that is not expanded. menuExpanded is
        // never null here, because it is set above.
        boolean expandMenu = isMenuEmpty & !this.menuExpanded;
        boolean isMassMessaging = isMassMessagingEdit();

        boolean recommendingVendor = isRecommendingVendor();
        // Recommending a vendor forces expandMenu on, which hides the list, the banner and the
        // edit button. The prompt itself still stays hidden, because the check below excludes
        // recommendingVendor.
        expandMenu = expandMenu || recommendingVendor;
        boolean aiModeEnabled = isAIMode();

        binding.llExpandMenu.setVisibility(expandMenu && !aiModeEnabled && !recommendingVendor ? View.VISIBLE : View.GONE);

        binding.llBrowsetemplates.setVisibility(View.GONE);

        // In AI mode the whole banner container is hidden, not only the banner.
        mYellowBanner.setVisibility(!expandMenu && !aiModeEnabled ? View.VISIBLE : View.GONE);
        ((LinearLayout) mYellowBanner.getParent()).setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);

        binding.rvList.setVisibility(!expandMenu && !aiModeEnabled ? View.VISIBLE : View.GONE);

        // The empty text appears only in mass messaging mode, with zero items and the list
        // visible.
        binding.emptyText.setVisibility(
                !expandMenu && isMassMessaging && baseItemsAdapter.getItemCount() == 0 ?
                        View.VISIBLE : View.GONE
        );

        binding.llStopAutoreply.getRoot().setVisibility(View.GONE);

        // The edit button shows only when the list is shown.
        mEditItems.setVisibility(expandMenu || aiModeEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * Does the same job for the non-contacts sub bot. Here only AI mode hides the list, and there
     * is no expand prompt. noncontactsBot must be set before this runs.
     */
    private void renderExpandableSubBotMenuSection() {
        boolean aiModeEnabled = noncontactsBot.isAiMode();
        boolean isMenuEmpty;
        // The adapter count is checked first, so getFirstStep is only consulted when there are
        // rows.
        if (subItemsAdapter.getItemCount() == 0)
            isMenuEmpty = true;
        else
            isMenuEmpty = noncontactsBot.getFirstStep().enabledStepsCount() == 0;

        mSubBotYellowBanner.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        ((LinearLayout) mSubBotYellowBanner.getParent()).setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        binding.llBrowsetemplatesSubbot.setVisibility(View.GONE);
        binding.rvSubBotList.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);
        binding.emptyTextSubBot.setVisibility(subItemsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mSubBotEditItems.setVisibility(aiModeEnabled ? View.GONE : View.VISIBLE);

    }

    /**
     * This is kept in a field so the same instance can be passed to removeCallbacks when tooltips
     * are dismissed.
     */
    private Runnable showPreviewChatOnceTooltipRunnable = () -> this.showPreviewChatOnceTooltip();

    /**
     * Renders the smart follow-up section. animateMenu only matters when the content goes from
     * GONE to expanded; every other case just sets the visibility.
     */
    private void renderSmartFollowUpExpandableSection(boolean animateMenu) {
        // On the first render, the expanded state is seeded from the follow-up setting.
        if (smartFollowUpExpanded == null)
            smartFollowUpExpanded = chatBot.isFollowupEnabled();

        // An enabled follow-up always forces the section open, whatever the user did before.
        if (chatBot.isFollowupEnabled())
            smartFollowUpExpanded = true;

        binding.llSmartFollowUp.tvFollowUpTimeAfter.setText(
                getString(R.string.assistant_smart_follow_up_after_time_text,
                        Dates.getShortRelativeTimeSpanString(TimeUnit.MINUTES.toMillis(chatBot.getFollowupAfterMin()), true, true)));

        binding.llSmartFollowUp.llFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSmartFollowUpMsgEdit();
            }
        });
        // While follow-up is enabled, the arrow is made INVISIBLE rather than GONE. That keeps its
        // space in the row, since the section cannot collapse.
        binding.llSmartFollowUp.ivSmartFollowUpArrow.setVisibility(
                chatBot.isFollowupEnabled() ? View.INVISIBLE : View.VISIBLE);

        binding.llSmartFollowUp.ivSmartFollowUpArrow.setImageDrawable(
                getResources().getDrawable(smartFollowUpExpanded ? R.drawable.arrow_disclosure_up : R.drawable.arrow_disclosure_down));

        ViewGroup content = binding.llSmartFollowUp.rlParentFollowUpContent;

        // The height animation runs only when the content is currently GONE, should be expanded,
        // and the caller asked for animation.
        if (binding.llSmartFollowUp.rlParentFollowUpContent.getVisibility() == View.GONE
                && smartFollowUpExpanded && animateMenu) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ValueAnimator animator;
                    int heightContentCollapsed = 0;

                    // Target height is the inner content height plus spacing_normal. For example,
                    // 200 px of content plus 16 px of spacing animates from 0 to 216 px.
                    int fullEditableContentHeight = binding.llSmartFollowUp.llFollowUpContent.getHeight()
                            + getResources().getDimensionPixelOffset(R.dimen.spacing_normal);

                    // Alpha starts at 0 so the growing box fades in rather than popping in at full
                    // opacity.
                    content.setAlpha(0f);

                    content.setVisibility(View.VISIBLE);
                    animator = ValueAnimator.ofInt(heightContentCollapsed, fullEditableContentHeight);
                    animator.setInterpolator(new LinearInterpolator());
                    // The height grows over 300 ms, while the fade below takes 500 ms, so the fade
                    // finishes after the box reaches full size.
                    animator.setDuration(300);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animationValue) {
                            Integer value = (Integer) animationValue.getAnimatedValue();
                            ViewGroup.LayoutParams cvlp = content.getLayoutParams();
                            cvlp.height = value;
                            content.setLayoutParams(cvlp);
                        }
                    });
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewGroup.LayoutParams cvlp = content.getLayoutParams();
                            // After the animation the height goes back to WRAP_CONTENT. A fixed
                            // pixel height would clip the content if its text later changes.
                            cvlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            content.setLayoutParams(cvlp);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    animator.start();
                    content.animate().alpha(1).setDuration(500).start();
                }
            };

            // Wait for the first layout pass so the content height is known before animating
            if (content.getHeight() == 0) {
                // If the content has never been laid out, its height is 0, so measuring waits for
                // the next layout pass.
                content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before running, because global layout fires on
                        // every pass and the animation must start only once.
                        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        runnable.run();
                    }
                });
                // Making the content visible is what triggers the layout pass that the listener
                // waits for.
                content.setVisibility(View.VISIBLE);
            } else
                runnable.run();

        } else
            binding.llSmartFollowUp.rlParentFollowUpContent.setVisibility(
                    smartFollowUpExpanded ? View.VISIBLE : View.GONE);
    }

    protected AssistantEditorStepItemsAdapter baseItemsAdapter;
    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    public List<UserContact> selectedContacts;
    CallAssistMassMessage botMassMessage;

    /**
     * Mass messaging mode is defined purely by botMassMessage being non-null.
     */
    public boolean isMassMessagingEdit() {
        return botMassMessage != null;
    }

    public boolean isRecommendingVendor() {
        return recVendor != null;
    }

    /**
     * Follow-up bots are never treated as AI mode, even when their AI flag is set.
     */
    private boolean isAIMode() {
        return chatBot.isAiMode() && chatBot.getType() != CallAssistBot.Type.FOLLOW_UP;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mass messaging inflates a send menu, and all other modes inflate a state menu.
        // onPrepareOptionsMenu looks up the item matching this same choice.
        if (isMassMessagingEdit()) {
            inflater.inflate(R.menu.send_to_menu, menu);
            // Both the container and the inner button get the same listener, so a tap anywhere in
            // the action view sends.
            MenuItem menuActionState = menu.findItem(R.id.menu_send);
            ((ViewGroup) menuActionState.getActionView().findViewById(R.id.ll_btn_send))
                    .setOnClickListener(v -> sendToMassMessage());
            ((MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_send))
                    .setOnClickListener(v -> sendToMassMessage());
        } else {
            inflater.inflate(R.menu.bot_state_btn_menu, menu);
            MenuItem menuActionState = menu.findItem(R.id.menu_assistant_state);
            // The click handlers go on the container and on the button, so both areas change the
            // bot state.
            menuActionState.setVisible(true);
            // Use custom view when action item contains a mixed content
            ((ViewGroup) menuActionState.getActionView().findViewById(R.id.ll_btn_state))
                    .setOnClickListener(this::onMenuBtnChangeBotState);
            ((MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_state))
                    .setOnClickListener(this::onMenuBtnChangeBotState);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (isMassMessagingEdit()) {
            MenuItem menuSend = menu.findItem(R.id.menu_send);
            // Send is visible only when at least one contact is selected. A null or empty list
            // hides it.
            menuSend.setVisible(this.selectedContacts != null && !this.selectedContacts.isEmpty());

            // A vendor recommendation counts as a subscription here, so the normal send icon is
            // shown instead of the lock.
            boolean hasSubscription =
                    getSubscriptionStateResultActiveBool() || isRecommendingVendor();

            MaterialButton sendBtn = (MaterialButton) menuSend.getActionView().findViewById(R.id.btn_send);
            Drawable sendIcon = getResources()
                    .getDrawable(hasSubscription ? R.drawable.ic_send_note_outline : R.drawable.ic_subscription_lock_pad_24dp, null);
            sendIcon.setAutoMirrored(true);
            sendBtn.setIcon(sendIcon);
            sendBtn.setIconSize(getResources().getDimensionPixelSize(hasSubscription ? R.dimen.edit_bot_menu_send_icon : R.dimen.edit_bot_menu_locked_icon));
        } else {
            MenuItem menuActionState = menu.findItem(R.id.menu_assistant_state);
            menuActionState.setVisible(true);

            boolean isPremium = getSubscriptionStateResultActiveBool();
            // The lock icon appears only for a non-premium user on a disabled premium bot.
            // Incoming SMS bots are excluded when commonBot has a WhatsApp or WhatsApp Business
            // reply mode. This matches the early-return condition in renderIconAndTitle.
            boolean useDefaultLimitesForTrialUsage = !isPremium && !chatBot.isNonPremiumBot() && !chatBot.isEnabled()
                    && !(chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                    && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ||
                    commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

            // The colored dot shows the bot state: green when enabled, red otherwise.
            Drawable icon = AHHelper
                    .getTintDrawable(ContextCompat.getDrawable(mChatBotTitle.getContext(), R.drawable.ic_circle_grey_18dp),
                            ContextCompat.getColor(mChatBotTitle.getContext(),
                                    chatBot.isEnabled() ? R.color.green_state_assistant : R.color.red_warning),
                            true);
            Drawable navIcon = ContextCompat.getDrawable(mChatBotTitle.getContext(), useDefaultLimitesForTrialUsage ?
                    R.drawable.ic_subscription_lock_pad_24dp : R.drawable.ic_drop_down_arrow_large);
            MaterialButton stateBtn = (MaterialButton) menuActionState.getActionView().findViewById(R.id.btn_state);
            stateBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, navIcon, null);
            stateBtn.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.spacing_small));
            stateBtn.setText(getString(chatBot.isEnabled() ? R.string.assistant_bot_state_enabled : R.string.assistant_bot_state_disabled));

            // Only the end padding is replaced. Start, top and bottom padding are kept from the
            // button.
            stateBtn.setPaddingRelative(stateBtn.getPaddingStart(), stateBtn.getPaddingTop(),
                    getResources().getDimensionPixelOffset(R.dimen.assistant_state_padding_end),
                    stateBtn.getPaddingBottom());
        }
    }

    /**
     * Returns null when not in mass messaging mode.
     */
    private String getMassMessageId(){
        return botMassMessage != null ? botMassMessage.getIdentifier() : null;
    }

    /**
     * Sets the icon and texts by bot type. fullyDisable skips the locked inactive label and its
     * subscription tap target.
     */
    private void renderIconAndTitle(boolean fullyDisable) {
        switch (chatBot.getType()) {
            case SMS:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_missedcall, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_sms_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_sms_collapsed_text));
                break;
            case SMS_INCOMING:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_autoreply, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_sms_incoming_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_sms_incoming_collapsed_text));
                break;
            case SMS_OFF_HOURS:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_followup, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_off_hours_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_off_hours_collapsed_text));
                break;
            case SMS_VACATION:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_vacation, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_vacation_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_vacation_collapsed_text));
                break;
            case FOLLOW_UP:
                mChatBotIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_assistant_thankyou, null));
                mChatBotTitle.setText(getString(R.string.assistant_bot_follow_up_title));
                mChatBotCollapsedTextView.setText(getString(R.string.assistant_bot_follow_up_collapsed_text));
                break;
        }

        // The title is then set to the active or inactive status, and the colored dot is placed
        // before it.
        mChatBotTitle.setText(getString(
                chatBot.isEnabled() ?
                        R.string.assistant_status_active :
                        R.string.assistant_status_inactive
                )
        );

        Drawable icon = AHHelper
                .getTintDrawable(ContextCompat.getDrawable(mChatBotTitle.getContext(), R.drawable.ic_circle_grey_18dp),
                        ContextCompat.getColor(mChatBotTitle.getContext(),
                                chatBot.isEnabled() ?
                                        R.color.green_state_assistant :
                                        R.color.red_warning),
                        true);
        mChatBotTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null,
                null, null);
        mChatBotTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.spacing_small));

        // In all these cases, the click listener is cleared before returning. That way a
        // subscription tap set on an earlier render does not stay attached.
        if (fullyDisable || chatBot.isNonPremiumBot() || chatBot.isEnabled()
                || (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ||
                commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)))) {
            binding.llSmsBot.setOnClickListener(null);
            return;
        }

        final String marker = getString(R.string.assistant_status_inactive_locked_marked_text);

        // The format uses the app locale and builds "inactive marker", so the marker can be found
        // again and colored.
        String contentText = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),
                "%s %s",
                getString(R.string.assistant_status_inactive), marker);

        SpannableString spannableString = new SpannableString(contentText);
        int index = contentText.indexOf(marker);
        // Coloring is skipped if the marker cannot be found in the formatted text.
        if (index != -1) {
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.blue_action_color)),
                    index, index + marker.length(), 0);
        }
        mChatBotTitle.setText(spannableString);
        // Tapping the row of a locked inactive bot opens subscriptions.
        binding.llSmsBot.setOnClickListener(v -> showSubscriptionsScreen(false));
    }

    private void showNonPremiumOptionsLimitDialog() {
        // The value 2 is passed as format arguments to the title and body strings.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                .setTitle(getString(R.string.assistant_nonpremium_options_limit_dialog_title, 2))
                .setMessage(getString(R.string.assistant_nonpremium_options_limit_dialog_body, 2, 2))
                .setPositiveButton(R.string.action_close, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.assistant_nonpremium_options_limit_dialog_premium_action, (dialog, which) -> showSubscriptionsScreen(true));
        builder.show();
    }

    private void showAllowContactsPermissionDialog() {
        // Does nothing unless the fragment is hosted by ConversationListActivity.
        if (getActivity() instanceof ConversationListActivity)
            ((ConversationListActivity) getActivity()).showFixContactsPermissionDialog(false);
    }

    /**
     * showNow chooses closeNow over close for each tooltip.
     */
    private void dismissAllTooltips(boolean showNow) {
        dismissPreviewChatOnceTooltip(showNow);
        dismissAddMenuItemTooltipPopup(showNow);
    }

    private void dismissPreviewChatOnceTooltip(boolean showNow) {
        if (showPreviewChatOnceTooltipRunnable != null) {
            // This cancels a pending delayed show as well as closing a tooltip that is already
            // visible.
            mMainHandler.removeCallbacks(showPreviewChatOnceTooltipRunnable);
        }
        if (mPreviewChatTooltipPopup != null) {
            if (showNow) {
                mPreviewChatTooltipPopup.closeNow();
            } else {
                mPreviewChatTooltipPopup.close();
            }
            // The reference is cleared so repeated calls do nothing.
            mPreviewChatTooltipPopup = null;
        }
    }

    private void dismissAddMenuItemTooltipPopup(boolean showNow) {
        if (mAddMenuItemTooltipPopup != null) {
            if (showNow) {
                mAddMenuItemTooltipPopup.closeNow();
            } else {
                mAddMenuItemTooltipPopup.close();
            }
            // The reference is cleared so repeated calls do nothing.
            mAddMenuItemTooltipPopup = null;
        }
    }
}

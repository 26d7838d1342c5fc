package com.android.messaging.ui.assistant;

import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;

import com.android.messaging.R;
import com.android.messaging.databinding.AssistantEditSmsBotFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.SimpleItemTouchHelperCallback;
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
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.ListItemsPaginatedResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.RecommendedVendor;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import java.util.ArrayList;
import java.util.List;

public class AssistantEditBotFragment extends BaseFragment
        implements BaseItemsAdapter.BaseItemsAdapterListener, SimpleItemTouchHelperCallback.MoveStateGetter,
        AssistantGetBotMediator.Listener, AssistantUpdateBotMediator.Listener,
        AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener, TimePickerDialog.OnTimeSetListener, AssistantGetMassMessageMediator.Listener,
        AssistantUpdateMassMessageMediator.Listener, AssistantCreateMassMessageMediator.Listener, AssistantDeleteMassMessageMediator.Listener, AssistantMassRecipientGroupsMediator.Listener {

    CallAssistBot.Type chatBotType = CallAssistBot.Type.NOT_DEFINED;
    String chatBotId;

    CallAssistMassMessage botMassMessage;
    private CallAssistBot chatBot;
    private CallAssistBot commonBot;
    private CallAssistBot noncontactsBot;
    String initialWelcomeMessage;
    boolean oneTimeLoaded;
    RecommendedVendor recVendor;
    public List<UserContact> selectedContacts;

    private AssistantEditSmsBotFragmentBinding binding;

    @BindView(R.id.cvChatbots)
    ViewGroup mChatbotsLayout;

    @BindView(R.id.ll_ai_intro_edit)
    ViewGroup mAIIntroEditGroup;

    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;
    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;

    @BindView(R.id.sw_sms_bot_enabled)
    SwitchMaterial mChatBotEnabled;
    @BindView(R.id.iw_sms_bot_enabled)
    ImageView mChatBotEnabledIV;
    @BindView(R.id.rvScheduleList)
    RecyclerView mOffHoursScheduleList;
    @BindView(R.id.llScheduleSection)
    ViewGroup mOffHoursScheduleSection;

    @BindView(R.id.cvSubBot)
    ViewGroup mSubbotLayout;

    @BindView(R.id.ll_non_premium_top)
    ViewGroup mNonPremiumTop;
    @BindView(R.id.ll_yellow_banner)
    ViewGroup mYellowBanner;
    @BindView(R.id.llLearnMoreRemovePromoteSection)
    ViewGroup mRemovePromotionBanner;
    @BindView(R.id.sw_sms_sub_bot_enabled)
    SwitchMaterial mSubBotEnabled;
    @BindView(R.id.iw_sms_sub_bot_enabled)
    View mSubBotEnabledIV;
    @BindView(R.id.ll_yellow_banner_sub_bot)
    ViewGroup mSubBotYellowBanner;
    @BindView(R.id.et_welcome)
    MaterialEditText mWelcomeEditText;
    @BindView(R.id.et_sub_bot_welcome)
    MaterialEditText mSubBotWelcomeEditText;
    @BindView(R.id.tv_autoreply)
    TextView mTryAutoReplyTextView;
    @BindView(R.id.btn_preview_menu)
    MaterialButton mTryAutoReplyButton;
    @BindView(R.id.ll_sms_collapsed)
    ViewGroup mChatBotCollapsedGroup;

    @BindView(R.id.tv_subbot_autoreply_title)
    TextView mSubBotWelcomeTitle;

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;

    private boolean ignorecheck = false;
    private Runnable showPreviewChatOnceTooltipRunnable = this::showPreviewChatOnceTooltip;

    protected AssistantEditorStepItemsAdapter baseItemsAdapter;
    protected AssistantEditorStepItemsAdapter subItemsAdapter;
    private boolean scrollToBottomOnce;

    public void refreshBots(boolean refreshFromCache) {
        // Until the first load has finished, or while no bot is held, only the spinner is shown
        // and a fetch is started; the rest of this method dereferences chatBot and commonBot, so
        // it must not run before they exist.
        if (!oneTimeLoaded || chatBot == null) {
            mLoadingContentLayout.setVisibility(View.GONE);
            mChatbotsLayout.setVisibility(View.GONE);
            mSubbotLayout.setVisibility(View.GONE);
            mNonPremiumTop.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            if (isRecommendingVendor() && getBaseActivity() != null) {
                getBaseActivity().invalidateActionBar();
                updateToolBar(toolBarConfig.title);
            }

            // Mass-message editing loads by the message identifier, so botMassMessage must be set
            // before this path runs; every other mode fetches all bot types at once.
            if (isMassMessagingEdit()) {
                getSdkProxy().getAssistantMassMessage(botMassMessage.getIdentifier());
            } else {
                getSdkProxy().getAssistantBots(getAllBotsTypes());
            }
            return;
        }

        // Premium state decides most visibility below, so when it is not yet cached the state is
        // requested and rendering stops; a later refresh is expected to finish the work.
        SubscriptionStateResult subscriptionStateResult = getSubscriptionStateResult();
        if (subscriptionStateResult == null) {
            getSdkProxy().getAssistantSubscriptionState();
            return;
        }

        boolean premiumUnlocked = subscriptionStateResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

        boolean massMessagingEdit = isMassMessagingEdit();
        boolean recommendingVendor = isRecommendingVendor();
        boolean IsAIMode = isAIMode();

        boolean SubBotIsDisplayable = noncontactsBot != null;

        // A refresh from cache keeps the objects already held; otherwise each bot is re-read from
        // the database by identifier and type so edits saved elsewhere show up.
        if (!refreshFromCache) {
            chatBot = getDatabaseProxy().assistantBot(chatBot.getIdentifier(), chatBot.getType());

            if (SubBotIsDisplayable) {
                noncontactsBot = getDatabaseProxy().assistantBot(noncontactsBot.getIdentifier(), noncontactsBot.getType());
            }

            commonBot = getCommonBot();

            // When the edited bot is not itself the common-settings bot, the shared settings are
            // read from the database by type alone, with a null identifier.
            if (BuglePrefsKeys.COMMON_BOT_SETTING_TYPE != chatBot.getType()) {
                commonBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
            }
        }

        mLoadingProgressLayout.setVisibility(View.GONE);
        mLoadingContentLayout.setVisibility(View.VISIBLE);
        mChatbotsLayout.setVisibility(View.VISIBLE);
        mSubbotLayout.setVisibility(SubBotIsDisplayable ? View.VISIBLE : View.GONE);
        mNonPremiumTop.setVisibility(View.GONE);

        // The bot counts as usable when any of these holds: the user is premium, the bot is free,
        // it is already on, or it is an incoming-SMS bot while the common bot replies through
        // WhatsApp or WhatsApp Business. When none holds, the lock icon shows and a tap opens the
        // subscription screen.
        boolean chatBotEnabled = premiumUnlocked
                || chatBot.isNonPremiumBot()
                || chatBot.isEnabled()
                || (chatBot.getType() == CallAssistBot.Type.SMS_INCOMING
                && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP)
                || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

        // ignorecheck stays true while the switch is set from data, so the check listener can tell
        // this programmatic change from a user toggle; it is cleared again before the rest of the
        // screen is built.
        ignorecheck = true;
        mChatBotEnabled.setChecked(chatBot.isEnabled());
        // Skips the toggle animation so a refresh shows the stored state at once instead of
        // animating from the old one.
        mChatBotEnabled.jumpDrawablesToCurrentState();
        mChatBotEnabled.setVisibility(View.VISIBLE);
        mChatBotEnabledIV.setVisibility(chatBotEnabled ? View.GONE : View.VISIBLE);
        // A null listener when usable, so taps on the row no longer open the subscription screen
        // after an unlock.
        binding.llSmsBot.setOnClickListener(chatBotEnabled ? null : v -> showSubscriptionsScreen(false));
        binding.llSmsBot.setVisibility(View.GONE);

        ignorecheck = false;
        mChatBotCollapsedGroup.setVisibility(View.GONE);
        binding.llWelcomeSection.setVisibility(View.VISIBLE);
        binding.llItemsSection.setVisibility(View.VISIBLE);
        binding.llItemsMainContent.setVisibility(View.VISIBLE);

        mAIIntroEditGroup.setVisibility(View.GONE);
        binding.llMassSendState.setVisibility(massMessagingEdit ? View.VISIBLE : View.GONE);
        if (massMessagingEdit) {
            binding.pbEditLoading.setVisibility(View.GONE);
            // Contacts already chosen for the mass send are read from prefs. An empty list shows
            // the select button, and the edit icon stays INVISIBLE so the row layout does not
            // shift. A non-empty list shows a plural count, for example "3 contacts", or the
            // vendor name when recommending a vendor.
            selectedContacts = BuglePrefs.getAppPrefs().getAssistantMassToSendCurSelectedContacts(true);
            if (selectedContacts.isEmpty()) {
                binding.btnSelectContacts.setVisibility(View.VISIBLE);
                binding.tvContactsInfo.setVisibility(View.GONE);
                binding.ivEditIcon.setVisibility(recommendingVendor ? View.GONE : View.INVISIBLE);
            } else {
                binding.ivEditIcon.setVisibility(recommendingVendor ? View.GONE : View.VISIBLE);
                binding.btnSelectContacts.setVisibility(View.INVISIBLE);
                binding.tvContactsInfo.setVisibility(View.VISIBLE);
                binding.tvContactsInfo.setText(recommendingVendor ? recVendor.getNameText() : getResources().getQuantityString(R.plurals.selected_contacts, selectedContacts.size(), selectedContacts.size()));
            }
        }

        // The same runnable instance is posted each time, so it can be removed by reference if the
        // view goes away within the 300 ms.
        mMainHandler.postDelayed(showPreviewChatOnceTooltipRunnable, 300);

        updateMoreOptionsDialogSheet();
        binding.moreOptionsContent.setVisibility(recommendingVendor ? View.GONE : View.VISIBLE);

        if (massMessagingEdit) mTryAutoReplyTextView.setText(getString(R.string.button_preview));
        binding.llSettings.setVisibility(massMessagingEdit ? View.GONE : View.VISIBLE);
        binding.llSettingsCustom.setVisibility(View.GONE);
        binding.llRename.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        binding.llDuplicate.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        binding.llDelete.setVisibility(massMessagingEdit && !recommendingVendor ? View.VISIBLE : View.GONE);
        boolean isCustomized = chatBot.isCustomized();
        binding.ivCustomize.setSelected(isCustomized);

        // The watcher is detached before setText so filling in the stored welcome text does not
        // count as a user edit; the text is not re-attached here.
        mWelcomeEditText.removeTextChangedListener(chatbotwatcher);
        mWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
        // The initial text is kept so a later edit can be compared against what was loaded, taking
        // the AI or plain welcome message to match the current mode.
        initialWelcomeMessage = IsAIMode ? chatBot.getAiWelcomeMessage() : chatBot.getWelcomeMessage();
        mWelcomeEditText.setText(IsAIMode ? chatBot.getAiWelcomeMessage() : chatBot.getWelcomeMessage());
        mWelcomeEditText.setCursorVisible(false);
        mWelcomeEditText.setOnFocusChangeListener(focusChange);
        renderIconAndTitle(premiumUnlocked);

        invalidateOptionsMenu();

        if (getActivity() instanceof ConversationListActivity) {
            baseItemsAdapter.setTutorialModeActive(((ConversationListActivity) getActivity()).getTutorialState());
        }
        // Mass-message editing unlocks all step items whatever the subscription state.
        baseItemsAdapter.setPremiumUnlocked(premiumUnlocked || massMessagingEdit);
        // Allowed premium types come from the bot itself only when it is customized; otherwise the
        // common bot's shared settings apply. The list is copied so the adapter does not hold the
        // bot's own list.
        baseItemsAdapter.setAllowedPremiumTypes(new ArrayList<>((chatBot.isCustomized() ? chatBot : commonBot).getAllowedPremiumTypes()));

        ListItemsPaginatedResult items = new ListItemsPaginatedResult();
        items.setItems(new ArrayList<>(getEditableBotFirstStep().getSteps()));

        baseItemsAdapter.updateList(items);
        // Mass-message lists keep a minimum height; 0 removes the minimum in other modes.
        binding.rvList.setMinimumHeight(massMessagingEdit ? getResources().getDimensionPixelSize(R.dimen.assistant_mass_menu_list_min_height) : 0);

        binding.emptyText.setVisibility(items.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        mYellowBanner.setVisibility(View.VISIBLE);

        TextView mYellowBannerText = mYellowBanner.findViewById(R.id.tv_banner_text);
        getString(R.string.assistant_non_premium_explainer_banner_bold_text);
        // The banner wording follows the bot type; any type without its own case gets the generic
        // explainer.
        switch (chatBot.getType()) {
            case SMS_INCOMING:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner_incoming_sms));
                break;
            case FOLLOW_UP:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner_follow_up));
                break;
            case MASS_MESSAGING:
                mYellowBannerText.setText(getString(R.string.assistant_explainer_banner_mass_messaging));
                break;
            default:
                mYellowBannerText.setText(getString(R.string.assistant_non_premium_explainer_banner));
                break;
        }
        SpannableString mBannerSpan = new SpannableString(mYellowBannerText.getText());
        mYellowBannerText.setText(mBannerSpan);
        binding.llWatchTutorial.setVisibility(View.GONE);

        binding.llAutoreply.setVisibility(View.GONE);
        binding.llStopAutoreply.getRoot().setVisibility(View.GONE);
        ImageView mStopAutoreplyCheckImageView = binding.llStopAutoreply.ivStopAutoreplyCheck;
        ImageView mStopAutoreplyMenuImageView = binding.llStopAutoreply.ivStopAutoreplyMenu;
        mStopAutoreplyCheckImageView.setSelected(commonBot.isAddStopMenuItem());
        ImageViewCompat.setImageTintList(mStopAutoreplyCheckImageView, !commonBot.isAddStopMenuItem() ? ColorStateList.valueOf(ContextCompat.getColor(mStopAutoreplyCheckImageView.getContext(), R.color.gray_dark)) : null);
        mStopAutoreplyMenuImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_item_pin));
        mStopAutoreplyMenuImageView.setScaleY(1.0f);
        boolean removePromotion = massMessagingEdit || premiumUnlocked || BuglePrefs.getAppPrefs().isAssistantPromotionRemoved();
        mRemovePromotionBanner.setVisibility(View.GONE);
        binding.llRemovePromotion.getRoot().setVisibility(View.GONE);
        binding.llRemovePromotionFooter.setVisibility(View.GONE);

        // The promotion footer row is filled only while promotion still applies. Its check is
        // tinted gray unless the user is premium and the common bot adds the stop menu item.
        if (!removePromotion) {
            String label = getString(R.string.assistant_promotional_footer_title);
            binding.llRemovePromotion.tvStopAutoreplyMenu.setText(label);
            ImageView mRemovePromotionCheckImageView = binding.llRemovePromotion.ivStopAutoreplyCheck;
            mRemovePromotionCheckImageView.setSelected(true);
            ImageViewCompat.setImageTintList(mRemovePromotionCheckImageView, premiumUnlocked && commonBot.isAddStopMenuItem() ? null : ColorStateList.valueOf(ContextCompat.getColor(mRemovePromotionCheckImageView.getContext(), R.color.gray_dark)));
        }

        renderExpandableMenuSection();

        binding.llSmartFollowUp.getRoot().setVisibility(View.GONE);

        // Only the off-hours bot shows the weekly schedule, and its top padding is removed so the
        // section sits flush.
        if (chatBot.getType() == CallAssistBot.Type.SMS_OFF_HOURS) {
            mOffHoursScheduleSection.setVisibility(View.VISIBLE);
            mChatbotsLayout.setPaddingRelative(mChatbotsLayout.getPaddingStart(), 0,
                    mChatbotsLayout.getPaddingEnd(), mChatbotsLayout.getPaddingBottom());
            mOffHoursScheduleSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ignore repeated taps within 300 ms
                    if ((SystemClock.elapsedRealtime() - mLastClickTime) < 300L) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();

                    ManageAssistEditorBotOffHoursDialogFragment fragment = (ManageAssistEditorBotOffHoursDialogFragment) UiUtils.getDialog(getActivity(),
                            "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                    // The dialog is looked up by tag first so a second one is not stacked if it is
                    // already showing. It is not cancelable, so it can only be closed from its own
                    // controls.
                    if (fragment == null) {
                        fragment = ManageAssistEditorBotOffHoursDialogFragment.newOffHoursInstance(getSubscriptionStateResultActiveBool(),
                                true,
                                chatBotId,
                                chatBotType,
                                false);
                        fragment.setCancelable(false);
                        UiUtils.showDialog(getActivity(),
                                fragment,
                                "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                    }
                }
            });

            mOffHoursScheduleList.setVisibility(View.GONE);

            // Assumes the list was given a weekday adapter during view setup; the cast fails
            // otherwise.
            AssistantBotScheduleWeekdaysItemsAdapter adapter = (AssistantBotScheduleWeekdaysItemsAdapter) mOffHoursScheduleList.getAdapter();
            adapter.setBot(chatBot);

            // Seven rows, one per weekday, numbered 1 to 7; the adapter reads each day's hours
            // from the bot set just above.
            List<Integer> items2 = new ArrayList<>();
            items2.add(1);
            items2.add(2);
            items2.add(3);
            items2.add(4);
            items2.add(5);
            items2.add(6);
            items2.add(7);

            ListItemsPaginatedResult items0 = new ListItemsPaginatedResult();
            items0.setItems(items2);

            adapter.updateList(items0);
        } else if (chatBot.getType() == CallAssistBot.Type.FOLLOW_UP) {
            mTryAutoReplyButton.setText(getString(R.string.followup_button_preview_assistant));
            mTryAutoReplyTextView.setText(getString(R.string.followup_button_preview_assistant));
        }

        if (SubBotIsDisplayable) {
            // Same guard as for the main bot: setting the sub-bot switch from data must not be
            // taken as a user toggle, so ignorecheck wraps only the setChecked call and the
            // listener wiring.
            ignorecheck = true;

            // Same rule as the main bot except there is no free-bot case: premium, already on, or
            // incoming non-contacts while WhatsApp or WhatsApp Business reply mode is active.
            boolean noncontactBotEnabled = premiumUnlocked
                    || noncontactsBot.isEnabled()
                    || (noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS
                    && (commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP)
                    || commonBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS)));

            mSubBotEnabled.setChecked(noncontactsBot.isEnabled());
            mSubBotEnabled.jumpDrawablesToCurrentState();
            binding.llSmsSubBot.setOnClickListener(noncontactBotEnabled ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSubscriptionsScreen(false);
                }
            });
            mSubBotEnabled.setVisibility(View.VISIBLE);
            mSubBotEnabledIV.setVisibility(noncontactBotEnabled ? View.GONE : View.VISIBLE);
            ignorecheck = false;
            // The welcome and items sections of the sub-bot are shown only while it is on.
            if (!noncontactsBot.isEnabled()) {
                binding.llSubBotWelcomeSection.setVisibility(View.GONE);
                binding.llSubBotItemsSection.setVisibility(View.GONE);
            } else {
                binding.llSubBotWelcomeSection.setVisibility(View.VISIBLE);
                binding.llSubBotItemsSection.setVisibility(View.VISIBLE);
            }
            // Formatting with the current locale gives the same text as the plain title; the span
            // copy is used only in the locked case.
            String subBotTitleStr = String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "%s", getString(R.string.assistant_bot_noncontacts_title));
            SpannableString subBotTitleSpan = new SpannableString(subBotTitleStr);
            binding.tvSmsSubBotTitle.setText(noncontactBotEnabled ? getString(R.string.assistant_bot_noncontacts_title) : subBotTitleSpan);

            mSubBotWelcomeEditText.removeTextChangedListener(chatbotwatcher);
            mSubBotWelcomeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            mSubBotWelcomeEditText.setMaxLines(Integer.MAX_VALUE);
            mSubBotWelcomeEditText.setText(IsAIMode ? noncontactsBot.getAiWelcomeMessage() : noncontactsBot.getWelcomeMessage());
            mSubBotWelcomeEditText.setCursorVisible(false);
            mSubBotWelcomeEditText.setOnFocusChangeListener(focusChange);

            boolean isIncomingNonContactsUsed = noncontactsBot.getType() == CallAssistBot.Type.SMS_INCOMING_NONCONTACTS;
            String mSubBotYellowBannerStr = getString(isIncomingNonContactsUsed
                    ? R.string.assistant_non_premium_explainer_banner_incoming_sms
                    : R.string.assistant_non_premium_explainer_banner);
            TextView mSubBotYellowBannerText = mSubBotYellowBanner.findViewById(R.id.tv_banner_text);
            mSubBotYellowBannerText.setText(new SpannableString(mSubBotYellowBannerStr));

            mSubBotWelcomeTitle.setText(getString(R.string.editor_autoreply_title_noncontacts));

            subItemsAdapter.setPremiumUnlocked(premiumUnlocked);
            subItemsAdapter.setAllowedPremiumTypes(new ArrayList<>(noncontactsBot.getAllowedPremiumTypes()));

            ListItemsPaginatedResult items3 = new ListItemsPaginatedResult();
            items3.setItems(new ArrayList<>(noncontactsBot.getFirstStep().getSteps()));

            subItemsAdapter.updateList(items3);

            renderExpandableSubBotMenuSection();
        }

        // This is a one-time request: the flag is cleared before posting. The delay lets the
        // content laid out above be measured, and the view is checked again because it may be gone
        // when the post runs.
        if (scrollToBottomOnce && chatBot != null && mMainScrollview.getChildCount() > 0) {
            scrollToBottomOnce = false;
            mMainHandler.postDelayed(() -> {
                if (mMainScrollview != null)
                    mMainScrollview.fullScroll(View.FOCUS_DOWN); // scroll to bottom
            }, 300);
        }
    }

    /**
     * Time of the last accepted tap on the schedule section, from elapsedRealtime so it is not
     * affected by changes to the wall clock; 0 means no tap has been taken yet.
     */
    private long mLastClickTime = 0;

}

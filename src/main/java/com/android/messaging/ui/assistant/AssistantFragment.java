/*
 * Shows the assistant tab for the signed-in user: profile and business details, the business card
 * link, counts of people reached, and the stored bot's status and reply mode. populateData() fills
 * it by reading the user from the SDK proxy, stats from app preferences and the bot from the
 * database proxy, and asks the server for bots when none is stored. A CombinedMediator built in
 * onViewCreated() is registered in willBeDisplayed() and removed in willBeHidden(); its two
 * mediators call back into the Listener methods here, and a bot result runs populateData() again.
 * Click handlers open other assistant screens, dialogs, tutorials or subscription plans, several
 * of them behind a 300 ms double-tap check.
 */
package com.android.messaging.ui.assistant;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetStatsMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

/**
 * The assistant tab: who the assistant answers for, whether it is running and how it replies
 * (manual steps or AI), the business card with its link, and the people it reached.
 */
public class AssistantFragment extends BaseFragment implements AssistantGetBotMediator.Listener,
        AssistantGetStatsMediator.Listener, DigitalBusinessCardWizard.OnDialogListener,
        WebthemePreviewFragment.OnDialogListener {
    /**
     * Times after which a conversation with the bot starts over: the first in seconds, the others
     * in minutes.
     */
    public static final List<Long> resetBotTimes = AssistantSettingsFragment.resetBotTimes;

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;
    @BindView(R.id.v_focus_stub)
    View focusStubView;
    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;
    @BindView(R.id.lvProgress)
    ViewGroup mLoadingProgressLayout;
    @BindView(R.id.pb_bots_loading)
    ProgressBar mBotsListLoadingProgress;
    @BindView(R.id.llBotsListContent)
    ViewGroup mBotsListLoadingContent;
    @BindView(R.id.llMainContent)
    ViewGroup mMainContent;
    @BindView(R.id.lvMissedCalls)
    ViewGroup mMissedCallsAssistantSection;
    @BindView(R.id.lvIncomingSms)
    ViewGroup mIncomingSmsAssistantSection;
    @BindView(R.id.lvMassMessaging)
    ViewGroup mMassMessagingSection;
    @BindView(R.id.lvOffHours)
    ViewGroup mOffHoursAssistantSection;
    @BindView(R.id.lvVacation)
    ViewGroup mVacationAssistantSection;
    @BindView(R.id.lvBusinessInfo)
    ViewGroup mAIBusinessInfoSection;
    @BindView(R.id.llActiveBotInfo)
    ViewGroup mActiveBotGroup;
    @BindView(R.id.tv_active_bot_info)
    TextView mActiveBotLabel;
    @BindView(R.id.tv_active_bot_view)
    TextView mActiveBotAction;
    @BindView(R.id.ll_active_bot_menu)
    ViewGroup mActiveBotMenuGroup;
    @BindView(R.id.tv_active_bot_menu)
    TextView mActiveBotMenu;
    @BindView(R.id.profile_user_image)
    SimpleDraweeView mCircleImageView;
    @BindView(R.id.lnUser)
    ViewGroup mUserLayout;
    @BindView(R.id.tvUserName)
    TextView mUserName;
    @BindView(R.id.tvUserEmail)
    TextView mUserEmail;
    @BindView(R.id.ll_images)
    ViewGroup imagesToolbar;
    @BindView(R.id.main_linearlayout_title)
    ViewGroup mTitleContainer;
    @BindView(R.id.lnVendor)
    ViewGroup mVendorInfoGroup;
    @BindView(R.id.ll_vendor_link)
    ViewGroup mVendorLinkGroup;
    @BindView(R.id.tv_vendor_link)
    TextView mVendorLink;
    @BindView(R.id.rl_avatar)
    ViewGroup mAvatarLayout;
    @BindView(R.id.rl_avatar_background)
    ViewGroup mAvatarBackgroundLayout;
    @BindView(R.id.iv_avatar_background)
    SimpleDraweeView mAvatarBackgroundView;
    @BindView(R.id.profile_image)
    SimpleDraweeView mProfileImageView;
    @BindView(R.id.profile_image2)
    SimpleDraweeView mProviderImageView;
    @BindView(R.id.llName)
    ViewGroup mNameLayout;
    @BindView(R.id.tv_profile_title)
    TextView mProfileName;
    @BindView(R.id.llTestAssistant)
    ViewGroup llTestAssistantGroup;
    @BindView(R.id.llTestAssistantHeader)
    ViewGroup llTestAssistantHeader;
    @BindView(R.id.btn_preview)
    MaterialButton mPreviewAssistantButton;
    @BindView(R.id.btn_ai_facts_tutorial)
    MaterialButton mPreviewAiFactsTutorial;
    @BindView(R.id.llCategories)
    ViewGroup mViewCategoriesLayout;
    @BindView(R.id.tvUserCategories)
    TextView mUserCategories;
    @BindView(R.id.ll_rating)
    ViewGroup mGroupRating;
    @BindView(R.id.tv_rating)
    RatingBar mUserRating;
    @BindView(R.id.tv_total_rating)
    TextView tvUserRating;
    @BindView(R.id.llViewLocation)
    ViewGroup mViewLocationLayout;
    @BindView(R.id.tvLocation)
    TextView mUserLocation;
    @BindView(R.id.llBusinessPhone)
    ViewGroup mViewBusinessPhoneLayout;
    @BindView(R.id.tvBusinessPhone)
    TextView mVendorBusinessPhone;
    @BindView(R.id.ivBusinessPhone)
    ImageView ivVendorBusinessPhone;
    @BindView(R.id.llBusinessEmail)
    ViewGroup mViewBusinessEmailLayout;
    @BindView(R.id.tvBusinessEmail)
    TextView mVendorBusinessEmail;
    @BindView(R.id.ivBusinessEmail)
    ImageView ivVendorBusinessEmail;
    @BindView(R.id.btn_share_menu_vendor)
    MaterialButton vendorShareButton;
    @BindView(R.id.llBusinessGroup)
    ViewGroup mBusinessCardGroup;
    @BindView(R.id.llCardClickArea)
    ViewGroup mBusinessCardClickArea;
    @BindView(R.id.lvBusinessCard)
    ViewGroup mBusinessCardAssistantSection;
    @BindView(R.id.lvButtonsBusinessCard)
    ViewGroup mBusinessCardButtonsSection;
    @BindView(R.id.lvWizardBusinessCard)
    ViewGroup mBusinessCardWizardSection;
    @BindView(R.id.pbTransition)
    ProgressBar mProgressBarTransition;
    @BindView(R.id.llAnalyticsList)
    ViewGroup mAnalyticsListSection;
    @BindView(R.id.tv_stat_new_people)
    TextView tvAnalyticsListNewPeople;
    @BindView(R.id.tv_stat_reminded)
    TextView tvAnalyticsListReminded;
    @BindView(R.id.llOperatesOn)
    ViewGroup mOperatesOnProGroup;
    @BindView(R.id.llOperatesDefaultApp)
    ViewGroup mOperatesDefaultAppGroup;
    @BindView(R.id.tvOperatesDefaultApp)
    TextView mOperatesDefaultAppTitle;
    @BindView(R.id.ivOperatesDefaultApp)
    ImageView mOperatesDefaultAppCheck;
    @BindView(R.id.llOperatesWhatsApp)
    ViewGroup mOperatesWhatsAppGroup;
    @BindView(R.id.tvOperatesWhatsApp)
    TextView mOperatesWhatsAppTitle;
    @BindView(R.id.ivOperatesWhatsApp)
    ImageView mOperatesWhatsAppCheck;
    @BindView(R.id.tvOperatesWhatsAppPerms)
    TextView mOperatesWhatsAppPerms;
    @BindView(R.id.llOperatesWhatsAppBusiness)
    ViewGroup mOperatesWhatsAppBusinessGroup;
    @BindView(R.id.tvOperatesWhatsAppBusiness)
    TextView mOperatesWhatsAppBusinessTitle;
    @BindView(R.id.ivOperatesWhatsAppBusiness)
    ImageView mOperatesWhatsAppBusinessCheck;
    @BindView(R.id.tvOperatesWhatsAppBusinessPerms)
    TextView mOperatesWhatsAppBusinessPerms;
    @BindView(R.id.llAI)
    ViewGroup mAIMainLayout;
    @BindView(R.id.llAIPreviewMode)
    ViewGroup mAIPreviewModeLayout;
    @BindView(R.id.llAIAboutContent)
    ViewGroup mAIAboutContent;
    @BindView(R.id.et_ai_about)
    MaterialEditText mAIAboutEditText;
    @BindView(R.id.img_edit_ai_about)
    ImageView mAIAboutEditTextIcon;
    @BindView(R.id.tvReplyMode)
    TextView tvReplyMode;
    @BindView(R.id.tvAIMode)
    TextView tvAIMode;
    @BindView(R.id.edit_assistant_items)
    MaterialButton mEditItems;
    @BindColor(R.color.blue)
    int blue;

    // Saved by Icepick.
    Boolean lastSubscriptionUnlockedState;
    /**
     * locationClick() opens a map link only while this holds a non-empty address.
     */
    String mUserResolvedAddress;

    /**
     * The bot last read by populateData(); null until one is stored, and the click handlers that
     * need it do nothing while it is null.
     */
    private CallAssistBot chatBot;
    /**
     * elapsedRealtime() of the last click that isDoubleClick() let through; starts at 0 so the
     * first click passes.
     */
    private long mLastClickTime = 0;

    /**
     * Builds the tab with an uncentered title and no toolbar elevation; the config is handed to
     * the base class at creation, before the fragment is shown.
     */
    public static AssistantFragment newInstance() {
        final AssistantFragment fragment = new AssistantFragment();
        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hasElevation = false;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh unique name for each created view lets willBeHidden() remove exactly this
        // mediator from the facade by name.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        // Both mediators report back to this fragment through its Listener methods; they are only
        // created here and are attached to the facade in willBeDisplayed().
        mMediator = new CombinedMediator(mediatorName, (BugleActionBarActivity) getActivity(), new ImmutableList.Builder()
                .add(new AssistantGetBotMediator(this))
                .add(new AssistantGetStatsMediator(this))
                .build());
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Registering before populateData() means the bot mediator is attached by the time
        // populateData() may ask the server for bots.
        getFacade().registerMediator(mMediator);
        populateData();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        // Pairs with the registration in willBeDisplayed(), using the name made in
        // onViewCreated().
        getFacade().removeMediator(mediatorName);
    }

    @Override
    protected View getStubViewForFocusClear() {
        return focusStubView;
    }

    /**
     * Fills the tab from the logged in user, the stored stats and the stored bot; without a stored
     * bot it asks the server for the bots and shows progress until they come.
     */
    public void populateData() {
        // mMainContent is null whenever the layout is not bound, so a call from willBeDisplayed()
        // or a callback at that time changes nothing.
        if (mMainContent == null) {
            return;
        }
        // Without a signed-in user nothing is filled and no bot request is made.
        final User user = getSdkProxy().loggedInUser();
        if (user == null) {
            return;
        }
        mUserName.setText(user.getDisplayName());
        // The phone number is shown when one is set, otherwise the e-mail.
        mUserEmail.setText(user.getPhoneNumber() != null ? user.getPhoneNumber().getNumber() : user.getEmail());
        // The business name wins over the display name; an empty or null business name falls back,
        // so "" shows the display name.
        mProfileName.setText(TextUtils.isEmpty(user.getVendorBusinessName()) ? user.getDisplayName() : user.getVendorBusinessName());
        // The link decides the card area: a non-empty link shows the link row and its buttons and
        // hides the wizard section, a null or empty link does the opposite, so exactly one of the
        // buttons and wizard sections is visible.
        final String link = getVendorLink(user);
        mVendorLink.setText(link);
        mVendorLinkGroup.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        mBusinessCardButtonsSection.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        mBusinessCardWizardSection.setVisibility(TextUtils.isEmpty(link) ? View.VISIBLE : View.GONE);
        // Shows the stats stored in preferences at once; later numbers from the stats mediator go
        // through the same method.
        onAssistantStatsReceived(BuglePrefs.getAppPrefs().getAssistantStats());

        // Reread on every call so that a bot stored since the last call is picked up.
        chatBot = getDatabaseProxy().assistantBot();
        final boolean loaded = chatBot != null;
        // Progress and content never show together: without a stored bot only progress is visible.
        mLoadingProgressLayout.setVisibility(loaded ? View.GONE : View.VISIBLE);
        mLoadingContentLayout.setVisibility(loaded ? View.VISIBLE : View.GONE);
        if (!loaded) {
            // Asks the server for the bots and stops; the bot rows are filled when
            // onAssistantBotReceived() calls populateData() again, and if no bot is stored by then
            // another request is sent.
            getSdkProxy().getAssistantBots(null);
            return;
        }
        // isAiMode() drives three views together: the reply mode text, the AI mode state text and
        // the preview block.
        mActiveBotLabel.setText(chatBot.isEnabled() ? R.string.assistant_status_active : R.string.assistant_status_inactive);
        tvReplyMode.setText(chatBot.isAiMode() ? R.string.assistant_ai_is_active_reply : R.string.assistant_ai_mode_manual);
        tvAIMode.setText(chatBot.isAiMode() ? R.string.assistant_bot_state_enabled : R.string.assistant_bot_state_disabled);
        mAIPreviewModeLayout.setVisibility(chatBot.isAiMode() ? View.VISIBLE : View.GONE);
        // Set only after a bot was loaded; it keeps its previous value, possibly null, whenever
        // the method returned earlier.
        lastSubscriptionUnlockedState = isPremium();
    }

    /**
     * The mini website URL, localized with the current locale setting, takes precedence; otherwise
     * the vendor profile URL from the contacts details is used, or null when those details are
     * absent.
     */
    private String getVendorLink(final User user) {
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            return user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale());
        }
        return user.getContactsAppUserDetails() != null ? user.getContactsAppUserDetails().getVendorProfile2Url() : null;
    }

    private boolean isPremium() {
        // Premium state comes only from a ConversationListActivity host's subscription result; any
        // other host, or no result yet, counts as not premium, and the force-premium preference is
        // passed in so it can change the answer.
        final SubscriptionStateResult result = getActivity() instanceof ConversationListActivity
                ? ((ConversationListActivity) getActivity()).subscriptionResult : null;
        return result != null && result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
    }

    private boolean isDoubleClick() {
        // Example: a click accepted at 50,000 ms stores 50,000; a tap at 50,200 is rejected and
        // does not move the stored time, so a tap at 50,350 is accepted again.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Tutorials and info dialogs need a ConversationListActivity host; under any other activity
     * these helpers do nothing.
     */
    private void viewTutorial(final UiUtils.TutorialType type) {
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).viewTutorialVideo(type.getURL());
        }
    }

    private void showInfo(final int titleResId, final int bodyResId) {
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).showInfoDialog(getString(titleResId), getString(bodyResId), -1, true);
        }
    }

    @OnClick(R.id.llActiveBotInfo)
    void viewActiveBotClick() {
        // isDoubleClick() runs first, so even a tap that opens nothing because no bot is loaded
        // restarts the 300 ms window.
        if (!isDoubleClick() && chatBot != null) {
            fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(chatBot, null));
        }
    }

    @OnClick(R.id.lvBusinessInfo)
    void aiBusinessInfoClick() {
        if (!isDoubleClick()) {
            fragmentInteractionCallback.showFragmentOrActivity(AssistantBusinessInfoFragment.newInstance());
        }
    }

    /**
     * This and the next two handlers reuse aiBusinessInfoClick(), so they share its double-tap
     * guard and destination.
     */
    @OnClick(R.id.ll_ai_about_more)
    void moreAIOptionsClick() {
        aiBusinessInfoClick();
    }

    @OnClick(R.id.btn_create_own)
    void createOwnAIExampleClick() {
        aiBusinessInfoClick();
    }

    @OnClick(R.id.edit_assistant_items)
    void addCustomKnowledgeClick() {
        aiBusinessInfoClick();
    }

    @OnClick(R.id.llReplyModeSelector)
    void replyModeClick() {
        if (!isDoubleClick()) {
            fragmentInteractionCallback.showFragmentOrActivity(AssistantSettingsFragment.newInstance());
        }
    }

    @OnClick(R.id.llAIModeSelector)
    void aiModeClick() {
        if (!isDoubleClick()) {
            fragmentInteractionCallback.showFragmentOrActivity(AssistantModeSelectionFragment.newInstance());
        }
    }

    @OnClick(R.id.iv_assistant_settings)
    void getAssistantSettingsDialogClick() {
        // The settings icon leads to the same screen as the reply mode row.
        replyModeClick();
    }

    @OnClick(R.id.tv_ai_try_example)
    void tryAiExampleClick() {
        if (!isDoubleClick() && chatBot != null) {
            // The bot's identifier and type are passed in both pairs of arguments, along with the
            // current premium state.
            fragmentInteractionCallback.showFragmentOrActivity(AssistantPreviewFragment.newInstance(chatBot.getIdentifier(),
                    chatBot.getType(), chatBot.getIdentifier(), chatBot.getType(), isPremium(), null, true));
        }
    }

    @OnClick(R.id.rgRepliesWithManualInfo)
    void repliesManualInfoClick() {
        showInfo(R.string.assistant_ai_mode_manual, R.string.assistant_bot_sms_info_dialog_body);
    }

    @OnClick(R.id.rgRepliesWithAIInfo)
    void repliesAIInfoClick() {
        showInfo(R.string.assistant_ai_info_header_title, R.string.assistant_ai_introduction_title);
    }

    @OnClick(R.id.rgRepliesWithManualTutorial)
    void repliesManualTutorialClick() {
        viewTutorial(UiUtils.TutorialType.ASSISTANT_AUTO_MESSAGE);
    }

    @OnClick(R.id.rgRepliesWithAITutorial)
    void repliesAITutorialClick() {
        viewTutorial(UiUtils.TutorialType.AI_MODE_OVERVIEW);
    }

    @OnClick(R.id.btn_ai_facts_tutorial)
    void aiFactsTutorialClick() {
        viewTutorial(UiUtils.TutorialType.ASSISTANT_AI_FACTS);
    }

    @OnClick(R.id.llAllAppsBecomePro)
    void allAppsBecomeProClick() {
        if (!isDoubleClick()) {
            showSubscriptionsScreen(true);
        }
    }

    @OnClick(R.id.ll_mass_messaging_header)
    void massMessagignHeaderClick() {
        // Non-premium users go to the plans without the double-tap check; only the premium path is
        // guarded.
        if (!isPremium()) {
            showSubscriptionsScreen(false, false);
        } else if (!isDoubleClick()) {
            fragmentInteractionCallback.showFragmentOrActivity(MassMessagingFragment.newInstance());
        }
    }

    @OnClick(R.id.ll_stat_new_people)
    void newPeopleClick() {
        showInfo(R.string.assistant_premium_analytics_new_people_dialog_title, R.string.assistant_premium_analytics_new_people_dialog_title_body);
    }

    @OnClick(R.id.ll_stat_reminded)
    void remindedPeopleClick() {
        showInfo(R.string.assistant_premium_analytics_reminded_dialog_title, R.string.assistant_premium_analytics_reminded_dialog_title_body);
    }

    @OnClick(R.id.lnUser)
    void userProfileClick() {
        // Guests cannot open the profile editor; the vendor block reuses this check through
        // editVendotProfileClick().
        if (!UiUtils.isGuestMode()) {
            UIIntents.get().launchEditProfileActivity(getActivity(), false);
        }
    }

    @OnClick(R.id.lnVendor)
    void editVendotProfileClick() {
        userProfileClick();
    }

    @OnClick(R.id.llViewLocation)
    void locationClick() {
        if (!TextUtils.isEmpty(mUserResolvedAddress)) {
            UiUtils.openMapLink(getActivity(), mUserResolvedAddress);
        }
    }

    @OnClick(R.id.tv_vendor_link)
    void userVendorLinkClick() {
        // The link is recomputed from the current user rather than read from mVendorLink; guests
        // and users without a link get no browser.
        final String link = getVendorLink(getSdkProxy().loggedInUser());
        if (!UiUtils.isGuestMode() && !TextUtils.isEmpty(link)) {
            UIIntents.get().launchBrowserForUrl(getActivity(), link);
        }
    }

    @OnClick(R.id.btn_visit_card)
    void visitCardClick() {
        userVendorLinkClick();
    }

    @OnClick(R.id.btn_share_card)
    void shareVendorLinkClick() {
        // Same checks as userVendorLinkClick(); the analytics event is reported only when the
        // share call was made.
        final String link = getVendorLink(getSdkProxy().loggedInUser());
        if (!UiUtils.isGuestMode() && !TextUtils.isEmpty(link)) {
            UiUtils.shareText(getActivity(), link);
            reportFirebaseEvent("b_card_share_link");
        }
    }

    @OnClick(R.id.btn_copy_card)
    void btnCopyClipboardLinkClick() {
        // Unlike sharing, copying has no guest check: any non-empty link goes to the clipboard,
        // labeled with the same string resource as the toast.
        final String link = getVendorLink(getSdkProxy().loggedInUser());
        if (!TextUtils.isEmpty(link)) {
            final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_to_clipboard_success_link), link));
            Toast.makeText(getActivity(), R.string.copy_to_clipboard_success_link, Toast.LENGTH_LONG).show();
            reportFirebaseEvent("b_card_copy_link");
        }
    }

    @OnClick(R.id.btn_view_sample)
    void viewBusinessCardSample() {
        // A dialog already shown under the tag is reused, so a second tap does not stack another;
        // the cancelable flag, listener and wizard mode are set on whichever instance is found.
        WebthemePreviewFragment dialog = (WebthemePreviewFragment) UiUtils.getDialog(getActivity(), WebthemePreviewFragment.DIALOG_TAG);
        if (dialog == null) {
            dialog = WebthemePreviewFragment.newInstance();
            UiUtils.showDialog(getActivity(), dialog, WebthemePreviewFragment.DIALOG_TAG);
        }
        dialog.setCancelable(true);
        dialog.setOnDialogListener(this);
        dialog.setWizardMode(true);
    }

    /**
     * Guests sign up and users without a subscription see the plans before the wizard opens.
     */
    @OnClick(R.id.btn_start_wizard)
    void startBusinessCardWizard() {
        if (UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        } else if (!isPremium()) {
            showSubscriptionsScreen(false, true);
            return;
        }
        // Same find-or-show pattern as viewBusinessCardSample(), so the listener is attached again
        // to an existing wizard.
        DigitalBusinessCardWizard dialog = (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), DigitalBusinessCardWizard.DIALOG_TAG);
        if (dialog == null) {
            dialog = new DigitalBusinessCardWizard();
            UiUtils.showDialog(getActivity(), dialog, DigitalBusinessCardWizard.DIALOG_TAG);
        }
        dialog.setCancelable(true);
        dialog.setOnDialogListener(this);
    }

    @Override
    public void onWebthemePreviewCreateFromTemplate(final WebthemePreviewFragment fragment, final CallAssistWebsiteTheme theme) {
        // dismissAllowingStateLoss() does not throw if the activity state was already saved.
        fragment.dismissAllowingStateLoss();
        // Without a stored website no theme update is sent, but the wizard is still started below.
        final CallAssistWebsite website = getDatabaseProxy().getWebsite();
        if (website != null) {
            final CallAssistWebsite copy = new CallAssistWebsite(website);
            copy.setTheme(new CallAssistWebsiteTheme(theme));
            getSdkProxy().cancelUpdateAssistantBots();
            getSdkProxy().updateAssistantBots(null, copy);
        }
        // startBusinessCardWizard() applies its guest and plan checks, so picking a template can
        // end at login or at the plans instead of the wizard.
        startBusinessCardWizard();
    }

    @Override
    public void onWizardFinished() {
        // Repopulates so the link rows and the wizard section reflect the user after the wizard
        // closes.
        populateData();
    }

    @Override
    public void onAssistantBotReceived(final List<CallAssistBot> items, final CallAssistBot website,
            final List<CallAssistMassMessage> massMessages) {
        // The arguments are not used; populateData() rereads the data from the database and SDK
        // proxies.
        populateData();
    }

    @Override
    public void onAssistantBotReceiveError() {
        // Only the progress is hidden; the content layout stays hidden as populateData() left it,
        // and no retry is made here.
        mLoadingProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAssistantStatsReceived(final Map<CallAssistBot.StatEvent, Integer> stats) {
        // stats must not be null; a missing key or a value of zero or less shows "-", so learned 7
        // shows "7" and reminded 0 shows "-".
        final Integer learned = stats.get(CallAssistBot.StatEvent.PERSON_LEARNED);
        final Integer reminded = stats.get(CallAssistBot.StatEvent.PERSON_REMINDED);
        tvAnalyticsListNewPeople.setText(learned == null || learned <= 0 ? "-" : String.valueOf(learned));
        tvAnalyticsListReminded.setText(reminded == null || reminded <= 0 ? "-" : String.valueOf(reminded));
    }

    /**
     * Errors leave the last shown numbers in place.
     */
    @Override
    public void onAssistantStatsReceiveError() {
    }

    @Override
    public void refreshForTutorial() {
        // Refreshing for a tutorial repopulates from the stored data.
        populateData();
    }
}

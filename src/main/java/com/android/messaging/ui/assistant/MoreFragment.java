/*
 * Drives the assistant settings screen: a profile card, switch rows for each assistant bot, a
 * short mass-message list, a business card section, and support, language and version rows.
 * Showing the fragment registers it with EventBus and with a combined mediator built in
 * onViewCreated, then fills the views. Guests get a welcome panel, while signed-in users go
 * through refreshBots. refreshBots reads cached bots from the database proxy or asks the SDK for
 * them, and SDK replies come back through the mediator listener callbacks, which store copies in
 * the bot fields and re-render. The bot fields, the website, the subscription state held by the
 * host activity, the shared click-debounce timestamp and the switch-suppression flag are state
 * that most handlers share.
 */
package com.android.messaging.ui.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.databinding.MoreFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.BaseItemsAdapter;
import com.android.messaging.ui.assistant.base.BaseViewHolder;
import com.android.messaging.ui.assistant.base.IBaseItemsAdapter;
import com.android.messaging.ui.assistant.events.AssistInteractionTutorialClickItemEvent;
import com.android.messaging.ui.assistant.events.AssistMassMessageClickItemEvent;
import com.android.messaging.ui.assistant.events.UpdateUserEvent;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.conversationlist.ConversationListFragment;
import com.android.messaging.ui.mediators.AssistantGetBotMediator;
import com.android.messaging.ui.mediators.AssistantGetStatsMediator;
import com.android.messaging.ui.mediators.AssistantGetUserStatesMediator;
import com.android.messaging.ui.mediators.AssistantSupportChatMediator;
import com.android.messaging.ui.mediators.AssistantUpdateBotMediator;
import com.android.messaging.ui.mediators.UpdateUserMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.MassMessagingAllMessageItemsFragment;
import com.android.messaging.ui.signup.WelcomeDialogFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.ImageUtils;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.belravan.client.sdk.dataobjects.ListItemsResult;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;
import com.belravan.client.sdk.internal.SdkUtils;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.synevik.library.core.Callback;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.models.user.HCUser;
import com.synevik.library.core.options.HCOptions;
import com.synevik.library.core.options.design.HCMessageAreaTheme;
import com.synevik.library.core.options.design.HCTheme;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as listener for five mediators, for the mass-message adapter, and for two dialogs (theme
 * preview and business card wizard); several of these callbacks are empty or return fixed values.
 */
public class MoreFragment extends BaseFragment implements BaseItemsAdapter.BaseItemsAdapterListener, AssistantGetBotMediator.Listener, AssistantGetStatsMediator.Listener, AssistantUpdateBotMediator.Listener, AssistantGetUserStatesMediator.Listener, UpdateUserMediator.Listener, WebthemePreviewFragment.OnDialogListener, DigitalBusinessCardWizard.OnDialogListener, AssistantSupportChatMediator.Listener {

    /**
     * View binding for the whole layout, assigned in onCreateView and set to null in
     * onDestroyView, so any binding access must happen between those two calls.
     */
    private MoreFragmentBinding binding;

    @BindView(R.id.tv_title)
    TextView mWelcomeTitle;
    @BindView(R.id.message_hi)
    TextView mMessageHi;
    @BindView(R.id.message_select)
    TextView mMessageSelect;
    /**
     * Wizard prompt inside the business card section, shown instead of the card buttons while the
     * card controls are hidden.
     */
    @BindView(R.id.lvWizardBusinessCard) ViewGroup mBusinessCardWizardSection;

    @BindView(R.id.ll_support)
    ViewGroup mViewSupport;

    @BindView(R.id.rvMassMessages)
    RecyclerView rvMessagesList;

    @BindView(R.id.details_area)
    ViewGroup mMessageBubble;

    @BindView(R.id.llLoadingContent)
    ViewGroup mLoadingContentLayout;

    @BindView(R.id.welcome_view)
    ViewGroup mWelcomeView;

    @BindView(R.id.ll_main)
    ViewGroup mWelcomeMainView;

    @BindView(R.id.tv_notnow)
    TextView mWelcomeLater;

    @BindView(R.id.tv_continue)
    TextView mWelcomeContinue;

    /**
     * Support card container; the id is cvSupport even though the field name says settings.
     */
    @BindView(R.id.cvSupport)
    ViewGroup mSettingsMainLayout;

    @BindView(R.id.tvUserName)
    TextView mUserName;

    @BindView(R.id.tvUserEmail)
    TextView mUserEmail;

    @BindView(R.id.profile_user_image)
    SimpleDraweeView mCircleImageView;

    @BindView(R.id.ll_root_support)
    ViewGroup mViewSupportRoot;

    @BindView(R.id.tv_rating)
    RatingBar mUserRating;

    @BindView(R.id.tvLocation)
    TextView mUserLocation;

    @BindView(R.id.llViewLocation)
    ViewGroup mViewLocationLayout;

    @BindView(R.id.tvUserCategories)
    TextView mUserCategories;

    @BindView(R.id.llBusinessPhone)
    ViewGroup mViewBusinessPhoneLayout;

    @BindView(R.id.ll_rating)
    ViewGroup mGroupRating;

    @BindView(R.id.ll_vendor_link)
    ViewGroup mVendorLinkGroup;

    @BindView(R.id.tv_vendor_link)
    TextView mVendorLink;

    @BindView(R.id.llBusinessEmail)
    ViewGroup mViewBusinessEmailLayout;

    @BindView(R.id.llName)
    ViewGroup mNameLayout;

    @BindView(R.id.llCategories)
    ViewGroup mViewCategoriesLayout;

    @BindView(R.id.tvBusinessTitle)
    TextView mVendorTitle;

    @BindView(R.id.tvBusinessPhone)
    TextView mVendorBusinessPhone;

    @BindView(R.id.tvBusinessEmail)
    TextView mVendorBusinessEmail;

    @BindView(R.id.iv_avatar_background)
    SimpleDraweeView mAvatarBackgroundView;

    @BindView(R.id.rl_avatar_background)
    ViewGroup mAvatarBackgroundLayout;

    @BindView(R.id.rl_avatar)
    ViewGroup mAvatarLayout;

    @BindView(R.id.lnVendor)
    ViewGroup mVendorInfoGroup;

    @BindView(R.id.lnUser)
    ViewGroup mUserLayout;

    @BindView(R.id.ivBusinessEmail)
    ImageView ivVendorBusinessEmail;

    /**
     * Business card row rendered by renderAssistantBotSection in indicator mode.
     */
    @BindView(R.id.lvBusinessCard)
    ViewGroup mBusinessCardAssistantSection;

    @BindView(R.id.llBusinessGroup)
    ViewGroup mBusinessCardGroup;

    @BindView(R.id.tvLanguages)
    TextView mLanguages;

    @BindView(R.id.llBotsList)
    ViewGroup mBotsListSection;

    @BindView(R.id.llAnalyticsList)
    ViewGroup mAnalyticsListSection;

    /**
     * Vendor business card view, hidden in the welcome (no user) layout.
     */
    @BindView(R.id.mc_business_card) MaterialCardView mVendorBusinessCardGroup;
    @BindView(R.id.ivBusinessPhone)
    ImageView ivVendorBusinessPhone;

    @BindView(R.id.tv_profile_title) TextView mProfileName;

    @BindView(R.id.profile_image)
    SimpleDraweeView mProfileImageView;

    @BindView(R.id.profile_image2)
    SimpleDraweeView mProviderImageView;

    @BindView(R.id.tv_unreadcount)
    TextView mUnreadCount;

    @BindView(R.id.main_linearlayout_title)
    ViewGroup mTitleContainer;

    @BindView(R.id.nsv_main)
    NestedScrollView mMainScrollview;

    @BindView(R.id.llLearnMoreSection)
    ViewGroup mMainLearnMoreLayout;

    @BindView(R.id.llLearnMoreBtns)
    ViewGroup mMainLearnMoreBtnsLayout;

    @BindView(R.id.tv_info_title)
    TextView mMainLearnMoreTitle;

    @BindView(R.id.btn_business_details)
    MaterialButton mButtonBusinessDetails;
    @BindView(R.id.btn_learn_more)
    MaterialButton mButtonLearnMore;
    @BindView(R.id.btn_support)
    MaterialButton mButtonLearnMoreSupport;

    @BindView(R.id.btn_share_menu_vendor)
    MaterialButton vendorShareButton;

    @BindView(R.id.tv_total_rating)
    TextView tvUserRating;

    /**
     * Analytics counters filled by updateAssistantStats; tapping either one opens an explanatory
     * info dialog.
     */
    @BindView(R.id.tv_stat_reminded) TextView tvAnalyticsListReminded;
    @BindView(R.id.tv_stat_new_people) TextView tvAnalyticsListNewPeople;

    @BindView(R.id.tvVersion) TextView mVersion;
    /**
     * Invisible view that takes focus in clearFocus, which pulls focus away from any text input.
     */
    @BindView(R.id.v_focus_stub) View focusStubView;

    @BindView(R.id.lvVacation) ViewGroup mVacationAssistantSection;
    @BindView(R.id.lvOffHours) ViewGroup mOffHoursAssistantSection;
    @BindView(R.id.lvFollowUp) ViewGroup mFollowUpAssistantSection;
    @BindView(R.id.lvIncomingSms) ViewGroup mIncomingSmsAssistantSection;
    @BindView(R.id.llGuestSubtitle) ViewGroup mGuestSubtitleLayout;
    @BindView(R.id.tvGuestSubtitle) TextView mGuestSubtitleText;

    /**
     * Click target for the whole business card; indicator mode hands it the card's open-details
     * click.
     */
    @BindView(R.id.llCardClickArea) ViewGroup mBusinessCardClickArea;
    @BindView(R.id.lvButtonsBusinessCard) ViewGroup mBusinessCardButtonsSection;

    @BindView(R.id.ll_images) ViewGroup imagesToolbar;
    @BindView(R.id.pbTransition) ProgressBar mProgressBarTransition;

    /**
     * Spinner layout shown while the first bot request is pending.
     */
    @BindView(R.id.lvProgress) ViewGroup mLoadingProgressLayout;

    /**
     * Color resource injected by ButterKnife.
     */
    @BindColor(R.color.blue) int blue;

    @BindView(R.id.lvMassMessaging) ViewGroup mMassMessagingSection;

    /**
     * True while code changes a bot switch's checked state, so that onCheckedChanged ignores that
     * change and sends no update.
     */
    private boolean ignoreSwitchBotCheck;

    /**
     * Cached bots, one per type. They are filled from the database proxy in refreshBots or from
     * copies made in the mediator callbacks, and getBotByType maps a type back to its field. A
     * null followUpBot tells refreshBots that nothing has loaded yet.
     */
    CallAssistBot followUpBot;
    CallAssistBot incomingSMSBot;
    CallAssistBot incomingSMSNoncontactsBot;
    /**
     * Business card settings; refreshBots and the card handlers dereference it, so it must be
     * loaded before the card is rendered or clicked.
     */
    CallAssistWebsite website;
    CallAssistBot offHoursBot;
    /**
     * Mass messages shown in rvMessagesList, kept in the same order as the adapter so both can be
     * edited by index.
     */
    ArrayList<CallAssistMassMessage> massMessages = new ArrayList<>();
    /**
     * Premium state seen on the previous refreshBots, null before the first one; a change between
     * two renders scrolls the page back to the top.
     */
    Boolean lastSubscriptionUnlockedState;
    /**
     * Set from the EXTRA_POSITION intent extra; makes the next full render scroll to the bottom
     * once.
     */
    private boolean scrollToBottomOnce;
    /**
     * Set when the user enables a bot that asks for RCS; after the update succeeds,
     * onAssistantBotsUpdated checks the read-notifications permission once and clears the flag.
     */
    private boolean askForRCS;
    /**
     * Type and previous enabled state of the bot just toggled, kept until the update result
     * arrives so onAssistantBotsUpdated can pass the old value to the UiUtils reset helpers.
     */
    private CallAssistBot.Type botOldEnabledStateType;
    private Boolean botOldEnabledState;
    /**
     * Created lazily the first time a phone number has to be formatted.
     */
    private PhoneNumberUtil phoneUtil;
    private AssistantMassMessageItemsAdapter massMessageItemsAdapter;
    CallAssistBot vacationBot;

    /**
     * Time of the last accepted click, shared by most handlers. A click within 300 ms of any
     * earlier accepted click is dropped, even when it lands on a different control.
     */
    private long mLastClickTime = 0;
    /**
     * Taps on the version label, counted modulo 3 or 5 by versionClick.
     */
    private int mClicksCount = 0;

    /**
     * Address that locationClick opens in a map; the click does nothing while this is null or
     * empty.
     */
    String mUserResolvedAddress;

    public MoreFragment() {
    }

    /**
     * Turns on options-menu participation; onCreateView later sets it back to false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's root becomes the fragment view.
        binding = MoreFragmentBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();

        setHasOptionsMenu(false);

        return rootView;
    }

    /**
     * Sets up the list adapter, the learn-more label and the combined mediator. The mediator must
     * exist before willBeDisplayed registers it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The extra is read only on a first creation inside AssistantSettingsActivity, so a
        // restored state does not repeat the scroll to the bottom.
        if (savedInstanceState == null && getActivity() instanceof AssistantSettingsActivity) {
            if (getActivity().getIntent().getExtras() != null) {
                scrollToBottomOnce = getActivity().getIntent().getExtras().getBoolean("EXTRA_POSITION", false);
            }
        }

        rvMessagesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty with this fragment as its listener; refreshBots and the
        // refreshOnAssistMassMessage callbacks fill it later.
        massMessageItemsAdapter = new AssistantMassMessageItemsAdapter(new ArrayList<>(), this,false);
        massMessageItemsAdapter.setBotsPaddingVersion(true);
        rvMessagesList.setAdapter(massMessageItemsAdapter);

        SpannableString content = new SpannableString(this.getString(R.string.assistant_subscription_learn_more));
        // The learn-more label is bold in a right-to-left context and normal otherwise, across the
        // whole string.
        content.setSpan(new StyleSpan(bidiFormatter.isRtlContext() ? Typeface.BOLD : Typeface.NORMAL), 0, content.length(), 0);
        mButtonLearnMore.setText(content);
        // willBeHidden removes the mediator by this name. The unique key goes both to
        // AssistantGetBotMediator and to every getAssistantBots call in this class.
        mediatorName = UiUtils.createUniqueMediatorName(this.getClass());
        mediatorUniqueKey = SdkUtils.generateUUIDWithDefaultFormat();
        mMediator = new CombinedMediator(
                mediatorName,
                (BugleActionBarActivity) getActivity(),
                new ImmutableList.Builder()
                        .add(new AssistantGetBotMediator(this, mediatorUniqueKey))
                        .add(new AssistantUpdateBotMediator(this))
                        .add(new AssistantGetUserStatesMediator(this))
                        .add(new AssistantGetStatsMediator(this))
                        .add(new UpdateUserMediator(this))
                        .build()
        );
    }

    @Override
    public void onKeyboardHidden() {
        super.onKeyboardHidden();
        clearFocus();
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // EventBus throws on a second register call for the same subscriber, hence the check.
        // Registering also hands over any pending sticky UpdateUserEvent at once, which runs
        // populateUserAndData before the direct call below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getFacade().registerMediator(mMediator);

        populateUserAndData();
        updateUnreadCount();

        // make option menu
        invalidateOptionsMenu();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
        getFacade().removeMediator(mediatorName);
        EventBus.getDefault().unregister(this);
        mMediator.removeProgressDialogCallbacks();

        clearFocus();
        hideKeyboard();
    }

    @Override
    protected boolean showsLiveSupportUI() {
        return true;
    }

    @Override
    protected void clearFocus() {
        // The stub can be null when no view is bound, so the call is skipped then.
        if (focusStubView != null) {
            focusStubView.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, populateUserAndData and refreshBots must not run until a new view exists,
        // because they dereference binding.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistInteractionTutorialClickItemEvent(AssistInteractionTutorialClickItemEvent event) {
        String data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity) getActivity()).viewTutorialVideo(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssistMassMessageClickItemEvent(AssistMassMessageClickItemEvent event) {
        CallAssistMassMessage data = event.getData();
        EventBus.getDefault().removeStickyEvent(event);

        Bundle bundle = new Bundle();
        bundle.putString("mass_id", data.getIdentifier());
        bundle.putString("mass_name", data.getName());
        bundle.putString("item_category", CallAssistBot.Type.MASS_MESSAGING.toString());
        reportFirebaseEvent("nav_to_mass_bot", bundle);

        this.fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(data.getBot(), data, CallAssistBot.Type.NOT_DEFINED));
    }

    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onUpdateUserEvent(UpdateUserEvent event) {
        populateUserAndData();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Renders everything that does not depend on bots (version, language, support rows) and then
     * either the welcome panel for a missing user or a refreshBots(false) pass for a signed-in
     * user.
     */
    public void populateUserAndData() {
        mVersion.setText(getString(R.string.version_data_unformatted, "1.1.246", 599));

        // Index 0 is the system locale and indexes 1 and up are the supported locales, in the same
        // order as the label list built next, so one index picks both.
        List<Locale> linkedAllLocales = new ArrayList<>();
        linkedAllLocales.add(UiUtils.getSystemLocale());
        linkedAllLocales.addAll(BuglePrefsKeys.SUPPORTED_LOCALES);

        List<String> linkedAllLocalesStrings = new ArrayList<>();
        linkedAllLocalesStrings.add(getString(R.string.system_language));
        linkedAllLocalesStrings.addAll(Lists.transform(BuglePrefsKeys.SUPPORTED_LOCALES, Locale::getDisplayLanguage));
        Locale currentLocale =  BuglePrefs.getAppPrefs().getCurrentLocale();

        // last matching entry wins, except the system entry when the system locale is selected
        int found = 0;
        // The loop scans every entry and keeps the last one whose language matches. It stops early
        // only when index 0 matches and the system locale option is on. Example: system locale en,
        // supported [en, fr], current en. With the system option on, found stays 0 and the label
        // is the system-language string. With the option off, the loop goes on to index 1 and the
        // label is English. If nothing matches, found stays 0.
        for (int i = 0; i < linkedAllLocales.size(); i++) {
            if (linkedAllLocales.get(i).getLanguage().equals(currentLocale.getLanguage())) {
                found = i;
                if (found == 0 && BuglePrefs.getAppPrefs().isSystemLocaleSet()) break;
            }
        }
        mLanguages.setText(UiUtils.toFirstUpperCase(linkedAllLocalesStrings.get(found)));

        // The rows below are toggled by whether a user exists; the SMS settings row also needs the
        // app to be the default SMS app.
        boolean isUserExists = UiUtils.isUserExists();

        mSettingsMainLayout.setVisibility(View.VISIBLE);
        binding.cvSupportTopSpace.setVisibility(View.GONE);
        binding.cvSupportTopSpace.setBackground(null);
        binding.llRootSupport.setShowDividers(isUserExists ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
        binding.llSmsSettings.setVisibility(isUserExists || !OsUtil.isDefaultSMS() ? View.GONE : View.VISIBLE);
        binding.llLanguages.setVisibility(isUserExists ? View.GONE : View.VISIBLE);
        binding.llVersion.setVisibility(isUserExists ? View.GONE : View.VISIBLE);
        binding.tvHelpSms.setVisibility(View.GONE);
        binding.cvHelpDivider.setVisibility(View.INVISIBLE);
        mWelcomeView.setVisibility(isUserExists ? View.GONE : View.VISIBLE);

        // The guest-mode background picked here is picked again in refreshBots, which also looks
        // at premium state.
        mMainScrollview.setBackground(getResources().getDrawable(UiUtils.isGuestMode() ? R.drawable.rounded_list_bottom_background : R.drawable.rounded_list_background, null));

        if (isUserExists) {
            refreshBots(false);
        } else {
            // Welcome layout: every bot, analytics, business card and profile section is hidden,
            // and the support card gets a spacer colored like the list background.
            mLoadingProgressLayout.setVisibility(View.GONE);
            mLoadingContentLayout.setVisibility(View.VISIBLE);
            mBotsListSection.setVisibility(View.GONE);
            mAnalyticsListSection.setVisibility(View.GONE);
            mBusinessCardAssistantSection.setVisibility(View.GONE);
            mVendorBusinessCardGroup.setVisibility(View.GONE);
            mVendorInfoGroup.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.GONE);
            mFollowUpAssistantSection.setVisibility(View.GONE);
            mGuestSubtitleLayout.setVisibility(View.GONE);
            mMainLearnMoreLayout.setVisibility(View.GONE);

            binding.cvSupportTopSpace.setVisibility(View.VISIBLE);
            binding.cvSupportTopSpace.setBackgroundColor(getResources().getColor(R.color.primary_list_background, null));

            mWelcomeView.setBackground(null);
            mWelcomeView.setBackgroundColor(getResources().getColor(R.color.white, null));

            // Left and right padding is the dialog's horizontal margin plus its padding, so the
            // inline welcome lines up with WelcomeDialogFragment's layout.
            int margin = getResources().getDimensionPixelOffset(R.dimen.welcome_dialog_horizontal_margin) + getResources().getDimensionPixelOffset(R.dimen.welcome_dialog_padding);

            mWelcomeMainView.setPadding(margin, mWelcomeMainView.getPaddingTop(), margin, mWelcomeView.getPaddingBottom());

            mWelcomeTitle.setText(getString(R.string.welcome_title, getString(R.string.app_name)));

            // The message texts and bubble styling reuse WelcomeDialogFragment's static helpers,
            // so the inline welcome looks like that dialog.
            WelcomeDialogFragment.updateMessageText(mMessageHi, getString(R.string.editor_default_assistant_welcome_message));
            WelcomeDialogFragment.updateMessageText(mMessageSelect, getString(R.string.welcome_message_select,getString(R.string.welcome_message_much_more)));

            WelcomeDialogFragment.updateTextAppearance(mMessageHi, mMessageBubble, getResources());
            WelcomeDialogFragment.updateTextAppearance(mMessageSelect, mMessageBubble, getResources());

            mWelcomeLater.setVisibility(View.GONE);
            mWelcomeContinue.setVisibility(View.VISIBLE);

            // The cast needs the continue button's parent to be a RelativeLayout. Removing the end
            // alignment frees the button from the parent's end edge once the not-now button is
            // gone.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mWelcomeContinue.getLayoutParams();
            param.removeRule(RelativeLayout.ALIGN_PARENT_END);
            mWelcomeContinue.setLayoutParams(param);
        }
    }

    /**
     * Fills the header with the vendor's business name, picture, star rating, rating count and
     * categories. Names and categories are wrapped with the bidi formatter so mixed-direction text
     * shows in the right order.
     */
    private void setupVendorHeader(User vendor) {
        String empty = getString(R.string.empty_string);
        final String name = vendor.getVendorBusinessName();
        String pname = bidiFormatter.unicodeWrap(name);
        SpannableString namesp = new SpannableString(pname);
        mProfileName.setText(namesp);

        vendorShareButton.setVisibility(View.GONE);

        // The top profile image is hidden and the provider avatar is shown instead, loaded at the
        // 384 by 384 thumbnail size with the default avatar as fallback.
        mProfileImageView.setVisibility(View.GONE);
        showHideBottomAvatar(true);

        ImageRequestBuilder iRequest = getSdkProxy().loadPicture(vendor.getPicture(), Picture.ThumbnailVariant.THUMBNAIL_384_X_384);
        ImageUtils.setImage(mProviderImageView, iRequest, R.drawable.ic_default_user_avatar_82dp);

        mGroupRating.setVisibility(View.VISIBLE);

        final int fVendorRatingsCount = vendor.getVendorRatingsCount();
        tvUserRating.setVisibility(View.VISIBLE);
        // A count of 0 shows "(" + the no-ratings string + ")"; otherwise the number itself, e.g.
        // 12 becomes "(12)", formatted with the app's current locale.
        if (fVendorRatingsCount == 0) {
            tvUserRating.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%s)", getString(R.string.no_ratings_yet)));
        } else {
            tvUserRating.setText(String.format(BuglePrefs.getAppPrefs().getCurrentLocale(), "(%d)", fVendorRatingsCount));
        }

        mUserRating.setRating(vendor.getVendorStarRating());

        // Category names are joined with ", ", so [Plumbing, Heating] shows as "Plumbing,
        // Heating"; an empty list hides the row.
        if (vendor.getVendorCategories().size() > 0) {
            mViewCategoriesLayout.setVisibility(View.VISIBLE);
            String resCategories = TextUtils.join(", ", Lists.transform(vendor.getVendorCategories(), BusinessCategory.GET_NAME).toArray());
            String pCategories = bidiFormatter.unicodeWrap(resCategories);
            mUserCategories.setText(pCategories);
            mUserCategories.setClickable(false);
        } else {
            mViewCategoriesLayout.setVisibility(View.GONE);
            mUserCategories.setText(empty);
            mUserCategories.setClickable(false);
        }
    }

    /**
     * Header taps act only for non-premium users and open the subscription screen. An unknown
     * subscription state counts as non-premium here.
     */
    @OnClick(R.id.llBotsTitle) void botsTitleHeaderClick() {
        if (!getSubscriptionStateResultActiveResult()) {
            showSubscriptionsScreen(false, true);
        }
    }

    @OnClick(R.id.llBusinessGroup) void cardTitleHeaderClick() {
        if (!getSubscriptionStateResultActiveResult()) {
            showSubscriptionsScreen(false, true);
        }
    }

    /**
     * Same gating as the other headers, but the subscription screen gets false as its second
     * argument.
     */
    @OnClick(R.id.llMassMessaging) void massMessagignHeaderClick() {
        if (!getSubscriptionStateResultActiveResult()) {
            showSubscriptionsScreen(false, false);
        }
    }

    @OnClick(R.id.llGuestSubtitle) void guestSubtitleClick() {
        showInlineLoginDialog(true);
    }

    @OnClick(R.id.ivEditUserProfile) void editVendotProfileClick() {
        userProfileClick();
    }

    /**
     * Guests cannot open the profile editor; the edit icon shares this path.
     */
    @OnClick(R.id.llName) void userProfileClick() {
        if (UiUtils.isGuestMode()) return;

        UIIntents.get().launchEditProfileActivity(getActivity(), false);
    }

    /**
     * The mini website, in the current locale, comes first. If it has no URL, the profile URL from
     * the contacts app details is tried, and with neither the tap does nothing.
     */
    @OnClick(R.id.ll_vendor_link) void userVendorLinkClick() {
        if (UiUtils.isGuestMode()) return;

        User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            UIIntents.get().launchBrowserForUrl(getActivity(), user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale()));
        } else if (user.getContactsAppUserDetails() != null && !TextUtils.isEmpty(user.getContactsAppUserDetails().getVendorProfile2Url())){
            UIIntents.get().launchBrowserForUrl(getActivity(), user.getContactsAppUserDetails().getVendorProfile2Url());
        }
    }

    /**
     * The analytics event is sent whether or not the link opened; it reads website and the
     * locale-specific mini website URL.
     */
    @OnClick(R.id.btnVisitCard) void visitCardClick() {
        userVendorLinkClick();

        Bundle bundle = new Bundle();
        bundle.putString("item_name", website.getType().toString());
        bundle.putString("destination", getSdkProxy().loggedInUser().getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale()));
        reportFirebaseEvent("b_card_view_link", bundle);
    }

    @OnClick(R.id.btnShareVendorProfileLink) void shareVendorLinkClick() {
        if (UiUtils.isGuestMode()) return;

        User user = getSdkProxy().loggedInUser();
        // The mini website link is shared only when the stored website exists, is enabled and has
        // a URL. Otherwise the contacts-app profile URL is shared, if present.
        boolean profile2Enabled = getDatabaseProxy().getWebsite() != null && getDatabaseProxy().getWebsite().isEnabled();
        if (profile2Enabled && !TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            String mUserVendorLink = user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale());
            UiUtils.shareText(getActivity(), mUserVendorLink);

            Bundle bundle = new Bundle();
            bundle.putString("item_name", website.getType().toString());
            bundle.putString("destination", mUserVendorLink);
            reportFirebaseEvent("b_card_share_link", bundle);
        } else if (user.getContactsAppUserDetails() != null && !TextUtils.isEmpty(user.getContactsAppUserDetails().getVendorProfile2Url())){
            UiUtils.shareText(getActivity(), user.getContactsAppUserDetails().getVendorProfile2Url());
        }
    }

    /**
     * Acts only when the user has a mini website URL. The toast appears before the copy, and the
     * clip holds the locale-specific URL labeled with the same success string.
     */
    @OnClick(R.id.btnCopyClipboardLink) void btnCopyClipboardLinkClick() {
        User user = getSdkProxy().loggedInUser();
        if (!TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
            Toast.makeText(getActivity(), R.string.copy_to_clipboard_success_link, Toast.LENGTH_LONG).show();
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            String mUserVendorLink = user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale());
            android.content.ClipData clip =
                    android.content.ClipData.newPlainText(getString(R.string.copy_to_clipboard_success_link), mUserVendorLink);
            clipboard.setPrimaryClip(clip);

            Bundle bundle = new Bundle();
            bundle.putString("item_name", website.getType().toString());
            bundle.putString("destination", mUserVendorLink);
            reportFirebaseEvent("b_card_copy_link", bundle);
        }
    }

    @OnClick(R.id.llViewLocation) void locationClick() {
        if (!TextUtils.isEmpty(mUserResolvedAddress)) {
            UiUtils.openMapLink(getActivity(), mUserResolvedAddress);
        }
    }

    private void showHideBottomAvatar(boolean show) {
        mProviderImageView.setVisibility(show?View.VISIBLE:View.GONE);
    }

    /**
     * The location row always becomes visible. An empty address clears the text and its movement
     * method, so an earlier link behavior does not stay on a blank label.
     */
    private void setupLocation(String resolvedAddress) {
            mViewLocationLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(resolvedAddress)) {
                mUserLocation.setText(resolvedAddress);
            } else {
                mUserLocation.setText(R.string.empty_string);
                mUserLocation.setMovementMethod(null);
            }
    }

    /**
     * The phone row always shows, with "n/a" when no number exists. The email row shows the
     * business email only for a contacts vendor profile that has one and is blank otherwise.
     */
    private void setupPhoneEmailCells(User user) {
        if (phoneUtil == null) {
            phoneUtil = PhoneNumberUtil.createInstance(getActivity());
        }

        String fProfilePhoneNumber = getProfilePhoneNumber(user);
        String fProfilePhone = !TextUtils.isEmpty(fProfilePhoneNumber) ? UiUtils.getDisplayablePhoneNumber(getActivity(), phoneUtil, fProfilePhoneNumber) : "n/a";

        mViewBusinessPhoneLayout.setVisibility(View.VISIBLE);
        mVendorBusinessPhone.setText(fProfilePhone);

        mViewBusinessEmailLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(user.getVendorBusinessEmail()) && user.isContactsVendorProfile())  {
            mVendorBusinessEmail.setText(user.getVendorBusinessEmail());
        } else {
            mVendorBusinessEmail.setText(R.string.empty_string);
        }
    }

    /**
     * Contacts vendor profiles use their business number. Other users use the account phone
     * number, or null when they have none.
     */
    private String getProfilePhoneNumber(User user) {
        if (user.isContactsVendorProfile()) {
            return user.getVendorBusinessPhoneNumber();
        }

        return user.getPhoneNumber() != null ? user.getPhoneNumber().getNumber() : null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more_fragment;
    }

    /**
     * Renders the whole bot screen. internalChangeOnly set to false reloads every bot, the website
     * and the subscription state. Set to true, it keeps the cached copies, which
     * onAssistantBotsUpdated has just refreshed, and fills only fields that are still null.
     * Rendering stops early until both bots and subscription state are available.
     */
    public void refreshBots(boolean internalChangeOnly) {
        // First load: with no bots yet, show the spinner, hide the content, request bots from the
        // SDK and stop. Rendering waits for a later call to this method once data is there.
        if (followUpBot == null) {
            mLoadingContentLayout.setVisibility(View.GONE);
            mGuestSubtitleLayout.setVisibility(View.GONE);
            mMainLearnMoreLayout.setVisibility(View.GONE);
            mLoadingProgressLayout.setVisibility(View.VISIBLE);
            mSettingsMainLayout.setVisibility(View.GONE);
            getSdkProxy().getAssistantBots(null, true, mediatorUniqueKey);
            return;
        }

        // The mass-messaging screen sets this static flag when its table changed; a full refresh
        // then requests bots again, and onAssistantBotReceived clears the flag.
        if (!internalChangeOnly && MassMessagingAllMessageItemsFragment.FORCE_REFRESH_TABLE) {
            getSdkProxy().getAssistantBots(null, true, mediatorUniqueKey);
        }

        // followUpBot is reloaded only on a full refresh. On an internal refresh it cannot be null
        // here, because the first check above returns in that case.
        if (!internalChangeOnly) {
            followUpBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.FOLLOW_UP);
        }
        if (!internalChangeOnly || incomingSMSBot == null) {
            incomingSMSBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING);
        }
        if (!internalChangeOnly || incomingSMSNoncontactsBot == null) {
            incomingSMSNoncontactsBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_INCOMING_NONCONTACTS);
        }
        if (!internalChangeOnly || offHoursBot == null) {
            offHoursBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_OFF_HOURS);
        }
        if (!internalChangeOnly || vacationBot == null) {
            vacationBot = getDatabaseProxy().assistantBot(null, CallAssistBot.Type.SMS_VACATION);
        }

        // A full refresh always asks for fresh subscription state. If the host activity holds none
        // yet, nothing renders until a later call.
        SubscriptionStateResult subscriptionResult = getSubscriptionStateResult();
        if (!internalChangeOnly || subscriptionResult == null) {
            getSdkProxy().getAssistantSubscriptionState();

            if (subscriptionResult == null) return;
        }

        if (!internalChangeOnly) {
            website = getDatabaseProxy().getWebsite();
        }

        User user = getSdkProxy().loggedInUser();
        boolean hasUser = user != null;
        boolean isGuestUser = UiUtils.isGuestUser(user);
        // shouldForcePremium lets a local preference override the subscription result.
        boolean hasPremium = subscriptionResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());

        // Tracks a premium change between renders: null then true gives false (first render); true
        // then false gives true, which scrolls the page to the top at the end of this method.
        boolean valueChanged = lastSubscriptionUnlockedState != null && lastSubscriptionUnlockedState != hasPremium;
        lastSubscriptionUnlockedState = hasPremium;

        // The full rounded background is used only for a non-guest premium user; every other case
        // uses the bottom-rounded one.
        mMainScrollview.setBackground(getResources().getDrawable((!UiUtils.isGuestMode() && hasPremium)? R.drawable.rounded_list_background : R.drawable.rounded_list_bottom_background, null));

        if (hasUser) {
            mProfileName.setText(isGuestUser? getString(R.string.guest_user_name) : user.getDisplayName());
            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(getActivity());
            }
            mUserName.setText(mProfileName.getText().toString());
            mUserEmail.setVisibility(isGuestUser ? View.GONE : View.VISIBLE);
            if (!isGuestUser) {
                // If the email is empty, the formatted phone number goes in the email slot
                // instead, which needs getPhoneNumber to be non-null for such users.
                mUserEmail.setText(TextUtils.isEmpty(user.getEmail()) ? UiUtils.getDisplayablePhoneNumber(getActivity(), phoneUtil, user.getPhoneNumber().getNumber()) : user.getEmail());
            }

            // Vendor group visibility is recorded before it changes, so the page can scroll to the
            // top below when that visibility flips.
            int visibleMode = mVendorInfoGroup.getVisibility();

            mVendorInfoGroup.setVisibility((user.isVendor() && !isGuestUser) ? View.VISIBLE : View.GONE);
            mUserLayout.setVisibility((!user.isVendor() && !isGuestUser) ? View.VISIBLE : View.GONE);
            mVendorLinkGroup.setVisibility(View.GONE);

            // Only for a user; picks the subscription badge container and shows the premium
            // marker.
            renderSubscriptionProfileState(hasPremium, user.isVendor(), isGuestUser);

            if (user.isContactsVendorProfile() && !isGuestUser) {
                // For contacts vendor profiles, the merged vendor's business name and categories
                // replace the name and email lines, and its profile URL fills the link row.
                User vendor = Vendor.createMergedContactsAppUser(user, false);

                mUserName.setText(vendor.getVendorBusinessName());
                    String resCategories = TextUtils.join(", ", Lists.transform(vendor.getContactsAppUserDetails().getVendorCategories(), BusinessCategory.GET_NAME).toArray());
                    mUserEmail.setText(resCategories);

                if (!TextUtils.isEmpty(vendor.getVendorProfile2Url())) {
                    mVendorLinkGroup.setVisibility(View.VISIBLE);
                    mVendorLink.setText(vendor.getVendorProfile2Url());
                }

                setupVendorHeader(vendor);

                    if (mVendorInfoGroup.getVisibility() != visibleMode) {
                        mMainScrollview.scrollTo(0, 0);
                    }
            }

            // The website check comes after the contacts-profile link, so an enabled mini website
            // with a URL overrides the profile URL in the link row.
            boolean profile2Enabled = getDatabaseProxy().getWebsite() != null && getDatabaseProxy().getWebsite().isEnabled();
            if (profile2Enabled && !TextUtils.isEmpty(user.getMiniWebsiteUrl())) {
                mVendorLinkGroup.setVisibility(View.VISIBLE);
                mVendorLink.setText(user.getMiniWebsiteUrlWithLocale(BuglePrefs.getAppPrefs().getCurrentLocale()));
            }

            // The avatar comes from the contacts app details for contacts vendor profiles and from
            // the account otherwise.
            User userProfile = user.isContactsVendorProfile() ? user.getContactsAppUserDetails() : user;

            ImageRequestBuilder iRequest = getSdkProxy().loadPicture(userProfile.getPicture(), Picture.ThumbnailVariant.THUMBNAIL_384_X_384);
            ImageUtils.setImage(mCircleImageView, iRequest, R.drawable.ic_default_user_avatar_82dp);
        }

        mSettingsMainLayout.setVisibility(View.VISIBLE);
        binding.cvSupportTopSpace.setVisibility(View.GONE);
        binding.cvSupportTopSpace2.setVisibility(hasPremium ? View.VISIBLE : View.GONE);
        binding.llSupport.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        mLoadingProgressLayout.setVisibility(View.GONE);

        mLoadingContentLayout.setVisibility(View.VISIBLE);

        String trialTitleBold = getString(R.string.assistant_tab_try_info_title_bold);
        SpannableString contentSpan = new SpannableString(getString(R.string.assistant_tab_try_info_title));
        mButtonBusinessDetails.setVisibility(View.GONE);
        mMainLearnMoreBtnsLayout.setVisibility(View.VISIBLE);

            // The first trialTitleBold.length() characters are white and bold, so the bold string
            // must be a prefix no longer than the full title, or setSpan throws.
            contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, trialTitleBold.length(), 0);
            contentSpan.setSpan(new StyleSpan(Typeface.BOLD),0, trialTitleBold.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mMainLearnMoreTitle.setText(contentSpan);

            if (hasPremium && !hasPremium) {
                if (BuglePrefs.getAppPrefs().expireTrialTimeDebug() > 0) {
                    long nTrialStartDate = BuglePrefs.getAppPrefs().expireTrialTimeDebug();
                    long nCurrentTime = System.currentTimeMillis();
                }

                mMainLearnMoreTitle.setText(getString(R.string.trial_text_start));
                mButtonBusinessDetails.setVisibility(View.GONE);
                mMainLearnMoreBtnsLayout.setVisibility(View.VISIBLE);
            }

        mBotsListSection.setVisibility(View.VISIBLE);
        // While the host activity is in its tutorial state, each bot row swaps its arrow for a
        // tutorial-video icon.
        boolean skipBlockchatForTutorial = false;
        if (getActivity() instanceof ConversationListActivity) {
            skipBlockchatForTutorial = ((ConversationListActivity)getActivity()).getTutorialState();
        }

        mMainLearnMoreLayout.setVisibility(View.GONE);

        // Live support UI is requested only when the host says this fragment is currently on
        // screen.
        if (fragmentInteractionCallback instanceof ConversationListActivity && ((ConversationListActivity)fragmentInteractionCallback).getCurrentDisplayedFragment() == this) {
            ((ConversationListActivity) fragmentInteractionCallback).showLiveSupport(showsLiveSupportUI());
        }

        binding.llBotsPremium.setVisibility(hasPremium ? View.GONE : View.VISIBLE);

        // The four bot rows use switch mode; their trailing arguments are isVirtualBot false,
        // indicator false, suppressArrow from the tutorial state, and the tutorial video URL.
        renderAssistantBotSection(mFollowUpAssistantSection, hasPremium, getString(R.string.assistant_bot_follow_up_edit_title), getString(R.string.assistant_bot_follow_up_collapsed_text), getResources().getDrawable(R.drawable.ic_assistant_thankyou, null), followUpBot, false, false, skipBlockchatForTutorial, UiUtils.TutorialType.THANK_YOU_NOTE.getURL());
        renderAssistantBotSection(mIncomingSmsAssistantSection, hasPremium, getString(R.string.assistant_bot_sms_incoming_edit_title), getString(R.string.assistant_bot_sms_incoming_collapsed_text), getResources().getDrawable(R.drawable.ic_assistant_autoreply, null), incomingSMSBot, false, false, skipBlockchatForTutorial, UiUtils.TutorialType.INCOMING_SMS.getURL());
        renderAssistantBotSection(mVacationAssistantSection, hasPremium, getString(R.string.assistant_bot_vacation_edit_title), getString(R.string.assistant_bot_vacation_collapsed_text), getResources().getDrawable(R.drawable.ic_assistant_vacation, null), vacationBot, false, false, skipBlockchatForTutorial, UiUtils.TutorialType.VACATION.getURL());
        renderAssistantBotSection(mOffHoursAssistantSection, hasPremium, getString(R.string.assistant_bot_off_hours_edit_title), getString(R.string.assistant_bot_off_hours_collapsed_text), getResources().getDrawable(R.drawable.ic_assistant_followup, null), offHoursBot, false, false, skipBlockchatForTutorial, UiUtils.TutorialType.OFF_HOURS.getURL());
            // A null bot sends this row into the all-mass-messages branch, which opens the full
            // list on tap.
            renderAssistantBotSection(mMassMessagingSection, hasPremium, getString(R.string.view_all), null, getResources().getDrawable(R.drawable.ic_expand_more, null), null, false);

        binding.llMassMessagingPremium.setVisibility(hasPremium ? View.GONE : View.VISIBLE);
        // The adapter is reloaded with the whole cached list each render, and the list is hidden
        // when it has no real items.
        if (massMessages != null) {
            ListItemsResult fList = new ListItemsResult();
            fList.setItems(massMessages);
            massMessageItemsAdapter.updateList(fList);
        }
        rvMessagesList.setVisibility(massMessageItemsAdapter.getRealItemsCount() > 0 ? View.VISIBLE : View.GONE);
        // Indicator mode for the business card: status dot and card-wide click area, with no
        // switch.
        renderAssistantBotSection(mBusinessCardAssistantSection, hasPremium, getString(R.string.assistant_bot_website_edit_title), getString(R.string.assistant_bot_website_collapsed_text), getResources().getDrawable(R.drawable.ic_assistant_businesscard, null), website, false, true, false, null);
        mBusinessCardGroup.setVisibility(View.VISIBLE);

        mAnalyticsListSection.setVisibility(View.GONE);

        // the card controls only show once a signed-in user has set up the card
        boolean hideAllCardControls = !(website.hasSteps() && hasUser && !isGuestUser);
        // The divider is hidden only when the card controls show and the user is premium.
        binding.cardClickAreaDivider.setVisibility(!hideAllCardControls && hasPremium ? View.GONE : View.VISIBLE);
        binding.llCardPremium.setVisibility(!hasPremium && hideAllCardControls ? View.VISIBLE : View.GONE);

        mBusinessCardButtonsSection
                .setVisibility(hideAllCardControls ? View.GONE : View.VISIBLE);

        binding.lvButtonsBusinessCard.btnVisitCard.setVisibility(hideAllCardControls ? View.GONE : View.GONE);

        binding.lvButtonsBusinessCard.btnSpace.setVisibility(hideAllCardControls ? View.GONE : View.GONE);

        mBusinessCardWizardSection.setVisibility(hideAllCardControls ? View.VISIBLE : View.GONE);

        ImageView ivLearnMore = mBusinessCardAssistantSection.findViewById(R.id.iv_learn_more);
        // The arrow and status dot copy the button section's visibility. The arrow is always
        // hidden in tutorial mode and the dot whenever the card is disabled.
        ivLearnMore.setVisibility(skipBlockchatForTutorial ? View.GONE : mBusinessCardButtonsSection.getVisibility());
        ImageView ivDot = mBusinessCardAssistantSection.findViewById(R.id.iv_dot);
        ivDot.setVisibility(website.isEnabled() ? mBusinessCardButtonsSection.getVisibility() : View.GONE);

        // The scroll is delayed 300 ms so the sections just made visible are laid out first. The
        // flag is cleared so it happens once, and the null check covers a view torn down before
        // the delay ends.
        if (scrollToBottomOnce && mMainScrollview.getChildCount() > 0) {
            scrollToBottomOnce = false;
            mMainHandler.postDelayed(() -> {
                if (mMainScrollview != null) mMainScrollview.fullScroll(View.FOCUS_DOWN);
            }, 300);
        } else if (valueChanged) {
            mMainScrollview.scrollTo(0, 0);
        }
    }

    /**
     * Picks one of three badge containers (guest, vendor, or plain profile) and shows it. Only the
     * guest container is hidden first; the other two keep their previous visibility.
     */
    private void renderSubscriptionProfileState(boolean fHasPremium, boolean fIsVendorProfile, boolean isGuestUser) {
        binding.flGuestSub.getRoot().setVisibility(View.GONE);

        ViewGroup btnLearnMoreSection =  isGuestUser ? binding.flGuestSub.getRoot() : fIsVendorProfile ? mVendorInfoGroup.findViewById(R.id.fl_vendor_profile_sub) : binding.flProfileSub.getRoot();
        btnLearnMoreSection.setVisibility(View.VISIBLE);

        MaterialButton button = btnLearnMoreSection.findViewById(R.id.btnProfileUpgrade);
        TextView placeholderTitle = btnLearnMoreSection.findViewById(R.id.tvProfilePro);

        // The upgrade button is always hidden here; its listener is still set below.
        button.setVisibility(View.GONE);
        placeholderTitle.setVisibility(fHasPremium ? View.VISIBLE : View.GONE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the 300 ms debounce with the other handlers before logging and opening
                // the subscription screen.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                reportFirebaseEvent("learn_more_clicked", null);

                showSubscriptionsScreen(true);
            }
        });
    }

    /**
     * Shorthand for rows without indicator, arrow suppression or tutorial video.
     */
    private void renderAssistantBotSection(ViewGroup rootSection, boolean hasPremium, String title, String collapsedText, Drawable iconDrawable, CallAssistBot bot, boolean isVirtualBot) {
        renderAssistantBotSection(rootSection, hasPremium, title, collapsedText, iconDrawable, bot, isVirtualBot, false, false, null);
    }

    /**
     * Sets the title, icon and divider of one row, then takes one of three paths. In indicator
     * mode the row is the business card with its status dot. With a non-null bot the row gets an
     * enable switch with premium checks. With a null bot the row opens the full mass-message
     * screen.
     */
    private void renderAssistantBotSection(ViewGroup rootSection, boolean hasPremium, String title, String collapsedText, Drawable iconDrawable, CallAssistBot bot, boolean isVirtualBot, boolean indicator, boolean suppressArrow, String videoUrl) {
        rootSection.setVisibility(View.VISIBLE);

        ((TextView)rootSection.findViewById(R.id.tv_title)).setText(title);
        ((TextView)rootSection.findViewById(R.id.tv_collapsed)).setText(collapsedText);

        rootSection.findViewById(R.id.ll_collapsed).setVisibility(View.GONE);
        ImageView ivIcon = rootSection.findViewById(R.id.iv_icon);
        ivIcon.setImageDrawable(iconDrawable);

        View divider = rootSection.findViewById(R.id.divider);

        // Rows for the website, the SMS_INCOMING bot and the mass messaging section have no
        // divider. Others get a one-line divider inset by the large spacing on both sides.
        if (bot instanceof CallAssistWebsite || bot != null && bot.getType() == CallAssistBot.Type.SMS_INCOMING) {
            divider.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams paramsDiv = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            paramsDiv.height = getResources().getDimensionPixelSize(R.dimen.divider_line_height);
            paramsDiv.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.spacing_large));
            paramsDiv.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.spacing_large));
            divider.setLayoutParams(paramsDiv);

            divider.setVisibility(View.VISIBLE);
        }

        if (rootSection == mMassMessagingSection) {
            divider.setVisibility(View.GONE);
        }
        LinearLayoutConsumeTouch llClickArea = rootSection.findViewById(R.id.llClickArea);

        TextView textViewMore = rootSection.findViewById(R.id.tv_more);

            rootSection.findViewById(R.id.iv_learn_more).setVisibility(suppressArrow ? View.GONE : View.VISIBLE);

            ImageView ivTutorial = rootSection.findViewById(R.id.iv_tutorial);

        ivTutorial.setVisibility(suppressArrow ? View.VISIBLE : View.GONE);

        // Tutorial taps go through EventBus to onAssistInteractionTutorialClickItemEvent, so they
        // work only while this fragment is registered.
        if (suppressArrow && videoUrl!= null) {
        ivTutorial.setOnClickListener((view)->{
            AssistInteractionTutorialClickItemEvent event = new AssistInteractionTutorialClickItemEvent(videoUrl);
            EventBus.getDefault().post(event);
        });
        }

        // Indicator mode calls bot.isEnabled, so it needs a non-null bot.
        if (indicator) {
            rootSection.findViewById(R.id.fl_indicator).setVisibility(View.VISIBLE);
            textViewMore.setText(getString(R.string.empty_string));
            textViewMore.setVisibility(View.VISIBLE);
            textViewMore.setTextColor(getResources().getColor(R.color.primary_grey_80_opacity));

            ImageView ivDot = rootSection.findViewById(R.id.iv_dot);
            ivDot.setVisibility(bot.isEnabled() ? View.VISIBLE : View.GONE);
            ivDot.setImageDrawable(AHHelper.getTintDrawable(ivDot.getDrawable(), ContextCompat.getColor(getContext(), R.color.green_state_assistant), true));

            // The row's own click area gives up its clicks and the card-wide area opens the card
            // details instead, so a tap anywhere on the card opens the website.
            if (bot instanceof CallAssistWebsite) {
                llClickArea.setOnClickListener(null);
                llClickArea.setDontConsumeClicks(true);
                mBusinessCardClickArea.setOnClickListener(view -> {
                    goToBotDetailsClick(bot);
                });
            }
        } else if (bot != null) {
            // Tapping the row body opens the bot editor through the debounced goToBotDetailsClick.
            llClickArea.setOnClickListener(view -> {
                goToBotDetailsClick(bot);
            });

            // A bot may be switched on without premium if it is marked non-premium.
            boolean isAllowed = hasPremium || bot.isNonPremiumBot();

            bot.isEnabled();
            textViewMore.setText(getString(!bot.isEnabled() && isAllowed? R.string.assistant_bot_disabled : R.string.assistant_bot_enabled));
            textViewMore.setTextColor(getResources().getColor( bot.isEnabled() ? R.color.blue : R.color.gray_disabled, null));
            boolean showIcon = isAllowed || bot.isEnabled();
            textViewMore.setVisibility(showIcon ? View.VISIBLE : View.INVISIBLE);
            ImageView ivCrown = rootSection.findViewById(R.id.iv_crown);
            ivCrown.setVisibility(showIcon ? View.INVISIBLE : View.VISIBLE);

            textViewMore.setText(getString(R.string.empty_string));
            ivCrown.setVisibility(View.GONE);


            ImageView ivDot = rootSection.findViewById(R.id.iv_dot);

            ivDot.setImageDrawable(AHHelper.getTintDrawable(ivDot.getDrawable(), ContextCompat.getColor(getContext(), R.color.green_state_assistant), true));
            ivDot.setVisibility(View.INVISIBLE);

            // The flag is raised before setChecked, so a listener left from an earlier render
            // ignores this change. jumpDrawablesToCurrentState skips the switch animation.
            ignoreSwitchBotCheck = true;
            SwitchMaterial swBotEnabled = rootSection.findViewById(R.id.sw_enable_bot);

            swBotEnabled.setChecked(bot.isEnabled());
            swBotEnabled.jumpDrawablesToCurrentState();
            swBotEnabled.setVisibility(View.VISIBLE);

            // Switch rows end their divider at the switch margin, and the learn-more container
            // loses its end margin to make room.
            ViewGroup.MarginLayoutParams paramsDiv = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            paramsDiv.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.bot_switch_divider_margin_end));
            divider.setLayoutParams(paramsDiv);

            ViewGroup llLearnMoreParent = rootSection.findViewById(R.id.ll_learn_more);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) llLearnMoreParent.getLayoutParams();
            params.setMarginEnd(0);
            llLearnMoreParent.setLayoutParams(params);

        ignoreSwitchBotCheck = false;

            // Runs for user toggles only. It looks the bot up again with getBotByType because the
            // update callbacks replace the cached bot objects, while `bot` here is the one from
            // render time.
            swBotEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (ignoreSwitchBotCheck) return;

                    boolean hasPremiumCheck;
                    // With no subscription state known yet, the toggle is ignored and no update is
                    // sent.
                    Boolean hasPremiumLocal = getSubscriptionStateResultActive();
                    if (hasPremiumLocal == null) return;
                    hasPremiumCheck = hasPremiumLocal;

                    CallAssistBot settingsBot = getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);

                    CallAssistBot bottoUse = getBotByType(bot.getType());
                    // Turning on a premium-only bot without premium opens the subscription screen
                    // and puts the switch back off. SMS_INCOMING is exempt when the common
                    // settings bot has a WHATSAPP or WHATSAPP_BUSINESS reply mode. Example: no
                    // premium, SMS_INCOMING, WHATSAPP mode set gives a false final clause, so the
                    // enable goes ahead.
                    if (b && !hasPremiumCheck && !bottoUse.isNonPremiumBot() && (bottoUse.getType() != CallAssistBot.Type.SMS_INCOMING || !settingsBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) && !settingsBot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS))) {
                        showSubscriptionsScreen(false);

                        ignoreSwitchBotCheck = true;
                        swBotEnabled.setChecked(false);
                        ignoreSwitchBotCheck = false;
                        return;
                    }

                    // Enabling the vacation bot needs a non-cancelable confirmation. Yes runs the
                    // same save, enable and update steps as the general path. Cancel sets the
                    // switch back to the bot's stored state.
                    if (b && bottoUse.getType() == CallAssistBot.Type.SMS_VACATION) {
                        new AlertDialog.Builder(getActivity(), R.style.BugleTheme_AlertDialogCustom)
                                .setTitle(R.string.app_name)
                                .setMessage(getString(R.string.assistant_vacation_enable_confirmation_body))
                                .setCancelable(false)
                                .setPositiveButton(R.string.assistant_vacation_enable_confirmation_yes, (dialogInterface, i) -> {
                            mMediator.actionInProgressForceDisplay();
                            askForRCS = bottoUse.isAskRCSForBot();
                            botOldEnabledState = bottoUse.isEnabled();
                            botOldEnabledStateType = bottoUse.getType();
                            bottoUse.setEnabled(true);
                            Bundle bundle = new Bundle();
                            bundle.putString("bot_type", bottoUse.getType().toString());
                            bundle.putString("bot_id", bottoUse.getIdentifier());
                            reportFirebaseEvent("bot_enabled", bundle);
                            mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bottoUse), 200);
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ignoreSwitchBotCheck = true;
                                swBotEnabled.setChecked(bottoUse.isEnabled());
                                swBotEnabled.jumpDrawablesToCurrentState();
                                ignoreSwitchBotCheck = false;
                            }
                        }).show();
                        return;
                    }
                    // Enabling the off-hours bot with no schedule opens the schedule editor; a
                    // dialog already present under the tag is reused so two are never stacked.
                    if (b && bottoUse.getType() == CallAssistBot.Type.SMS_OFF_HOURS && !bottoUse.hasSetOffHoursSchedule()) {
                        // without a schedule the switch stays off and the schedule editor opens instead
                        ignoreSwitchBotCheck = true;
                        swBotEnabled.setChecked(bottoUse.isEnabled());
                        swBotEnabled.jumpDrawablesToCurrentState();
                        ignoreSwitchBotCheck = false;
                        ManageAssistEditorBotOffHoursDialogFragment dialog = (ManageAssistEditorBotOffHoursDialogFragment) UiUtils.getDialog(getActivity(), "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        if (dialog == null) {
                            dialog = ManageAssistEditorBotOffHoursDialogFragment.newOffHoursInstance(getSubscriptionStateResultActiveResult(), true, bottoUse.getIdentifier(), bottoUse.getType(), true);
                            dialog.setCancelable(false);
                            UiUtils.showDialog(getActivity(), dialog, "MANAGE_ASSIST_EDITOR_OFF_HOURS_DIALOG_TAG");
                        }
                        return;
                    }

                    // General path: show progress, remember the old state for
                    // onAssistantBotsUpdated, change the cached bot at once, then send the update
                    // 200 ms later. Success or failure arrives through onAssistantBotsUpdated or
                    // onAssistantBotUpdateError.
                    mMediator.actionInProgressForceDisplay();
                    if (b) {
                        askForRCS = bottoUse.isAskRCSForBot();
                    }
                    botOldEnabledState = bottoUse.isEnabled();
                    botOldEnabledStateType = bottoUse.getType();
                    bottoUse.setEnabled(b);
                    Bundle bundle = new Bundle();
                    bundle.putString("bot_type", bottoUse.getType().toString());
                    bundle.putString("bot_id", bottoUse.getIdentifier());
                    reportFirebaseEvent(b ? "bot_enabled" : "bot_disabled", bundle);
                    mMainHandler.postDelayed(() -> getSdkProxy().updateAssistantBot(bottoUse), 200);
                }
            });
        } else {
            // all mass messages
            llClickArea.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();

                            reportFirebaseEvent("nav_to_mass_messages");

                            fragmentInteractionCallback.showFragmentOrActivity(MassMessagingFragment.newInstance());
                        }
                    }
            );

            textViewMore.setVisibility(View.INVISIBLE);

            textViewMore.setText(getString(R.string.empty_string));
            ((ImageView)rootSection.findViewById(R.id.iv_crown)).setVisibility(View.GONE);

            ivIcon.setScaleX(0.8f);
            ivIcon.setScaleY(0.8f);
            ivIcon.setAlpha(0.8f);

            rootSection.findViewById(R.id.iv_dot).setVisibility(View.GONE);
        }

    }

    /**
     * Logs which bot was opened, with a separate event name for AI mode. Website taps send guests
     * to login and go to the editor when the site has steps, or to the wizard otherwise. All other
     * bots open the bot editor.
     */
    private void goToBotDetailsClick(CallAssistBot type) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", type.getType().toString());
        reportFirebaseEvent(type.isAiMode() ? "ai_nav_to_bot" : "nav_to_bot", bundle);

        if (type instanceof CallAssistWebsite) {
            if (UiUtils.isGuestMode()) {
                showInlineLoginDialog();
                return;
            }
            // The step check reads the website field, not the argument.
            if (website.hasSteps()) {
                fragmentInteractionCallback.showFragmentOrActivity(AssistantEditWebsiteFragment.newInstance((CallAssistWebsite) type));
            } else {
                startBusinessCardWizard();
            }
        } else {
            fragmentInteractionCallback.showFragmentOrActivity(AssistantEditBotFragment.newInstance(type, null));
        }
    }

    /**
     * Debounced tap that opens the profile editor.
     */
    @OnClick(2131428904) void businessCardClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchEditProfileActivity(getActivity(), false);
    }

    /**
     * Debounced tap that logs and opens the subscription screen.
     */
    @OnClick(R.id.btn_learn_more) void learnMoreClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        reportFirebaseEvent("learn_more_clicked", null);

        showSubscriptionsScreen(true);
    }

    @OnClick(R.id.btn_support) void learnMoreSupportClick() {
        // Opens the support chat dialog only when hosted by ConversationListActivity.
        if (getActivity() instanceof ConversationListActivity) {
            ((ConversationListActivity)getActivity()).onShowChatDialogClick();
        }
    }

    @OnClick(R.id.btn_business_details) void businessDetailsClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        UIIntents.get().launchSubscriptionSuccessActivity(getBaseActivity(), true, true);
    }

    /**
     * The two analytics counters open explanatory info dialogs only in ConversationListActivity.
     */
    @OnClick(R.id.tv_stat_new_people) void newPeopleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        FragmentActivity act =  getActivity();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity)act).showInfoDialog(
                    getString(R.string.assistant_premium_analytics_new_people_dialog_title),
                    getString(R.string.assistant_premium_analytics_new_people_dialog_title_body),
                    -1, true);
        }
    }

    @OnClick(R.id.tv_stat_reminded) void remindedPeopleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        FragmentActivity act =  getActivity();
        if (act instanceof ConversationListActivity) {
            ((ConversationListActivity)act).showInfoDialog(
                    getString(R.string.assistant_premium_analytics_reminded_dialog_title),
                    getString(R.string.assistant_premium_analytics_reminded_dialog_title_body),
                    -1, true);
        }
    }

    /**
     * Successful results that carry data are passed to the business card wizard when it is
     * showing, so the wizard receives results delivered to this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            DialogFragment dialog =  UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
            if (dialog instanceof DigitalBusinessCardWizard) {
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Requires a ConversationListActivity host because of the unchecked cast. Blocking support is
     * read from the chats tab fragment and stays false if that fragment is of another type.
     */
    @OnClick(R.id.llSmsSettings) void smsSettingsClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        BaseFragment conversationListFragment = ((ConversationListActivity)getBaseActivity()).getRootFragmentByTab("tab_chats");
        boolean blockingAvailable = false;
        if (conversationListFragment instanceof ConversationListFragment) {
            blockingAvailable = ((ConversationListFragment)conversationListFragment).mBlockedAvailable;
        }

        final boolean fBlockingAvailable = blockingAvailable;

        // The screen change is posted to the main handler, so it runs after the current click
        // dispatch.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                fragmentInteractionCallback.showFragmentOrActivity(SmsSettingsFragment.newInstance(fBlockingAvailable));
            }
        });
    }

    /**
     * Numeric view id; taps open the inline login dialog.
     */
    @OnClick(2131429683) void getStartedClick() {
        showInlineLoginDialog(true);
    }

    @OnClick(R.id.llLanguages) void languagesClick() {
        fragmentInteractionCallback.showFragmentOrActivity(LanguagesSettingsFragment.newInstance());
    }

    /**
     * The counter wraps every 3 taps in debug builds and every 5 otherwise, with no time window.
     * For example, five taps in a release build reach 0 on the fifth and send the issue report,
     * and counting starts over.
     */
    @OnClick(R.id.tvVersion) void versionClick() {
        // repeated taps on the version send an issue report
        ++mClicksCount;

        mClicksCount = mClicksCount % (ConfigurationConstants.DEBUG ? 3:5);

        if (mClicksCount == 0) {
            UiUtils.sendEmailIssueReport(getActivity());
        }
    }

    @OnClick(R.id.btnHelpWhatsapp) void whatsapphelpClick() {
        // Opens a WhatsApp chat to a fixed number through UiUtils.sendWhatsapp.
        UiUtils.sendWhatsapp(null, "+15555550100", getBaseActivity(), -1);
    }

    @OnClick(R.id.btnGetSupport) void getSupportClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        fragmentInteractionCallback.showFragmentOrActivity(AssistantGetSupport.newInstance());
    }

    @OnClick(R.id.btnViewBusinessCardSample) void viewBusinessCardSample() {
        // Looks up the preview dialog by tag first, so repeated taps do not stack copies. Either
        // way the dialog is cancelable, in wizard mode and reports back to this fragment.
        WebthemePreviewFragment dialog =  (WebthemePreviewFragment) UiUtils.getDialog(getActivity(), "WEBTHEME_PREVIEW_DIALOG_TAG");
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setOnDialogListener(this);
            dialog.setWizardMode(true);
        } else {
            dialog = WebthemePreviewFragment.newInstance();
            dialog.setCancelable(true);
            dialog.setOnDialogListener(this);
            dialog.setWizardMode(true);
            UiUtils.showDialog(getActivity(), dialog, "WEBTHEME_PREVIEW_DIALOG_TAG");
        }
    }

    /**
     * Debounced; builds a chat theme with the blue action color and default message-area settings
     * and opens the support chat.
     */
    @OnClick(R.id.btnSupportChat) void getSupportChatClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
            HCMessageAreaTheme messageTheme = new HCMessageAreaTheme.Builder()
                    .build();

            // Create chat screen theme
            HCTheme theme = new HCTheme.Builder(R.color.blue_action_color, true)
                    .setMessageAreaTheme(messageTheme) // set message area theme
                    .build();

            // Create options using the custom theme
            HCOptions options = new HCOptions.Builder()
                    .setTheme(theme)
                    .build();

            showChat(options);
    }

    /**
     * Hides the badge when the chat library reports zero unread chats and shows it otherwise.
     * Errors leave it as is.
     */
    private void updateUnreadCount() {
        SyneVik.getUnreadChatsCount(new Callback<Integer>(){
            @Override
            public void onSuccess(Integer unreadCount) {
                mUnreadCount.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * The badge is cleared before the chat opens. Only the "user_blocked" and "cant_open_chat"
     * error codes show a toast; the first one returns silently when the chat library has no user.
     */
    private void showChat(HCOptions options) {
        mUnreadCount.setVisibility(View.GONE);
        // Launch chat screen
        SyneVik.showChatScreen(options, new Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String message) {
                if (message.equals("user_blocked")) {
                    HCUser user = SyneVik.getUser();
                    if (user == null) return;

                    message = "You are a very bad person, " + user.getName() + ".\nPlease, uninstall the application.";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                } else if (message.equals("cant_open_chat")) {
                    message = "Can't open chat. Something is wrong";
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Closes the preview and sends a copy of the website with a copy of the chosen theme, so the
     * cached website changes only when the update callback replaces it. Pending bot updates are
     * cancelled first, and the wizard opens without waiting for the reply.
     */
    @Override
    public void onWebthemePreviewCreateFromTemplate(WebthemePreviewFragment fragment, CallAssistWebsiteTheme theme) {
        fragment.dismissAllowingStateLoss();

         CallAssistWebsite copy = new CallAssistWebsite(this.website);
            copy.setTheme(new CallAssistWebsiteTheme(theme));

            getSdkProxy().cancelUpdateAssistantBots();
            getSdkProxy().updateAssistantBots(null, copy);

            startBusinessCardWizard();
    }

    /**
     * Also bound to the scan-card button. Guests get the login dialog and non-premium users the
     * subscription screen; otherwise the background flags are reset and the wizard is shown,
     * reusing any instance found under its tag.
     */
    @OnClick(R.id.btnScanCard) void startBusinessCardWizard() {
        if (UiUtils.isGuestMode()) {
            showInlineLoginDialog();
            return;
        } else if (!getSubscriptionStateResultActiveResult()) {
            showSubscriptionsScreen(false, true);
            return;
        }

        BuglePrefs.getAppPrefs().resetAssistantUserLastTimeWentToBgFlags();

        DigitalBusinessCardWizard dialog =  (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setOnDialogListener(this);
        } else {
            dialog = new DigitalBusinessCardWizard();
            dialog.setCancelable(true);
            dialog.setOnDialogListener(this);
            UiUtils.showDialog(getActivity(), dialog, "DIGITALBUSINESSCARD_DIALOG_TAG");
        }
    }

    @Override
    public void onWizardFinished() {

        // Whether the site has steps is captured now, so the view shown after the delay reflects
        // the website as it was at this moment.
        final boolean isEmptySteps = !website.hasSteps();

        // For 2000 ms a progress bar replaces the card section. Afterwards the card shows either
        // its buttons or the wizard prompt, and the arrow copies the buttons' visibility.
        mProgressBarTransition.setVisibility(View.VISIBLE);
        mBusinessCardAssistantSection.setVisibility(View.INVISIBLE);

        mBusinessCardButtonsSection.setVisibility(View.INVISIBLE);
        mBusinessCardWizardSection.setVisibility(View.GONE);

        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressBarTransition.setVisibility(View.GONE);

                mBusinessCardAssistantSection.setVisibility(View.VISIBLE);
                mBusinessCardButtonsSection.setVisibility(isEmptySteps?View.GONE:View.VISIBLE);
                mBusinessCardWizardSection.setVisibility(isEmptySteps?View.VISIBLE:View.GONE);

                ImageView ivLearnMore = mBusinessCardAssistantSection.findViewById(R.id.iv_learn_more);
                ivLearnMore.setVisibility(mBusinessCardButtonsSection.getVisibility());
            }
        }, 2000);
    }

    /**
     * Subscription state lives on ConversationListActivity; under any other host this returns
     * null.
     */
    private SubscriptionStateResult getSubscriptionStateResult() {
        FragmentActivity main = getActivity();
        SubscriptionStateResult subscriptionResult = null;
        if (main instanceof ConversationListActivity) {
            subscriptionResult = ((ConversationListActivity)main).subscriptionResult;
        }
        return subscriptionResult;
    }

    /**
     * Tri-state result: null when no state is known, otherwise premium status including the
     * force-premium preference.
     */
    private Boolean getSubscriptionStateResultActive() {
        SubscriptionStateResult subscriptionResult = getSubscriptionStateResult();
        return subscriptionResult != null ? subscriptionResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()) : null;
    }

    /**
     * Collapses an unknown state to false, so callers treat it as non-premium.
     */
    private boolean getSubscriptionStateResultActiveResult() {
        Boolean hasPremiumResult = getSubscriptionStateResultActive();
        return hasPremiumResult != null ? hasPremiumResult : false;
    }

    /**
     * Maps a bot type to its cached field and returns null for types not listed, such as
     * MASS_MESSAGING.
     */
    private CallAssistBot getBotByType(CallAssistBot.Type type) {
        switch (type) {
            case SMS_INCOMING:
                return incomingSMSBot;
            case SMS_INCOMING_NONCONTACTS:
                return incomingSMSNoncontactsBot;
            case SMS_OFF_HOURS:
                return offHoursBot;
            case SMS_VACATION:
                return vacationBot;
            case FOLLOW_UP:
                return followUpBot;
            default:
        }
        return null;
    }

    /**
     * Reply to getAssistantBots. Each recognized bot is stored as a new CallAssistBot built from
     * the received one, and other types are ignored. The business card must be a
     * CallAssistWebsite. A non-null mass-message list replaces the cache and clears the
     * force-refresh flag. Subscription state is requested last.
     */
    @Override
    public void onAssistantBotReceived(List<CallAssistBot> historyBots, CallAssistBot businessCard, List<CallAssistMassMessage> massMessages) {

        if (!historyBots.isEmpty()) {
            for (CallAssistBot historyBot: historyBots) {
                switch (historyBot.getType()) {
                    case FOLLOW_UP:
                        followUpBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_INCOMING:
                        incomingSMSBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_INCOMING_NONCONTACTS:
                        incomingSMSNoncontactsBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_OFF_HOURS:
                        offHoursBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_VACATION:
                        vacationBot = new CallAssistBot(historyBot);
                        break;
                    default:
                }
            }
        }

        if (businessCard != null) {
            website = new CallAssistWebsite((CallAssistWebsite)businessCard);
        }

        if (massMessages != null) {
            MassMessagingAllMessageItemsFragment.FORCE_REFRESH_TABLE = false;
            this.massMessages = new ArrayList<>(massMessages);
            if (!this.massMessages.isEmpty()) {
                List<CallAssistMassMessage> showMassMessages = this.massMessages.subList(0, Math.min(this.massMessages.size(), 3));
            }
        }

        getSdkProxy().getAssistantSubscriptionState();
    }

    /**
     * Retries 500 ms after a failure, but only while nothing has loaded yet; each later failure
     * schedules another try.
     */
    @Override
    public void onAssistantBotReceiveError() {
        if (followUpBot == null) {
            mMainHandler.postDelayed(()-> getSdkProxy().getAssistantBots(null, true, mediatorUniqueKey), 500);
        }
    }

    /**
     * Reply to a bot update. It ends the progress display, stores copies of the returned bots and
     * website, runs the state reset helper for the toggled bot, then re-renders with
     * refreshBots(true) so the fresh copies are kept instead of reloaded.
     */
    @Override
    public void onAssistantBotsUpdated(List<CallAssistBot> updatedBots, CallAssistWebsite updatedWebsite) {
        mMediator.actionDoneOk();

        if (!updatedBots.isEmpty()) {
            for (CallAssistBot historyBot: updatedBots) {
                switch (historyBot.getType()) {
                    case FOLLOW_UP:
                        followUpBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_INCOMING:
                        incomingSMSBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_INCOMING_NONCONTACTS:
                        incomingSMSNoncontactsBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_OFF_HOURS:
                        offHoursBot = new CallAssistBot(historyBot);
                        break;
                    case SMS_VACATION:
                        vacationBot = new CallAssistBot(historyBot);
                        break;
                    default:
                }
            }
        }

        if (updatedWebsite != null) {
            website = new CallAssistWebsite(updatedWebsite);
        }

        {{
            // The old enabled state goes to a reset helper picked by type: SMS and SMS_INCOMING
            // use the missed-call and incoming-chat helper in different argument slots, and
            // SMS_VACATION uses the vacation helper. The pair is then cleared so it runs once.
            if (botOldEnabledState != null) {
                if (botOldEnabledStateType == CallAssistBot.Type.SMS) {
                    UiUtils.resetStatesForMissedCallIncomingChats(botOldEnabledState, null);
                } else if (botOldEnabledStateType == CallAssistBot.Type.SMS_INCOMING) {
                    UiUtils.resetStatesForMissedCallIncomingChats(null, botOldEnabledState);
                } else if (botOldEnabledStateType == CallAssistBot.Type.SMS_VACATION) {
                    UiUtils.resetStatesForVacationOn(botOldEnabledState);
                }

                botOldEnabledState = null;
                botOldEnabledStateType = null;
            }
        }}

        refreshBots(true);
        // An open wizard is told about the update, which lets it continue.
        DigitalBusinessCardWizard dialog =  (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        if (dialog != null) {
            dialog.botUpdated();
        }

        if (askForRCS) {
            if (OsUtil.hasToRecheckForRCS() && getActivity() != null) {
                UiUtils.checkForReadNotificationsPermission(getActivity(), true);
            }

            askForRCS = false;
        }

        // Refreshes the host's action bar and active-bots dialog when the host is
        // ConversationListActivity.
        if (getBaseActivity() instanceof ConversationListActivity) {
            ConversationListActivity baseActivity = (ConversationListActivity) getBaseActivity();
            baseActivity.invalidateActionBar();

            baseActivity.updateActiveBotsDialog(true, true);
        }
    }

    /**
     * Ends the progress display with an error, notifies an open wizard and the host, and drops the
     * saved old state without running a reset helper.
     */
    @Override
    public void onAssistantBotUpdateError() {
        mMediator.actionDoneWithError(null);
        DigitalBusinessCardWizard dialog =  (DigitalBusinessCardWizard) UiUtils.getDialog(getActivity(), "DIGITALBUSINESSCARD_DIALOG_TAG");
        if (dialog != null) {
            dialog.botUpdateError();
        }

        if (getBaseActivity() instanceof ConversationListActivity) {
            ConversationListActivity baseActivity = (ConversationListActivity) getBaseActivity();
            baseActivity.updateActiveBotsDialog(true, false);
        }

        botOldEnabledState = null;
        botOldEnabledStateType = null;
    }

    @Override
    public void onAssistantStatsReceived(Map<CallAssistBot.StatEvent, Integer> stats) {
        updateAssistantStats(stats);
    }

    @Override
    public void onAssistantStatsReceiveError() {

    }

    /**
     * Values of 0 or below show "-", and positive values are formatted in the app locale, e.g. 7
     * shows as "7". Missing keys leave the label unchanged.
     */
    private void updateAssistantStats(Map<CallAssistBot.StatEvent, Integer> stats) {
        if (stats != null && !stats.isEmpty()) {
            if (stats.containsKey(CallAssistBot.StatEvent.PERSON_LEARNED)) {
                Integer value = stats.get(CallAssistBot.StatEvent.PERSON_LEARNED);
                tvAnalyticsListNewPeople.setText(value <= 0 ? "-" : String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%d", value));
            }

            if (stats.containsKey(CallAssistBot.StatEvent.PERSON_REMINDED)) {
                Integer value = stats.get(CallAssistBot.StatEvent.PERSON_REMINDED);
                tvAnalyticsListReminded.setText(value <= 0 ? "-" : String.format(BuglePrefs.getAppPrefs().getCurrentLocale(),"%d", value));
            }
        }
    }

    @Override
    public void onAssistantUserStatesReceived(boolean isEnabled) {

    }

    @Override
    public void onAssistantUserStatesReceiveError() {
    }

    @Override
    public void onLoggedUserProfileUpdated() {
    }

    @Override
    public void onLoggedUserProfileUpdateError(User userToUpdate) {
    }

    /**
     * A tutorial change needs a full reload, because refreshBots reads the tutorial state.
     */
    @Override
    public void refreshForTutorial() {
        refreshBots(false);
    }

    @Override
    public void refreshOnAssistMassMessageUpdated(CallAssistMassMessage item) {
        {
            // either a different reference - or by id

            for (int i = 0; i < massMessages.size(); i ++) {
                if (massMessages.get(i).canBeFoundBy(item)) {
                    massMessages.set(i, item);
                    break;
                }
            }

            massMessageItemsAdapter.updateItem(item);
        }
    }

    @Override
    public void refreshOnAssistMassMessageCreated(CallAssistMassMessage item) {
        if (massMessages.size() == 3) {
            massMessages.remove(massMessages.size() - 1);
            massMessageItemsAdapter.removeItem2(massMessageItemsAdapter.getRealItemsCount() - 1);
        }
        massMessages.add(0, item);
        massMessageItemsAdapter.insert(item, 0);
    }

    @Override
    public void refreshOnAssistMassMessageDeleted(CallAssistMassMessage item) {
        {
            // either a different reference - or by id

            for (int i = 0; i < massMessages.size(); i ++) {
                if (massMessages.get(i).canBeFoundBy(item)) {
                    massMessages.remove(i);
                    break;
                }
            }

            massMessageItemsAdapter.removeItem(item);
        }
    }

    /**
     * Adapter listener callbacks: light theme, chunk size 1, no paging, and no holder ever counted
     * as on screen.
     */
    @Override
    public boolean isDarkThemeEnabled() {
        return false;
    }

    @Override
    public int getChunkSize() {
        return 1;
    }

    @Override
    public void setCanLoadMore(boolean value, IBaseItemsAdapter itemsAdapter) {
    }

    @Override
    public boolean isCanLoadMore() {
        return false;
    }

    @Override
    public void invalidateTotal(IBaseItemsAdapter itemsAdapter) {
    }

    @Override
    public boolean isViewHolderOnScreen(BaseViewHolder holder, int position) {
        return false;
    }

    /**
     * Support chat replies need no UI change here.
     */
    @Override
    public void onAssistantSupportChatReceived() {

    }
}

/*
 * Builds one pager page per tab, each a HostFragment wrapping the tab's root screen, with swiping
 * off so that only the bottom navigation switches pages through selectTab. selectTab tells the
 * leaving and arriving screens, and records the tab left in a history that back walks once the
 * tab's own stack is empty. Without a user it starts sign-up and finishes before any layout is
 * built. While started, a combined mediator delivers subscription state, SIM changes and support
 * chat events, which update the upgrade banner, unread badge and the open screen. Both the first
 * intent and later ones can pick a tab or queue a dialog for onResume; the rest are dialogs and
 * actions the tab screens call, and mass-message changes passed to every other screen.
 */
package com.android.messaging.ui.conversationlist;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.messaging.R;
import com.android.messaging.databinding.ConversationListActivityBinding;
import com.android.messaging.databinding.SupportOptionsBottomSheetBinding;
import com.android.messaging.databinding.TutorialVideoPlayerFragmentBinding;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.BaseFragmentsActivity;
import com.android.messaging.ui.FragmentItem;
import com.android.messaging.ui.HostFragment;
import com.android.messaging.ui.SmartFragmentStatePagerAdapter;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.AssistRecipientGroupSelectorDialogFragment;
import com.android.messaging.ui.assistant.AssistantBusinessInfoFragment;
import com.android.messaging.ui.assistant.AssistantEditBotFragment;
import com.android.messaging.ui.assistant.AssistantEditWebsiteFragment;
import com.android.messaging.ui.assistant.AssistantFragment;
import com.android.messaging.ui.assistant.AssistantSendMassMessageDialogFragment;
import com.android.messaging.ui.assistant.AssistantSettingsFragment;
import com.android.messaging.ui.assistant.EnableReadNotificationsRequiredDialogFragment;
import com.android.messaging.ui.assistant.FollowUpSetupDialogFragment;
import com.android.messaging.ui.assistant.FreqCallersDialogFragment;
import com.android.messaging.ui.assistant.InteractionsFragment;
import com.android.messaging.ui.assistant.MassMessagingSelectedContactsFragment;
import com.android.messaging.ui.assistant.MoreFragment;
import com.android.messaging.ui.mediators.AssistantGetSubscriptionStateMediator;
import com.android.messaging.ui.mediators.AssistantSelectedSimUpdatedMediator;
import com.android.messaging.ui.mediators.AssistantSupportChatMediator;
import com.android.messaging.ui.mediators.base.CombinedMediator;
import com.android.messaging.ui.profile.SearchLocationActivity;
import com.android.messaging.ui.search.SearchContactsFragment;
import com.android.messaging.ui.signup.AssistantContactsPermissionDialogFragment;
import com.android.messaging.ui.signup.AssistantIgnoreSettingsFragment;
import com.android.messaging.ui.signup.AssistantSelectSimDialogFragment;
import com.android.messaging.ui.signup.FinishAssistantSetupDialogFragment;
import com.android.messaging.ui.signup.FixWhatsAppPermissionsDialogFragment;
import com.android.messaging.ui.signup.InlineLoginDialogFragment;
import com.android.messaging.ui.signup.InlineLoginFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.UiUtils;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsFilter;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistRecipientsGroup;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.ImmutableList;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.synevik.library.core.Callback;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.options.HCOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The main window and the app's launcher: the chats, assistant, interactions and more tabs under a
 * bottom navigation, each tab a HostFragment with its own stack of screens. Without a signed-up
 * user it hands over to sign-up.
 */
public class ConversationListActivity extends BaseFragmentsActivity implements
        FinishAssistantSetupDialogFragment.OnDialogListener,
        AssistantContactsPermissionDialogFragment.OnDialogListener,
        FixWhatsAppPermissionsDialogFragment.OnDialogListener,
        InlineLoginFragment.OnDialogListener,
        AssistantGetSubscriptionStateMediator.Listener, AssistantSelectedSimUpdatedMediator.Listener,
        AssistantSupportChatMediator.Listener, AssistRecipientGroupSelectorDialogFragment.OnDialogCloseListener {
    /**
     * The tab keys are also the keys of the fragment stacks and the accepted values of EXTRA_TAB.
     */
    public static final String TAB_CHATS = "tab_chats";
    public static final String TAB_ASSISTANT = "tab_assistant";
    public static final String TAB_INTERACTIONS = "tab_interactions";
    public static final String TAB_MORE = "tab_more";
    /**
     * handleIntent only acts on a value that is one of the tab keys; others are ignored.
     */
    public static final String EXTRA_TAB = "EXTRA_TAB";
    // Requests the screens start through this activity (getActivity()) and take the result of;
    // a screen's own requests reach it through super.
    private static final List<Integer> SCREEN_REQUESTS = Arrays.asList(
            AssistantEditBotFragment.REQUEST_SELECT_CONTACTS_FOLLOWUP_IGNORE,
            AssistantEditBotFragment.REQUEST_EDIT_CONTACTS_FOLLOWUP_IGNORE, SearchContactsFragment.MULTI_SELECT_CONTACT_CODE,
            SearchContactsFragment.MULTI_ADD_MORE_CONTACT_CODE, MassMessagingSelectedContactsFragment.EDIT_SELECT_CONTACT_CODE,
            SearchLocationActivity.REQUEST_CHANGE_LOCATION, 3456,
            AssistantEditWebsiteFragment.CHANGE_AVATAR_REQUEST, AssistantSettingsFragment.BATTERY_OPTIMIZ_REQUEST_CODE);

    /**
     * Static so it outlives this instance; handleIntent clears it the first time it acts on it.
     */
    private static boolean sLandOnAssistantTab;

    // Saved by Icepick.
    ArrayList<String> tabList;
    /**
     * Tabs left behind, most recent last; selectTab keeps each tab in it at most once.
     */
    ArrayList<String> tabHistoryList;
    /**
     * Set by showFixContactsPermissionDialog and cleared when that dialog closes.
     */
    boolean enableAssistantAfterFix;
    boolean shouldShowAssistantRepeatCallSettingsDialog;
    /**
     * Queued by handleIntent, then shown and cleared by the next onResume.
     */
    CallAssistInteraction followUpInteractionForDialog;
    public SubscriptionStateResult subscriptionResultWithLocalPrices;
    boolean isWaitingForPurchasesResult;
    boolean tutorialModeActive;
    String rateChoice;

    /**
     * The last state the mediator delivered; null until the first arrives, which showInfoDialog
     * treats as not premium.
     */
    public SubscriptionStateResult subscriptionResult;

    private ConversationListActivityBinding mBinding;
    private SmartFragmentStatePagerAdapter mPagerAdapter;
    private CombinedMediator mMediator;
    private String mediatorName;
    /**
     * Kept so that updateMoreInteractionsOptionsDialogSheet can refresh the checks while the
     * dialog is showing.
     */
    private AlertDialog mFilterDialog;

    /**
     * Makes the main window open on the assistant tab the next time it starts.
     */
    public static void setLandOnAssistantTab(final boolean landOnAssistantTab) {
        sLandOnAssistantTab = landOnAssistantTab;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view or mediator is made, and returns, so the rest of onCreate never
        // runs without a user; mMediator then stays null, which onStart and onStop check.
        if (!UiUtils.isUserExists()) {
            UIIntents.get().launchSignupActivity(this);
            finish();
            return;
        }
        mBinding = ConversationListActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // A null list means nothing was restored, so the default order and an empty history are
        // built; a restored list and history are kept as they were.
        if (tabList == null) {
            tabList = new ArrayList<>(Arrays.asList(TAB_CHATS, TAB_ASSISTANT, TAB_INTERACTIONS, TAB_MORE));
            tabHistoryList = new ArrayList<>();
        }
        // Starts on the first tab; handleIntent below may move to another one.
        currentTab = tabList.get(0);
        final List<FragmentItem> items = new ArrayList<>();
        // Each tab adds, in the same order, its stack, its pager page and its navigation item, so
        // tabList indexes, pager positions and navigation positions all match.
        for (String tab : tabList) {
            final BaseFragment root = createRootFragment(tab);
            // Each stack begins with the tab's root screen as its only entry.
            fragmentStacks.put(tab, new ArrayList<>(Arrays.asList(root)));
            items.add(new FragmentItem(HostFragment.newInstance(root, tab), getString(getTabTitle(tab))));
            mBinding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(getTabTitle(tab)), getTabIcon(tab)));
        }
        mPagerAdapter = new SmartFragmentStatePagerAdapter(getSupportFragmentManager(), this, items);
        mBinding.bottomNavigationViewPager.setPagingEnabled(false);
        // With the limit equal to the tab count every page stays alive, so switching tabs keeps
        // each tab's screens instead of rebuilding them.
        mBinding.bottomNavigationViewPager.setOffscreenPageLimit(tabList.size());
        mBinding.bottomNavigationViewPager.setAdapter(mPagerAdapter);
        mBinding.bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            // Always accepts the selection; re-selecting the shown tab ends early in selectTab.
            selectTab(tabList.get(position), true);
            return true;
        });
        mBinding.fabChatSupport.setOnClickListener(v -> onShowChatDialogClick());
        mBinding.fabUpgradePro.setOnClickListener(v -> showSelectSubscriptionDialog(true, false, true, true));
        // The upgrade banner and the unread badge stay hidden until a subscription state or count
        // arrives.
        mBinding.flUpgradePro.setVisibility(View.GONE);
        mBinding.tvUnreadcount.setVisibility(View.GONE);

        // The unique name registers the mediator in onStart and removes it again in onStop.
        mediatorName = UiUtils.createUniqueMediatorName(getClass());
        mMediator = new CombinedMediator(mediatorName, this, new ImmutableList.Builder()
                .add(new AssistantGetSubscriptionStateMediator(this))
                .add(new AssistantSelectedSimUpdatedMediator(this))
                .add(new AssistantSupportChatMediator(this))
                .build());
        // Runs last, since selectTab needs the pager and navigation set up.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the latest intent afterwards.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Notifications open the interactions tab, the follow-up dialog of an interaction or the
     * repeated-calls settings; a named tab comes from EXTRA_TAB.
     */
    private void handleIntent(final Intent intent) {
        // The checks run in order and only the first match acts; the follow-up interaction is kept
        // for onResume to show its dialog.
        if (intent.getBooleanExtra("EXTRA_FOLLOW_UP", false)) {
            followUpInteractionForDialog = intent.getParcelableExtra("EXTRA_ITEM");
            selectTab(TAB_INTERACTIONS, true);
        } else if (intent.getBooleanExtra("EXTRA_INTERACTIONS", false)) {
            // The repeat-call settings screen is queued only when the intent carries no
            // EXTRA_VALUE.
            shouldShowAssistantRepeatCallSettingsDialog = !intent.hasExtra("EXTRA_VALUE");
            selectTab(TAB_INTERACTIONS, true);
        } else if (intent.hasExtra(EXTRA_TAB) && tabList.contains(intent.getStringExtra(EXTRA_TAB))) {
            selectTab(intent.getStringExtra(EXTRA_TAB), true);
        } else if (sLandOnAssistantTab) {
            // Cleared before use so that only one start lands on the assistant tab per
            // setLandOnAssistantTab(true).
            sLandOnAssistantTab = false;
            selectTab(TAB_ASSISTANT, true);
        }
    }

    private BaseFragment createRootFragment(final String tab) {
        // An unknown key falls to the chats screen, as it does for the title and icon below.
        switch (tab) {
            case TAB_ASSISTANT:
                return AssistantFragment.newInstance();
            case TAB_INTERACTIONS:
                return InteractionsFragment.newInstance(null);
            case TAB_MORE:
                return new MoreFragment();
            default:
                return ConversationListFragment.newInstance();
        }
    }

    private static int getTabTitle(final String tab) {
        switch (tab) {
            case TAB_ASSISTANT:
                return R.string.tab_assistant;
            case TAB_INTERACTIONS:
                return R.string.tab_interactions;
            case TAB_MORE:
                return R.string.tab_more;
            default:
                return R.string.tab_chats;
        }
    }

    private static int getTabIcon(final String tab) {
        switch (tab) {
            case TAB_ASSISTANT:
                return R.drawable.ic_assistant_autoreply;
            case TAB_INTERACTIONS:
                return R.drawable.ic_assistant_missedcall;
            case TAB_MORE:
                return R.drawable.ic_more_vert_black_36dp;
            default:
                return R.drawable.ic_sms_light;
        }
    }

    @Override
    protected HostFragment getHostFragment(final String tab) {
        // The position is -1 for an unknown tab or before tabList exists; then, or before the
        // adapter is built, the result is null.
        final int position = tabList != null ? tabList.indexOf(tab) : -1;
        return position == -1 || mPagerAdapter == null ? null : (HostFragment) mPagerAdapter.getCreatedOrPreparedFragment(position);
    }

    /**
     * Shows the tab, telling the screens leaving and coming into view; the tab left is kept in the
     * history so that back returns to it.
     */
    private void selectTab(final String tab, final boolean addToHistory) {
        // Ends early only when the tab is current and the pager already shows its page; at
        // creation the current tab is the first one and the call for it returns here.
        if (tab.equals(currentTab) && mBinding.bottomNavigationViewPager.getCurrentItem() == tabList.indexOf(tab)) {
            return;
        }
        // Read before currentTab changes, so this is the screen leaving view; the same call after
        // the change gives the arriving one.
        final BaseFragment previous = getCurrentDisplayedFragment();
        if (previous != null && previous.isAdded()) {
            previous.willBeHidden();
        }
        if (addToHistory) {
            // Remove then add moves the left tab to the end; e.g. history [chats, assistant]
            // leaving chats becomes [assistant, chats].
            tabHistoryList.remove(currentTab);
            tabHistoryList.add(currentTab);
        }
        currentTab = tab;
        final int position = tabList.indexOf(tab);
        // false switches pages without a smooth scroll; the navigation is set to the same position
        // so both agree however the switch was started.
        mBinding.bottomNavigationViewPager.setCurrentItem(position, false);
        mBinding.bottomNavigation.setCurrentItem(position, false);
        final BaseFragment current = getCurrentDisplayedFragment();
        if (current != null && current.isAdded()) {
            current.willBeDisplayed();
        }
        invalidateActionBar();
    }

    @Override
    protected boolean popFragment() {
        // Back first pops within the current tab's stack; only when that has nothing to pop does
        // it go to the last tab in the history, and false is returned once that is empty too.
        if (super.popFragment()) {
            return true;
        }
        if (!tabHistoryList.isEmpty()) {
            // addToHistory is false so going back does not put the tab being left into the history
            // again; e.g. [assistant, chats] goes to chats and leaves [assistant].
            selectTab(tabHistoryList.remove(tabHistoryList.size() - 1), false);
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mMediator != null) {
            // The mediator is registered only from onStart to onStop, so its callbacks arrive only
            // while the activity is started.
            UiUtils.getFacade().registerMediator(mMediator);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh subscription state on every resume; the answer comes back through
        // onAssistantSubscriptionStateReceived.
        UiUtils.getSdkProxy().getAssistantSubscriptionState();
        updateUnreadCount();
        // At most one dialog per resume, in this order: the follow-up dialog, the repeat-call
        // settings, then the finish-setup prompt.
        if (followUpInteractionForDialog != null) {
            showFollowUpSetupDialog(followUpInteractionForDialog);
            // Cleared after showing so that it appears only once.
            followUpInteractionForDialog = null;
        } else if (shouldShowAssistantRepeatCallSettingsDialog) {
            shouldShowAssistantRepeatCallSettingsDialog = false;
            showAssistantRepeatCallSettingsDialog(CallAssistBot.Type.SMS);
        } else if (!UiUtils.redirectToPermissionCheckIfNeeded(this)
                && BuglePrefs.getAppPrefs().showFirstInitFlowDone()
                && !BuglePrefs.getAppPrefs().isFirstInitFlowDoneDialogShownOnce()) {
            // Reached only when no permission redirect happened, the finish-flow flag is set and
            // the prompt was never shown; it is marked shown before showing, so it appears once
            // even if dismissed.
            BuglePrefs.getAppPrefs().setFirstInitFlowDoneDialogShownOnce(true);
            final FinishAssistantSetupDialogFragment dialog = FinishAssistantSetupDialogFragment.newInstance();
            dialog.setOnDialogListener(this);
            UiUtils.showDialog(this, dialog, FinishAssistantSetupDialogFragment.DIALOG_TAG);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final BaseFragment current = getCurrentDisplayedFragment();
        // Only request codes in SCREEN_REQUESTS are passed on, and only to the screen currently
        // displayed and added; others stay with super.
        if (current != null && current.isAdded() && SCREEN_REQUESTS.contains(requestCode)) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStop() {
        if (mMediator != null) {
            // Removed by the same name used to register it, before super.onStop.
            UiUtils.getFacade().removeMediator(mediatorName);
        }
        super.onStop();
    }

    @Override
    public void onFragmentWillBeDisplayed(final BaseFragment source) {
        super.onFragmentWillBeDisplayed(source);
        // A screen without a toolbar config shows the navigation; one whose config sets
        // hidesBottomNavigation hides it.
        showHideBottomNavigation(source.getToolBarConfig() == null || !source.getToolBarConfig().hidesBottomNavigation);
    }

    @Override
    public void showHideBottomNavigation(final boolean showOverride) {
        if (showOverride) {
            mBinding.bottomNavigation.restoreBottomNavigation(true);
        } else {
            mBinding.bottomNavigation.hideBottomNavigation(true);
        }
    }

    public boolean getTutorialState() {
        return tutorialModeActive;
    }

    public void showLiveSupport(final boolean show) {
        mBinding.flChatSupport.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Subscription and support chat

    @Override
    public void onAssistantSubscriptionStateReceived(final SubscriptionStateResult result) {
        subscriptionResult = result;
        // Whether the user is premium is asked with the force-premium setting; a null result or a
        // premium user hides the upgrade banner, and any other result shows it.
        final boolean premium = result != null && result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
        mBinding.flUpgradePro.setVisibility(result == null || premium ? View.GONE : View.VISIBLE);
        final BaseFragment current = getCurrentDisplayedFragment();
        // Only the screen on display is refreshed, and only if it is one of these three types and
        // added.
        if (current instanceof MoreFragment && current.isAdded()) {
            ((MoreFragment) current).refreshBots(true);
        } else if (current instanceof AssistantEditWebsiteFragment && current.isAdded()) {
            ((AssistantEditWebsiteFragment) current).refreshBots(true);
        } else if (current instanceof AssistantBusinessInfoFragment && current.isAdded()) {
            ((AssistantBusinessInfoFragment) current).refreshBots(true);
        }
    }

    /**
     * The SIM chosen in the SIM dialog shows on the settings screen that opened it.
     */
    @Override
    public void onAssistantSelectedSimUpdated() {
        final BaseFragment current = getCurrentDisplayedFragment();
        if (current instanceof AssistantSettingsFragment && current.isAdded()) {
            ((AssistantSettingsFragment) current).populateUserAndData();
        }
    }

    @Override
    public void onAssistantSubscriptionStateReceiveError() {
    }

    @Override
    public void onAssistantSupportChatReceived() {
        updateUnreadCount();
    }

    private void updateUnreadCount() {
        // The count arrives in a callback, which then sets the badge.
        SyneVik.getUnreadChatsCount(new Callback<Integer>() {
            @Override
            public void onSuccess(final Integer unreadCount) {
                mBinding.tvUnreadcount.setText(String.valueOf(unreadCount));
                // The badge is hidden for a null count or 0; e.g. 3 shows "3".
                mBinding.tvUnreadcount.setVisibility(unreadCount == null || unreadCount == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(final String message) {
                // On error the badge is hidden instead of keeping an old count.
                mBinding.tvUnreadcount.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the help-desk chat.
     */
    public void showChat() {
        // The badge is hidden when the chat opens; the next updateUnreadCount, such as on resume,
        // shows it again if anything is unread.
        mBinding.tvUnreadcount.setVisibility(View.GONE);
        SyneVik.showChatScreen(new HCOptions.Builder().build(), new Callback<Object>() {
            @Override
            public void onSuccess(final Object data) {
            }

            @Override
            public void onError(final String message) {
                Toast.makeText(ConversationListActivity.this, R.string.error_connecting_to_server, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The support sheet: the help-desk chat and the tutorial videos.
     */
    public void onShowChatDialogClick() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        final SupportOptionsBottomSheetBinding sheet = SupportOptionsBottomSheetBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());
        // The sheet copies the badge's current visibility and text instead of asking for the count
        // again.
        sheet.tvUnreadcount.setVisibility(mBinding.tvUnreadcount.getVisibility());
        sheet.tvUnreadcount.setText(mBinding.tvUnreadcount.getText());
        sheet.llActionChat.setOnClickListener(v -> {
            dialog.dismiss();
            showChat();
        });
        // Each row is paired with its tutorial type; a tap closes the sheet and plays that type's
        // video.
        final Object[][] tutorials = {
                {sheet.llTutorialAIMode, UiUtils.TutorialType.AI_MODE_OVERVIEW},
                {sheet.llTutorialAbout, UiUtils.TutorialType.ASSISTANT_BOT_ABOUT_ME},
                {sheet.llTutorialActivityNotifications, UiUtils.TutorialType.ACTIVITIES},
                {sheet.llTutorialAiManagingFacts, UiUtils.TutorialType.ASSISTANT_AI_FACTS},
                {sheet.llTutorialAiMissedCall, UiUtils.TutorialType.ASSISTANT_AI_MISSED_CALL},
                {sheet.llTutorialAutoMessageMode, UiUtils.TutorialType.ASSISTANT_AUTO_MESSAGE},
                {sheet.llTutorialFilteringActivityNotifications, UiUtils.TutorialType.ACTIVITIES_FILTERS},
                {sheet.llTutorialMissedCall, UiUtils.TutorialType.MISSED_CALL},
                {sheet.llTutorialOffHours, UiUtils.TutorialType.OFF_HOURS},
                {sheet.llTutorialScheduler, UiUtils.TutorialType.ASSISTANT_BOT_SCHEDULE_TIME},
                {sheet.llTutorialThankyouNote, UiUtils.TutorialType.THANK_YOU_NOTE},
                {sheet.llTutorialVacation, UiUtils.TutorialType.VACATION}};
        for (Object[] tutorial : tutorials) {
            ((View) tutorial[0]).setOnClickListener(v -> {
                dialog.dismiss();
                viewTutorialVideo(((UiUtils.TutorialType) tutorial[1]).getURL());
            });
        }
        // These three sections are always hidden on this sheet.
        sheet.llLogsSection.setVisibility(View.GONE);
        sheet.llExpSection.setVisibility(View.GONE);
        sheet.llAiLimitsBannerParent.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Plays a tutorial video in a dialog; the video is the last part of its address or its "v"
     * parameter.
     */
    public void viewTutorialVideo(final String url) {
        // A null address does nothing; no dialog is made.
        if (url == null) {
            return;
        }
        final Uri uri = Uri.parse(url);
        // The v query parameter wins when present; otherwise the last path segment is used, e.g.
        // an address ending in /abc gives abc.
        final String videoId = uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
        final Dialog dialog = new Dialog(this, R.style.BugleTheme_AlertDialogCustom);
        final TutorialVideoPlayerFragmentBinding player = TutorialVideoPlayerFragmentBinding.inflate(getLayoutInflater());
        dialog.setContentView(player.getRoot());
        // The player view follows the activity's lifecycle, and closing the dialog releases it.
        getLifecycle().addObserver(player.youtubePlayerView);
        player.youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull final YouTubePlayer youTubePlayer) {
                player.pbLoading.setVisibility(View.GONE);
                // The video starts at 0 seconds once the player is ready, which also hides the
                // loading spinner.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
        player.btnCancelPreview.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> player.youtubePlayerView.release());
        dialog.show();
    }

    // Dialogs the tabs' screens ask for

    public void showInfoDialog(final String title, final String message) {
        // -1 means no icon and no upgrade button.
        showInfoDialog(title, message, -1, false);
    }

    /**
     * With offerUpgrade, a user without a subscription also gets a button to the plans.
     */
    public void showInfoDialog(final String title, final String message, final int iconResId, final boolean offerUpgrade) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BugleTheme_AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_close, null);
        if (iconResId != -1) {
            builder.setIcon(iconResId);
        }
        // A null subscription result counts as not premium, so the upgrade button is offered
        // before any state has arrived.
        if (offerUpgrade && (subscriptionResult == null
                || !subscriptionResult.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium()))) {
            builder.setNeutralButton(R.string.assistant_subscription_upgrade,
                    (d, which) -> showSelectSubscriptionDialog(true, false, true, true));
        }
        builder.show();
    }

    public void showInlineLoginDialog(final boolean recover, final boolean defaultWelcomeMode) {
        // A dialog already shown under the tag is reused instead of stacking a second; the
        // cancelable flag and listener are set on both paths, so a restored dialog also reports to
        // this activity.
        InlineLoginDialogFragment dialog = (InlineLoginDialogFragment) UiUtils.getDialog(this, InlineLoginDialogFragment.DIALOG_TAG);
        if (dialog == null) {
            dialog = InlineLoginDialogFragment.newInstance(recover, defaultWelcomeMode);
            UiUtils.showDialog(this, dialog, InlineLoginDialogFragment.DIALOG_TAG);
        }
        dialog.setCancelable(false);
        dialog.setListener(this);
    }

    @Override
    public void onInlineLoginDialogSubmit(final InlineLoginFragment fragment) {
        // The user changed: the main window starts again for them.
        startActivity(new Intent(this, ConversationListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onInlineLoginCancelled(final InlineLoginFragment fragment) {
    }

    public void showFollowUpSetupDialog(final CallAssistInteraction interaction) {
        // Shown only when no dialog is open under its tag, so repeated calls do not stack copies.
        if (UiUtils.getDialog(this, FollowUpSetupDialogFragment.DIALOG_TAG) == null) {
            UiUtils.showDialog(this, FollowUpSetupDialogFragment.newInstance(interaction), FollowUpSetupDialogFragment.DIALOG_TAG);
        }
    }

    public void showReadNotifPermissionsDialog(final EnableReadNotificationsRequiredDialogFragment.OnDialogListener listener) {
        final EnableReadNotificationsRequiredDialogFragment dialog = EnableReadNotificationsRequiredDialogFragment.newInstance();
        dialog.setOnDialogListener(listener);
        UiUtils.showDialog(this, dialog, EnableReadNotificationsRequiredDialogFragment.DIALOG_TAG);
    }

    public void showFreqCallersDialog(final boolean checkNew) {
        if (UiUtils.getDialog(this, FreqCallersDialogFragment.DIALOG_TAG) == null) {
            UiUtils.showDialog(this, FreqCallersDialogFragment.newInstance(checkNew), FreqCallersDialogFragment.DIALOG_TAG);
        }
    }

    public void showFixContactsPermissionDialog(final boolean enableAssistantAfter) {
        // Kept until the dialog closes, when onAssistantPermissionDialogClose clears it.
        enableAssistantAfterFix = enableAssistantAfter;
        final AssistantContactsPermissionDialogFragment dialog = AssistantContactsPermissionDialogFragment.newInstance();
        dialog.setOnDialogListener(this);
        UiUtils.showDialog(this, dialog, AssistantContactsPermissionDialogFragment.DIALOG_TAG);
    }

    public void showSelectorSimPermissionsDialog() {
        UiUtils.showDialog(this, AssistantSelectSimDialogFragment.newInstance(), AssistantSelectSimDialogFragment.DIALOG_TAG);
    }

    /**
     * How the assistant treats repeated calls is set on the ignore settings of the bot type.
     */
    public void showAssistantRepeatCallSettingsDialog(final CallAssistBot.Type botType) {
        // Marked viewed before the screen opens.
        BuglePrefs.getAppPrefs().setUserViewedRepeatCallSettingsOnce(true);
        showFragmentOrActivity(AssistantIgnoreSettingsFragment.newInstance(botType));
    }

    @Override
    public void onAssistantPermissionDialogClose() {
        enableAssistantAfterFix = false;
        refreshScreens();
    }

    @Override
    public void onAssistantWhatsAppPermissionsDialogClose() {
        refreshScreens();
    }

    @Override
    public void onAssistantFinishDialogClose(final FinishAssistantSetupDialogFragment dialog, final boolean openDialog) {
        // The finish-setup prompt is turned off on every close; only openDialog moves to the
        // assistant tab.
        BuglePrefs.getAppPrefs().setShowFirstInitFlowDone(false);
        if (openDialog) {
            selectTab(TAB_ASSISTANT, true);
        }
    }

    /**
     * Shows whether a bot update went through on the assistant tab's active bot.
     */
    public void updateActiveBotsDialog(final boolean refresh, final boolean success) {
        final BaseFragment root = getRootFragmentByTab(TAB_ASSISTANT);
        // The assistant screen reloads only after a successful refresh; the action bar is rebuilt
        // in every case.
        if (refresh && success && root instanceof AssistantFragment && root.isAdded()) {
            ((AssistantFragment) root).populateData();
        }
        invalidateActionBar();
    }

    private void refreshScreens() {
        // Every added screen of every tab is refreshed, not just the one on display.
        for (List<BaseFragment> stack : fragmentStacks.values()) {
            for (BaseFragment fragment : stack) {
                if (fragment.isAdded()) {
                    fragment.refreshForTutorial();
                }
            }
        }
    }

    // Interactions tab actions

    private InteractionsFragment getInteractionsFragment() {
        final BaseFragment root = getRootFragmentByTab(TAB_INTERACTIONS);
        // Null when the root is not an InteractionsFragment or is not added; callers then return.
        return root instanceof InteractionsFragment && root.isAdded() ? (InteractionsFragment) root : null;
    }

    /**
     * The first tap selects interactions to delete; in select mode it deletes the selected ones.
     */
    public void onActionBarDeleteInteractions() {
        final InteractionsFragment interactions = getInteractionsFragment();
        if (interactions == null) {
            return;
        }
        // The first call only turns on select mode; a later call in select mode asks before
        // deleting, and cancel leaves select mode.
        if (!interactions.inSelectMode) {
            interactions.setInSelectMode(true);
        } else {
            new AlertDialog.Builder(this, R.style.BugleTheme_AlertDialogCustom)
                    .setTitle(R.string.delete_confirmation_title)
                    .setMessage(R.string.are_you_sure_want_to_delete)
                    .setPositiveButton(R.string.action_delete, (d, which) -> interactions.deleteSelectedInteractions())
                    .setNegativeButton(R.string.cancel, (d, which) -> interactions.setInSelectMode(false))
                    .show();
        }
    }

    /**
     * FILTER_TITLES is read by the same index as these types, so it needs at least as many entries
     * as the type has values, in the same order.
     */
    private static final CallAssistInteractionsFilter.Type[] FILTER_TYPES = CallAssistInteractionsFilter.Type.values();
    private static final int[] FILTER_TITLES = {R.string.assistant_bot_sms_title, R.string.assistant_bot_sms_incoming_title,
            R.string.assistant_bot_off_hours_title, R.string.assistant_bot_vacation_title,
            R.string.assistant_interaction_menu_blacklisted_number, R.string.assistant_interaction_menu_landline,
            R.string.assistant_interaction_menu_international, R.string.assistant_interaction_menu_repeat_call,
            R.string.assistant_bot_noncontacts_title};

    /**
     * Which kinds of interactions the tab lists; each change is stored and the list reloaded.
     */
    public void onActionBarFilterInteractions() {
        final String[] titles = new String[FILTER_TYPES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(FILTER_TITLES[i]);
        }
        mFilterDialog = new AlertDialog.Builder(this, R.style.BugleTheme_AlertDialogCustom)
                .setMultiChoiceItems(titles, getCheckedFilters(), (d, which, isChecked) -> {
                    final Map<CallAssistInteractionsFilter.Type, Boolean> filters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
                    filters.put(FILTER_TYPES[which], isChecked);
                    BuglePrefs.getAppPrefs().setAssistantInteractionFilters(filters);
                    final InteractionsFragment interactions = getInteractionsFragment();
                    if (interactions != null) {
                        interactions.reloadFilters();
                    }
                })
                .setPositiveButton(R.string.done, null)
                .show();
    }

    private boolean[] getCheckedFilters() {
        final Map<CallAssistInteractionsFilter.Type, Boolean> filters = BuglePrefs.getAppPrefs().getAssistantInteractionFilters();
        final boolean[] checked = new boolean[FILTER_TYPES.length];
        for (int i = 0; i < checked.length; i++) {
            // A type missing from the stored map counts as unchecked, since
            // Boolean.TRUE.equals(null) is false.
            checked[i] = Boolean.TRUE.equals(filters.get(FILTER_TYPES[i]));
        }
        return checked;
    }

    /**
     * Shows the stored filters again in the filter dialog when it is open.
     */
    public void updateMoreInteractionsOptionsDialogSheet() {
        // Does nothing unless the dialog exists and is showing.
        if (mFilterDialog != null && mFilterDialog.isShowing()) {
            final boolean[] checked = getCheckedFilters();
            for (int i = 0; i < checked.length; i++) {
                // The list positions follow FILTER_TYPES order, as when the dialog was built.
                mFilterDialog.getListView().setItemChecked(i, checked[i]);
            }
        }
    }

    // Mass messages

    public void showMassSendSetupDialogAndSend(final CallAssistMassMessage massMessage, final boolean startSend) {
        UiUtils.showDialog(this, AssistantSendMassMessageDialogFragment.newInstance(massMessage, startSend, false),
                AssistantSendMassMessageDialogFragment.DIALOG_TAG);
    }

    public void showMassSendRetryDialog(final CallAssistMassMessage massMessage, final String massMessageId,
            final UserContact.SentStatus sentStatus) {
        UiUtils.showDialog(this, AssistantSendMassMessageDialogFragment.newRetryInstance(massMessage, massMessageId, sentStatus),
                AssistantSendMassMessageDialogFragment.DIALOG_TAG);
    }

    /**
     * The screen on display picks the group when it listens for the choice; else the group's
     * contacts go to the send dialog and the mass message's editor (onSelected).
     */
    public void showMassSendSelectRecipientGroupDialog(final List<CallAssistRecipientsGroup> groups) {
        // A dialog already shown under the tag is reused instead of stacking a second.
        AssistRecipientGroupSelectorDialogFragment dialog = (AssistRecipientGroupSelectorDialogFragment)
                UiUtils.getDialog(this, AssistRecipientGroupSelectorDialogFragment.DIALOG_TAG);
        if (dialog == null) {
            dialog = AssistRecipientGroupSelectorDialogFragment.newInstance(groups);
            UiUtils.showDialog(this, dialog, AssistRecipientGroupSelectorDialogFragment.DIALOG_TAG);
        }
        dialog.setCancelable(true);
        final BaseFragment current = getCurrentDisplayedFragment();
        // The screen on display gets the choice if it implements the listener; otherwise this
        // activity's onSelected does.
        dialog.setOnDialogCloseListener(current instanceof AssistRecipientGroupSelectorDialogFragment.OnDialogCloseListener
                ? (AssistRecipientGroupSelectorDialogFragment.OnDialogCloseListener) current : this);
    }

    @Override
    public void onSelected(final CallAssistRecipientsGroup group) {
        final AssistantSendMassMessageDialogFragment send = (AssistantSendMassMessageDialogFragment)
                UiUtils.getDialog(this, AssistantSendMassMessageDialogFragment.DIALOG_TAG);
        if (send != null) {
            // The open send dialog and a displayed edit-bot screen each get the group's
            // recipients; either one may be absent.
            send.userAddedMoreSelectedContacts(group.getRecipients(), group);
        }
        if (getCurrentDisplayedFragment() instanceof AssistantEditBotFragment) {
            ((AssistantEditBotFragment) getCurrentDisplayedFragment()).userAddedMoreSelectedContacts(group.getRecipients(), group);
        }
    }

    @Override
    public void onRecipientGroupsDialogClose() {
    }

    public void reportOnMassMessageCreated(final CallAssistMassMessage message, final BaseFragment source) {
        // Every added screen except the source is told, so the screen that made the change is not
        // told of it again.
        for (BaseFragment fragment : otherScreens(source)) {
            fragment.refreshOnAssistMassMessageCreated(message);
        }
    }

    public void reportOnMassMessageUpdated(final CallAssistMassMessage message, final BaseFragment source) {
        for (BaseFragment fragment : otherScreens(source)) {
            fragment.refreshOnAssistMassMessageUpdated(message);
        }
    }

    public void reportOnMassMessageDeleted(final CallAssistMassMessage message, final BaseFragment source) {
        for (BaseFragment fragment : otherScreens(source)) {
            fragment.refreshOnAssistMassMessageDeleted(message);
        }
    }

    private List<BaseFragment> otherScreens(final BaseFragment source) {
        final List<BaseFragment> screens = new ArrayList<>();
        for (List<BaseFragment> stack : fragmentStacks.values()) {
            for (BaseFragment fragment : stack) {
                // Compared by reference, so only the source object itself is skipped.
                if (fragment != source && fragment.isAdded()) {
                    screens.add(fragment);
                }
            }
        }
        return screens;
    }
}

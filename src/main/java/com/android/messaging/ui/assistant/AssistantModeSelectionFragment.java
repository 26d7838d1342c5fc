/*
 * Lets the user choose which apps the assistant's settings bot replies in and whether it replies
 * with the user's own messages or with AI. populate reads that bot from the database proxy. It
 * copies the bot's reply modes and AI flag, the notification-permission state and the premium
 * status into check marks, permission hints, the selected reply row and the pro group, and it runs
 * when the view is created and each time the screen is displayed. A tap on an app row goes through
 * toggleReplyMode, which sends the changed bot to the SDK proxy and redraws the check marks. A tap
 * on a reply style goes to UiUtils.switchAIModeInBots.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.signup.FixWhatsAppPermissionsDialogFragment;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.BuglePrefsKeys;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;

import java.util.Set;

/**
 * Where the assistant replies (the default SMS app, WhatsApp, WhatsApp Business) and how (the
 * user's own messages or AI). The apps other than the default one are premium, and replying in
 * WhatsApp needs the notification permissions.
 */
public class AssistantModeSelectionFragment extends BaseFragment {

    /**
     * View references used below; populate treats a null mOperatesDefaultAppCheck as a sign that
     * they are not assigned yet and does nothing.
     */
    ViewGroup mMainScrollview;
    View focusStubView;
    ViewGroup mLoadingContentLayout;
    ViewGroup mLoadingProgressLayout;
    ViewGroup mOperatesOnProGroup;
    ViewGroup mOperatesDefaultAppGroup;
    TextView mOperatesDefaultAppTitle;
    ImageView mOperatesDefaultAppCheck;
    ViewGroup mOperatesWhatsAppGroup;
    TextView mOperatesWhatsAppTitle;
    ImageView mOperatesWhatsAppCheck;
    TextView mOperatesWhatsAppPerms;
    ViewGroup mOperatesWhatsAppBusinessGroup;
    TextView mOperatesWhatsAppBusinessTitle;
    ImageView mOperatesWhatsAppBusinessCheck;
    TextView mOperatesWhatsAppBusinessPerms;
    ViewGroup mRepliesManualGroup;
    TextView mRepliesManualPerms;
    ViewGroup mRepliesWithAIGroup;
    TextView mRepliesWithAIPerms;

    /**
     * The title is left-aligned and the bottom navigation is hidden; the config is attached here,
     * before the fragment is shown.
     */
    public static AssistantModeSelectionFragment newInstance() {
        final AssistantModeSelectionFragment fragment = new AssistantModeSelectionFragment();
        final ToolBarConfig toolBarConfig = new ToolBarConfig();
        toolBarConfig.isTitleCentered = false;
        toolBarConfig.hidesBottomNavigation = true;
        fragment.assignToolBarConfig(toolBarConfig);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assistant_mode_selection_fragment;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swaps the loading spinner for the content straight away, because populate reads the bot
        // with a direct call and has nothing to wait for.
        mLoadingProgressLayout.setVisibility(View.GONE);
        mLoadingContentLayout.setVisibility(View.VISIBLE);
        populate();
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
        // Refreshes on every display, so permission or premium changes made while the user was
        // away are shown when they return.
        populate();
    }

    /**
     * Looks up the common settings bot by COMMON_BOT_SETTING_TYPE with a null first argument; it
     * may return null, and populate then does nothing.
     */
    private CallAssistBot settingsBot() {
        return getDatabaseProxy().assistantBot(null, BuglePrefsKeys.COMMON_BOT_SETTING_TYPE);
    }

    private boolean isPremium() {
        // Premium status comes only from the subscription result held by ConversationListActivity;
        // under any other host, or while that result is still null, the user counts as not
        // premium.
        final SubscriptionStateResult result = getActivity() instanceof ConversationListActivity
                ? ((ConversationListActivity) getActivity()).subscriptionResult : null;
        return result != null && result.isPremiumUser(BuglePrefs.getAppPrefs().shouldForcePremium());
    }

    private void populate() {
        final CallAssistBot bot = settingsBot();
        // Returns early when there is no settings bot or the views are not assigned yet, which can
        // happen if willBeDisplayed runs before the view exists.
        if (bot == null || mOperatesDefaultAppCheck == null) {
            return;
        }
        // True when no notification-read permission is left to request; the WhatsApp hints below
        // appear only when it is false.
        final boolean hasPermissions = !OsUtil.hasReadNotificationsPermissionToRequest();
        // An unchecked mark is INVISIBLE rather than GONE so that each row keeps its layout and
        // the titles don't shift; the permission hints use GONE and collapse instead.
        mOperatesDefaultAppCheck.setVisibility(bot.hasDefaultMessengerReplyMode() ? View.VISIBLE : View.INVISIBLE);
        mOperatesWhatsAppCheck.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ? View.VISIBLE : View.INVISIBLE);
        mOperatesWhatsAppBusinessCheck.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS) ? View.VISIBLE : View.INVISIBLE);
        // A hint shows only for a WhatsApp app that is selected while the permission is still
        // outstanding. For example, WhatsApp selected with the permission missing gives VISIBLE,
        // and WhatsApp unselected gives GONE whatever the permission state.
        mOperatesWhatsAppPerms.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) && !hasPermissions ? View.VISIBLE : View.GONE);
        mOperatesWhatsAppBusinessPerms.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS) && !hasPermissions ? View.VISIBLE : View.GONE);
        // Only non-premium users see the pro group.
        mOperatesOnProGroup.setVisibility(isPremium() ? View.GONE : View.VISIBLE);
        mRepliesManualGroup.setSelected(!bot.isAiMode());
        mRepliesWithAIGroup.setSelected(bot.isAiMode());
        // Both reply-style permission hints stay hidden in every case.
        mRepliesManualPerms.setVisibility(View.GONE);
        mRepliesWithAIPerms.setVisibility(View.GONE);
    }

    /**
     * Adds or removes one reply app; at least one stays, and the WhatsApp apps need premium.
     */
    private void toggleReplyMode(final CallAssistBot.ReplyModeType mode) {
        // Non-premium users who tap any app other than the default one are sent to the
        // subscriptions screen, and nothing changes.
        if (mode != CallAssistBot.ReplyModeType.DEFAULT && !isPremium()) {
            showSubscriptionsScreen(false);
            return;
        }
        // Edits and saves a new CallAssistBot built from the stored one, so the stored instance is
        // not edited directly.
        final CallAssistBot bot = new CallAssistBot(settingsBot());
        final Set<CallAssistBot.ReplyModeType> modes = bot.getReplyModeTypes();
        // The result of remove acts as the toggle test. False means the mode was off, so it is
        // added; true means it was on and has now been removed. Example: with {DEFAULT, WHATSAPP},
        // a tap on WHATSAPP leaves {DEFAULT}, which is saved. With {DEFAULT}, a tap on DEFAULT
        // leaves an empty set, and the method returns without saving or redrawing, so at least one
        // mode always stays.
        if (!modes.remove(mode)) {
            modes.add(mode);
        } else if (modes.isEmpty()) {
            return;
        }
        bot.setReplyModeTypes(modes);
        // The screen redraws from the local bot right after handing it to the SDK proxy, without
        // waiting for any reply.
        getSdkProxy().updateAssistantBot(bot);
        // The fix-permissions dialog opens only when a WhatsApp app has just been turned on and
        // the notification permission is still to be requested; turning an app off never prompts.
        if (mode != CallAssistBot.ReplyModeType.DEFAULT && modes.contains(mode)
                && OsUtil.hasReadNotificationsPermissionToRequest()) {
            UiUtils.showDialog(getActivity(), FixWhatsAppPermissionsDialogFragment.newInstance(), "FIX_WHATSAPP_PERMISSIONS_DIALOG_TAG");
        }
        populateWith(bot);
    }

    /**
     * Redraws only the three app check marks from the given bot; the permission hints and the pro
     * group keep what populate last set.
     */
    private void populateWith(final CallAssistBot bot) {
        mOperatesDefaultAppCheck.setVisibility(bot.hasDefaultMessengerReplyMode() ? View.VISIBLE : View.INVISIBLE);
        mOperatesWhatsAppCheck.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP) ? View.VISIBLE : View.INVISIBLE);
        mOperatesWhatsAppBusinessCheck.setVisibility(bot.hasAppAssistantReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS) ? View.VISIBLE : View.INVISIBLE);
    }

    void replyModeDefaultClick() {
        toggleReplyMode(CallAssistBot.ReplyModeType.DEFAULT);
    }

    void replyModeWhatsAppClick() {
        toggleReplyMode(CallAssistBot.ReplyModeType.WHATSAPP);
    }

    void replyModeWhatsAppBusinessClick() {
        toggleReplyMode(CallAssistBot.ReplyModeType.WHATSAPP_BUSINESS);
    }

    void repliesManualClick() {
        // The two reply rows are flipped right after the call instead of being read back from the
        // bot.
        UiUtils.switchAIModeInBots(false, false, false, false, isPremium());
        mRepliesManualGroup.setSelected(true);
        mRepliesWithAIGroup.setSelected(false);
    }

    void repliesAIClick() {
        UiUtils.switchAIModeInBots(true, false, true, false, isPremium());
        mRepliesManualGroup.setSelected(false);
        mRepliesWithAIGroup.setSelected(true);
    }

    void allAppsBecomeProClick() {
        showSubscriptionsScreen(true);
    }

    void operatesDefAppInfoClick() {
        getBaseActivity().showDialog(getString(R.string.assistant_bot_sms_info_dialog_body));
    }

    /**
     * WhatsApp and WhatsApp Business show the same notification-permission text.
     */
    void operatesWhatsAppInfoClick() {
        getBaseActivity().showDialog(getString(R.string.assistant_fix_whatsapp_permissions_dialog_notif));
    }

    void operatesWhatsAppBusinessInfoClick() {
        getBaseActivity().showDialog(getString(R.string.assistant_fix_whatsapp_permissions_dialog_notif));
    }

    /**
     * Opens the tutorial URL of the matching TutorialType in the browser.
     */
    void repliesManualTutorialClick() {
        UIIntents.get().launchBrowserForUrl(getActivity(), UiUtils.TutorialType.ASSISTANT_AUTO_MESSAGE.getURL());
    }

    void repliesAITutorialClick() {
        UIIntents.get().launchBrowserForUrl(getActivity(), UiUtils.TutorialType.AI_MODE_OVERVIEW.getURL());
    }
}

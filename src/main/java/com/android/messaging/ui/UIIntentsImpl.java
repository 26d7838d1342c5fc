/*
 * Builds the Intent for each screen and starts it. Screens in other packages are named by full
 * class-name strings through intentFor, so a renamed class fails only at launch, as
 * ActivityNotFoundException. Most launches go through start(), which chooses between startActivity
 * and startActivityForResult from the request code and turns a missing activity into a log line
 * and a toast. The signup, conversation, assistant-settings and calendar-connect launches call
 * startActivity directly instead. The three manage-assistant overloads share manageAssistantIntent
 * for their four common flags and then add their own extras.
 */
package com.android.messaging.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.ui.search.SearchMainActivity;
import com.android.messaging.ui.signup.SignupActivity;
import com.android.messaging.util.LogUtil;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

/**
 * Screens written under other parts of the app are opened by class name.
 */
public class UIIntentsImpl extends UIIntents {
    /**
     * The trailing dot lets each name append a relative path. For example, CONVERSATION_ACTIVITY
     * becomes com.android.messaging.ui.conversation.ConversationActivity, and it must match the
     * declared class exactly.
     */
    private static final String PACKAGE = "com.android.messaging.ui.";
    private static final String CONVERSATION_ACTIVITY = PACKAGE + "conversation.ConversationActivity";
    private static final String MANAGE_ASSISTANT_ACTIVITY = PACKAGE + "assistant.ManageAssistantActivity";
    private static final String MEETINGS_SETUP_ACTIVITY = PACKAGE + "assistant.MeetingsSetupActivity";
    private static final String ASSISTANT_SETTINGS_ACTIVITY = PACKAGE + "assistant.AssistantSettingsActivity";
    private static final String EDIT_PROFILE_ACTIVITY = PACKAGE + "profile.EditUserDetailsActivity";
    /**
     * Names a fragment, not an activity; it is hosted through
     * BaseOneFragmentActivity.createIntent.
     */
    private static final String SUBSCRIPTION_SUCCESS_FRAGMENT = PACKAGE + "assistant.AssistantSubscriptionSuccessFragment";
    private static final String ARCHIVED_CONVERSATIONS_ACTIVITY = PACKAGE + "conversationlist.ArchivedConversationListActivity";
    private static final String BLOCKED_PARTICIPANTS_ACTIVITY = PACKAGE + "BlockedParticipantsActivity";
    private static final String SETTINGS_ACTIVITY = PACKAGE + "appsettings.SettingsActivity";

    /**
     * Pressing back from the opened screen leads to its parents, down to the launcher.
     */
    public static PendingIntent getPendingIntentWithParentStack(final Context context, final Intent intent,
            final int requestCode) {
        // TaskStackBuilder puts the manifest-declared parent activities before the intent.
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take this
        // intent's extras. FLAG_IMMUTABLE stops the receiver from filling in the intent.
        return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public PendingIntent getPendingIntentForConversationListActivity(final Context context) {
        // Request code 0 with an extra-free intent, so repeated calls match the same
        // PendingIntent.
        return getPendingIntentWithParentStack(context, new Intent(context, ConversationListActivity.class), 0);
    }

    private static Intent intentFor(final Context context, final String className) {
        // setClassName(Context, String) takes the package from the context, so the named class
        // must belong to this app.
        return new Intent().setClassName(context, className);
    }

    /**
     * A requestCode of -1 means no result. Any other value, including 0, starts for a result that
     * comes back to this activity's onActivityResult.
     */
    private static void start(final Activity activity, final Intent intent, final int requestCode) {
        try {
            if (requestCode == -1) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            // The caller is not told of the failure; the user sees only the toast.
            LogUtil.e(LogUtil.BUGLE_TAG, "No activity for " + intent, e);
            Toast.makeText(activity, R.string.no_supported_app_to_view_content, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void launchSignupActivity(final Activity activity) {
        // Started directly, so a missing activity throws instead of showing the toast.
        activity.startActivity(new Intent(activity, SignupActivity.class));
    }

    @Override
    public void launchConversationActivity(final Activity activity, final String conversationId,
            final MessageData draft, final Bundle activityOptions, final boolean withCustomTransition) {
        final Intent intent = intentFor(activity, CONVERSATION_ACTIVITY)
                .putExtra(UI_INTENT_EXTRA_CONVERSATION_ID, conversationId)
                .putExtra(UI_INTENT_EXTRA_DRAFT_DATA, draft);
        // Started outside start(), so there is no fallback toast, and activityOptions carries
        // whatever transition the caller prepared.
        activity.startActivity(intent, activityOptions);
    }

    @Override
    public void launchSearchMainActivity(final Activity activity, final SearchMainConfig config, final int requestCode) {
        // The config is the only extra; SearchMainActivity's own EXTRA_CONFIG key pairs it with
        // the reader.
        start(activity, new Intent(activity, SearchMainActivity.class).putExtra(SearchMainActivity.EXTRA_CONFIG, config), requestCode);
    }

    @Override
    public void launchSelectContactActivity(final Activity activity, final boolean isMultiSelect, final int requestCode) {
        launchSelectContactActivity(activity, isMultiSelect, true, false, requestCode);
    }

    /**
     * Contacts are picked on the full-screen contacts search.
     */
    @Override
    public void launchSelectContactActivity(final Activity activity, final boolean isMultiSelect,
            final boolean showInitList, final boolean returnContactObjects, final int requestCode) {
        // A new config on each call, so flags from one launch never carry into the next.
        final SearchMainConfig config = new SearchMainConfig();
        config.setType(SearchMainConfig.Type.CONTACTS);
        config.setFullScreen(true);
        config.setSelectContact(true);
        config.setMultiSelect(isMultiSelect);
        config.setShowInitList(showInitList);
        config.setReturnContactObjects(returnContactObjects);
        // The caller's requestCode passes through, and the picked contacts come back through the
        // result.
        launchSearchMainActivity(activity, config, requestCode);
    }

    @Override
    public void launchManageAssistantActivity(final Activity activity, final CallAssistWebsite website,
            final boolean isEmpty, final boolean isNew, final boolean enableOnSave, final boolean fromSignupFlow) {
        // Request code -1, so nothing is returned to the caller.
        start(activity, manageAssistantIntent(activity, isEmpty, isNew, enableOnSave, fromSignupFlow)
                .putExtra(UI_INTENT_EXTRA_ITEM, website), -1);
    }

    @Override
    public void launchManageAssistantActivity(final Activity activity, final CallAssistStep item,
            final boolean isEmpty, final boolean isNew, final boolean enableOnSave, final boolean fromSignupFlow,
            final Boolean resumeAfter, final String exploreHelperType, final CallAssistBot.Type botType) {
        // Only Boolean.TRUE gives true here; both null and false give false.
        start(activity, manageAssistantIntent(activity, isEmpty, isNew, enableOnSave, fromSignupFlow)
                .putExtra(UI_INTENT_EXTRA_ITEM, item)
                .putExtra(UI_INTENT_EXTRA_RESUME_AFTER, resumeAfter != null && resumeAfter)
                .putExtra(UI_INTENT_EXTRA_EXPLORE_HELPER_TYPE, exploreHelperType)
                .putExtra(UI_INTENT_EXTRA_BOT_TYPE, botType != null ? botType.toString() : null), -1);
    }

    @Override
    public void launchManageAssistantActivity(final Activity activity, final CallAssistStep item,
            final boolean isEmpty, final boolean isNew, final boolean enableOnSave, final boolean fromSignupFlow,
            final Boolean isPremium, final CallAssistBot.Type botType, final String massMessageId,
            final CallAssistStep editedItem) {
        // Both the original item and the edited item are put, and editedItem may be null.
        start(activity, manageAssistantIntent(activity, isEmpty, isNew, enableOnSave, fromSignupFlow)
                .putExtra(UI_INTENT_EXTRA_ITEM, item)
                .putExtra(UI_INTENT_EXTRA_EDITED_ITEM, editedItem)
                .putExtra(UI_INTENT_EXTRA_PREMIUM, isPremium != null && isPremium)
                .putExtra(UI_INTENT_EXTRA_MASS_MESSAGE_ID, massMessageId)
                .putExtra(UI_INTENT_EXTRA_BOT_TYPE, botType != null ? botType.toString() : null), -1);
    }

    /**
     * Sets the four flags that all three overloads share; each caller then chains its
     * item-specific extras onto the returned intent.
     */
    private static Intent manageAssistantIntent(final Activity activity, final boolean isEmpty, final boolean isNew,
            final boolean enableOnSave, final boolean fromSignupFlow) {
        return intentFor(activity, MANAGE_ASSISTANT_ACTIVITY)
                .putExtra(UI_INTENT_EXTRA_IS_EMPTY, isEmpty)
                .putExtra(UI_INTENT_EXTRA_IS_NEW, isNew)
                .putExtra(UI_INTENT_EXTRA_ENABLE_ON_SAVE, enableOnSave)
                .putExtra(UI_INTENT_EXTRA_FROM_SIGNUP_FLOW, fromSignupFlow);
    }

    @Override
    public void launchMeetingsSetupActivity(final Activity activity, final boolean isFullSetupFlow) {
        // Puts only UI_INTENT_EXTRA_FULL_SETUP_FLOW and always starts with -1, so no result comes
        // back.
        start(activity, intentFor(activity, MEETINGS_SETUP_ACTIVITY).putExtra(UI_INTENT_EXTRA_FULL_SETUP_FLOW, isFullSetupFlow), -1);
    }

    @Override
    public void launchMeetingsSetupActivity(final Activity activity, final boolean meetingTypes, final boolean offHours,
            final boolean calendars, final boolean schedule, final boolean fromSignupFlow, final int requestCode) {
        // Unlike the two-argument overload, this one passes the caller's requestCode through, so a
        // value other than -1 returns a result.
        start(activity, intentFor(activity, MEETINGS_SETUP_ACTIVITY)
                .putExtra(UI_INTENT_EXTRA_MEETING_TYPES, meetingTypes)
                .putExtra(UI_INTENT_EXTRA_OFF_HOURS, offHours)
                .putExtra(UI_INTENT_EXTRA_CALENDARS, calendars)
                .putExtra(UI_INTENT_EXTRA_SCHEDULE, schedule)
                .putExtra(UI_INTENT_EXTRA_FROM_SIGNUP_FLOW, fromSignupFlow), requestCode);
    }

    @Override
    public void launchAssistantSettingsActivity(final Context context, final boolean scrollToBottom) {
        final Intent intent = intentFor(context, ASSISTANT_SETTINGS_ACTIVITY)
                .putExtra(UI_INTENT_EXTRA_SCROLL_TO_BOTTOM, scrollToBottom);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Bypasses start(), so a missing activity throws here.
        context.startActivity(intent);
    }

    @Override
    public void launchEditProfileActivity(final Activity activity, final boolean becomeProvider) {
        start(activity, intentFor(activity, EDIT_PROFILE_ACTIVITY).putExtra(UI_INTENT_EXTRA_BECOME_PROVIDER, becomeProvider), -1);
    }

    @Override
    public void launchSubscriptionSuccessActivity(final Activity activity, final boolean businessDetails,
            final boolean fromSettings) {
        // The hosted fragment reads these from its arguments, not from the intent.
        final Bundle args = new Bundle();
        args.putBoolean(UI_INTENT_EXTRA_BUSINESS_DETAILS, businessDetails);
        args.putBoolean(UI_INTENT_EXTRA_FROM_SETTINGS, fromSettings);
        // The title is always the app name, and the fragment is named by its class-name string.
        start(activity, BaseOneFragmentActivity.createIntent(activity, SUBSCRIPTION_SUCCESS_FRAGMENT, R.string.app_name, args), -1);
    }

    @Override
    public void launchBaseOneFragmentActivity(final Activity activity, final Class<? extends BaseFragment> fragmentClass,
            final int titleResId, final Bundle args, final int requestCode) {
        // The fragment class is passed by getName(), so createIntent receives the same kind of
        // string that the subscription-success launch uses.
        start(activity, BaseOneFragmentActivity.createIntent(activity, fragmentClass.getName(), titleResId, args), requestCode);
    }

    @Override
    public void launchWebPreviewForUrl(final Activity activity, final String title, final String url) {
        start(activity, new Intent(activity, WebPreviewActivity.class)
                .putExtra(UI_INTENT_EXTRA_TITLE, title)
                .putExtra(UI_INTENT_EXTRA_URL, url), -1);
    }

    @Override
    public void launchBrowserForUrl(final Activity activity, final String url) {
        // A null or empty URL does nothing. Otherwise any app that handles VIEW for the URI is
        // started, and start() shows the toast when there is none.
        if (!TextUtils.isEmpty(url)) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), -1);
        }
    }

    /**
     * The backend's answer is the address where the user connects the calendar in a browser.
     */
    @Override
    public boolean launchGoogleCalendarConnectActivity(final Activity activity, final String connectUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(connectUrl));
        // resolveActivity checks for a handler before starting, so instead of a toast the caller
        // gets false and decides what to show.
        if (activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    @Override
    public void launchPhoneCallActivity(final Activity activity, final String phoneNumber, final Point clickPosition) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call. fromParts
        // puts the number in the tel URI as its scheme-specific part.
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)), -1);
    }

    @Override
    public void launchFullScreenPhotoViewer(final Activity activity, final Uri imageUri, final Rect imageBounds,
            final Uri mediaUri) {
        // mediaUri is used when it is non-null, otherwise imageUri. The read grant lets the
        // viewing app open a content URI that this app serves.
        start(activity, new Intent(Intent.ACTION_VIEW).setDataAndType(mediaUri != null ? mediaUri : imageUri, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), -1);
    }

    @Override
    public void launchFullScreenVideoViewer(final Activity activity, final Uri videoUri) {
        // Same as the photo viewer with a video MIME type; a viewer app reads the URI through the
        // granted permission.
        start(activity, new Intent(Intent.ACTION_VIEW).setDataAndType(videoUri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), -1);
    }

    @Override
    public void launchArchivedConversationsActivity(final Activity activity) {
        start(activity, intentFor(activity, ARCHIVED_CONVERSATIONS_ACTIVITY), -1);
    }

    @Override
    public void launchBlockedParticipantsActivity(final Activity activity) {
        start(activity, intentFor(activity, BLOCKED_PARTICIPANTS_ACTIVITY), -1);
    }

    @Override
    public void launchSettingsActivity(final Activity activity) {
        start(activity, intentFor(activity, SETTINGS_ACTIVITY), -1);
    }
}

/*
 * Declares the launch contract for the app's screens and the extra keys that each launcher and its
 * opened screen share. Callers get the one instance from get() and call a launch method on it.
 * That method fills an Intent with extras under these keys, and the opened screen reads them back
 * under the same strings. For example, WebPreviewActivity reads UI_INTENT_EXTRA_URL and
 * UI_INTENT_EXTRA_TITLE. Changing a key's string value therefore changes both sides of that
 * pairing.
 */
package com.android.messaging.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.android.messaging.datamodel.data.MessageData;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistStep;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

/**
 * The intents that open the app's screens, and the extras the opened screens read.
 */
public abstract class UIIntents {
    /**
     * Put by launchConversationActivity, together with the draft under UI_INTENT_EXTRA_DRAFT_DATA;
     * the draft may be null.
     */
    public static final String UI_INTENT_EXTRA_CONVERSATION_ID = "conversation_id";
    public static final String UI_INTENT_EXTRA_DRAFT_DATA = "draft_data";
    public static final String UI_INTENT_EXTRA_MESSAGE_POSITION = "message_position";
    public static final String UI_INTENT_EXTRA_SELECTED_MESSAGE_ID = "selected_message_id";
    /**
     * Both are read by WebPreviewActivity: the URL is loaded into its web view and the title is
     * set on its action bar.
     */
    public static final String UI_INTENT_EXTRA_TITLE = "title";
    public static final String UI_INTENT_EXTRA_URL = "url";
    public static final String UI_INTENT_EXTRA_FRAGMENT_CLASS = "fragment_class";
    public static final String UI_INTENT_EXTRA_FRAGMENT_ARGS = "fragment_args";
    // ManageAssistantActivity: the item to edit (a CallAssistStep or CallAssistWebsite) and how.
    public static final String UI_INTENT_EXTRA_ITEM = "EXTRA_ITEM";
    /**
     * Put only by the overload that takes massMessageId, next to the original item under
     * UI_INTENT_EXTRA_ITEM.
     */
    public static final String UI_INTENT_EXTRA_EDITED_ITEM = "EXTRA_EDITED_ITEM";
    public static final String UI_INTENT_EXTRA_IS_EMPTY = "EXTRA_IS_EMPTY";
    public static final String UI_INTENT_EXTRA_IS_NEW = "EXTRA_IS_NEW";
    public static final String UI_INTENT_EXTRA_ENABLE_ON_SAVE = "EXTRA_ENABLE_ON_SAVE";
    public static final String UI_INTENT_EXTRA_FROM_SIGNUP_FLOW = "EXTRA_FROM_SIGNUP_FLOW";
    public static final String UI_INTENT_EXTRA_RESUME_AFTER = "EXTRA_RESUME_AFTER";
    public static final String UI_INTENT_EXTRA_PREMIUM = "EXTRA_PREMIUM";
    public static final String UI_INTENT_EXTRA_EXPLORE_HELPER_TYPE = "EXTRA_EXPLORE_HELPER_TYPE";
    /**
     * Holds the bot type as its toString() text, or null when no type was passed.
     */
    public static final String UI_INTENT_EXTRA_BOT_TYPE = "EXTRA_SETTINGS";
    public static final String UI_INTENT_EXTRA_MASS_MESSAGE_ID = "EXTRA_MASS_MESSAGE_ID";
    // MeetingsSetupActivity: which setup screen opens first.
    public static final String UI_INTENT_EXTRA_FULL_SETUP_FLOW = "EXTRA_FULL_SETUP_FLOW";
    /**
     * These four section flags are put only by the launchMeetingsSetupActivity overload that takes
     * a requestCode. UI_INTENT_EXTRA_FULL_SETUP_FLOW is put only by the other overload, so a
     * launch carries one set or the other.
     */
    public static final String UI_INTENT_EXTRA_MEETING_TYPES = "EXTRA_MEETING_TYPES";
    public static final String UI_INTENT_EXTRA_OFF_HOURS = "EXTRA_OFF_HOURS";
    public static final String UI_INTENT_EXTRA_CALENDARS = "EXTRA_CALENDARS";
    public static final String UI_INTENT_EXTRA_SCHEDULE = "EXTRA_SCHEDULE";
    // Settings and profile screens.
    public static final String UI_INTENT_EXTRA_SCROLL_TO_BOTTOM = "EXTRA_POSITION";
    public static final String UI_INTENT_EXTRA_BECOME_PROVIDER = "EXTRA_BECOME_PROVIDER";
    /**
     * These two go into the hosted fragment's argument Bundle, not into the intent's extras.
     */
    public static final String UI_INTENT_EXTRA_BUSINESS_DETAILS = "EXTRA_BUSINESS_DETAILS";
    public static final String UI_INTENT_EXTRA_FROM_SETTINGS = "EXTRA_FROM_SETTINGS";

    /**
     * Assigned only inside get(), so it always holds a UIIntentsImpl once set.
     */
    private static UIIntents sInstance;

    /**
     * Synchronized so that two threads calling for the first time cannot each create an instance.
     */
    public static synchronized UIIntents get() {
        if (sInstance == null) {
            sInstance = new UIIntentsImpl();
        }
        return sInstance;
    }

    public abstract PendingIntent getPendingIntentForConversationListActivity(Context context);

    public abstract void launchSignupActivity(Activity activity);

    /**
     * activityOptions is handed to startActivity as the start options, for example a transition
     * built by the caller.
     */
    public abstract void launchConversationActivity(Activity activity, String conversationId,
            MessageData draft, Bundle activityOptions, boolean withCustomTransition);

    /**
     * A requestCode of -1 starts the screen without a result; any other value, including 0, starts
     * it for a result.
     */
    public abstract void launchSearchMainActivity(Activity activity, SearchMainConfig config, int requestCode);

    /**
     * Shorthand for the full overload, with the initial list shown and no contact objects
     * returned.
     */
    public abstract void launchSelectContactActivity(Activity activity, boolean isMultiSelect, int requestCode);

    public abstract void launchSelectContactActivity(Activity activity, boolean isMultiSelect,
            boolean showInitList, boolean returnContactObjects, int requestCode);

    public abstract void launchManageAssistantActivity(Activity activity, CallAssistWebsite website,
            boolean isEmpty, boolean isNew, boolean enableOnSave, boolean fromSignupFlow);

    /**
     * A null resumeAfter is sent as false.
     */
    public abstract void launchManageAssistantActivity(Activity activity, CallAssistStep item,
            boolean isEmpty, boolean isNew, boolean enableOnSave, boolean fromSignupFlow,
            Boolean resumeAfter, String exploreHelperType, CallAssistBot.Type botType);

    /**
     * A null isPremium is sent as false.
     */
    public abstract void launchManageAssistantActivity(Activity activity, CallAssistStep item,
            boolean isEmpty, boolean isNew, boolean enableOnSave, boolean fromSignupFlow,
            Boolean isPremium, CallAssistBot.Type botType, String massMessageId, CallAssistStep editedItem);

    public abstract void launchMeetingsSetupActivity(Activity activity, boolean isFullSetupFlow);

    public abstract void launchMeetingsSetupActivity(Activity activity, boolean meetingTypes, boolean offHours,
            boolean calendars, boolean schedule, boolean fromSignupFlow, int requestCode);

    /**
     * Takes a Context rather than an Activity; from a non-activity context the launch needs a new
     * task.
     */
    public abstract void launchAssistantSettingsActivity(Context context, boolean scrollToBottom);

    public abstract void launchEditProfileActivity(Activity activity, boolean becomeProvider);

    public abstract void launchSubscriptionSuccessActivity(Activity activity, boolean businessDetails, boolean fromSettings);

    public abstract void launchBaseOneFragmentActivity(Activity activity, Class<? extends BaseFragment> fragmentClass,
            int titleResId, Bundle args, int requestCode);

    public abstract void launchWebPreviewForUrl(Activity activity, String title, String url);

    public abstract void launchBrowserForUrl(Activity activity, String url);

    /**
     * Returns false when the activity is null or no installed app can open the URL, and true once
     * the browser has been started.
     */
    public abstract boolean launchGoogleCalendarConnectActivity(Activity activity, String connectUrl);

    public abstract void launchPhoneCallActivity(Activity activity, String phoneNumber, Point clickPosition);

    /**
     * When mediaUri is non-null it is opened instead of imageUri.
     */
    public abstract void launchFullScreenPhotoViewer(Activity activity, Uri imageUri, Rect imageBounds, Uri mediaUri);

    public abstract void launchFullScreenVideoViewer(Activity activity, Uri videoUri);

    public abstract void launchArchivedConversationsActivity(Activity activity);

    public abstract void launchBlockedParticipantsActivity(Activity activity);

    public abstract void launchSettingsActivity(Activity activity);
}

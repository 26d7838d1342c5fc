/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and posts the app's local
 * notifications on two channels: a general one and a silent assistant one. onMessageReceived hands
 * chat-SDK messages to that SDK. For data pushes from the configured sender, it holds a partial
 * wake lock keyed by an id from startWakefulService, builds a notification through
 * processOtherNotification and getDefaultNotificationBuilder, then releases the lock and stops the
 * service. Static helpers use the Factory application context, so other components can post or
 * cancel assistant notifications without a running service. All of them share class-wide counters
 * for notification ids and wake-lock ids, plus fixed negative ids for notifications that must
 * replace their earlier copy.
 */
package com.android.messaging.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.UIIntentsImpl;
import com.android.messaging.ui.conversationlist.ConversationListActivity;
import com.android.messaging.util.BuglePrefs;
import com.android.messaging.util.OsUtil;
import com.android.messaging.util.UiUtils;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssist;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteraction;
import com.belravan.client.sdk.internal.IUserNotificationsProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.synevik.library.core.SyneVik;
import com.synevik.library.core.SyneVikExt;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Preference key that onNewToken sets to true once the refreshed token has been logged, and to
     * false if that step throws.
     */
    public static final String SENT_TOKEN_TO_SERVER = "st_to_server";

    /**
     * Maps each issued wake-lock id to the lock it holds; every access synchronizes on this map,
     * entries are added in startWakefulService and removed by completeWakefulIntent.
     */
    private static final SparseArray<PowerManager.WakeLock> mActiveWakeLocks = new SparseArray<>();
    /**
     * Next wake-lock id to hand out; it starts at 1 and wraps back to 1 on overflow, so 0 is never
     * issued and can mean "no lock".
     */
    private static int mNextId = 1;

    /**
     * Counter for the positive ids of assistant notifications; it is pre-incremented, so the first
     * id handed out is 101.
     */
    private static int notificationId = 100;

    static final String DEFAULT_CHANNEL_ID = "default_channel_id";

    private Logger logger = new Logger("FCMService");

    public MyFirebaseMessagingService() {
    }

    /**
     * Lets callers use the service's methods with a supplied context outside the normal service
     * start; attachBaseContext is what makes getSystemService and getResources work on such an
     * instance.
     */
    public MyFirebaseMessagingService(Context baseContext) {
        this();
        attachBaseContext(baseContext);
    }

    /**
     * Registers both channels; creating a channel whose id already exists updates its name and
     * description, so calling this repeatedly is harmless.
     */
    public static void setupChannels(Context context) {
        createOtherNotificationsChannel(context);
        createAssistantNotificationsChannel(context);
    }

    /**
     * Variant for static callers that have no context at hand; it uses the Factory application
     * context.
     */
    private static void createOtherNotificationsChannel() {
        Context context = Factory.get().getApplicationContext();
        createOtherNotificationsChannel(context);
    }

    private static void createOtherNotificationsChannel(Context context) {
        CharSequence name = context.getString(R.string.default_notification_channel_name);
        String description = "";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.enableVibration(true);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    private static void createAssistantNotificationsChannel(Context context) {
        CharSequence name = context.getString(R.string.assistant_notification_channel_name);
        String description = context.getString(R.string.assistant_notification_channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts.
        NotificationChannel channel = new NotificationChannel(CALL_ASSIST_CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.enableVibration(true);
        // A null sound makes the assistant channel vibrate silently; the assistant builders also
        // call setSound(null) for the same effect on the notification itself.
        channel.setSound(null, null);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

        try {
            logger.d("FCM Refreshed token: " + token);
            // Only the flag is written here; if the log call or the write throws, the catch branch
            // records false instead.
            sp.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).apply();
        } catch (Exception e) {
            logger.e("Failed to complete token refresh", e);
            sp.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).apply();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        final String from = message.getFrom();

        final Map<String, String> data = message.getData();
        if (!data.isEmpty()) {
            logger.d("onMessageReceived: Message data payload: " + data);
        } else {
            logger.d("onMessageReceived: Message data payload is empty : " + data + "; from = " + from);
        }

        if (message.getNotification() != null) {
            logger.d("onMessageReceived: Message Notification Body: " + message.getNotification().getBody());
        }

        // SDK chat messages are fully handled by that SDK and return before the sender check, so
        // they never take a wake lock here.
        if (SyneVikExt.isSyneVikMessage(message)) {
            SyneVik.showNotification(message);
            UiUtils.getFacade().sendNotification("SdkSupportChatIncoming");
            return;
        }

        // Needs a non-empty data map and a sender that matches the constant ignoring case; any
        // other push is only logged above.
        final boolean isBelravanPush = !data.isEmpty() && "YOUR_FCM_SENDER_ID".equalsIgnoreCase(from);
        if (isBelravanPush) {
            logger.d("onMessageReceived: start service");
            // The lock is taken before any work so the device stays awake; both exits below go
            // through releaseWakeLock with this id.
            final int wakeUpId = startWakefulService(this);
            final IUserNotificationsProxy.PushNotificationType type = IUserNotificationsProxy.PushNotificationType.getTypeByKey(data.get("type"));
            String notificationText = null;
            // A wake-up push shows nothing when all required permissions are already granted, and
            // it clears any earlier fix notification. Otherwise it logs an analytics event and
            // uses a fixed resource text instead of the push's "message" field.
            if (type == IUserNotificationsProxy.PushNotificationType.ASSISTANT_WAKE_UP) {
                notificationText = getResources().getString(R.string.assistant_wake_up_notification_text);
                if (OsUtil.hasAllRequiredPermissions()) {
                    cancelNotificationById(APP_WAKE_UP_FIX_NOTIFICATION_ID);

                    logger.d("onMessageReceived: app_wakeup - app has permissions");
                    releaseWakeLock(wakeUpId);
                    return;
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Factory.get().getApplicationContext());
                BugleActionBarActivity.updateFirebaseAnalytics(firebaseAnalytics);
                firebaseAnalytics.logEvent("app_wakeup_not_default_sms", null);
            }

            // For every other type notificationText stays null, so the notification body falls
            // back to the "message" entry of the push data.
            processOtherNotification(getBundle(data), notificationText);

            releaseWakeLock(wakeUpId);
        }
    }

    /**
     * A null map yields null; a value that is not a String makes the cast throw
     * ClassCastException.
     */
    private static String getString(@Nullable Map<String, ?> data, String key) {
        return data != null ? (String) data.get(key) : null;
    }

    /**
     * Returns defaultValue when the map is null, the key is absent or its value is null.
     */
    private static String getString(@Nullable Map<String, ?> data, String key, String defaultValue) {
        String v = getString(data, key);
        return v != null ? v : defaultValue;
    }

    /**
     * Copies every entry as a string extra, so getDefaultNotificationBuilder can read "message"
     * and processOtherNotification can read "type" with Bundle.getString.
     */
    private static Bundle getBundle(Map<String, String> data) {
        final Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Synchronized so that concurrent callers get distinct ids and map updates do not interleave;
     * for example, with mNextId at Integer.MAX_VALUE the caller gets that id, the increment
     * overflows to a negative value, and the counter resets to 1.
     */
    private int startWakefulService(Context context) {
        synchronized (mActiveWakeLocks) {
            int id = mNextId;
            mNextId++;
            if (mNextId <= 0) {
                mNextId = 1;
            }

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isPowerSaveMode = pm.isPowerSaveMode();
            boolean isDeviceIdleMode = pm.isDeviceIdleMode();
            logger.d("onMessageReceived: startWakefulService call in isPowerSaveMode = " + isPowerSaveMode + "; isDeviceIdleMode = " + isDeviceIdleMode);
            boolean lockLevelSupported = pm.isWakeLockLevelSupported(PowerManager.PARTIAL_WAKE_LOCK);
            logger.d("onMessageReceived: startWakefulService startedService: isWakeLockLevelSupported = " + lockLevelSupported + " -> acquire wake lock");
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + toString());
            // Not reference-counted, so a single release() frees the lock regardless of how often
            // it was acquired.
            wakeLock.setReferenceCounted(false);
            // The 120-second timeout bounds how long the device is held awake even when the
            // release path is never reached, for example if building the notification throws.
            wakeLock.acquire(120 * 1000);
            mActiveWakeLocks.put(id, wakeLock);
            return id;
        }
    }

    /**
     * Returns false only for id 0, which startWakefulService never issues; it returns true both
     * when a held lock was released and when the id is unknown or already released.
     */
    public static boolean completeWakefulIntent(int wakeUpId) {
        if (wakeUpId == 0) {
            return false;
        }
        synchronized (mActiveWakeLocks) {
            PowerManager.WakeLock wakeLock = mActiveWakeLocks.get(wakeUpId);
            if (wakeLock != null) {
                wakeLock.release();
                mActiveWakeLocks.remove(wakeUpId);
                return true;
            }
        }
        return true;
    }

    private void releaseWakeLock(int wakeUpId) {
        completeWakefulIntent(wakeUpId);
        // The service stops itself after each handled push, once its wake lock has been released.
        stopSelf();
    }

    private void cancelNotificationById(int id) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    public static void cancelAppWakeUpNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(APP_WAKE_UP_FIX_NOTIFICATION_ID);
    }

    public static void cancelFixDualSimNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(APP_FIX_DUAL_SIM_NOTIFICATION_ID);
    }

    public static void cancelAllAssistantNotifications() {
        NotificationManager notificationManager = (NotificationManager) Factory.get().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app currently shows, not only those on the
        // assistant channel.
        notificationManager.cancelAll();
    }

    /**
     * Fixed negative ids keep these notifications apart from the positive counter used by the
     * assistant helpers, and posting again under the same id replaces the earlier copy.
     */
    public static final int APP_WAKE_UP_FIX_NOTIFICATION_ID = -110;
    public static final int APP_FIX_DUAL_SIM_NOTIFICATION_ID = -111;
    public static final int ASSISTANT_GROUP_NOTIFICATION_ID = -10;
    public static final int ASSISTANT_REPEAT_CALLS_NOTIFICATION_ID = -112;
    public static final int ASSISTANT_FOLLOW_UP_NOTIFICATION_ID = -113;

    /**
     * Pre-decremented before use, so other pushes get -201, -202 and so on; each gets its own id,
     * which lets them stack instead of replacing each other.
     */
    private static int otherNotificationId = -200;
    /**
     * Declared before mNotifyHandler on purpose: static initializers run in textual order, so the
     * thread exists when notifyHandler() starts it during class loading.
     */
    private static final HandlerThread mHandlerThread = new HandlerThread("MyFirebaseMessagingService.Handler");

    private static final Handler mNotifyHandler = notifyHandler();

    /**
     * Starts the thread before asking for its looper; getLooper waits until the looper is ready,
     * so the Handler is bound to a live looper.
     */
    private static Handler notifyHandler() {
        mHandlerThread.start();
        return new Handler(mHandlerThread.getLooper());
    }

    /**
     * Returns the id it posted under, or -1 when notifications are disabled, in which case nothing
     * is shown.
     */
    private int processOtherNotification(Bundle data, String otherNotificationText) {
        final IUserNotificationsProxy.PushNotificationType type = IUserNotificationsProxy.PushNotificationType.getTypeByKey(data.getString("type"));
        logger.d("received other push type is " + type);
        final Context appContext = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);
        // The wake-up type always uses the fixed id, so repeated wake-up pushes replace one
        // notification and cancelNotificationById can remove it; every other type takes a fresh id
        // from otherNotificationId.
        int notificationId = type == IUserNotificationsProxy.PushNotificationType.ASSISTANT_WAKE_UP ? APP_WAKE_UP_FIX_NOTIFICATION_ID : --otherNotificationId;
        PendingIntent pendingIntent;
        // Every push type currently resolves to the conversation-list intent through the default
        // branch.
        switch (type) {
            default: {
                pendingIntent = createLaunchIntentToMainScreen(this, notificationId);
                break;
            }
        }

        NotificationCompat.Builder builder = getDefaultNotificationBuilder(data, notificationId, otherNotificationText, pendingIntent);
        Notification n = builder.build();
        // Applied after build() because it edits the flags and defaults fields of the finished
        // Notification.
        configureDefaultNotification(n);
        if (OsUtil.areNotificationsEnabled(notificationManager)) {
            notificationManager.notify(notificationId, n);
            return notificationId;
        }
        return -1;
    }

    /**
     * Same flow as processOtherNotification, but the caller chooses the id and a null text falls
     * back to the data's "message" entry; it returns the id, or -1 when notifications are
     * disabled.
     */
    public static int postDefaultStyleNotification(Bundle data, String text, int notificationId) {
        final Context appContext = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appContext);

        PendingIntent pendingIntent = createLaunchIntentToMainScreen(appContext, notificationId);

        NotificationCompat.Builder builder = getDefaultNotificationBuilder(data, notificationId, text, pendingIntent);
        Notification n = builder.build();
        configureDefaultNotification(n);
        if (OsUtil.areNotificationsEnabled(notificationManager)) {
            notificationManager.notify(notificationId, n);
            return notificationId;
        }
        return -1;
    }

    /**
     * The OR operations keep any bits already set; auto-cancel removes the notification when the
     * user taps it.
     */
    public static void configureDefaultNotification(Notification n) {
        n.flags |= Notification.FLAG_AUTO_CANCEL;
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_VIBRATE;
    }

    /**
     * Delegates to UIIntents for the pending intent that opens the conversation list.
     */
    private static PendingIntent createLaunchIntentToMainScreen(Context context, int notificationId) {
        return UIIntents.get().getPendingIntentForConversationListActivity(context);
    }

    /**
     * The extras carry the notification id, the assistant type's name and the cid so
     * ConversationListActivity can act on the tap; the pending intent is built with request code 0
     * and includes the activity's parent stack.
     */
    private static PendingIntent createLaunchIntentToEnabledAppScreen(int notificationId, CallAssist.Type type, String cid) {
        Context applicationContext = Factory.get().getApplicationContext();
        Intent intent = new Intent(applicationContext, ConversationListActivity.class);
        intent.putExtra("NOTIFICATION_ID", notificationId);
        intent.putExtra("type", type.toString());
        intent.putExtra("from", cid);
        return UIIntentsImpl.getPendingIntentWithParentStack(applicationContext, intent, 0);
    }

    /**
     * Opens the conversation list with the interactions flag set, so the activity can show the
     * repeated-calls content.
     */
    private static PendingIntent createLaunchIntentDialogRepeatCalls() {
        Context applicationContext = Factory.get().getApplicationContext();
        Intent intent = new Intent(applicationContext, ConversationListActivity.class);
        intent.putExtra("EXTRA_INTERACTIONS", true);
        return UIIntentsImpl.getPendingIntentWithParentStack(applicationContext, intent, 0);
    }

    /**
     * The interaction travels as a parcelable extra next to the follow-up flag.
     */
    private static PendingIntent createLaunchIntentFollowUpDialog(CallAssistInteraction interaction) {
        Context applicationContext = Factory.get().getApplicationContext();
        Intent intent = new Intent(applicationContext, ConversationListActivity.class);
        intent.putExtra("EXTRA_FOLLOW_UP", true);
        intent.putExtra("EXTRA_ITEM", interaction);
        return UIIntentsImpl.getPendingIntentWithParentStack(applicationContext, intent, 0);
    }

    /**
     * The boolean extra tells the activity which interactions view to show; the follow-up
     * notification passes true and the user-interaction notification passes false.
     */
    private static PendingIntent createLaunchIntentToInteractions(boolean show) {
        Context applicationContext = Factory.get().getApplicationContext();
        Intent intent = new Intent(applicationContext, ConversationListActivity.class);
        intent.putExtra("EXTRA_INTERACTIONS", true);
        intent.putExtra("EXTRA_VALUE", show);
        return UIIntentsImpl.getPendingIntentWithParentStack(applicationContext, intent, 0);
    }

    /**
     * Builds a broadcast to DisableNotifReceiver carrying the notification id, the interaction, a
     * type string and a settings key; it uses request code 0 and an immutable PendingIntent.
     */
    private static PendingIntent createDeclineIntent(int notificationId, CallAssistInteraction interaction,
                                                     String preferenceKey, String type) {
        Intent intent = new Intent(Factory.get().getApplicationContext(), DisableNotifReceiver.class);
        intent.putExtra("NOTIFICATION_ID", notificationId);
        intent.putExtra("EXTRA_ITEM", interaction);
        intent.putExtra("EXTRA_STRING", type);
        intent.putExtra("EXTRA_SETTINGS", preferenceKey);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getBroadcast(Factory.get().getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Handles the decline action: it adds the interaction's sender number to the follow-up bot's
     * reply blacklist and removes the assistant group summary.
     */
    public static class DisableNotifReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            new Logger(this).d("-incoming follow up push disabled-");
            CallAssistInteraction interaction = intent.getParcelableExtra("EXTRA_ITEM");
            CallAssistBot followUp = UiUtils.getDatabaseProxy().assistantBot(null, CallAssistBot.Type.FOLLOW_UP);
            String type = intent.getStringExtra("EXTRA_STRING");
            String preferenceKey = intent.getStringExtra("EXTRA_SETTINGS");

            // The contains check keeps numbers unique in the blacklist and skips the SDK update
            // when nothing changed.
            if (!followUp.getReplyToContactsBlacklist().contains(interaction.getSenderPhoneNumber())) {
                followUp.getReplyToContactsBlacklist().add(interaction.getSenderPhoneNumber());
                UiUtils.getSdkProxy().updateAssistantBot(followUp);
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels the assistant group summary by its fixed id.
            manager.cancel(ASSISTANT_GROUP_NOTIFICATION_ID);
            int id = intent.getIntExtra("NOTIFICATION_ID", -1);
        }
    }

    /**
     * The data bundle may be null only when otherNotificationText is non-null, because it is read
     * only when the text is missing. The channel is created on every call so that it exists before
     * the notification is built.
     */
    private static NotificationCompat.Builder getDefaultNotificationBuilder(Bundle data, int notificationId, String otherNotificationText, PendingIntent pendingIntent) {

        String message = otherNotificationText == null ? data.getString("message") : otherNotificationText;

        createOtherNotificationsChannel();

        Context context = Factory.get().getApplicationContext();
        Resources res = context.getResources();


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DEFAULT_CHANNEL_ID)
                .setContentTitle(res.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_sms_light)
                .setColor(context.getResources().getColor(R.color.primary_purple, null))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setChannelId(DEFAULT_CHANNEL_ID)
                .setContentIntent(pendingIntent);
        return builder;
    }

    /**
     * Children join ASSISTANT_GROUP_KEY only when isGroup is true; with false no group is set. The
     * channel is created on every call so the builder can rely on it.
     */
    private static NotificationCompat.Builder getAssistantNotificationBuilder(String title, PendingIntent pendingIntent, boolean isGroup) {

        Context context = Factory.get().getApplicationContext();
        Resources res = context.getResources();

        createAssistantNotificationsChannel(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CALL_ASSIST_CHANNEL_ID)
                .setContentTitle(res.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_sms_light)
                .setColor(context.getResources().getColor(R.color.primary_purple, null))
                .setContentText(title)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setGroup(isGroup ? ASSISTANT_GROUP_KEY : null)
                .setContentIntent(pendingIntent);
        return builder;
    }

    public static final String ASSISTANT_GROUP_KEY = "assistant_c_group_key";

    static final String CALL_ASSIST_CHANNEL_ID = "assistant_channel_id";

    /**
     * Chooses the notification id before posting. With no previous notification and no parent, the
     * shared counter is used (first call gives 101). With only a parent of 105 the id is 106, and
     * with a previous id of 107 it is 108. It returns that id, or -1 when notifications are
     * disabled.
     */
    public static int processAssistantResponseNotification(CallAssist.Type type, String cid, String content, String title, int previousNotification, int previousParent) {
        Context context = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        if (previousNotification == -1) {
            if (previousParent == -1) {
                previousNotification = ++notificationId;
            } else {
                previousNotification = previousParent + 1;
            }
        } else {
            previousNotification += 1;
        }

        PendingIntent pendingIntent = createLaunchIntentToEnabledAppScreen(previousNotification, type, cid);
        NotificationCompat.Builder builder = getAssistantNotificationBuilder(content, pendingIntent, true);
        // Lights and vibration without sound, matching the silent assistant channel.
        builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE).setSound(null);

        builder.setContentTitle(title);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The group summary that collects the assistant children; GROUP_ALERT_CHILDREN keeps the
        // summary itself from alerting, so only the child vibrates.
        NotificationCompat.Builder summaryBuilder =
                new NotificationCompat.Builder(context, CALL_ASSIST_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_sms_light)
                        .setColor(context.getResources().getColor(R.color.primary_purple, null))
                        .setContentTitle(context.getString(R.string.app_name))
                        .setGroup(ASSISTANT_GROUP_KEY)
                        .setGroupSummary(true)
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent);
        if (OsUtil.areNotificationsEnabled(notificationManagerCompat)) {
            notificationManagerCompat.notify(previousNotification, notification);
            // The summary always uses the fixed group id, so each call replaces the previous
            // summary instead of adding one.
            notificationManagerCompat.notify(ASSISTANT_GROUP_NOTIFICATION_ID, summaryBuilder.build());
            return previousNotification;
        }
        return -1;
    }

    /**
     * Always posts under the fixed follow-up id, so a new follow-up replaces the previous one. The
     * child is not grouped and opens the interactions view with the flag set to true; it returns
     * the id, or -1 when notifications are disabled.
     */
    public static int processAssistantFollowUpNotification(CallAssistInteraction interaction, String content, String title, int previousNotification, int previousParent) {

        Context context = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        int id = ASSISTANT_FOLLOW_UP_NOTIFICATION_ID;
        PendingIntent pendingIntent = createLaunchIntentToInteractions(true);
        NotificationCompat.Builder builder = getAssistantNotificationBuilder(content, pendingIntent, false);
        builder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE).setSound(null);

        builder.setContentTitle(title);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationCompat.Builder summaryBuilder =
                new NotificationCompat.Builder(context, CALL_ASSIST_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_sms_light)
                        .setColor(context.getResources().getColor(R.color.primary_purple, null))
                        .setContentTitle(context.getString(R.string.app_name))
                        .setGroup(ASSISTANT_GROUP_KEY)
                        .setGroupSummary(true)
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent);
        if (OsUtil.areNotificationsEnabled(notificationManagerCompat)) {
            notificationManagerCompat.notify(id, notification);
            return id;
        }
        return -1;
    }

    /**
     * Uses the same id derivation as processAssistantResponseNotification: -1 for both id and
     * parent takes the next counter value, -1 with a parent gives parent + 1, and otherwise it
     * gives id + 1.
     */
    public static int processUserInteractionNotification(String cid, String content, String title, int id, int parent, boolean isGroup) {

        Context context = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        if (id == -1) {
            if (parent == -1) {
                id = ++notificationId;
            } else {
                id = parent + 1;
            }
        } else {
            id += 1;
        }

        // The flag is inverted here: a caller passing false gets a grouped child plus the group
        // summary, while true gives an ungrouped notification and no summary.
        isGroup = !isGroup;
        PendingIntent pendingIntent = createLaunchIntentToInteractions(false);
        NotificationCompat.Builder builder = getAssistantNotificationBuilder(content, pendingIntent, isGroup);

        builder.setContentTitle(title);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationCompat.Builder summaryBuilder =
                new NotificationCompat.Builder(context, CALL_ASSIST_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_sms_light)
                        .setColor(context.getResources().getColor(R.color.primary_purple, null))
                        .setContentTitle(context.getString(R.string.app_name))
                        .setGroup(ASSISTANT_GROUP_KEY)
                        .setGroupSummary(true)
                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pendingIntent);
        if (OsUtil.areNotificationsEnabled(notificationManagerCompat)) {
            notificationManagerCompat.notify(id, notification);
            if (isGroup) {
                notificationManagerCompat.notify(ASSISTANT_GROUP_NOTIFICATION_ID, summaryBuilder.build());
            }
            return id;
        }
        return -1;
    }

    /**
     * A non-null, non-empty label gets a bold StyleSpan that starts at its first character; any
     * other label is wrapped without styling.
     */
    private static SpannableString makeNotificationLine(String label) {
        SpannableString spannableString;
        if (label != null && label.length() > 0) {
            spannableString = new SpannableString(label);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(label);
        }
        return spannableString;
    }

    /**
     * Increments the persisted repeat-call count and shows it in the title: a stored count of 2
     * becomes 3, which is written back and used both to pick the plural form and as its number.
     * The notification is posted under a fixed id, so it updates in place.
     */
    public static int fireOffAssistantRepeatMissedCallNotification() {

        Context context = Factory.get().getApplicationContext();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        PendingIntent pendingIntent = createLaunchIntentDialogRepeatCalls();

        int count = BuglePrefs.getAppPrefs().getAssistantRepeatCallsCount() + 1;

        BuglePrefs.getAppPrefs().setAssistantRepeatCallsCount(count);
        String contentText = context.getResources().getQuantityString(R.plurals.assistant_notification_repeat_calls, count, count);
        String subtitle = context.getString(R.string.assistant_notification_repeat_calls_subtitle);

        // Passing null data is safe here because the subtitle is non-null, so the builder never
        // reads the bundle.
        NotificationCompat.Builder builder = getDefaultNotificationBuilder(null, ASSISTANT_REPEAT_CALLS_NOTIFICATION_ID, subtitle, pendingIntent);
        builder.setContentTitle(contentText);
        // The big-text style repeats the title and subtitle so the expanded view shows the full
        // subtitle.
        builder.setStyle(new NotificationCompat.BigTextStyle(builder).bigText(subtitle).setBigContentTitle(contentText));
        Notification n = builder.build();
        configureDefaultNotification(n);

        if (OsUtil.areNotificationsEnabled(notificationManager)) {
            notificationManager.notify(ASSISTANT_REPEAT_CALLS_NOTIFICATION_ID, n);
            return ASSISTANT_REPEAT_CALLS_NOTIFICATION_ID;
        }
        return -1;
    }

    /**
     * Resets the stored count to 0, so the next repeated call shows 1, then removes the
     * notification.
     */
    public static void cancelAssistantRepeatCallNotification() {
        BuglePrefs.getAppPrefs().setAssistantRepeatCallsCount(0);
        NotificationManager notificationManager = (NotificationManager) Factory.get().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(ASSISTANT_REPEAT_CALLS_NOTIFICATION_ID);
    }
}

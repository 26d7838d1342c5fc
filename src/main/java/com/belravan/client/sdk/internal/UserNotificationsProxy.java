/*
 * Connects push notifications to the SDK: it fetches and stores a Firebase Messaging token, holds
 * call and chat notifications that arrive while the system is not running, and turns queued chat
 * messages into callbacks that show, consolidate or clear notifications. Call notifications park
 * one listener per group under one lock until processNotificationsInQueueWithGroups answers them.
 * Chat and read/receipt notifications register one listener per group, fetch group details through
 * the SDK proxy, and add to a per-group DelayedMessageInfo under a second lock. They end in
 * processChatMessageNotifications, which updates the stored ChatNotificationsInfo and releases the
 * listener. Other proxies are looked up by name from the facade at each use.
 */
package com.belravan.client.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ChatNotificationsInfo;
import com.belravan.client.sdk.dataobjects.DelayedMessageInfo;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatMessage;
import com.belravan.client.sdk.dataobjects.chat.ChatUserReceiptInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserSettings;
import com.belravan.client.sdk.internal.modules.chat.ChatDatabaseProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Registered with the facade under the name given in the constructor. Its public entry points are
 * called from push handling and from group-list results; the package-private queue methods are
 * reached only from within this package.
 */
public class UserNotificationsProxy extends Proxy
                                    implements IUserNotificationsProxy {

    /**
     * Serves both as the log tag and as the name of the SharedPreferences file that holds the
     * token, so renaming it also moves the stored token to a new file.
     */
    private static final String LOG_TAG = "UserNotificationsProxy";

    /**
     * Keys inside that preferences file; storeRegistrationId writes both and
     * unregisterForPushNotifications clears them.
     */
    private static final String REGISTRATION_ID = "REGISTRATION_ID";
    private static final String APP_VERSION = "APP_VERSION";
    private Logger logger = new Logger(this);
    private Context context;
    /**
     * Null until the first successful token fetch; the token callback sets it before
     * sendRegistrationIdToBackend and storeRegistrationId read it.
     */
    private String registrationId;

    /**
     * Guards delayedCallNotificationsQueue, which is read and changed from push handling and from
     * group-list processing.
     */
    private final Lock delayedCallNotificationsAccessLock = new ReentrantLock();
    /**
     * Holds at most one pending call listener per group; a second call push for the same group
     * replaces the earlier listener, and that earlier listener is never called.
     */
    private final Map<GroupId, OnRemoteNotificationProcessedListener> delayedCallNotificationsQueue = new HashMap<>();

    /**
     * Guards both chatMessageListeners and delayedMessageNotificationsQueue. It is a
     * ReentrantLock, so processChatMessageNotifications can call
     * removeChatGroupProcessingListener, which locks again, while it already holds the lock.
     */
    private final Lock chatMessagesAccessLock = new ReentrantLock();
    /**
     * Holds the id from the most recent queueChatMessageNotifications call; it is written outside
     * the lock, so the last caller's value wins. It is used only when the stored
     * ChatNotificationsInfo has no notification id yet.
     */
    private int consolidatedChatMessageNotificationId;
    /**
     * Holds one current listener per group. Replacing an entry first calls onLockCanBeReleased on
     * the old listener, so an older push for a group is let go as soon as a newer one takes over.
     */
    private final Map<GroupId, OnRemoteChatMessageNotificationProcessedListener> chatMessageListeners = new HashMap<>();
    /**
     * Collects messages for each group until processChatMessageNotifications uses them and removes
     * the entry; an entry can gather several messages between two processing runs.
     */
    private final Map<GroupId, DelayedMessageInfo> delayedMessageNotificationsQueue = new HashMap<>();

    /**
     * The name passed to super is the one the facade uses in retrieveProxy lookups.
     */
    UserNotificationsProxy(Context context) {
        super("UserNotificationsProxy");
        this.context = context;
    }

    @Override
    public void registerForPushNotifications() {
        // Starts an asynchronous token request and returns before the token arrives; the token is
        // sent and stored later, inside the completion callback.
        registerInBackground();
    }

    @Override
    public void unregisterForPushNotifications() {
        // Clears the token and the app version together. Of the in-memory state, only the chat
        // listener map is emptied; the delayed call queue and the delayed message queue keep their
        // entries.
        SharedPreferences prefs = getFcmPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // commit writes synchronously, unlike the apply used in storeRegistrationId, so the file
        // is already empty when this method returns.
        editor.commit();

        chatMessageListeners.clear();
    }

    private SharedPreferences getFcmPreferences() {
        // Private-mode preferences file named after LOG_TAG, shared by the read, write and clear
        // paths in this class.
        return context.getSharedPreferences(LOG_TAG, Context.MODE_PRIVATE);

    }

    /**
     * Reads the versionCode that storeRegistrationId saves next to the token; passing 0 as flags
     * asks for no extra package details.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The own package should always be found; if it is not, the checked exception becomes
            // a RuntimeException that escapes from storeRegistrationId into the token callback.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private void registerInBackground() {
        // A new helper is made on every call, so repeated registrations each start their own token
        // request, and each completion overwrites registrationId.
        RegisterInFcmAsyncTask registerInFcmAsyncTask = new RegisterInFcmAsyncTask();
        registerInFcmAsyncTask.register();
    }

    /**
     * Sends the registration ID to the backend through the API proxy.
     */
    private void sendRegistrationIdToBackend() {

        // When no user profile is available, nothing is sent to the backend, but the token is
        // still stored locally by the next step in the token callback.
        User user = getCurrentUserCopy();
        if (user != null) {
            // At this point registrationId holds the token that the completion callback has just
            // received.
            user.setNotificationDeviceId(registrationId);
            ApiProxy api = getApiProxy();
            api.updatePushesInfoForUser(user);
        }
    }

    private SdkProxy getSdkProxy() {
        // Each getter looks the proxy up by its registered name and casts it, with no caching, so
        // whichever proxy is registered under that name at call time is used.
        return (SdkProxy) getFacade().retrieveProxy("SdkProxy");
    }

    private ApiProxy getApiProxy() {
        return (ApiProxy) getFacade().retrieveProxy("ApiProxy");
    }

    private ISessionProxy getSessionProxy() {
        return (ISessionProxy) getFacade().retrieveProxy("SessionProxy");
    }

    private MainDatabaseProxy getDatabaseProxy() {
        return (MainDatabaseProxy) getFacade().retrieveProxy("MainDatabaseProxy");
    }

    private ChatDatabaseProxy getChatDatabaseProxy() {
        return (ChatDatabaseProxy) getFacade().retrieveProxy("ChatDatabaseProxy");
    }

    private User getCurrentUserCopy() {
        // Reads the profile through the configurations proxy and returns a new User built from it,
        // or null when no profile is present.
        IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade().retrieveProxy("ConfigurationsProxy");

        Optional<User> optionalUser = configurationsProxy.getUserProfile();
        User localUser = null;
        if (optionalUser.isPresent()) {
            // Callers treat a null return as no logged-in profile and skip the backend update.
            localUser = new User(optionalUser.get());    // safe copy
        }
        return localUser;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     */
    private void storeRegistrationId() {
        // The versionCode is saved together with the token, so both values in the file come from
        // the same moment.
        int appVersion = getAppVersion(context);
        logger.i("Saving registrationId for app version " + appVersion);

        // apply writes asynchronously, so a read that follows right after may still find the
        // earlier values.
        getFcmPreferences().edit()
                .putString(REGISTRATION_ID, registrationId)
                .putInt(APP_VERSION, appVersion)
                .apply();
    }

    /**
     * Handles an incoming call push. Without an SDK proxy or credentials, the listener is answered
     * at once. Otherwise the group is marked RECEIVED. If the system is not running, the listener
     * is queued for processNotificationsInQueueWithGroups and a group listing is posted to the
     * main thread. If the system is already running, the listener is answered at once.
     */
    @Override
    public void processRemoteNotification(GroupId groupId, OnRemoteNotificationProcessedListener listener) {

        final SdkProxy sdkProxy = getSdkProxy();
        // A missing SDK proxy and missing credentials are handled the same way, so no call state
        // is recorded and nothing is queued.
        if (sdkProxy == null || !sdkProxy.hasCredentials()) {
            logger.d("incoming call notification has been ignored");
            listener.onNotificationProcessed(true);  // doesn't matter true or false. We are ignoring this
            return;
        }

        // update the call state for the current group(s)
        sdkProxy.setUserConnectCallState(GroupUserState.ConnectCallState.RECEIVED, groupId);

        // start the system if it was not already started
        ISessionProxy sessionProxy = getSessionProxy();
        // A missing session proxy counts as the system not running, so the listener is queued
        // rather than answered.
        if (sessionProxy == null || !sessionProxy.systemIsRunning()) {
            delayedCallNotificationsAccessLock.lock();
            try {
                logger.d("-adding to queue incoming call remote notification-");
                // A null listener is not queued, so no callback happens later for that group,
                // though the group listing is still posted.
                if (listener != null) {
                    // put replaces any listener already queued for this group without calling it.
                    delayedCallNotificationsQueue.put(groupId, listener);
                }
            } finally {
                delayedCallNotificationsAccessLock.unlock();
            }

            // Posting to the main looper runs listGroups on the main thread whatever thread
            // delivered the push. The login check runs when the runnable executes, not when it is
            // posted.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (sdkProxy.isUserLoggedInAndVerified()) {
                        // The group listing runs with the system trigger type and false as its
                        // second argument.
                        sdkProxy.listGroups(ISdkProxy.OperationTriggerType.SYSTEM_TRIGGER, false);
                    }
                }
            });
        } else {
            logger.d("incoming call notification has been ignored"); // already connected
            listener.onNotificationProcessed(true);  // doesn't matter true or false. We are ignoring this
        }
    }

    /**
     * Walks the queued call listeners and calls onNotificationProcessed(false) for each group that
     * appears in the map with at least one online user. Example: queued A, B and C; the map has A
     * with 2 online users and B with none; only A's listener is called. Entries are not removed
     * here, so only resetDelayedNotificationsQueue empties the queue.
     */
    @Override
    public void processNotificationsInQueueWithGroups(Map<GroupId, SdkGroup> sdkGroupMap) {
        delayedCallNotificationsAccessLock.lock();
        try {
            logger.d("processNotificationsInQueue with count " + delayedCallNotificationsQueue.size());

            Iterator<Map.Entry<GroupId, OnRemoteNotificationProcessedListener>> it = delayedCallNotificationsQueue.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<GroupId, OnRemoteNotificationProcessedListener> entry = it.next();

                // Groups missing from the given map are skipped and stay in the queue.
                SdkGroup sdkGroup = sdkGroupMap.get(entry.getKey());

                if (sdkGroup != null) {
                    // A null online-user list and an empty one both mean nobody is online, so no
                    // callback is made.
                    if (sdkGroup.getOnlineUserIds() != null && sdkGroup.getOnlineUserIds().size() > 0) {

                        logger.d("-going to process/show remote notification for live group " + sdkGroup);

                        OnRemoteNotificationProcessedListener listener = entry.getValue();
                        if (listener != null) {
                            listener.onNotificationProcessed(false);
                        }
                    }
                }
            }
        } finally {
            delayedCallNotificationsAccessLock.unlock();
        }
    }

    @Override
    public void resetDelayedNotificationsQueue() {
        delayedCallNotificationsAccessLock.lock();
        delayedCallNotificationsQueue.clear();
        delayedCallNotificationsAccessLock.unlock();
    }

    /**
     * Handles a chat message push. It registers the listener for the group, fetches group details,
     * and in the callback keeps the message only if the group allows notifications and is not
     * muted. It adds the message to the group's DelayedMessageInfo and updates the database. Then
     * it sends a receipt for other users' messages or processes the queue directly for the user's
     * own messages, and either restarts or syncs the system. If nothing was kept, the listener is
     * answered with true and released.
     */
    void queueChatMessageNotifications(final GroupId groupId,
                                       final User currentUser,
                                       final int chatMessageNotificationId,
                                       final boolean isRefreshAddedToQueue,
                                       final boolean playNotificationSound,
                                       final boolean isSameUserNotification,
                                       final Long messageTime,
                                       final String messageId,
                                       final String messageText,
                                       final DateTime messageSendDate,
                                       final Bundle bundle,
                                       final String reactionMessageReferenceId,
                                       final OnRemoteChatMessageNotificationProcessedListener onNotificationProcessedListener) {

        // Schedule a job for this group
        scheduleJob(groupId.getIdentifier());

        // The lock covers only the swap of listeners, not the asynchronous work that follows.
        chatMessagesAccessLock.lock();

        // release lock for old message
        OnRemoteChatMessageNotificationProcessedListener oldListener = chatMessageListeners.get(groupId);
        // The previous listener for this group is released before it is replaced. It never gets
        // onNotificationProcessed; only the newest listener per group is answered.
        if (oldListener != null) {
            logger.d("release oldListener lock : " + messageId + " :for groupId=" + groupId);
            oldListener.onLockCanBeReleased(); // release lock
        }
        // A null listener can be stored here; the later steps check for null before calling it.
        chatMessageListeners.put(groupId, onNotificationProcessedListener);

        chatMessagesAccessLock.unlock();
        // Written outside the lock; when pushes overlap, the last one to get here decides the
        // consolidated id.
        this.consolidatedChatMessageNotificationId = chatMessageNotificationId;

        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // Both power flags default to false when the PowerManager is unavailable; like the memory
        // figures, they are used only in the log line below.
        final boolean isInPowerSaveMode = powerManager != null && powerManager.isPowerSaveMode();

        final boolean isDeviceIdleMode = powerManager != null && powerManager.isDeviceIdleMode();

        // Converts bytes to kilobytes before the int cast, for example a maxMemory of 268435456
        // bytes is logged as 262144.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int availableMemory = (int) (Runtime.getRuntime().freeMemory() / 1024);

        logger.d("queueChatMessageNotifications: in isPowerSaveMode = " + isInPowerSaveMode + "; isDeviceIdleMode = " + isDeviceIdleMode + "; with maxMemory=" + maxMemory  + " and freememory=" + availableMemory);

        logger.d("queueChatMessageNotifications: " + messageId + " :for groupId=" + groupId);

        final SdkProxy sdkProxy = getSdkProxy();
        final MainDatabaseProxy mainDatabaseProxy = getDatabaseProxy();

        // All later steps run inside the group-details callback, so this method may return before
        // any message is added to the queue.
        sdkProxy.getGroupDetailsById(groupId, (sdkGroup, message) -> {
                logger.d("queueChatMessageNotifications: onGroupDetailsReceived = " + sdkGroup + " :for groupId=" + groupId);

                // Group details are updated with the message time and send date before any null
                // check, so this call also runs when no group came back.
                sdkProxy.updateGroupDetails(sdkGroup, messageTime, messageSendDate);

                // Both the group-level and the user-level notify flags must be true, and a null
                // group blocks queueing.
                boolean shouldQueueNotification = (sdkGroup != null && sdkGroup.getGroup().getNotifyUsersOnNewMessages() && sdkGroup.getGroup().getNotifyUserOnNewMessages());

                logger.d("queueChatMessageNotifications: onGroupDetailsReceived: shouldProceedToShowNotification=" + shouldQueueNotification + " after notify check :for groupId=" + groupId);

                if (shouldQueueNotification) {
                    // here we check the mute status
                    DateTime mutedUntilDate = sdkGroup.getGroup().getMutedUntilDate();

                    // A group without a muted-until date counts as not muted.
                    if (mutedUntilDate != null) {

                        DateTime serverDateTime = getApiProxy().serverTime();

                        // Compares server time with the mute end. Example: server time 1000 ms
                        // against muted-until 2000 ms gives -1, so the message is dropped; 2000
                        // against 2000 gives 0 and 3000 against 2000 gives 1, and both let it
                        // through.
                        int compared = DateTimeComparator.getInstance().compare(serverDateTime, mutedUntilDate);

                        // serverDateTime is earlier(smaller) than mutedUntilDate < 0
                        // serverDateTime is equal to mutedUntilDate == 0
                        // serverDateTime is after(larger) than mutedUntilDate > 0

                        shouldQueueNotification = (compared != -1);
                    } else {
                        shouldQueueNotification = true;
                    }

                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: shouldProceedToShowNotification=" + shouldQueueNotification + " after mute check :for groupId=" + groupId);
                }

                boolean notificationAddedToQueue = false;

                // Refresh path: the group already has queued pushes, so this message is added to
                // the existing entry.
                if (isRefreshAddedToQueue && shouldQueueNotification) { // notification(s) already added to queue

                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: on isRefreshAddedToQueue && shouldQueueNotification adding messageId=" + messageId + " :for groupId=" + groupId);

                    // Taken only around the queue change; the database write and the network call
                    // below run without it.
                    chatMessagesAccessLock.lock();

                    DelayedMessageInfo delayedMessageInfo = delayedMessageNotificationsQueue.get(groupId);

                    // The first message for a group creates its entry.
                    if (delayedMessageInfo == null) {
                        delayedMessageInfo = new DelayedMessageInfo();
                    }

                    delayedMessageInfo.setGroupId(groupId);
                    delayedMessageInfo.setSdkGroup(sdkGroup);

                    // Ids and bundles are appended at the same position, so index i refers to the
                    // same message in both lists; texts are keyed by id. If the same id arrives
                    // twice, the list holds it twice and the text is overwritten.
                    delayedMessageInfo.getMessageIds().add(messageId);
                    delayedMessageInfo.getMessageTexts().put(messageId, messageText);
                    delayedMessageInfo.getMessageBundles().add(bundle);

                    // Keeps the count equal to the number of ids added, for the arithmetic in
                    // processChatMessageNotifications.
                    delayedMessageInfo.setMessagesNumber(delayedMessageInfo.getMessagesNumber() + 1);
                    // The last message to arrive decides the reset flag for the whole entry.
                    delayedMessageInfo.setShouldResetNotification(isSameUserNotification);

                    delayedMessageNotificationsQueue.put(groupId, delayedMessageInfo);

                    // Once the message is stored, notificationAddedToQueue alone drives the
                    // receipt and processing steps below.
                    shouldQueueNotification = false;
                    notificationAddedToQueue = true;

                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: added delayed chat messageId=" + messageId + " :for groupId=" + groupId);

                    chatMessagesAccessLock.unlock();
                }

                if (sdkGroup != null) {

                    // A one-element list, because updateDatabaseWithGroups takes a list of groups.
                    ImmutableList<SdkGroup> groups = new ImmutableList.Builder<SdkGroup>()
                            .add(sdkGroup)
                            .build();
                    // we have to update the entire group info to keep it synced with the database about jabberroom
                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: update database with group info :for groupId=" + groupId);
                    // Runs for every non-null group, whether or not the message was kept, so the
                    // stored group stays in step with the fetched details.
                    mainDatabaseProxy.updateDatabaseWithGroups(groups);

                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: after update database with group info :for groupId=" + groupId);

                    // First push for this group: the message is added here only if the checks
                    // above allowed it.
                    if (!isRefreshAddedToQueue) { // first time chat group notification received

                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: on !isRefreshAddedToQueue :for groupId=" + groupId);

                        if (shouldQueueNotification) {

                            logger.d("queueChatMessageNotifications: onGroupDetailsReceived: on !isRefreshAddedToQueue && shouldQueueNotification adding messageId=" + messageId + " :for groupId=" + groupId);

                            // Same addition as in the refresh branch, so ids and bundles stay
                            // aligned whichever branch adds the message.
                            chatMessagesAccessLock.lock();

                            DelayedMessageInfo delayedMessageInfo = delayedMessageNotificationsQueue.get(groupId);

                            if (delayedMessageInfo == null) {
                                delayedMessageInfo = new DelayedMessageInfo();
                            }

                            delayedMessageInfo.setGroupId(groupId);
                            delayedMessageInfo.setSdkGroup(sdkGroup);

                            delayedMessageInfo.getMessageIds().add(messageId);
                            delayedMessageInfo.getMessageTexts().put(messageId, messageText);
                            delayedMessageInfo.getMessageBundles().add(bundle);

                            delayedMessageInfo.setMessagesNumber(delayedMessageInfo.getMessagesNumber() + 1);
                            delayedMessageInfo.setShouldResetNotification(isSameUserNotification);

                            delayedMessageNotificationsQueue.put(groupId, delayedMessageInfo);

                            shouldQueueNotification = false;
                            notificationAddedToQueue = true;

                            logger.d("queueChatMessageNotifications: onGroupDetailsReceived: added delayed chat messageId=" + messageId + " :for groupId=" + groupId);

                            chatMessagesAccessLock.unlock();
                        }
                    }
                }

                // Receipts and processing happen only when a group exists and this message was
                // actually kept.
                if (sdkGroup != null && notificationAddedToQueue) {
                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: sdkgroup not null :for groupId=" + groupId);

                    // For another user's message, a receipt with the message id and send date is
                    // posted first. The queue is processed only in the reply callback, with the
                    // reply's read marker as the messageId argument.
                    if (isSameUserNotification == false) {
                        ChatUserReceiptInfo receiptInfo = new ChatUserReceiptInfo();
                        // currentUser must be non-null on this path.
                        receiptInfo.setUserId(currentUser.getUserId());
                        receiptInfo.setRecv(messageId);
                        receiptInfo.setCustomRecvTimestamp(messageSendDate.toString());

                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: calling setUserLastMessageState :for groupId=" + groupId);

                        getApiProxy().setUserLastMessageState(receiptInfo, groupId, reactionMessageReferenceId, (success, groupId1, group, userReceiptInfo) -> {
                            logger.d("queueChatMessageNotifications: setUserLastMessageState finished -> on groupid=" + groupId1 + " ; with info=" + userReceiptInfo);
                            // The read marker lets processChatMessageNotifications switch the
                            // entry to reset when the user has already read up to the latest
                            // queued message.
                            processChatMessageNotifications(groupId1, (userReceiptInfo != null) ? userReceiptInfo.getRead() : null);
                            // The receipt is stored locally only when the reply has both receipt
                            // info and a group.
                            if (userReceiptInfo != null && group != null) {
                                getChatDatabaseProxy().updateCurrentUserReceiptInfo(userReceiptInfo, group.getGroup().getJabberRoom());
                            }
                        });
                    } else {
                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: on isSameUserNotification call processChatMessageNotifications :for groupId=" + groupId);
                        // For the user's own message, the entry was stored with the reset flag on,
                        // so processing refreshes or clears the notification instead of showing
                        // the message.
                        processChatMessageNotifications(groupId, messageId);
                    }

                    // start the system if it was not already started
                    ISessionProxy sessionProxy = getSessionProxy();
                    // A missing session proxy is treated as a stopped system, the same as in
                    // processRemoteNotification.
                    if (sessionProxy == null || !sessionProxy.systemIsRunning()) {
                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: notification added to queue with valid group -> restart system :for groupId=" + groupId);

                        // Credentials are checked before posting; the login check runs later, on
                        // the main thread.
                        if (sdkProxy.hasCredentials()) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (sdkProxy.isUserLoggedInAndVerified()) {
                                        sdkProxy.listGroups(ISdkProxy.OperationTriggerType.SYSTEM_TRIGGER, false);
                                    }
                                }
                            });
                        }
                    } else {
                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: syncGroupsChatHistoryForGroups on systemIsRunning :for groupId=" + groupId);
                        // While the system runs, only this group's chat history is synced.
                        sdkProxy.syncGroupsChatHistoryForGroup(sdkGroup);
                    }

                } else {
                    // Reached when no group came back or the message was not kept because
                    // notifications are off or the group is muted.
                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: notificationAddedToQueue=" + notificationAddedToQueue + " or no group=" + sdkGroup + " :for groupId=" + groupId);
                    // nothing was queued, so executing the listener and returning from here
                    chatMessagesAccessLock.lock();

                    logger.d("queueChatMessageNotifications: onGroupDetailsReceived: pre onNotificationProcessed :for groupId=" + groupId);
                    // execute the listener
                    OnRemoteChatMessageNotificationProcessedListener listener = chatMessageListeners.get(groupId);
                    // The identity check makes sure that a callback from an older push does not
                    // answer and remove a newer listener that a later push registered for the same
                    // group.
                    if (listener != null && listener == onNotificationProcessedListener) {
                        logger.d("queueChatMessageNotifications: onGroupDetailsReceived: calling onNotificationProcessed :for groupId=" + groupId);
                        // The first argument is true and no group or info is passed, unlike the
                        // false that goes with every notification that is shown.
                        listener.onNotificationProcessed(true, null, null, messageText, bundle, false, false);
                        chatMessageListeners.remove(groupId);
                    }

                    chatMessagesAccessLock.unlock();

                    // This push's own listener is released here even if it is no longer the map
                    // entry.
                    if (onNotificationProcessedListener != null)
                        onNotificationProcessedListener.onLockCanBeReleased(); // release lock
                    cancelJob(groupId.getIdentifier());
                }
        });
    }

    /**
     * Handles a read or receipt push. It registers the listener like the chat path, fetches group
     * details, marks the group's entry for reset using this bundle, then processes the entry with
     * the bundle's "message_id". When no group comes back, the listener is answered with true and
     * released.
     */
    void queueReadRecvMessageInfoNotification(final GroupId groupId,
                                              final Bundle bundle,
                                              final User currentUser,
                                              final boolean isRefreshAddedToQueue,
                                              final OnRemoteChatMessageNotificationProcessedListener onNotificationProcessedListener) {

        // Schedule a job for this group
        scheduleJob(groupId.getIdentifier());

        chatMessagesAccessLock.lock();

        // release lock for old message
        OnRemoteChatMessageNotificationProcessedListener oldListener = chatMessageListeners.get(groupId);
        if (oldListener != null) {
            oldListener.onLockCanBeReleased(); // release lock
        }
        chatMessageListeners.put(groupId, onNotificationProcessedListener);

        chatMessagesAccessLock.unlock();

        logger.d("queueReadRecvMessageInfoNotification: for groupId=" + groupId);

        final SdkProxy sdkProxy = getSdkProxy();
        final MainDatabaseProxy mainDatabaseProxy = getDatabaseProxy();

        sdkProxy.getGroupDetailsById(groupId, new ISdkProxy.onGroupDetailsReceivedListener() {

            @Override
            public void onGroupDetailsReceived(SdkGroup sdkGroup, SdkErrorMessage message) {

                boolean isDatabaseUpdated = false;

                if (sdkGroup != null) {
                    // The group's own sort order and last-message time are passed in; the result
                    // tells whether anything changed and gates the database write below.
                    isDatabaseUpdated = sdkProxy.updateGroupDetails(sdkGroup, sdkGroup.getGroup().getSortOrder(), sdkGroup.getGroup().getLastMessageAt());
                }

                if (sdkGroup != null) {

                    chatMessagesAccessLock.lock();

                    DelayedMessageInfo delayedMessageInfo = delayedMessageNotificationsQueue.get(groupId);

                    if (delayedMessageInfo == null) {
                        delayedMessageInfo = new DelayedMessageInfo();
                    }

                    delayedMessageInfo.setGroupId(groupId);
                    delayedMessageInfo.setSdkGroup(sdkGroup);
                    // Replaces any reset bundle set earlier, so the latest read/receipt push
                    // supplies the bundle used to refresh or clear the notification.
                    delayedMessageInfo.setResetNotificationBundle(bundle);
                    // Forces the reset paths in processChatMessageNotifications, which clear or
                    // refresh rather than show the messages.
                    delayedMessageInfo.setShouldResetNotification(true);

                    delayedMessageNotificationsQueue.put(groupId, delayedMessageInfo);

                    chatMessagesAccessLock.unlock();

                    ImmutableList<SdkGroup> groups = new ImmutableList.Builder<SdkGroup>()
                            .add(sdkGroup)
                            .build();

                    // Unlike the chat path, the database is written only when the details changed.
                    if (isDatabaseUpdated) { // update the group info if necessary
                        logger.d("queueReadRecvMessageInfoNotification: update database with group info after receiving  message redrecv for group " + groupId);
                        mainDatabaseProxy.updateDatabaseWithGroups(groups);
                    }

                    // The bundle must be non-null here; if it has no "message_id", null is passed
                    // on.
                    String messageId = bundle.getString("message_id");

                    processChatMessageNotifications(groupId, messageId);

                    // History is synced only for the first push of a series, not for refreshes.
                    if (!isRefreshAddedToQueue) {
                        logger.d("queueReadRecvMessageInfoNotification: syncGroupsChatHistoryForGroups after receiving chat message for group " + groupId);
                        sdkProxy.syncGroupsChatHistoryForGroups(groups);
                    }
                }

                if (sdkGroup == null) {
                    // call onNotificationProcessed to release the lock
                    chatMessagesAccessLock.lock();

                    // get the listener
                    OnRemoteChatMessageNotificationProcessedListener listener = chatMessageListeners.get(groupId);
                    if (listener != null && listener == onNotificationProcessedListener) {
                        // Passes the first argument as true together with the last two flags as
                        // true.
                        listener.onNotificationProcessed(true, null, null, null, bundle, true, true);
                        chatMessageListeners.remove(groupId);
                    }

                    chatMessagesAccessLock.unlock();

                    if (onNotificationProcessedListener != null)
                        onNotificationProcessedListener.onLockCanBeReleased(); // release lock
                    cancelJob(groupId.getIdentifier());
                } else {
                    // start the system if it was not already started
                    ISessionProxy sessionProxy = getSessionProxy();
                    // Same restart rule as the other paths: only with credentials, and only if the
                    // user is logged in and verified when the runnable runs.
                    if (sessionProxy == null || !sessionProxy.systemIsRunning()) {
                        logger.d("queueReadRecvMessageInfoNotification: notification added to queue with valid group -> restart system by groupid=" + groupId);

                        if (sdkProxy.hasCredentials()) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (sdkProxy.isUserLoggedInAndVerified()) {
                                        sdkProxy.listGroups(ISdkProxy.OperationTriggerType.SYSTEM_TRIGGER, false);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports whether any group has queued chat messages; the check runs under the lock.
     */
    public boolean hasDelayedMessageNotifications() {
        chatMessagesAccessLock.lock();
        try {
            return delayedMessageNotificationsQueue.size() > 0;
        } finally {
            chatMessagesAccessLock.unlock();
        }
    }

    /**
     * Turns a group's queued entry into listener callbacks. If no user is logged in, everything is
     * cleared. A missing entry or group releases the listener without a callback. Otherwise
     * consolidated or single handling runs, each with a show path and a reset path. The entry is
     * then removed, and the lock is released in finally.
     */
    public void processChatMessageNotifications(final GroupId groupId, final String messageId) {

        chatMessagesAccessLock.lock();

        try {
            logger.d("processMessageNotificationsInQueue with size=" + delayedMessageNotificationsQueue.size());

            // Looked up on every call, so a logout between queueing and processing is seen here.
            final User user = getSdkProxy().loggedInUser();

            // With nobody logged in, every group's queue and every listener is dropped, not only
            // this group's.
            if (user == null) {
                logger.d("processMessageNotificationsInQueue: no loggedIn user");

                // clear the delayed message notifications
                delayedMessageNotificationsQueue.clear();

                // release all listeners
                Iterator<Map.Entry<GroupId, OnRemoteChatMessageNotificationProcessedListener>> it = chatMessageListeners.entrySet().iterator();
                // Each non-null listener is released and its group's job cancelled; none of them
                // gets onNotificationProcessed.
                while (it.hasNext()) {
                    Map.Entry<GroupId, OnRemoteChatMessageNotificationProcessedListener> entry = it.next();

                    OnRemoteChatMessageNotificationProcessedListener listener = entry.getValue();
                    if (listener != null) {
                        listener.onLockCanBeReleased(); // release lock
                        cancelJob(entry.getKey().getIdentifier());
                    }
                }
                chatMessageListeners.clear();

                return;
            }

            final UserSettings settings = user.getSettings();

            final MainDatabaseProxy mainDatabaseProxy = getDatabaseProxy();
            final ChatDatabaseProxy chatDatabaseProxy = getChatDatabaseProxy();

            // A null group id or a group with nothing queued ends here; the lock is re-entered by
            // removeChatGroupProcessingListener.
            if (groupId == null || !delayedMessageNotificationsQueue.containsKey(groupId)) {
                logger.d("processMessageNotificationsInQueue: groupId= " + groupId + " and/or no delayed chat push message");

                if (groupId != null) {
                    delayedMessageNotificationsQueue.remove(groupId);
                    removeChatGroupProcessingListener(groupId);
                }
                return;
            }

            DelayedMessageInfo delayedMessageInfo = delayedMessageNotificationsQueue.get(groupId);
            SdkGroup sdkGroup = delayedMessageInfo.getSdkGroup();

            // A stored entry without a group can come only from a null group in the callers, which
            // they do not store, but it is still released the same way.
            if (sdkGroup == null) {
                logger.d("processMessageNotificationsInQueue: groupId= " + groupId + " and/or no delayed chat push message");
                delayedMessageNotificationsQueue.remove(groupId);
                removeChatGroupProcessingListener(groupId);
                return;
            }

            logger.d("processMessageNotificationsInQueue: going to process delayed chat notification for groupId = " + groupId);

            List<String> messageIds = delayedMessageInfo.getMessageIds();

            // Any entry with the reset flag off was last touched by the chat path after an id was
            // added, so the id list is non-empty here.
            if (!delayedMessageInfo.isShouldResetNotification()) { // it's not same user's chat messages

                // Both ids are read as counters. If both are positive and the latest queued
                // counter is at most the given one, the user has read the queue, so the entry
                // switches to reset. Example: latest 7 and given 9 switch it; latest 10 and given
                // 9 do not.
                int messageCounter = SdkUtils.readCounterFromString(messageId);
                int latestMessageIdCounter = SdkUtils.readCounterFromString(messageIds.get(messageIds.size() - 1));

                if (messageCounter > 0 && latestMessageIdCounter > 0 && latestMessageIdCounter <= messageCounter) {
                    logger.d("processChatMessageNotifications: shouldResetNotification set to YES with counter = " + latestMessageIdCounter);

                    delayedMessageInfo.setShouldResetNotification(true);
                    if (delayedMessageInfo.getResetNotificationBundle() == null) {
                        // The reset bundle defaults to the latest message's bundle, found at the
                        // same last index as in the id list.
                        delayedMessageInfo.setResetNotificationBundle(delayedMessageInfo.getMessageBundles().get(messageIds.size() - 1));
                    }
                }
            }

            OnRemoteChatMessageNotificationProcessedListener listener = chatMessageListeners.get(groupId);
            ChatNotificationsInfo chatNotificationsInfo = null;

            boolean shouldReset = false;
            boolean requireRefresh = false;

            // Consolidation needs the user's setting on and a group that is not one-on-one;
            // otherwise the single-group branch runs.
            if (settings.isConsolidateGroupNotifications() && sdkGroup.getGroup().getType() != Group.GroupType.ONE_ON_ONE) { // we can consolidate, and it's not 1:1 chat
                logger.d("processMessageNotificationsInQueue: process delayed chat notification for group=" + groupId + " : isConsolidateGroupNotifications=true");

                if (!delayedMessageInfo.isShouldResetNotification()) {

                    List<String> messageServerIds = new ArrayList<>();

                    for (String sentId : delayedMessageInfo.getMessageIds()) {

                        // Identifiers with no server id are left out of the lookup, so those
                        // messages can never be found as mentions.
                        String serverMessageId = SdkUtils.getUniqueIdFromIdentifier(sentId);

                        if (!Strings.isNullOrEmpty(serverMessageId)) {
                            messageServerIds.add(serverMessageId);
                        }
                    }

                    // Only messages already in the chat database can be checked for mentions.
                    List<ChatMessage> messages = chatDatabaseProxy.existingMessagesByIDs(messageServerIds, sdkGroup.getGroup().getJabberRoom());

                    List<ChatMessage> messagesWithMentions = new ArrayList<>();
                    List<String> messagesTextsWithMentions = new ArrayList<>();
                    List<Bundle> messageBundlesWithMentions = new ArrayList<>();

                    // for messages with mentions
                    for (ChatMessage message : messages) {

                        // A message that mentions the user gets its own notification and leaves
                        // the consolidated count. Example: 3 queued, 1 with a mention, so 2 are
                        // consolidated and 1 is shown separately.
                        if (message.textMentionByUserId(user.getUserId()) != null) {
                            // The index is found by matching the server id against the ids in
                            // the same list they were collected from. The id, text and bundle at
                            // that index are then removed together, so the three collections stay
                            // aligned for the later size-1 lookups.
                            int index = -1;
                            for (int i = 0; i < delayedMessageInfo.getMessageIds().size(); i++) {
                                if (Objects.equals(message.getServerId(), SdkUtils.getUniqueIdFromIdentifier(delayedMessageInfo.getMessageIds().get(i)))) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index != -1) {
                                String fullMessageId = delayedMessageInfo.getMessageIds().get(index);
                                messagesWithMentions.add(message);
                                messagesTextsWithMentions.add(delayedMessageInfo.getMessageTexts().get(fullMessageId));

                                messageBundlesWithMentions.add(delayedMessageInfo.getMessageBundles().get(index));

                                // remove the messages from the info instance
                                delayedMessageInfo.getMessageIds().remove(index);
                                delayedMessageInfo.getMessageTexts().remove(fullMessageId);
                                delayedMessageInfo.getMessageBundles().remove(index);

                                // Keeps the count equal to the remaining ids.
                                delayedMessageInfo.setMessagesNumber(delayedMessageInfo.getMessagesNumber() - 1);
                            }
                        }
                    }

                    logger.d("processMessageNotificationsInQueue: messagesWithMentions size = " + messagesWithMentions.size());

                    // If every queued message was a mention, no consolidated notification is shown
                    // and the stored info is not loaded.
                    if (delayedMessageInfo.getMessagesNumber() > 0) {

                        // The stored consolidated state is loaded, changed here, and saved near
                        // the end of this method whether or not a listener exists.
                        chatNotificationsInfo = mainDatabaseProxy.loadChatNotificationsInfo();

                        String lastMessageId = delayedMessageInfo.getMessageIds().get(delayedMessageInfo.getMessageIds().size() - 1);

                        chatNotificationsInfo.setLastNotificationText(delayedMessageInfo.getMessageTexts().get(lastMessageId));

                        // Taken before this group is added, so the count before and after shows
                        // whether a new chat joined the consolidated notification.
                        int previousChatsNumber = chatNotificationsInfo.getChatGroupIds().size();

                        if (!chatNotificationsInfo.getChatGroupIds().contains(groupId.getIdentifier())) {
                            logger.d("-consolidateGroupNotifications: chatsNumber++");
                            chatNotificationsInfo.getChatGroupIds().add(groupId.getIdentifier());
                        }

                        logger.d("-consolidateGroupNotifications: chatgroupids is " + chatNotificationsInfo.getChatGroupIds());

                        // A group with new messages no longer counts as removed.
                        chatNotificationsInfo.getRemovedGroupIds().remove(groupId.getIdentifier());

                        int currentChatsNumber = chatNotificationsInfo.getChatGroupIds().size();

                        // With one chat, new messages add up and the group name is shown. Example:
                        // stored 1 plus 2 new gives 3 and sets the one-to-many flag; stored 0 plus
                        // 1 gives 1 and sets no flag.
                        if (currentChatsNumber == 1) {

                            int currentGroupMessagesNumber = chatNotificationsInfo.getGroupNewMessages();
                            if (currentGroupMessagesNumber == 1) { // from one to many
                                chatNotificationsInfo.setHadNewMessages1toManyChange(true);
                            }

                            currentGroupMessagesNumber += delayedMessageInfo.getMessagesNumber();

                            chatNotificationsInfo.setGroupNewMessages(currentGroupMessagesNumber);

                            logger.d("ChatNotificationsInfo show on group name: " + sdkGroup.getGroup().getName() + " with new messages: " + chatNotificationsInfo.getGroupNewMessages());

                            chatNotificationsInfo.setGroupName(sdkGroup.getGroup().getName());

                        } else {
                            // With several chats, the flag is set only when this group is new.
                            // Example: chats {A} plus B gives 2 > 1. The name and per-group count
                            // are cleared.
                            if (currentChatsNumber > previousChatsNumber) { // a new chat was added
                                chatNotificationsInfo.setHadNewMessages1toManyChange(true);
                            }

                            chatNotificationsInfo.setGroupName(null);
                            chatNotificationsInfo.setGroupNewMessages(0);
                        }

                        // The notification id is fixed once, from the latest consolidated id, and
                        // kept afterwards.
                        if (chatNotificationsInfo.getNotificationId() == ChatNotificationsInfo.NOT_DEFINED_NOTIFICATION_ID) {
                            chatNotificationsInfo.setNotificationId(consolidatedChatMessageNotificationId);
                        }

                        logger.d("processMessageNotificationsInQueue: process delayed chat notification for group=" + groupId + " -> call onNotificationProcessed -> show consolidated " + chatNotificationsInfo + chatNotificationsInfo.customNotificationMessage());

                        // execute the listener

                        if (listener != null) {
                            // The text of the last non-mention message, set above.
                            String lastMessageText = chatNotificationsInfo.getLastNotificationText();

                            // show the consolidated notification
                            listener.onNotificationProcessed(false, sdkGroup, chatNotificationsInfo,
                                    lastMessageText,
                                    delayedMessageInfo.getMessageBundles().get(delayedMessageInfo.getMessageBundles().size() - 1), false, false);
                        }
                    }

                    // The listener is used up here and set to null, so the final block only saves
                    // the info.
                    if (listener != null) {

                        // show notifications for the messages with mentions
                        for (int index = 0; index < messagesWithMentions.size(); index++) {

                            String mentionMessageText = messagesTextsWithMentions.get(index);
                            Bundle mentionMessageBundle = messageBundlesWithMentions.get(index);

                            logger.d("processMessageNotificationsInQueue: process delayed chat notification for group=" + groupId + " -> show " + mentionMessageText);

                            listener.onNotificationProcessed(false, sdkGroup, null,
                                    mentionMessageText,
                                    mentionMessageBundle, false, false);
                        }

                        listener.onLockCanBeReleased(); // release lock
                        cancelJob(groupId.getIdentifier());
                        chatMessageListeners.remove(groupId);
                        // Setting it to null sends the method to the save-only branch below.
                        listener = null;
                    }
                } else {
                    // Consolidated reset path: this group leaves the shared notification.
                    chatNotificationsInfo = mainDatabaseProxy.loadChatNotificationsInfo();

                    logger.d("-consolidateGroupNotifications: shouldResetNotification is on -> continue");

                    // The group is marked removed, and the whole info resets once it was the only
                    // chat or every chat is removed. Example: chats {A,B} with B already removed;
                    // removing A makes 2 == 2, so it resets. With nothing removed before, only A
                    // is added to the removed set.
                    if (chatNotificationsInfo.getChatGroupIds().contains(groupId.getIdentifier())) {
                        logger.d("-consolidateGroupNotifications: shouldResetNotification will add group to removed");

                        if (!chatNotificationsInfo.getRemovedGroupIds().contains(groupId.getIdentifier())) {
                            chatNotificationsInfo.getRemovedGroupIds().add(groupId.getIdentifier());
                        }

                        int chatGroupsNumber = chatNotificationsInfo.getChatGroupIds().size();

                        if (chatGroupsNumber == 1 || chatGroupsNumber == chatNotificationsInfo.getRemovedGroupIds().size()) {
                            logger.d("-consolidateGroupNotifications: info reset");
                            chatNotificationsInfo.reset();

                            shouldReset = true;
                        }
                    }

                    // Every consolidated reset asks for a refresh, whether or not the info was
                    // fully reset.
                    requireRefresh = true;
                }

            } else { // single group notification

                // Without consolidation, each queued message is shown on its own, in the order it
                // arrived, with its matching text and bundle.
                if (!delayedMessageInfo.isShouldResetNotification()) {
                    logger.d("-consolidateGroupNotifications is off -> just show as it is");

                    if (listener != null) {
                        logger.d("processMessageNotificationsInQueue: single process delayed chat notification for group=" + groupId + " -> call onNotificationProcessed");
                        // show the individual notification

                        List<String> ids = delayedMessageInfo.getMessageIds();

                        for (int index = 0; index < ids.size(); index++) {
                            String messageId1 = ids.get(index);

                            listener.onNotificationProcessed(false, sdkGroup, null,
                                    delayedMessageInfo.getMessageTexts().get(messageId1),
                                    delayedMessageInfo.getMessageBundles().get(index), false, false);

                        }

                        listener.onLockCanBeReleased(); // release lock
                        cancelJob(groupId.getIdentifier());
                        chatMessageListeners.remove(groupId);
                        // Set to null so the final block is skipped.
                        listener = null;
                    }

                } else {

                    logger.d("shouldResetNotification not consolidated message notifications : " + groupId.getIdentifier());

                    // The single-group reset sets both flags, so the final callback clears the
                    // notification.
                    shouldReset = true;
                    requireRefresh = true;
                }
            }

            // A listener is still set here only on the two reset paths, because the show paths set
            // it to null.
            if (listener != null) {
                logger.d("processMessageNotificationsInQueue: process delayed chat notification for group=" + groupId + " -> call onNotificationProcessed");

                String lastMessageText;

                // Consolidated reset passes the stored last text; single reset uses the last
                // queued message's text, or null for entries from read/receipt pushes, which have
                // no ids.
                if (chatNotificationsInfo != null) {
                    lastMessageText = chatNotificationsInfo.getLastNotificationText();
                } else if (!delayedMessageInfo.getMessageIds().isEmpty()) {
                    lastMessageText = delayedMessageInfo.getMessageTexts().get(delayedMessageInfo.getMessageIds().get(delayedMessageInfo.getMessageIds().size() - 1));
                } else {
                    lastMessageText = null;
                }

                Bundle bundle;

                // requireRefresh is true on both reset paths, so the reset bundle is what gets
                // passed here.
                if (shouldReset || requireRefresh) {
                    bundle = delayedMessageInfo.getResetNotificationBundle();
                } else {
                    bundle = delayedMessageInfo.getMessageBundles().get(delayedMessageInfo.getMessageBundles().size() - 1);
                }

                listener.onNotificationProcessed(false, sdkGroup, chatNotificationsInfo, lastMessageText,
                        bundle, shouldReset, requireRefresh);

                // The changed info is saved after the callback so the next push builds on it.
                if (chatNotificationsInfo != null)
                    mainDatabaseProxy.createOrUpdateChatNotificationsInfo(chatNotificationsInfo);

                listener.onLockCanBeReleased(); // release lock
                cancelJob(groupId.getIdentifier());
                chatMessageListeners.remove(groupId);
            } else {
                if (chatNotificationsInfo != null) {
                    mainDatabaseProxy.createOrUpdateChatNotificationsInfo(chatNotificationsInfo);
                }
            }

            // The entry is always removed, so the next push for this group starts a fresh
            // DelayedMessageInfo.
            delayedMessageNotificationsQueue.remove(groupId);
        } finally {
            chatMessagesAccessLock.unlock();
        }
    }

    /**
     * Releases and removes the group's listener without calling onNotificationProcessed; used when
     * there is nothing to show.
     */
    private void removeChatGroupProcessingListener(GroupId groupId) {

        logger.d("removeChatGroupProcessingListener for groupId=" + groupId);

        chatMessagesAccessLock.lock();

        // release lock for old message
        OnRemoteChatMessageNotificationProcessedListener oldListener = chatMessageListeners.get(groupId);
        if (oldListener != null) {
            logger.d("removeChatGroupProcessingListener: oldListener exists for groupId=" + groupId);
            oldListener.onLockCanBeReleased(); // release lock
            cancelJob(groupId.getIdentifier());
            chatMessageListeners.remove(groupId);
        }
        chatMessagesAccessLock.unlock();
    }

    /**
     * Empties only the message queue; the registered listeners stay and are not released.
     */
    void resetChatMessageNotificationsQueue() {
        chatMessagesAccessLock.lock();
        logger.d("resetChatMessageNotificationsQueue with size=" + delayedMessageNotificationsQueue.size());
        delayedMessageNotificationsQueue.clear();
        chatMessagesAccessLock.unlock();
    }

    // No-op: job cancelling is not implemented.
    private void cancelJob(String groupIdentifier) {}

    // No-op: job scheduling is not implemented.
    private void scheduleJob(String groupIdentifier) {}

    /**
     * Gets the token through the Firebase Task, whose completion listener runs after the request
     * finishes and not inside register.
     */
    private class RegisterInFcmAsyncTask {
        public void register() {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // On failure the warning is logged and nothing changes, so any previously stored
                // token stays in place.
                if (!task.isSuccessful()) {
                    Log.w(LOG_TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Set before the two calls below, which both read the field.
                registrationId = task.getResult();
                String msg = "Device registered to notifications";

                // send the token to the backend and persist it locally
                sendRegistrationIdToBackend();

                // The token is stored even when sendRegistrationIdToBackend found no profile and
                // sent nothing.
                storeRegistrationId();

                // Log
                Log.i(LOG_TAG, "RegisterInFcmAsyncTask: " + msg);
            });
        }
    }
}

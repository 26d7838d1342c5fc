package com.belravan.client.sdk.internal;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.MediaChannel;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.picture.IPhotoInfo;
import com.belravan.client.sdk.dataobjects.picture.IPictureLoadListener;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.SessionStartData;
import com.belravan.client.sdk.dataobjects.user.ListUsersInSectionsInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserContact;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.dataobjects.user.UserSkill;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistGAEvent;
import com.belravan.client.sdk.internal.modules.InitialAppDataLoadModule;
import com.belravan.client.sdk.internal.modules.SearchModule;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * This class handles sdk specific actions.
 */
public class SdkProxy extends Proxy implements ISdkProxy {
    private final Logger logger = new Logger(this);

    /**
     * This gets information from application
     */
    private IConfigurationsProxy configurationsProxy;

    /**
     * Reference to Android application context.
     */
    private Context context;

    private ApiProxy apiProxy;

    private SessionProxy sessionProxy;

    private IMediaProxy mediaProxy;

    private MainDatabaseProxy mainDatabaseProxy;

    private UserNotificationsProxy userNotificationsProxy;

    private ISharePhotosProxy sharePhotosProxy;

    /// group state machine
    private SdkGroupFSMProxy groupsStateMachine;

    private final ApiConfiguration apiConfiguration;

    private Map<SearchModule.SearchType, SearchModule> searchModules;

    private InitialAppDataLoadModule appDataLoadModule;

    private final Lock userEventsLock = new ReentrantLock();

    public enum UserEventType {
        NOT_DEFINED,
        CONNECT,
        DISCONNECT,
        REFRESH_LIST_GROUPS
    }

    private Map<UserEventType, List<Object>> userEventsQueue;

    @Override
    public void processLastReadRecvMessageInfoNotification(final com.belravan.client.sdk.dataobjects.group.GroupId groupId, final Bundle dictionary, final IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener processedHandler) {
        User user = null;
        boolean needHistoryRefresh = false;

        // When logged out, the stored profile is used to find the local user so the notification
        // can still be processed. History refresh is queued only when the XMPP chat proxy is
        // missing and a stored user exists.
        if (!isLoggedIn()) {
            logger.d("processLastReadRecvMessageInfoNotification: not logged in");

            Optional<User> opUser = configurationsProxy.getUserProfile();
            if (opUser.isPresent()) {
                user = mainDatabaseProxy.getCurrentUser(opUser.get().getUserId());

                if(getXMPPChatProxy() == null && user != null) {
                    needHistoryRefresh = true;
                    queueChatModuleHistoryRefreshForGroup(groupId);
                }
            }
        } else {
            user = loggedInUser();
        }


        // Without a user, the handler is still completed and told it may release its lock.
        // Skipping this would leave the caller waiting.
        if (user == null) {
            logger.d("no existing user - cant process received chat message");

            if (processedHandler != null) {
                processedHandler.onNotificationProcessed(true, null, null, null, dictionary, true, true);
                processedHandler.onLockCanBeReleased();
            }
            return;
        }

        userNotificationsProxy.queueReadRecvMessageInfoNotification(groupId, dictionary, user, needHistoryRefresh, processedHandler);
    }


    @Override
    public void prepareCall(SdkGroup sdkGroup) {
        // A group without balancer info cannot be prepared for a call. The call also does nothing
        // without voice call permissions.
        if (sdkGroup == null || sdkGroup.getBalancerInfo() == null) {
            return;
        }

        if (!SdkUtils.checkVoiceCallPermissions(context)) {
            return;
        }
        groupsStateMachine.prepareCallForGroup(sdkGroup);
    }

    public void clearChatNotificationsInfo() {
        logger.d("-clearChatNotificationsInfo-");
        mainDatabaseProxy.clearChatNotificationsInfo();
    }

    @Override
    public void startGroupConnectActionAfterFullDump(GroupId groupId) {
        final SessionStartData sessionStartData = new SessionStartData();
        sessionStartData.setConnectToGroupId(groupId);

        sessionProxy.setSessionStartData(sessionStartData);
    }

    @Override
    public void playSoundWithType(MediaSoundType soundType) {
        mediaProxy.playMediaSound(soundType, false);
    }

    @Override
    public boolean isMicEnabled() {
        return mediaProxy.getIsMicEnabled();
    }

    @Override
    public void setMicEnabled(boolean isMicEnabled) {
        // The server is sent the muted state, which is the inverse of mic enabled: enabling the
        // mic sends false.
        mediaProxy.setMicEnabled(isMicEnabled);

        // on each mic state set we send the muted state to the server
        getGroupsStateMachine().sendUserMutedOnServerConnectedWithMutedState(!isMicEnabled);
    }

    /*
    Switches microphone from mute to unmute state or vice versa

    */
    @Override
    public void switchMicEnabledState() {
        // The new state comes back from the media proxy, so the server receives the state after
        // the toggle.
        boolean isMicEnabled = mediaProxy.switchMicEnabledState();

        // on each mic state set we send the muted state to the server
        getGroupsStateMachine().sendUserMutedOnServerConnectedWithMutedState(!isMicEnabled);
    }

    @Override
    public boolean isProximityOn() {
        return mediaProxy.isProximityOn();
    }


    /**
     * Indicates if speaker mode is on or off.
     *
     * @return boolean with speaker mode state
     */
    @Override
    public boolean getIsSpeakerModeEnabled() {
        return mediaProxy.getIsSpeakerModeEnabled();
    }

    @Override
    public void setSpeakerModeEnabled(boolean isEnabled) {
        mediaProxy.setSpeakerModeEnabled(isEnabled);
    }

    @Override
    public List<com.belravan.client.sdk.dataobjects.MediaChannel> availableMediaChannels() {
        return mediaProxy.availableMediaChannelsForClient();
    }

    @Override
    public com.belravan.client.sdk.dataobjects.MediaChannel activeMediaChannel() {
        return mediaProxy.activeMediaChannel();
    }

    @Override
    public void selectMediaChannel(MediaChannel mediaChannel) {
        mediaProxy.selectMediaChannel(mediaChannel);
    }

    @Override
    public boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Counts as reachable only when an active network exists and is connected. Having no
        // active network returns false.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null && mWifi.isConnected()) {
            return true;
        }
        return false;
    }

    @Override
    public void startLoadingApplicationData() {
        appDataLoadModule.startLoading();
    }

    @Override
    public void refreshApplicationSettings(RefreshSettingsListener settingsCallback) {
        apiProxy.loadSettingsForAppVersion(configurationsProxy.getAppVersion(), true, settingsCallback);
    }

    @Override
    public void sendGAEventRequestAck(List<CallAssistGAEvent> ackParams) {
        apiProxy.sendGAEventRequestAck(ackParams);
    }

    @Override
    public void startApplicationConnection() {
        if (!isLoggedIn()) {
            return;
        }

        // Setup-waiting is cleared before push registration and session start, and only for a
        // logged-in user.
        apiProxy.getLoggedInUser().setWaitingForSetup(false);
        registerForPushNotifications();

        // Make session start
        if (!apiConfiguration.isCallAssistant()) {
            // try refresh private_files cookie
            apiProxy.refreshPrivateFilesCookie();

            // If service is disconnected - make session start
            makeSessionStartOnLogin();
        }
    }

    @Override
    public void registerForPushNotifications() {
        // Register for push notifications, guests excluded
        final User loggedInUser = loggedInUser();
        if (loggedInUser != null && !loggedInUser.isGuest()) {
            userNotificationsProxy.registerForPushNotifications();
        }
    }

    public void makeSessionStartOnLogin() {
        // A session is started only when the service has no connection, and never for a
        // call-assistant configuration. Any other connection state leaves the current session
        // alone.
        if (sessionProxy.serviceConnectionStateInSync() != ServiceConnectionState.NO_CONNECTION ||
                apiConfiguration.isCallAssistant()) {
            return;
        }

        // If service is disconnected - make session start
        final GroupsListLoadInfo listLoadInfo = new GroupsListLoadInfo();
        listLoadInfo.setTriggerType(OperationTriggerType.SYSTEM_TRIGGER);
        listLoadInfo.setShowsProgressIndicator(true);
        sessionProxy.setListLoadInfo(listLoadInfo);

        sessionProxy.makeSessionStartOnAppStart();
    }

    @Override
    public void startLoginApplication() {
        appDataLoadModule.startLogin();
    }

    @Override
    public void reinvitePendingUserInGroup(UserId contactId, GroupId groupId) {
        apiProxy.reinvitePendingUserInGroup(contactId, groupId);
    }

    @Override
    public void reportUser(UserId contactId) {
        apiProxy.reportUser(contactId);
    }

    @Override
    public void syncUserContacts(List<UserContact> oldContacts, ISdkProxy.onCompletedListener completedCallback) {
        // An empty or null list skips the API call but still reports success, so completedCallback
        // must not be null.
        if (oldContacts != null && !oldContacts.isEmpty()) {
            apiProxy.saveUserContacts(oldContacts, completedCallback);
        } else {
            completedCallback.onCompletedListener(true);
        }
    }

    @Override
    public void newUploadContacts(List<UserContact> userContacts, ISdkProxy.onContactsCompletedListener completedCallback, int totalNumber) {
        if (userContacts != null && !userContacts.isEmpty()) {
            apiProxy.saveUserContacts(userContacts, completedCallback, totalNumber);
        } else {
            completedCallback.onCompletedListener(true, true, false, false);
        }
    }

    /*
       Saves a contact

       @param contact
     */
    @Override
    public void saveUserContact(final UserContact contact) {
        apiProxy.saveUserContact(contact);
    }

    /**
     * Returns number of contacts stored in db
     *
     * @return int - contacts count
     */
    @Override
    public int databaseContactsCount() {
        // Loads every stored contact just to count them, so the cost grows with the contact table.
        final List<UserContact> storedContacts = mainDatabaseProxy.loadContacts();
        return storedContacts.size();
    }

    @Override
    public void listUserContacts(int limit) {
        GroupsListLoadInfo listLoadInfo = new GroupsListLoadInfo();
        listLoadInfo.setTriggerType(OperationTriggerType.MANUAL_USER_TRIGGER);
        listLoadInfo.setShowsProgressIndicator(false);
        listLoadInfo.setLoadPagesNumber(1);
        // The limit is passed through the skip-groups field, with a single page loaded.
        listLoadInfo.setSkipGroupsNumber(limit);       // sets limit equal to skipGroupsNumber

        apiProxy.listUserContacts(listLoadInfo);
    }

    @Override
    public void startSearchUserContacts(String term) {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.startSearch(term, null);
    }

    @Override
    public void loadNextPageForSearchUserContacts(String term) {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.loadNextPageForSearch(term, null);
    }

    @Override
    public void stopUserContactsSearch() {
        final SearchModule userContactSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_USER_CONTACTS);
        userContactSearcher.stopSearch();
    }

    @Override
    public Call checkUserContactsAvailability(onContactsAvailabilityListener callback) {
        return apiProxy.checkUserContactsAvailability(callback);
    }

    @Override
    public void endorseContact(final UserContact endorsingContact, final UserSkill contactSkill) {
        apiProxy.endorseContact(endorsingContact, contactSkill);
    }

    @Override
    public void inviteContacts(List<UserContact> contactIds, List<UserContact> messageTypes) {
        apiProxy.inviteContacts(contactIds, messageTypes);
    }

    @Override
    public void informContacts(final List<UserContact> contactIds,
                               final List<UserContact> messageTypes,
                               final List<UserSkill> endorsementTypes) {
        apiProxy.informContacts(contactIds, messageTypes, endorsementTypes);
    }

    @Override
    public void inviteContacts(List<UserContact> contactIds,
                               String invitationText,
                               ListUsersInSectionsInfo.ReturnInviteMessageType messageType,
                               boolean isCustomMessage) {
        apiProxy.inviteContacts(contactIds, invitationText, messageType, isCustomMessage);
    }

    /**
     * Holds at most one pending parameter list per event type, because each put replaces the
     * earlier entry for that type. Only the first element of params is read: a GroupsListLoadInfo
     * for REFRESH_LIST_GROUPS, and a SwitchGroupsActionData for CONNECT and DISCONNECT. An empty
     * params list throws from get(0). NOT_DEFINED is ignored.
     */
    private void queueUserEvent(UserEventType type, final List<Object> params) {
        logger.d("-incoming " + type + " user event-");

        switch (type) {
            case REFRESH_LIST_GROUPS:
                GroupsListLoadInfo listLoadInfo = (GroupsListLoadInfo)params.get(0);
                Preconditions.checkNotNull(listLoadInfo, "SdkProxy.queueUserEvent info can not be null");

                // Only refreshes the user started by hand are queued. A SYSTEM_TRIGGER refresh is
                // dropped here, and processUserEvents only replays MANUAL_USER_TRIGGER refreshes
                // as well.
                if (listLoadInfo.getTriggerType() == OperationTriggerType.MANUAL_USER_TRIGGER) {
                    userEventsLock.lock();
                    logger.d("-user event refresh list groups is added to queue-");
                    userEventsQueue.put(type, params);

                    userEventsLock.unlock();
                }

                break;
            case CONNECT:
            case DISCONNECT:
                SwitchGroupsActionData actionData = (SwitchGroupsActionData)params.get(0);

                userEventsLock.lock();
                try {
                    final UserEventType oppositeEventType;
                    final GroupId eventGroupId;
                    if (type == UserEventType.CONNECT) {
                        oppositeEventType = UserEventType.DISCONNECT;
                        eventGroupId = actionData.getConnectGroupId();
                    } else {
                        oppositeEventType = UserEventType.CONNECT;
                        eventGroupId = actionData.getDisconnectGroupId();
                    }

                    // A new CONNECT cancels a queued DISCONNECT for the same group, and a new
                    // DISCONNECT cancels a queued CONNECT for the same group. The opposite event
                    // for a different group stays queued. This runs under the already held lock,
                    // and the lock is reentrant, so the nested lock in
                    // unqueueConnectOrDisconnectEvent does not deadlock.
                    unqueueConnectOrDisconnectEvent(oppositeEventType, eventGroupId);
                    userEventsQueue.put(type, params);
                    logger.d("-user event " + type + " is added to queue-");
                } finally {
                    userEventsLock.unlock();
                }

                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * This unlocks without try/finally. If remove threw, the lock would stay held. Keep the body
     * free of calls that can throw.
     */
    private void unqueueUserEvent(UserEventType type) {
        userEventsLock.lock();
        userEventsQueue.remove(type);

        userEventsLock.unlock();
    }

    public void unqueueRefreshListEvent() {
        unqueueUserEvent(UserEventType.REFRESH_LIST_GROUPS);
    }

    /**
     * Only CONNECT and DISCONNECT are handled here, and any other type is a no-op. The queued
     * event is removed only when its relevant group id (the connect id for CONNECT, the disconnect
     * id for DISCONNECT) equals groupId. A null stored id keeps the event queued.
     */
    private void unqueueConnectOrDisconnectEvent(UserEventType type, GroupId groupId) {
        if (type != UserEventType.CONNECT && type != UserEventType.DISCONNECT) {
            return;
        }

        userEventsLock.lock();
        try {
            List<Object> existingEvent = userEventsQueue.get(type);
            if (existingEvent == null || existingEvent.size() <= 0) {
                return;
            }

            SwitchGroupsActionData actionData = (SwitchGroupsActionData)existingEvent.get(0);
            // For a queued CONNECT the connect id is compared, and for a queued DISCONNECT the
            // disconnect id is compared, matching how queueUserEvent picks eventGroupId.
            GroupId connectOrDisconnectGroupId = type == UserEventType.CONNECT ? actionData.getConnectGroupId() : actionData.getDisconnectGroupId();

            // do nothing if groupId does not exist
            if (connectOrDisconnectGroupId == null) {
                return;
            }

            logger.d("-user events queue has event for this type= " + type + " " + connectOrDisconnectGroupId);
            // If groups are equal so remove prev event connect or disconnect event
            if (connectOrDisconnectGroupId.equals(groupId)) {
                logger.d("-new user event will remove prev added " + type + " for this group-");
                userEventsQueue.remove(type);
            }

        } finally {
            userEventsLock.unlock();
        }
    }

    /**
     * This reports only whether a refresh entry exists. A non-null but empty list still counts as
     * queued.
     */
    public boolean isRefreshListEventInQueue() {
        userEventsLock.lock();
        try {
            final List<Object> event = userEventsQueue.get(UserEventType.REFRESH_LIST_GROUPS);
            return event != null;
        } finally {
            userEventsLock.unlock();
        }
    }

    /**
     * Returns the connect group id of the queued CONNECT event, or null when none is queued, its
     * list is empty, or the action has no connect id.
     */
    public GroupId connectUserEventGroupIdInQueue() {
        userEventsLock.lock();
        try {
            List<Object> eventsForConnect = userEventsQueue.get(UserEventType.CONNECT);
            if (eventsForConnect != null && eventsForConnect.size() > 0) {
                SwitchGroupsActionData actionData = (SwitchGroupsActionData)eventsForConnect.get(0);
                return actionData.getConnectGroupId();
            }

        } finally {
            userEventsLock.unlock();
        }

        return null;
    }

    /**
     * Fails every queued event with errorMessage and then empties the queue. When the queue is
     * empty, nothing is sent and the mediator is not notified. Exceptions are logged and
     * swallowed, so the caller never sees a failure and the lock is always released.
     */
    public void rejectUserEvents(SdkErrorMessage errorMessage) {
        userEventsLock.lock();
        try {
            if (userEventsQueue.size() > 0) {
                logger.i("---rejectUserEvents() called with events size=" + userEventsQueue.size() + " ---");

                if (userEventsQueue.get(UserEventType.REFRESH_LIST_GROUPS) != null) {
                    // Passing false as isCancelled marks the refresh as failed rather than
                    // cancelled by the user.
                    this.proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(false, errorMessage);
                }

                if (userEventsQueue.get(UserEventType.CONNECT) != null) {
                    List<Object> params = userEventsQueue.get(UserEventType.CONNECT);
                    SwitchGroupsActionData actionData = params.size() > 0 ? (SwitchGroupsActionData)params.get(0) : null;
                    // When the queued CONNECT list is empty, the error is still sent, with a null
                    // group id.
                    sendErrorMessage("SdkGroupConnectError", actionData == null ? null : actionData.getConnectGroupId(), errorMessage);
                }

                if (userEventsQueue.get(UserEventType.DISCONNECT) != null) {
                    if (errorMessage != null) {
                        // A rejected disconnect is sent with its failure transition set to
                        // NOT_DEFINED. Note that this mutates the caller's errorMessage object,
                        // which has already been used for the refresh and connect errors above.
                        errorMessage.setOnFailureTransition(OnFailureTransitionType.NOT_DEFINED);
                    }
                    sendErrorMessage("SdkGroupDisconnectError", null, errorMessage);
                }
                userEventsQueue.clear();

                // The groups list mediator is told the action finished even though the events were
                // rejected. A missing mediator throws here and lands in the catch below, after the
                // queue has already been cleared.
                IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                mediator.actionDoneOk();
            }
        } catch(Exception e) {
            logger.e(" -----Sdkproxy.rejectUserEvents exception " + e);
        }
        finally {
            userEventsLock.unlock();
        }
    }

    /**
     * Drains the queue atomically. The copy is taken and the queue cleared before anything runs,
     * so events queued by the handlers themselves wait for the next call instead of being replayed
     * now. The lock is held for the whole loop, and it is reentrant, so handlers may call back
     * into the queue methods on this thread. Any exception stops the remaining events, which are
     * already cleared from the queue and so are lost.
     */
    public void processUserEvents() {
        userEventsLock.lock();
        try {
            Map<UserEventType, List<Object>> userEventsQueueCopy = new HashMap<>(userEventsQueue);
            userEventsQueue.clear();
            logger.i("---processUserEvents() called with events size=" + userEventsQueueCopy.size() + " with connectExists=" + (userEventsQueueCopy.get(UserEventType.CONNECT) != null ? "yes" : "no") + " ---");

            // HashMap iteration order is unspecified, so CONNECT and REFRESH_LIST_GROUPS may run
            // in either order. Do not rely on one preceding the other.
            for (Map.Entry<UserEventType, List<Object>> eventWithParams : userEventsQueueCopy.entrySet()) {
                UserEventType eventType = eventWithParams.getKey();

                if (eventType == UserEventType.CONNECT) {
                    List<Object> params = eventWithParams.getValue();
                    if (params.size() > 0) {
                        connectToGroup((SwitchGroupsActionData)params.get(0));

                        // When a refresh is also queued, the mediator's done signal is left to the
                        // refresh path. Otherwise the connect is the last action and reports
                        // completion here.
                        if (userEventsQueueCopy.get(UserEventType.REFRESH_LIST_GROUPS) == null) {
                            IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                            mediator.actionDoneOk();
                        }
                    }
                } else if (eventType == UserEventType.DISCONNECT) {
                    // queued disconnect events are not processed
                    logger.d("---disconnect event is not gonna be processed but it exists in queue---");
                } else if (eventType == UserEventType.REFRESH_LIST_GROUPS) {
                    List<Object> params = eventWithParams.getValue();

                    if (params.size() > 0) {
                        GroupsListLoadInfo info = (GroupsListLoadInfo)params.get(0);
                        if (info.getTriggerType() == OperationTriggerType.MANUAL_USER_TRIGGER) {
                            listGroups(info.getTriggerType(), info.isShowsProgressIndicator());
                        }
                    }
                }
            }

            // nothing was queued: still report the action as done
            if (userEventsQueueCopy.size() == 0) {
                IProgressMediator mediator = (IProgressMediator)this.getFacade().retrieveMediator("GroupsListMediator");
                mediator.actionDoneOk();
            }
        } catch(Exception e) {
            logger.e("-processUserEvents exception= " + e);
        } finally {
            userEventsLock.unlock();
        }
    }

    @Override
    public void informAboutFailedGroupsListRelatedRequest(SdkErrorMessage callErrorMessage) {
        // A reachable network means the failure came from the service. With no active connection,
        // the failure is reported as no network.
        String notificationName = isNetworkReachable() ? "SdkRequestErrorServiceUnreachable" : "SdkRequestErrorNoNetwork";
        sendNotification(notificationName, callErrorMessage);
    }

    public void proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(final boolean isCancelled, final SdkErrorMessage callErrorMessage) {
        // The error notification is posted on the main thread, so callers may come from any
        // thread.
        processAsyncInMainThread(new Runnable() {
            public void run() {
                sendErrorMessage("SdkGroupListError", isCancelled, callErrorMessage);
            }
        });
    }

    @Override
    public void startMediaSharingOnGroup(GroupId groupId, List<IPhotoInfo> photosToShareInit, int active_index) {
        getSharingSessionStateMachine().startOnGroup(groupId, photosToShareInit, active_index);
    }

    @Override
    public void cancelUploadingPhotos() {
        sharePhotosProxy.cancelUploadingPhotosAndClearCache(false);
    }

    @Override
    public void continuePhotoSharingOnGroup(GroupId groupId,List<IPhotoInfo> photosToShareInit, int active_index) {
        getSharingSessionStateMachine().continueSharingOnGroup(groupId, photosToShareInit, active_index);
    }

    @Override
    public void pauseMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().pauseMediaSharing();
    }

    @Override
    public void resumeMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().resumeMediaSharing();
    }

    @Override
    public void endMediaSharingOnGroup(GroupId groupId) {
        getSharingSessionStateMachine().endSessionWithGroupId(groupId);
    }

    @Override
    public void photoSharingSessionChangedWithSelectedPhotoAtIndex(int selectedIndex) {
        getSharingSessionStateMachine().photoToShareSelectedAtIndex(selectedIndex);
    }

    @Override
    public void shareGroupPhoto(SharedMediaInfo photo, int index, GroupId groupId) {
        getSharingSessionStateMachine().shareCreatedPhotoWithInfo(photo, groupId, index);
    }

    @Override
    public Bitmap getResizedBitmap(Uri imageUri) {
        // The configured max width is truncated to an int and bounds the resized bitmap.
        int maxSize = (int)configurationsProxy.getSettingsData().getSharingPhotoMaxWidth();
        return SharePhotoUploadTask.getResizedBitmap(imageUri, context, maxSize, null, null);
    }

    @Override
    public void retrieveSharedPhoto(SharedMediaInfo picture, GroupId groupId, IPictureLoadListener loadListener) {
        // Only the small picture of the shared photo is fetched, and the cancel below targets that
        // same picture. groupId is unused.
        sharePhotosProxy.getSharedPhotoForPicture(picture.getSharedPhoto().getSmallPicture(), loadListener);
    }

    @Override
    public void cancelSharedPhotoRetrieval(SharedMediaInfo picture, GroupId groupId) {
        sharePhotosProxy.cancelDownloadingSharedPhotoForPicture(picture.getSharedPhoto().getSmallPicture());
    }

    @Override
    public void playSharedVideo(SharedMediaInfo video, GroupId groupId, Object glView, Object glViewHolder) {
        logger.d("-playSharedVideo called-");
    }

    @Override
    public void cancelPlayingSharedVideo(SharedMediaInfo video, GroupId groupId) {
        logger.d("-cancelPlayingSharedVideo called-");
        mediaProxy.setupCurrentRemoteVideoInRender(null, null);
    }

    @Override
    public void setUseBackCamera(boolean useBackCamera) {
        mediaProxy.setUseBackCamera(useBackCamera);
    }

    @Override
    public void switchBackFrontCameras() {
        mediaProxy.switchBackFrontCameras();
    }

    /**
     * Returns the search module for the given type, creating it on first use.
     */
    public SearchModule searchModuleByType(final SearchModule.SearchType searchType) {
        // NOT_DEFINED yields null, and callers that dereference the result would throw. For other
        // types, one module per type is created lazily and reused. The map is accessed without the
        // lock.
        if (searchType == SearchModule.SearchType.NOT_DEFINED) {
            return null;
        }

        SearchModule searcher = searchModules.get(searchType);
        if (searcher == null) {
            searcher = new SearchModule(this.getFacade(), searchType);
            searchModules.put(searchType, searcher);
        }
        return searcher;
    }

    @Override
    public void startSearchInMyGroups(String searchName) {
        final SearchModule localSearcher = searchModuleByType(SearchModule.SearchType.SEARCH_IN_MY_GROUPS);
        localSearcher.startSearch(searchName, null);
    }
}

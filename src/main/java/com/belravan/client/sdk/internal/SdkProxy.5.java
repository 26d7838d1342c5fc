package com.belravan.client.sdk.internal;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.chat.GroupMissedMessagesMetadata;
import com.belravan.client.sdk.dataobjects.group.ConnectionAvatarSessionState;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.picture.Picture;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMProxy;
import com.belravan.client.sdk.internal.modules.MissedChatMessagesModule;
import com.belravan.client.sdk.internal.realtimeUpdates.RealTimeUpdatesHandler;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.rules.CreateGroupRuleSet;
import com.belravan.client.sdk.rules.DeleteGroupRuleSet;
import com.belravan.client.sdk.rules.LeaveGroupRuleSet;
import com.belravan.client.sdk.rules.UpdateGroupRuleSet;
import com.belravan.client.sdk.util.Logger;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import info.quavinia.base.rules.puremvc.RuleSetCommandAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SdkProxy extends Proxy implements ISdkProxy {

    private final Logger logger = new Logger(this);

    private final Lock groupsAccessLock = new ReentrantLock();
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();
    private Map<GroupId, SdkGroup> tempGroupsDictionary = new HashMap<>();

    private final AtomicInteger apiResponseNotificationTriggerCount = new AtomicInteger(0);

    private Context context;

    private Map<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesMap;

    private IConfigurationsProxy configurationsProxy;
    private final ApiConfiguration apiConfiguration;

    private ApiProxy apiProxy;
    private SessionProxy sessionProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private UserNotificationsProxy userNotificationsProxy;
    private ISharePhotosProxy sharePhotosProxy;
    private SdkGroupFSMProxy groupsStateMachine;
    private MissedChatMessagesModule missedChatMessagesModule;
    private RealTimeUpdatesHandler realTimeUpdatesHandler;

    private RuleSetCommandAdapter<CreateGroupRuleSet> createGroupRuleSet;
    private RuleSetCommandAdapter<UpdateGroupRuleSet> updateGroupRuleSet;
    private RuleSetCommandAdapter<DeleteGroupRuleSet> deleteGroupRuleSet;
    private RuleSetCommandAdapter<LeaveGroupRuleSet> leaveGroupRuleSet;


    private List<ConnectionAvatarSessionState> translateUserStatesFSMToAvatarStatesForUser(UserId userId,
                                                                                           User user,
                                                                                           String currentSessionId) {
        // A null user falls back to the logged-in user; if that is also null, the getUserId call
        // below throws.
        if (user == null) {
            user = loggedInUser();
        }
        // When no session id is given, the current session's identifier is used; if there is no
        // session, every own session is treated as non-current.
        if (currentSessionId == null) {
            if (sessionProxy.getSession() != null) {
                currentSessionId = sessionProxy.getSession().getIdentifier();
            } else {
                currentSessionId = null;
            }
        }
        // This map lookup is iterated without a null check, so every userId passed here must
        // already have an entry in userStateFSMProxiesMap.
        List<GroupUserStateFSMProxy> userStateProxies = userStateFSMProxiesMap.get(userId);
        List<ConnectionAvatarSessionState> avatarStates = new ArrayList<>();
        if (user.getUserId().equals(userId)) {
            // own sessions: the current one is always shown as online or muted, the others only while online or muted
            for (GroupUserStateFSMProxy proxy : userStateProxies) {
                ConnectionAvatarSessionState avatarState = new ConnectionAvatarSessionState(proxy.getSessionId());
                // The current session is always listed and any state other than online or muted is
                // shown as online, so the user's own device never appears offline, ringing or in a
                // call.
                if (currentSessionId != null && currentSessionId.equals(proxy.getSessionId())) {
                    avatarState.setState(proxy.getUserAvatarState());
                    if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                            && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                        avatarState.setState(GroupUserState.AvatarState.ONLINE);
                    }
                    avatarState.setForCurrentUserSession(true);
                    avatarStates.add(avatarState);
                    continue;
                }
                // Other own sessions are listed only while online or muted; sessions in any other
                // state are omitted.
                avatarState.setState(proxy.getUserAvatarState());
                if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                        && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                    continue;
                }
                avatarStates.add(avatarState);
            }
        } else {
            // For other users each session is first collected with its state while the flags
            // record which states occur; the filter below then picks what is shown.
            boolean anyOnline = false;
            boolean anyRinging = false;
            boolean anyMissedCall = false;
            boolean anyInPhoneCall = false;
            for (GroupUserStateFSMProxy proxy : userStateProxies) {
                ConnectionAvatarSessionState avatarState = new ConnectionAvatarSessionState(proxy.getSessionId());
                avatarState.setState(proxy.getUserAvatarState());
                if (avatarState.getState() != GroupUserState.AvatarState.ONLINE
                        && avatarState.getState() != GroupUserState.AvatarState.MUTED) {
                    if (avatarState.getState() == GroupUserState.AvatarState.RINGING) {
                        anyRinging = true;
                    } else if (avatarState.getState() == GroupUserState.AvatarState.MISSED_CALL) {
                        anyMissedCall = true;
                    } else if (avatarState.getState() == GroupUserState.AvatarState.IN_PHONE_CALL) {
                        anyInPhoneCall = true;
                    }
                } else {
                    anyOnline = true;
                }
                avatarStates.add(avatarState);
            }
            // The flags are copied into final locals so the anonymous predicate can read them;
            // they are computed over all sessions before filtering starts.
            final boolean isAnyOnlineState = anyOnline;
            final boolean isAnyRingingState = anyRinging;
            final boolean isAnyMissedCallState = anyMissedCall;
            final boolean isAnyInPhoneCallState = anyInPhoneCall;
            // other users: keep every online or muted session; otherwise keep a single combined session,
            // preferring ringing, then missed call, then in phone call, then the first one
            avatarStates = new ArrayList<>(Collections2.filter(avatarStates, new Predicate<ConnectionAvatarSessionState>() {
                // Once one session has been kept as the combined entry, every later session is
                // rejected, so at most one combined session survives when nobody is online or
                // muted.
                private boolean stop = false;

                @Override
                public boolean apply(ConnectionAvatarSessionState sessionState) {
                    if (sessionState == null) {
                        return false;
                    }
                    GroupUserState.AvatarState state = sessionState.getState();
                    // With any online or muted session present, only those sessions are kept and
                    // none is marked combined; ringing and missed call sessions are then dropped.
                    if (isAnyOnlineState) {
                        return state == GroupUserState.AvatarState.ONLINE || state == GroupUserState.AvatarState.MUTED;
                    }
                    if (isAnyRingingState) {
                        if (!stop && state == GroupUserState.AvatarState.RINGING) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (isAnyMissedCallState) {
                        if (!stop && state == GroupUserState.AvatarState.MISSED_CALL) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (isAnyInPhoneCallState) {
                        if (!stop && state == GroupUserState.AvatarState.IN_PHONE_CALL) {
                            sessionState.setCombined(true);
                            stop = true;
                            return true;
                        }
                        return false;
                    }
                    if (!stop) {
                        sessionState.setCombined(true);
                        stop = true;
                        return true;
                    }
                    return false;
                }
            }));
        }
        return avatarStates;
    }

    /**
     * Rebuilds per-user avatar states from the group's realtime user states; only users present in
     * getUsersStates are refreshed.
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> updateUserStatesFSMsWithNewTopGroupInfo(SdkGroup group) {
        Set<UserId> userIds = group.getUsersStates().keySet();
        return refreshUserStatesFromRealtimeForGroup(group.getGroup().getGroupId(), userIds, group.getGroup().getUsers(),
                group.getOnlineUserIds(), group.getUsersStates());
    }

    /**
     * Transient users are handled exactly like a new top group info refresh.
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> updateUserStatesFSMsWithTransientUsersInfoInGroup(SdkGroup group) {
        return updateUserStatesFSMsWithNewTopGroupInfo(group);
    }

    /**
     * Only the logged-in user's state machine for the given session is updated; with no logged-in
     * user or no matching session, nothing happens.
     */
    public void updateCurrentUserStateInConnectedGroupWithState(GroupUserSessionState sessionState, boolean force) {
        User user = loggedInUser();
        if (user != null) {
            GroupUserStateFSMProxy userStateProxy = getUserStateProxyBySessionId(sessionState.getSessionId(),
                    userStateFSMProxiesMap.get(user.getUserId()));
            if (userStateProxy != null) {
                userStateProxy.updateCurrentUserStateMachineWithState(sessionState, force);
            }
        }
    }

    /**
     * With keepExisting false the dictionary is replaced, so groups missing from the list are
     * forgotten. Groups from the list are also removed from the temporary dictionary.
     */
    public List<SdkGroup> updateCurrentGroups(List<SdkGroup> groups, boolean keepExisting, boolean sort) {
        groupsAccessLock.lock();
        try {
            if (groupsDictionary == null || !keepExisting) {
                groupsDictionary = new HashMap<>();
            }
            for (SdkGroup group : groups) {
                groupsDictionary.put(group.getGroup().getGroupId(), group);
                tempGroupsDictionary.remove(group.getGroup().getGroupId());
            }
            // the connected group is no longer known: drop the connection
            if (!groupsStateMachine.getGroupId().isSilenceGroupId()
                    && groupsDictionary.get(groupsStateMachine.getGroupId()) == null) {
                groupsStateMachine.fullyDisconnectWithNoAction();
            }
        } finally {
            groupsAccessLock.unlock();
        }
        // The sorted result is built from the input list, not from the merged dictionary.
        return sort ? SdkGroup.sortedGroups(groups) : groups;
    }

    public void updateCurrentGroupsWithGroup(SdkGroup group) {
        if (group != null && group.getGroup() != null) {
            // Not released in a finally block, so an exception inside would leave the lock held.
            groupsAccessLock.lock();
            groupsDictionary.put(group.getGroup().getGroupId(), group);
            tempGroupsDictionary.remove(group.getGroup().getGroupId());
            groupsAccessLock.unlock();
        }
    }

    SdkGroup updateExistingSdkGroupWithUpdatedGroupInfo(Group group) {
        if (group != null) {
            groupsAccessLock.lock();
            SdkGroup existingGroup = groupsDictionary.get(group.getGroupId());
            if (existingGroup != null) {
                existingGroup.setGroup(new Group(group));
            }
            groupsAccessLock.unlock();
            return existingGroup;
        }
        return null;
    }

    /**
     * The lock is reentrant, which allows currentGroupInfoById and updateCurrentGroupsWithGroup to
     * take it again while it is held here.
     */
    SdkGroup updateOrInsertSdkGroupWithGroupInfo(Group group) {
        if (group != null) {
            groupsAccessLock.lock();
            SdkGroup sdkGroup = currentGroupInfoById(group.getGroupId());
            if (sdkGroup != null) {
                // The stored group receives a copy, so later changes to the caller's Group object
                // do not reach the cached SdkGroup.
                sdkGroup.setGroup(new Group(group));
            } else {
                sdkGroup = new SdkGroup(group);
                updateCurrentGroupsWithGroup(sdkGroup);
            }
            groupsAccessLock.unlock();
            return sdkGroup;
        }
        return null;
    }

    public void updateCurrentGroupsByRemovingGroup(GroupId groupId) {
        if (groupId != null) {
            groupsAccessLock.lock();
            groupsDictionary.remove(groupId);
            tempGroupsDictionary.remove(groupId);
            groupsAccessLock.unlock();
        }
    }

    void updateLastSeenGroupsCameOnlineDates() {
        groupsAccessLock.lock();
        // The dictionary is copied under the lock and the lock is released before the missed calls
        // module runs, so that module never runs while holding the groups lock.
        Map<GroupId, SdkGroup> groups = new HashMap<>(groupsDictionary);
        groupsAccessLock.unlock();
        // Silence is removed only from the copy; the shared dictionary is left unchanged.
        groups.remove(GroupId.SILENCE);
        getMissedCallsModule().updateLastSeenGroupsCameOnlineDates(groups);
    }

    @Override
    public GroupMissedMessagesMetadata getMissedMessagesMetadata(GroupId groupId) {
        return missedChatMessagesModule.getMissedMessagesMetadata(groupId);
    }

    public void updateMissedMessagesMetadataForGroup(GroupId groupId, GroupMissedMessagesMetadata metadata) {
        missedChatMessagesModule.updateMissedMessagesMetadataForGroup(groupId, metadata);
    }

    @Override
    public String lastChatNotificationMessageId(GroupId groupId) {
        return missedChatMessagesModule.lastChatNotificationMessageId(groupId);
    }

    @Override
    public void connectToGroup(SwitchGroupsActionData data) {
        GroupId connectGroupId = data.getConnectGroupId();
        // Connecting requires a real group; a null or silence id throws IllegalStateException.
        Preconditions.checkState(connectGroupId != null && !connectGroupId.isSilenceGroupId(),
                "sdk can't connect to silence or null group - incorrect call");
        logger.d("-SdkProxy.connectToGroup is called with data" + data);
        SdkGroup group = currentGroupInfoById(connectGroupId);
        // The last-seen online date is updated even when the connection is only queued below.
        if (group != null) {
            getMissedCallsModule().updateLastSeenOnlineDateForGroup(group.getGroup());
            sendNotification("SdkGroupMissedCallUpdated", group);
        }
        // While the session blocks external events, the connect is queued, the groups list shows
        // progress, and the state machine is not touched.
        if (sessionProxy.isBlockedForExternalEvents()) {
            ((IProgressMediator) getFacade().retrieveMediator("GroupsListMediator")).actionInProgress(null);
            queueUserEvent(UserEventType.CONNECT, new ImmutableList.Builder<>().add(data).build());
            return;
        }
        // A pending disconnect for the same group is dropped, so that replaying the queue cannot
        // undo this connect.
        unqueueConnectOrDisconnectEvent(UserEventType.DISCONNECT, connectGroupId);
        groupsStateMachine.connectToGroup(connectGroupId, data.getAdditionalInfo());
    }

    /**
     * Acts only when the state machine is already on the given group; otherwise the call is
     * ignored.
     */
    public void onSecondUserEventUpdateConnectionToGroupWithId(final GroupId groupId, final boolean connect) {
        if (groupId != null && groupsStateMachine.getGroupId().equals(groupId)) {
            if (connect) {
                groupsStateMachine.establishConnectionToRealChannel(true);
            } else {
                groupsStateMachine.disconnectRealChannel(true);
            }
        }
    }

    @Override
    public void disconnectFromGroup(SwitchGroupsActionData data) {
        GroupId disconnectGroupId = data.getDisconnectGroupId();
        Preconditions.checkNotNull(disconnectGroupId, "SdkProxy.disconnectFromGroup groupId is not valid");
        Preconditions.checkState(!disconnectGroupId.isSilenceGroupId(),
                "sdk can't disconnect from silence group - incorrect call");
        // If the session was set to auto-connect to this group, the start data is cleared so it
        // does not reconnect after the user disconnected.
        if (sessionProxy.getSessionStartData() != null
                && sessionProxy.getSessionStartData().getConnectToGroupId().equals(disconnectGroupId)) {
            sessionProxy.setSessionStartData(null);
        }
        // Any queued connect to this group is cancelled first, so a queued connect cannot run
        // after this disconnect.
        unqueueConnectOrDisconnectEvent(UserEventType.CONNECT, disconnectGroupId);
        // Unlike connect, the disconnect is both queued and applied to the state machine
        // immediately.
        if (sessionProxy.isBlockedForExternalEvents()) {
            queueUserEvent(UserEventType.DISCONNECT, new ImmutableList.Builder<>().add(data).build());
        }
        groupsStateMachine.disconnectWithNextGroupId(data.getConnectGroupId());
    }

    @Override
    public void createGroup(final Group group) {
        // A fresh rule set is created before each API call so the response is handled by the rule
        // set of the current request.
        createGroupRuleSet.createNewRuleSet();
        apiProxy.createGroup(group);
    }

    @Override
    public void updateGroup(final Group group) {
        updateGroupRuleSet.createNewRuleSet();
        apiProxy.updateGroup(group, null);
    }

    public Call updateGroup(Group group, IApiProxy.onGroupDetailsUpdatedListener listener) {
        updateGroupRuleSet.createNewRuleSet();
        return apiProxy.updateGroup(group, listener);
    }

    /**
     * Clears the active rule set, so a late update response is not handled by it.
     */
    public void cancelCurrentUpdateGroup() {
        updateGroupRuleSet.clearCurrentRuleSet();
    }

    @Override
    public void deleteGroup(final GroupId groupId) {
        Preconditions.checkNotNull(groupId, "SdkProxy.deleteGroup groupId not null or empty");
        deleteGroupRuleSet.createNewRuleSet();
        apiProxy.deleteGroup(groupId);
    }

    @Override
    public void leaveGroup(final GroupId groupId) {
        leaveGroupRuleSet.createNewRuleSet();
        apiProxy.leaveGroup(groupId);
    }

    @Override
    public void callGroupAndTransientUsers(final GroupId groupId,
                                           final List<User> transientUsers) {
        // Requires at least one user; a null or empty list throws IllegalArgumentException.
        Preconditions.checkArgument(transientUsers != null && !transientUsers.isEmpty());
        List<String> transientUserEmails = new ArrayList<>();

        List<User> existingUserIds = new ArrayList<>();

        SdkGroup currentGroup = this.currentGroupInfoById(groupId);
        // The group must already be cached; an unknown groupId throws NullPointerException here.
        List<UserId> actualUsers = new ArrayList<>(Lists.transform(currentGroup.getGroup().getUsers(), User.GET_USER_ID));
        // Users already in the group are called directly; the others are added by email as
        // transient users.
        for (User user : transientUsers) {
            if (!actualUsers.contains(user.getUserId())) {
                transientUserEmails.add(user.getEmail());
            } else {
                existingUserIds.add(user);
            }
        }

        final boolean needsToCallExistingUsers = !existingUserIds.isEmpty();
        final boolean needsUpdatedGroupWithTransientUsers = !transientUserEmails.isEmpty();

        // Sets the counter to the number of API requests made, 0 to 2. For example, one existing
        // and one new user give 2, and only the second response sends a notification.
        this.apiResponseNotificationTriggerCount.set(
                (needsToCallExistingUsers ? 1 : 0) +
                        (needsUpdatedGroupWithTransientUsers ? 1 : 0));

        IApiProxy.onGroupDetailsUpdatedListener callback = new IApiProxy.onGroupDetailsUpdatedListener() {
            @Override
            public void onGroupDetailsUpdated(Map<String, ?> response, SdkErrorMessage errorMessage) {
                // Only the response that brings the counter to zero or below notifies; an error in
                // an earlier response is not reported. The counter is shared, so overlapping calls
                // share it too.
                if (SdkProxy.this.apiResponseNotificationTriggerCount.decrementAndGet() <= 0) {
                    if (errorMessage != null) {
                        sendNotification("SdkUpdateGroupError", errorMessage, errorMessage.getErrorType());
                    } else {
                        // A successful response is expected to carry the updated group under the
                        // "group" key.
                        sendNotification("SdkGroupUpdated", response.get("group"));
                    }

                }
            }
        };

        if (needsToCallExistingUsers) {
            this.apiProxy.callGroupUsers(groupId, existingUserIds, callback);
        }

        if (needsUpdatedGroupWithTransientUsers) {
            this.apiProxy.updateGroupWithTransientUsers(groupId, transientUserEmails, callback);
        }
    }

    @Override
    public ImageRequestBuilder loadPicture(Picture picture) {
        return loadPicture(picture, null);
    }

    @Override
    public ImageRequestBuilder loadPicture(Picture picture, Picture.ThumbnailVariant variant) {
        return SdkUtils.createRequestBuilder(picture, variant);
    }

    @Override
    public void onApplicationStartup() {
        this.sharePhotosProxy.clearDownloadedPhotosFromDisk();
    }

    public void handleRealTimeUpdateChanges(final Map<GroupId, List<RealTimeUpdate>> updateData) {
        this.realTimeUpdatesHandler.handleRealTimeUpdateChanges(updateData);
    }

    /**
     * Plus calls map RING to PLUS_BUD_INCOMING_CALL instead of INCOMING_CALL; DONT_NOTIFY leaves
     * NOT_DEFINED, so no broadcast is sent.
     */
    public void appReceivedBudPlusIncomingCallFromRealtimeForGroup(final Group group,
                                                                   final String relatedSessionId) {
        IUserNotificationsProxy.PushNotificationType notificationType = IUserNotificationsProxy.PushNotificationType.NOT_DEFINED;

        Group.NotifyUserOnGroupLiveType notifyUserOnGroupLiveType = group.getNotifyUserOnGroupLiveType();
        if (notifyUserOnGroupLiveType != Group.NotifyUserOnGroupLiveType.DONT_NOTIFY) {
            if (notifyUserOnGroupLiveType == Group.NotifyUserOnGroupLiveType.RING) {
                notificationType = IUserNotificationsProxy.PushNotificationType.PLUS_BUD_INCOMING_CALL;
            } else {
                notificationType = IUserNotificationsProxy.PushNotificationType.GETTING_TOGETHER;
            }
        }

        this.appReceivedIncomingCallFromRealtime(group.getGroupId(), notificationType, relatedSessionId);
    }

    public void appReceivedIncomingCallFromRealtimeForGroup(final GroupId groupId,
                                                            final Group.NotifyUserOnGroupLiveType notifyUserOnGroupLive,
                                                            final DateTime lastTimeUserSawTheConnectCallState,
                                                            final String relatedSessionId) {
        IUserNotificationsProxy.PushNotificationType notificationType = IUserNotificationsProxy.PushNotificationType.NOT_DEFINED;

        // DONT_NOTIFY still records the RECEIVED connect-call state below; it only suppresses the
        // broadcast.
        if (notifyUserOnGroupLive != Group.NotifyUserOnGroupLiveType.DONT_NOTIFY) {
            if (notifyUserOnGroupLive == Group.NotifyUserOnGroupLiveType.RING) {
                notificationType = IUserNotificationsProxy.PushNotificationType.INCOMING_CALL;
            } else {
                notificationType = IUserNotificationsProxy.PushNotificationType.GETTING_TOGETHER;
            }
        }

        this.appReceivedIncomingCallFromRealtime(groupId, notificationType, relatedSessionId);
    }

    private void appReceivedIncomingCallFromRealtime(final GroupId groupId,
                                                     final IUserNotificationsProxy.PushNotificationType
                                                             pushNotificationType,
                                                     final String relatedSessionId) {
        // set the current user state to Connect.RECEIVED
        this.setUserConnectCallState(GroupUserState.ConnectCallState.RECEIVED, groupId);

        if (pushNotificationType != IUserNotificationsProxy.PushNotificationType.NOT_DEFINED) {
            // broadcast the incoming group call to the client app
            final Intent intent = new Intent();
            // The action is prefixed with the configured bundle id, so only receivers registered
            // for this app's action receive it.
            intent.setAction(this.apiConfiguration.getBundleId() + ".REALTIME_INCOMING_CALL");
            intent.putExtra("message",
                    relatedSessionId == null ? "" : relatedSessionId);
            intent.putExtra("type", pushNotificationType.toString());
            intent.putExtra("sound", "default");
            intent.putExtra("group_id", groupId.getIdentifier());
            this.context.sendBroadcast(intent);
        }
    }

    @Override
    public void processRemoteIncomingCallNotification(GroupId groupId,
                                                      IUserNotificationsProxy.OnRemoteNotificationProcessedListener onNotificationProcessedListener) {
        this.userNotificationsProxy.processRemoteNotification(groupId, onNotificationProcessedListener);
    }

    @Override
    public void processRemoteChatMessageNotification(GroupId groupId,
                                                     Long messageTime,
                                                     String messageId,
                                                     String senderName,
                                                     DateTime messageSendDate,
                                                     Bundle messageDetails,
                                                     int unreadMessagesCount,
                                                     boolean playNotificationSound,
                                                     boolean playDeviceVibrate,
                                                     String messagePayloadAsJsonString,
                                                     IUserNotificationsProxy.OnRemoteChatMessageNotificationProcessedListener onNotificationProcessedListener) {

        boolean forceRefreshRequest = false;

        User existingUser = null;

        // When logged out, the user is restored from the stored profile via the database; a
        // history refresh is queued only when no chat proxy exists and the user was found.
        if (!this.isLoggedIn()) {
            this.logger.d("processRemoteChatMessageNotification: not logged in on message with id = " + messageId );

            Optional<User> optUserProfile = this.configurationsProxy.getUserProfile();
            if (optUserProfile.isPresent()) {
                existingUser = this.mainDatabaseProxy.getCurrentUser(optUserProfile.get().getUserId());
                XMPPChatProxy notificationSenderProxy = this.getXMPPChatProxy();
                if (notificationSenderProxy == null && existingUser != null) {
                    this.logger.d("processRemoteChatMessageNotification: -> queueChatModuleHistoryRefreshForGroup");
                    this.queueChatModuleHistoryRefreshForGroup(groupId);
                    forceRefreshRequest = true;
                }
            }
        } else {
            existingUser = this.loggedInUser();
        }

        // Without a user the listener still receives a processed callback and is told to release
        // its lock, so the caller is not left waiting.
        if (existingUser == null) {
            this.logger.d("no existing user - cant process received chat message in " + groupId);
            if (onNotificationProcessedListener != null) {
                onNotificationProcessedListener.onNotificationProcessed(true,
                        null,
                        null,
                        senderName,
                        messageDetails,
                        true,
                        true);
                onNotificationProcessedListener.onLockCanBeReleased();
            }
        } else {
            // The last notified message id is recorded before the notification is queued.
            this.missedChatMessagesModule.updateLastChatNotifications(groupId, messageId);

            this.userNotificationsProxy.queueChatMessageNotifications(groupId,
                    existingUser,
                    unreadMessagesCount,
                    forceRefreshRequest,
                    playNotificationSound,
                    playDeviceVibrate,
                    messageTime,
                    messageId,
                    senderName,
                    messageSendDate,
                    messageDetails,
                    messagePayloadAsJsonString,
                    onNotificationProcessedListener);
        }
    }

    public enum UserEventType {
        NOT_DEFINED,
        CONNECT,
        DISCONNECT,
        REFRESH_LIST_GROUPS
    }

}

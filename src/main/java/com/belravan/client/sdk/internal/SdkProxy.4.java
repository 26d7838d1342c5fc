package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.group.ConnectionAvatarSessionState;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.OnlineUserId;
import com.belravan.client.sdk.dataobjects.group.OnlineUserSessionInfo;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMProxy;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.internal.sharing.SharingSessionFSMProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import org.joda.time.DateTime;
import org.puremvc.java.multicore.patterns.facade.Facade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Central proxy that keeps the SDK's in-memory group state, the per-user state machines and the
 * chat connection in step with session and group events. Methods touching the user state machines
 * map are guarded by userStatesAccessLock.
 */
public class SdkProxy extends Proxy implements ISdkProxy {

    private final Logger logger = new Logger(this);
    /**
     * Holds null until a chat proxy is set, so every use must check for null before calling it.
     */
    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();
    /**
     * A reentrant lock, so methods holding it can call resetUserStatesFSMs and
     * translateUserStatesFSMsToAvatarStates, which lock it again.
     */
    private final Lock userStatesAccessLock = new ReentrantLock();
    /**
     * Keyed by user; each list holds one state machine per session of that user, or a single one
     * with no session. Read and changed only while userStatesAccessLock is held.
     */
    private Map<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesMap;

    // EXTERNAL SDK COMPONENTS PROXIES
    private ApiProxy apiProxy;
    private SessionProxy sessionProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private UserNotificationsProxy userNotificationsProxy;

    // SDK INTERNAL STATE MACHINES
    private SharingSessionFSMProxy sharingSessionStateMachine;
    private SdkGroupFSMProxy groupsStateMachine;

    // --- Methods that directly operate on SDK internal state

    /**
     * Update the currently connected group info:
     * adds current user to online user ids if not already present
     *
     * @param connectedGroupId the id of the connected group
     */
    public synchronized void updateConnectedGroup(
            final GroupId connectedGroupId, final Map<String, Object> info) {

        Preconditions.checkNotNull(connectedGroupId,
                "SdkProxy.updateConnectedGroup connectedGroupId must be non-null");

        // The group is available in memory and in field currentGroups?
        SdkGroup sdkGroup = currentGroupInfoById(connectedGroupId);
        Preconditions.checkNotNull(sdkGroup,
                "SdkProxy must have connected group " + sdkGroup.getGroup().getName() +
                        " (" + connectedGroupId + ")");

        // Get online user ids of the group if any
        List<OnlineUserId> onlineUserIds = new ArrayList<>(sdkGroup.getOnlineUserIds());

        // Add connected user id to online user ids list
        User loggedInUser = loggedInUser();
        UserId currentUserId = loggedInUser.getUserId();

        // create online user id for the current user
        OnlineUserId userIdToOnlineUserId = new OnlineUserId();
        userIdToOnlineUserId.setIdentifier(currentUserId.getIdentifier());

        // These casts throw ClassCastException if the info map holds a value of another type under
        // these keys. A missing key gives null.
        DateTime userLastConnectedAt = (DateTime) info.get("userLastConnectedAt");
        DateTime groupLastOnlineAt = (DateTime) info.get("groupLastOnlineAt");
        OnlineUserSessionInfo lastInitiatorDetails =
                (OnlineUserSessionInfo) info.get("lastInitiatorDetails");

        // find index of current user id in online user ids list
        int indexOfCurrentUserInList = onlineUserIds.indexOf(userIdToOnlineUserId);

        Session session = sessionProxy.getSession();

        // Either way the current session is recorded with the connected date, so reconnecting with
        // the same session does not add a second entry.
        if (indexOfCurrentUserInList == -1) {
            // not present, set connected date and add it
            userIdToOnlineUserId.updateConnectedDate(userLastConnectedAt, session.getIdentifier());

            onlineUserIds.add(userIdToOnlineUserId);
        } else {
            // present, update connected date of the existing entry
            OnlineUserId onlineUserId = onlineUserIds.get(indexOfCurrentUserInList);
            onlineUserId.updateConnectedDate(userLastConnectedAt, session.getIdentifier());
        }

        // Set updated list of online user ids
        sdkGroup.setOnlineUserIds(onlineUserIds);

        // update user state info in group info
        GroupUserState curUserState = sdkGroup.getUsersStates().get(currentUserId);

        // When the group has no state yet for the current user, a default one is built here.
        if (curUserState == null) {
            curUserState = GroupUserState.defaultUserState(currentUserId);
        }

        GroupUserSessionState currentUserSessionState =
                curUserState.sessionStateBySessionId(session.getIdentifier());

        // The current session gets its own session state if none exists, so later code can set the
        // mute flag on it.
        if (currentUserSessionState == null) {
            currentUserSessionState =
                    GroupUserSessionState.defaultUserSessionState(session.getIdentifier());
            curUserState.getSessionStates().add(currentUserSessionState);
        }

        // session mute state set to App mic state
        currentUserSessionState.setMuted(!isMicEnabled());

        // Update connected at date also in group.users
        List<User> groupUsers = sdkGroup.getGroup().getUsers();
        // The users are mapped to their ids so that indexOf can compare by UserId. If the
        // logged-in user is not among the group users, no date is set.
        int currentUserIndex = new ArrayList<>(
                Lists.transform(groupUsers, User.GET_USER_ID)).indexOf(loggedInUser.getUserId());

        if (currentUserIndex != -1) {
            User currentUser = groupUsers.get(currentUserIndex);
            currentUser.setLastConnectedAt(userLastConnectedAt);
        }

        // Null values in info leave the existing group fields unchanged. The same holds for the
        // initiator details and the sort order below.
        if (groupLastOnlineAt != null) {
            sdkGroup.getGroup().setLastOnlineAt(groupLastOnlineAt);
        }

        if (lastInitiatorDetails != null) {
            sdkGroup.getGroup().setLastInitiatorDetails(lastInitiatorDetails);
        }

        Long sortOrder = (Long) info.get("groupSortOrder");

        if (sortOrder != null) {
            sdkGroup.getGroup().setSortOrder(sortOrder);
        }

        List userIdsToCall = (List) info.get("userIdsToCall");

        // Tested with containsKey, so an absent key leaves the group's current call list
        // untouched.
        if (info.containsKey("userIdsToCall")) {
            sdkGroup.getGroup().setUserIdsToCall(new ArrayList<>(userIdsToCall));
        }

        // The group is added to the current groups, and the local dump is sent, only when it is
        // not already there. This avoids a dump on every connect.
        if (!groupInfoExistsWithId(connectedGroupId)) {
            updateCurrentGroupsWithGroup(sdkGroup);
            sendGroupsLocalDump();
        }

        // Update database
        mainDatabaseProxy.updateDatabaseWithGroup(sdkGroup);
    }

    /**
     * Update the disconnected group state and notify
     */
    public synchronized void updateDisconnectedGroup(final GroupId disconnectedGroupId) {

        Preconditions.checkNotNull(disconnectedGroupId,
                "SdkProxy.updateDisconnectedGroup disconnectedGroupId must be non-null");

        SdkGroupUpdate notificationInfo = new SdkGroupUpdate();
        // The group is available in memory and in field currentGroups?
        SdkGroup sdkGroup = currentGroupInfoById(disconnectedGroupId);
        Preconditions.checkNotNull(sdkGroup,
                "SdkProxy must have group " + sdkGroup.getGroup().getName() +
                        " (" + disconnectedGroupId + ")");

        // Get online user ids of the group if any
        List<OnlineUserId> onlineUserIds = new ArrayList<>(sdkGroup.getOnlineUserIds());

        // With no logged-in user, the method returns before any state change, database write or
        // notification.
        User loggedInUser = apiProxy.getLoggedInUser();

        if (loggedInUser == null) {
            // no logged-in user, end
            return;
        }

        // The last active session is used, not the current one, because the session may already be
        // gone when the disconnect is handled.
        String lastActiveSessionUsed = sessionProxy.getLastActiveSessionIdentifier();

        // Remove current logged-in user id from online user ids list
        int indexOfCurrentUserInList = onlineUserIds.indexOf(loggedInUser.getUserId());

        if (indexOfCurrentUserInList != -1) {
            OnlineUserId onlineUserId = onlineUserIds.get(indexOfCurrentUserInList);
            onlineUserId.removeOnlineSessionBySessionId(lastActiveSessionUsed);

            // The user stays in the online list while any other session of theirs is still online.
            // The user is removed only when the last session goes.
            if (onlineUserId.onlineSessionsSize() == 0) {
                // empty list for current user, remove current user
                onlineUserIds.remove(indexOfCurrentUserInList);
                sdkGroup.setOnlineUserIds(onlineUserIds);
            }
        }

        // Update user state info in group info
        GroupUserState curUserState = sdkGroup.getUsersStates().get(loggedInUser.getUserId());

        if (curUserState != null) {
            curUserState.removeSessionStateBySessionId(lastActiveSessionUsed);

            // The call state drops to IDLE only when no session of the user remains in the group.
            if (curUserState.getSessionStates().isEmpty()) {
                curUserState.setCallState(GroupUserState.ConnectCallState.IDLE);
            }
        }

        // reset avatar states
        sdkGroup.setAvatarStates(null);

        // If only one user remains online, then group is offline
        if (onlineUserIds.size() == 1) {
            logger.d("-making group offline on disconnect-");
            sdkGroup.setOffline();
            onlineUserIds.clear();
        }

        // Remove balancer info (clear online info)
        if (onlineUserIds.size() == 0) {
            sdkGroup.setBalancerInfo(null);
        }

        // Update database to reflect removal of current user from online user ids
        mainDatabaseProxy.updateDatabaseWithGroup(sdkGroup);

        // Set group notification info and notify
        notificationInfo.setSdkGroup(sdkGroup);
        notificationInfo.setConnectionState(Group.ConnectionState.DISCONNECTED);
        notificationInfo.setStateTransitionReason(Group.ConnectionStateTransitionReason.UNKNOWN);

        logger.d("SDK_GROUP_CONNECTION_STATE_UPDATED: send notification with state updated " +
                "and onlineuserids = " + onlineUserIds.size());

        // Sent after the database write, so listeners read persisted state.
        sendNotification("SdkGroupConnectionStateUpdated", notificationInfo);
    }

    public void updateCurrentlyConnectedGroupOnSessionEstablished() {
        // Reconnects only from a temporary disconnect, and not while a phone call is going on.
        // During a call the group stays disconnected.
        if (groupsStateMachine.isInTemporaryDisconnectedState(true) && !phoneCallIsOngoing()) {
            // reconnect group state
            groupsStateMachine.reconnect();
        }

        // connect the XMPP chat
        startChatConnection();
    }

    public void updateCurrentlyConnectedGroupOnSessionRunStopped(
            final ISessionProxy.SessionEndTransitionReason sessionEndTransitionReason) {

        // Only a group that is not already disconnected needs its interruption handled.
        if (!groupsStateMachine.isInDisconnectedState(true)) {
            // if group was connected (not in disconnected state) then
            // notify group state interruption
            Group.ConnectionStateTransitionReason connectionStateTransitionReason =
                    Group.ConnectionStateTransitionReason.UNKNOWN;

            if (sessionEndTransitionReason == ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION) {
                connectionStateTransitionReason =
                        Group.ConnectionStateTransitionReason.PHONE_CALL_INTERRUPTION;
            }

            // end associated sharing session
            sharingSessionStateMachine.endSessionWithGroupId(sharingSessionStateMachine.getGroupId());

            // A phone call interruption leaves the group fully by switching to SILENCE. Any other
            // reason is a temporary disconnect that
            // updateCurrentlyConnectedGroupOnSessionEstablished can later reconnect.
            if (connectionStateTransitionReason ==
                    Group.ConnectionStateTransitionReason.PHONE_CALL_INTERRUPTION) {
                disconnectFromGroup(new SwitchGroupsActionData(
                        groupsStateMachine.getGroupId(), GroupId.SILENCE));
            } else {
                groupsStateMachine.sessionTemporaryDisconnected(connectionStateTransitionReason);
            }
        }

        // Cancel video uploads
        cancelUploadingSocialVideos();

        cancelPostSocialFeedItemProcess();

        // Cancel retriable API calls
        apiProxy.cancelRetriableCalls();

        // if interruption is by phone call then chat connection is maintained
        // otherwise disconnect
        if (sessionEndTransitionReason !=
                ISessionProxy.SessionEndTransitionReason.PHONE_CALL_INTERRUPTION) {
            logger.d("-stop chat on session run just stopped (no phone call interruption)-");

            if (mXMPPChatProxy.get() != null) {
                if (userNotificationsProxy.hasDelayedMessageNotifications()) {
                    // delayed message notifications pending, reconnect instead of disconnecting
                    logger.d("-stop chat on session run just stopped calls reconnect-");
                    mXMPPChatProxy.get().reconnect();
                } else {
                    logger.d("-stop chat on session run just stopped calls disconnect-");
                    mXMPPChatProxy.get().disconnect();
                }
            }
        }

        // Sent on every session stop, whether or not a group was connected.
        sendNotification("SdkUserSessionStoppedProcesses");
    }

    /**
     * Create the user states machines needed for group users
     */
    public void createUserStatesFSMForGroup(GroupId connectedGroupId) {
        userStatesAccessLock.lock();
        // reset user states FSMs
        resetUserStatesFSMs();

        // Get the connected group SdkGroup object
        SdkGroup connectedSdkGroup = currentGroupInfoById(connectedGroupId);

        // Get users list from group
        List<User> users = new ArrayList<>(connectedSdkGroup.getGroup().getUsers());

        // Create user state FSMs
        Facade facade = getFacade();
        Map<UserId, GroupUserState> groupUsersStates =
                connectedSdkGroup.getUsersStates();

        if (groupUsersStates != null) {
            User loggedInUser = loggedInUser();
            String currentSessionId = sessionProxy.getSession() != null ?
                    sessionProxy.getSession().getIdentifier() : null;
            boolean userStateFSMCreatedForCurrentSession = false;

            // Users with session states get one machine per session. Users with no sessions but an
            // active call get one machine with no session, except the current user.
            for (User user : users) {
                GroupUserState userState = groupUsersStates.get(user.getUserId());

                if (userState != null) {
                    if (userState.getSessionStates().size() > 0) {
                        // create a state machine for each user session state
                        for (GroupUserSessionState sessionState : userState.getSessionStates()) {
                            createUserStateFSMForUser(
                                    user.getUserId(), connectedGroupId, sessionState,
                                    userState.getCallState(),
                                    sessionState.getSessionId().equals(currentSessionId), true,
                                    facade);

                            // Records whether the current session already has a machine, so the
                            // fallback below does not create a second one.
                            if (!userStateFSMCreatedForCurrentSession &&
                                    sessionState.getSessionId().equals(currentSessionId)) {
                                userStateFSMCreatedForCurrentSession = true;
                            }
                        }
                    } else if (GroupUserState.isActiveCallState(userState.getCallState())) {
                        // create a state with no session id only
                        // for the other users (not current user)
                        if (!loggedInUser.getUserId().equals(user.getUserId())) {
                            createUserStateFSMForUser(
                                    user.getUserId(), connectedGroupId, null,
                                    userState.getCallState(),
                                    false, true, facade);
                        }
                    }
                }
            }

            // Makes sure the current session always has a machine, in IDLE call state with the
            // mute flag taken from the app mic.
            if (!userStateFSMCreatedForCurrentSession && currentSessionId != null) {
                // create a user state FSM for the current user current session
                if (loggedInUser != null) {
                    GroupUserSessionState sessionState = GroupUserSessionState.defaultUserSessionState(currentSessionId);

                    // session mute state set to App mic state
                    sessionState.setMuted(!isMicEnabled());

                    createUserStateFSMForUser(
                            loggedInUser.getUserId(), connectedGroupId, sessionState,
                            GroupUserState.ConnectCallState.IDLE, true, true, facade);
                }
            }
        }

        // translate user states to avatar states
        connectedSdkGroup.setAvatarStates(translateUserStatesFSMsToAvatarStates());

        userStatesAccessLock.unlock();

        // notify new avatar states
        sendNotification("SdkGroupUsersAvatarsStatesUpdated", connectedSdkGroup);
    }

    // Create user state FSM for userId, groupId, and sessionId
    // If GroupUserSessionState is null, then interpret it as no user session state
    private void createUserStateFSMForUser(
            final UserId userId,
            final GroupId groupId,
            final GroupUserSessionState groupUserSessionState,
            final GroupUserState.ConnectCallState connectCallState,
            final boolean isForCurrentSession,
            final boolean notifyOnUpdate,
            Facade facade) {

        // The user's list is created on first use, so callers need not add an entry first.
        List<GroupUserStateFSMProxy> userStateFSMProxies = userStateFSMProxiesMap.get(userId);

        if (userStateFSMProxies == null) {
            // user has no entry in map, create entry
            userStateFSMProxies = new ArrayList<>();
            userStateFSMProxiesMap.put(userId, userStateFSMProxies);
        }

        // add the user state FSM
        userStateFSMProxies.add(
                new GroupUserStateFSMProxy(
                        userId, groupId, groupUserSessionState, connectCallState,
                        isForCurrentSession, notifyOnUpdate, facade));
    }

    /**
     * Invalidate and destroy all user states FSMs
     */
    public void resetUserStatesFSMs() {
        userStatesAccessLock.lock();

        Collection<List<GroupUserStateFSMProxy>> userStateFSMProxies =
                userStateFSMProxiesMap.values();

        for (List<GroupUserStateFSMProxy> userFSMProxies : userStateFSMProxies) {
            for (GroupUserStateFSMProxy fsmToDelete : userFSMProxies) {
                fsmToDelete.invalidate();
            }
        }

        userStateFSMProxiesMap.clear();

        userStatesAccessLock.unlock();
    }

    /**
     * Refresh user states machines, translate to avatar states
     * @return avatar states
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> refreshUserStatesFromRealtimeForGroup(
            final GroupId groupId,
            final Set<UserId> changedUsers,
            final List<User> users,
            final List<OnlineUserId> onlineUserIds,
            final Map<UserId, GroupUserState> groupUserStates) {

        // search for new update data for each user
        // compare with in memory user group states and update if new data arrived
        // create user states FSM for all new user states
        User currentUser = loggedInUser();
        String currentSessionId = sessionProxy.getSession() != null ?
                sessionProxy.getSession().getIdentifier() : null;
        userStatesAccessLock.lock();
        Facade facade = getFacade();

        for (User user : users) {
            GroupUserState userState = groupUserStates.get(user.getUserId());

            if (userState != null && (!userState.getSessionStates().isEmpty() ||
                    GroupUserState.isActiveCallState(userState.getCallState()))) {
                // there is active user state data
                // if user has user states FSM entry in map, do sync procedure
                // if not, create the entry and construct the FSM objects
                List<GroupUserSessionState> sessionStates = userState.getSessionStates();

                if (GroupUserState.isActiveCallState(userState.getCallState()) ||
                        !sessionStates.isEmpty()) {
                    List<GroupUserStateFSMProxy> userStateFSMProxies = userStateFSMProxiesMap.get(user.getUserId());

                    boolean isUserStateFSMProxyListNew = false;

                    if (userStateFSMProxies == null) {
                        // user has no entry in map, create entry
                        userStateFSMProxies = new ArrayList<>();
                        userStateFSMProxiesMap.put(user.getUserId(), userStateFSMProxies);
                        isUserStateFSMProxyListNew = true;
                    }

                    // Real session states replace any machine with no session for this user, so
                    // the user never has both kinds at once.
                    if (sessionStates.size() > 0) {
                        // there are user states
                        int emptySessionStateIndex = getUserStateProxyIndexBySessionId(
                                GroupUserStateFSMProxy.EMPTY_SESSION_ID, userStateFSMProxies);

                        if (emptySessionStateIndex != -1) {
                            // had entry for no session
                            // delete it (will be recreated)
                            userStateFSMProxies.get(emptySessionStateIndex).invalidate();
                            userStateFSMProxies.remove(emptySessionStateIndex);
                        }

                        // create state machine for all users states that are not present in user states FSMs
                        for (GroupUserSessionState sessionState : sessionStates) {
                            GroupUserStateFSMProxy userState1FSMProxy = getUserStateProxyBySessionId(
                                    sessionState.getSessionId(), userStateFSMProxies);

                            // A new list means the user had no machines, so every session needs
                            // one. Otherwise only sessions without a machine get one.
                            if (isUserStateFSMProxyListNew || userState1FSMProxy == null) {
                                // user is new (not in this group) create FSM for all
                                // session ids
                                // or user is not new, create FSM for this session id
                                createUserStateFSMForUser(user.getUserId(), groupId, sessionState,
                                        userState.getCallState(), false, false, facade);
                            }
                        }
                    } else if (GroupUserState.isActiveCallState(userState.getCallState())) {
                        // there are no user states but there is a call state active

                        // create a state with no session id only
                        // for the other users (not current user)
                        if (!currentUser.getUserId().equals(user.getUserId())) {
                            GroupUserStateFSMProxy userStateFSMProxy =
                                    getUserStateProxyBySessionId(
                                            GroupUserStateFSMProxy.EMPTY_SESSION_ID,
                                            userStateFSMProxies);
                            if (isUserStateFSMProxyListNew || userStateFSMProxy == null) {
                                createUserStateFSMForUser(
                                        user.getUserId(), groupId, null, userState.getCallState(),
                                        false, false, facade);
                            }
                        }
                    }

                    // Stale machines are removed only for users reported as changed. Other users
                    // keep their machines as they are.
                    if (changedUsers.contains(user.getUserId())) {
                        // clean user states FSMs that need deletion

                        // first pass: if has session id, sessionId not in UserSessionsState (out of sync)
                        // and if current sessionId not reflected in one of the user states FSMs , update one
                        // else mark it for deletion

                        // second pass: delete all user states FSMs marked for deletion
                        List<Integer> userStatesFSMProxiesIndexesToDelete = new ArrayList<>();
                        List<Integer> phoneCallUserStatesFSMProxiesIndexesToDelete = new ArrayList<>();
                        boolean oneOfOtherUserSessionsIsOnline = false;

                        for (int i = 0; i < userStateFSMProxies.size(); i++) {
                            GroupUserStateFSMProxy userStateFSMProxy = userStateFSMProxies.get(i);
                            // A machine with no session is updated only with the user's call
                            // state.
                            if (userStateFSMProxy.isNoSession()) {
                                userStateFSMProxy.updateStateMachineWithLatestState(
                                        null, false, userState.getCallState());
                            } else {
                                GroupUserSessionState userSessionState = userState.sessionStateBySessionId(userStateFSMProxy.getSessionId());

                                if (userSessionState != null) {
                                    boolean isOnline = SdkGroup.isUserSessionOnline(
                                            userStateFSMProxy.getSessionId(),
                                            user.getUserId(), onlineUserIds);
                                    if (isOnline) {
                                        oneOfOtherUserSessionsIsOnline = true;
                                    }

                                    // found corresponding user session for latest user state FSM proxy
                                    // call the FSM method that takes the user state and syncs the FSM
                                    userStateFSMProxy.updateStateMachineWithLatestState(
                                            userSessionState, isOnline,
                                            userState.getCallState());

                                    // An offline session in a phone call is kept for now. It is
                                    // deleted below only when another session of the same user is
                                    // online.
                                    if (!isOnline && userSessionState.isInPhoneCall()) {
                                        // collect phone call user sessions that are offline
                                        // at the end, if one user session is online, delete these indexes
                                        phoneCallUserStatesFSMProxiesIndexesToDelete.add(i);
                                    }
                                } else {
                                    // A machine whose session has left the user state survives
                                    // only if it is the current session's machine. When the
                                    // current session id has changed, that machine is moved to the
                                    // new id instead of being deleted.
                                    if (!userStateFSMProxy.getSessionId().equals(currentSessionId)) {
                                        if (userStateFSMProxy.isForCurrentSession()) {
                                            userStateFSMProxy.updateCurrentSessionId(currentSessionId);
                                        } else {
                                            // a user session state FSM that is out of sync
                                            // record it, delete it later
                                            userStatesFSMProxiesIndexesToDelete.add(i);
                                        }
                                    }
                                }
                            }
                        }

                        if (oneOfOtherUserSessionsIsOnline && phoneCallUserStatesFSMProxiesIndexesToDelete.size() > 0) {
                            // also delete the offline phone call user states FSMs proxies
                            // since one of the user sessions is online
                            userStatesFSMProxiesIndexesToDelete.addAll(phoneCallUserStatesFSMProxiesIndexesToDelete);
                            // Sorting is needed because the phone call indexes were added after
                            // the others. The removal loop depends on ascending order.
                            Collections.sort(userStatesFSMProxiesIndexesToDelete);
                        }

                        // delete marked indexes from list
                        for (int i = userStatesFSMProxiesIndexesToDelete.size() - 1; i >= 0; i--) {
                            int indexOfFSMProxyToDelete = userStatesFSMProxiesIndexesToDelete.get(i);

                            // delete user state FSM proxy
                            userStateFSMProxies.get(indexOfFSMProxyToDelete).invalidate();
                            userStateFSMProxies.remove(indexOfFSMProxyToDelete);
                        }
                    }
                }
            } else {
                // there is no user states for this user
                // for the current user, update the current session FSM and invalidate others
                // otherwise remove the list with user id entry
                if (currentUser.getUserId().equals(user.getUserId())) {
                    List<GroupUserStateFSMProxy> userStateFSMProxies =
                            userStateFSMProxiesMap.get(user.getUserId());

                    for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxies) {
                        if (userStateFSMProxy.isForCurrentSession()) {
                            userStateFSMProxy.updateCurrentSessionId(currentSessionId);
                        } else {
                            userStateFSMProxy.invalidate();
                        }
                    }
                } else {
                    // delete all remaining user states FSMs proxies
                    List<GroupUserStateFSMProxy> userStateFSMProxies =
                            userStateFSMProxiesMap.get(user.getUserId());

                    // The user's map entry is dropped only after all its machines are invalidated.
                    if (userStateFSMProxies != null) {
                        for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxies) {
                            userStateFSMProxy.invalidate();
                        }

                        userStateFSMProxiesMap.remove(user.getUserId());
                    }
                }
            }
        }

        userStatesAccessLock.unlock();

        // Called after unlocking. The method takes the lock again on its own.
        return translateUserStatesFSMsToAvatarStates();
    }

    private GroupUserStateFSMProxy getUserStateProxyBySessionId(
            String sessionId, List<GroupUserStateFSMProxy> userStateFSMProxies) {
        int userStateProxyIndex = getUserStateProxyIndexBySessionId(sessionId, userStateFSMProxies);

        if (userStateProxyIndex != -1) {
            return userStateFSMProxies.get(userStateProxyIndex);
        }

        return null;
    }


    /**
     * Returns the index of the first machine with this session id, or -1. A null id always gives
     * -1.
     */
    private int getUserStateProxyIndexBySessionId(
            String sessionId, List<GroupUserStateFSMProxy> userStateFSMProxies) {
        int userStateProxyIndex = -1;

        if (sessionId == null) {
            return userStateProxyIndex;
        }

        for (int i = 0; i < userStateFSMProxies.size(); i++) {
            GroupUserStateFSMProxy userStateFSMProxy = userStateFSMProxies.get(i);

            if (userStateFSMProxy.getSessionId().equals(sessionId)) {
                // found the user state in list
                userStateProxyIndex = i;
                break;
            }
        }

        return userStateProxyIndex;
    }

    /**
     * Transform the user states in FSMs to avatar states
     *
     * @return Map of UserId to avatars states
     */
    public Map<UserId, List<ConnectionAvatarSessionState>> translateUserStatesFSMsToAvatarStates() {
        userStatesAccessLock.lock();
        try {
            Map<UserId, List<ConnectionAvatarSessionState>> avatarStates = null;
            User loggedInUser = loggedInUser();
            String currentSessionId =
                    sessionProxy.getSession() != null ?
                            sessionProxy.getSession().getIdentifier() : null;
            avatarStates = new HashMap<>();

            for (Map.Entry<UserId, List<GroupUserStateFSMProxy>> userStateFSMProxiesEntry :
                    userStateFSMProxiesMap.entrySet()) {

                UserId userId = userStateFSMProxiesEntry.getKey();

                for (GroupUserStateFSMProxy userStateFSMProxy : userStateFSMProxiesEntry.getValue()) {
                    List<ConnectionAvatarSessionState> userAvatarStates =
                            translateUserStatesFSMToAvatarStatesForUser(
                                    userId, loggedInUser, currentSessionId);
                    avatarStates.put(userId, userAvatarStates);
                }
            }

            return avatarStates;
        } finally {
            userStatesAccessLock.unlock();
        }
    }

    /**
     * Transform the updated user in FSMs states to avatar states
     */
    public void translateAndUpdateAvatarStatesForUser(
            final UserId userId, final SdkGroup sdkGroup) {

        userStatesAccessLock.lock();
        try {
            // get available current avatar states
            if (sdkGroup.getAvatarStates() == null) {
                sdkGroup.setAvatarStates(new HashMap<UserId, List<ConnectionAvatarSessionState>>());
            }

            Map<UserId, List<ConnectionAvatarSessionState>> makerAvatarStates =
                    sdkGroup.getAvatarStates();
            // Null user and session are passed here, unlike the full translation, which passes the
            // logged-in user and current session.
            List<ConnectionAvatarSessionState> updatedUserAvatarStates =
                    translateUserStatesFSMToAvatarStatesForUser(userId, null, null);

            // update avatar states with the new found data
            makerAvatarStates.put(userId, updatedUserAvatarStates);
        } finally {
            userStatesAccessLock.unlock();
        }
    }
}

/*
 * Applies batches of real-time updates, keyed by group, to the group objects cached by SdkProxy,
 * then persists and broadcasts the groups that changed. For each group it finds the cached group,
 * or a full group carried in an update, and copies its users, online ids, user states, balancer
 * info and shared media into local working variables. It replays the group's updates in list order
 * through a switch on the action type, and writes the locals back only when some update changed
 * something. It then decides whether to post connected, disconnected or incoming-call callbacks to
 * the main looper. After all groups are processed, the changed groups are re-read from the proxy,
 * written to MainDatabaseProxy and announced through PureMVC notifications, with both proxies
 * reached through weak references.
 */
package com.belravan.client.sdk.internal.realtimeUpdates;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.group.BalancerInfo;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState.ConnectCallState;
import com.belravan.client.sdk.dataobjects.group.OnlineUserId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SharedMediaInfo;
import com.belravan.client.sdk.dataobjects.group.SharedVideo;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate.ActionType;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.interfaces.IProxy;

/**
 * Keeps no state between calls other than the two weak references, so each call to
 * handleRealTimeUpdateChanges works only on the map it is given and the proxies' current contents.
 */
public class RealTimeUpdatesHandler {

    private Logger              logger            = new Logger(this);
    /**
     * Held weakly, so the handler does not keep the facade alive; it is read again on every
     * getDBProxy call rather than caching the database proxy.
     */
    private WeakReference<IFacade>              facadeWeakReference;
    /**
     * Resolved once, in the constructor; every later use calls get() on it, and only the final
     * notification block checks the result for null.
     */
    private WeakReference<SdkProxy> sdkProxy;

    /**
     * The SdkProxy lookup by name happens only here, so the facade must already have that proxy
     * registered when the handler is built.
     */
    public RealTimeUpdatesHandler(IFacade facade) {
        this.facadeWeakReference = new WeakReference<IFacade>(facade);

        IProxy proxy = facade.retrieveProxy("SdkProxy");

        sdkProxy = new WeakReference<SdkProxy>((SdkProxy) proxy);
    }

    /**
     * Returns null once the facade has been collected; otherwise it fetches the proxy registered
     * under "MainDatabaseProxy" and casts it.
     */
    private MainDatabaseProxy getDBProxy() {
        if (this.facadeWeakReference.get() != null) {
            return (MainDatabaseProxy) this.facadeWeakReference.get().retrieveProxy("MainDatabaseProxy");
        }

        return null;
    }

    private void markTaskAsStartedIfNot() {
    }

    /**
     * Each map value is an ordered list of updates for one group; every update is applied to the
     * state left by the previous one, so list order matters while order across groups follows the
     * map's iteration order. Groups whose list is null or empty are skipped without any lookup.
     */
    public void handleRealTimeUpdateChanges(final Map<GroupId, List<RealTimeUpdate>> realTimeUpdatesMap) {
        logger.d("-called handleRealTimeUpdateChanges-");
        markTaskAsStartedIfNot();

        // groupIdsToNotify gathers ids of groups whose working state was written back;
        // groupsToNotify is filled from it only after the loop, and offlineGroupIdsToNotify gets
        // ids whose last online user left.
        List<SdkGroup> groupsToNotify = new ArrayList<SdkGroup>();
        List<GroupId> groupIdsToNotify = new ArrayList<GroupId>();
        List<GroupId> offlineGroupIdsToNotify = new ArrayList<GroupId>();

        // Read once per call and used later to tell whether the logged-in user is among the online
        // ids when choosing which callbacks to post.
        User loggedInUser = sdkProxy.get().loggedInUser();
        // Set only when a group taken from an update replaced the cached copy; it makes the method
        // send a full local dump after the notification.
        boolean groupsNeedFullDump = false;

        // Spans all groups in the batch; if any group saw a connected update, the final
        // notification carries the new-connections type.
        boolean hasNewConnections = false;

        for (Map.Entry<GroupId, List<RealTimeUpdate>> updatesForGroup : realTimeUpdatesMap.entrySet()) {
            List<RealTimeUpdate> realTimeUpdates = updatesForGroup.getValue();

            if (realTimeUpdates == null || realTimeUpdates.size() <= 0) {
                continue;
            }

            GroupId groupId = updatesForGroup.getKey();
            // Kept as a final copy so the Runnables posted later for this group can capture it.
            final GroupId groupIdCopyBase = groupId;
            // The first lookup passes false; only when it finds nothing does the block below try
            // the one-argument lookup and the updates themselves.
            SdkGroup sdkGroup = sdkProxy.get().currentGroupInfoById(groupId, false);

            if (sdkGroup == null) {
                SdkGroup tempUpdatedGroup = sdkProxy.get().currentGroupInfoById(groupId);
                boolean shouldUpdateGroupFromRTU = false;

                // Scans the whole batch once: any connected action marks the group for
                // replacement, and the first update that carries a full group becomes the
                // candidate.
                for (RealTimeUpdate realTimeUpdate : realTimeUpdates) {
                    ActionType actionType = realTimeUpdate.getType();

                    if (!shouldUpdateGroupFromRTU && ActionType.ACTION_USER_CONNECTED_TO_GROUP.equals(actionType)) {
                        shouldUpdateGroupFromRTU = true;
                    }

                    if (sdkGroup == null && realTimeUpdate.getSdkGroup() != null && realTimeUpdate.getSdkGroup().getGroup() != null) {
                        // this is a full group info update, set it like this
                        sdkGroup = realTimeUpdate.getSdkGroup();

                        // Example: the fallback group has sort order 3 and the update's group has
                        // 5, so the update's group replaces the cached one even without a
                        // connected action; equal sort orders leave the decision to the connected
                        // scan.
                        if (tempUpdatedGroup != null && tempUpdatedGroup.getGroup().getSortOrder() != sdkGroup.getGroup().getSortOrder()) {
                            shouldUpdateGroupFromRTU = true;
                        }
                    }
                }

                if (sdkGroup != null) {
                    logger.d("-handleRTU: group was found in the realtime update-");

                    // When replacement is chosen, the update's group is installed in the proxy and
                    // the full dump is requested; otherwise the update's group is dropped and the
                    // fallback is used, which may still be null.
                    if (shouldUpdateGroupFromRTU) {
                        sdkProxy.get().updateCurrentGroupsWithGroup(sdkGroup);
                        groupsNeedFullDump = true;
                    } else {
                        logger.d("-handleRTU: update group object only if it exists in temp list-");

                        // update group object only if it exists in temp list
                        sdkGroup = tempUpdatedGroup;
                    }
                } else {
                    logger.d("-handleRTU: update group object only if it exists in temp list -2-");

                    // update group object only if it exists in temp list
                    sdkGroup = tempUpdatedGroup;
                }
            }

            // A group that could not be found anywhere is skipped entirely, so its updates are
            // lost and it is neither persisted nor announced.
            if (sdkGroup != null) {
                // Collects the ids of users whose state changed in this batch; it is handed to
                // refreshUserStatesFromRealtimeForGroup when this group is the active one.
                Set<UserId> updatedUserIds = new HashSet<UserId>();

                // updatedUsers and updatedUserIdsOnly are parallel lists, the id at each index
                // belonging to the user at that index; every add or remove below touches both, so
                // they must stay aligned. The lists are new, but they hold the same User objects
                // as the group.
                List<User> updatedUsers = new ArrayList<User>(sdkGroup.getGroup().getUsers());
                List<UserId> updatedUserIdsOnly = new ArrayList<UserId>(Lists.transform(updatedUsers, User.GET_USER_ID));
                // Lookups below pass a UserId into indexOf and contains on this list of
                // OnlineUserId, so matching depends on how OnlineUserId's equals treats a UserId.
                List<OnlineUserId> updatedOnlineUserIds = new ArrayList<OnlineUserId>(sdkGroup.getOnlineUserIds());

                boolean updatedLastFullConnectionAt = false;

                // Captured before any update runs: exactly one user online beforehand. Later, if
                // the batch brings the count above one and the logged-in user is online, the
                // connected callback fires; e.g. only self online, another user connects, count
                // becomes 2.
                if (updatedOnlineUserIds.size() == 1) {
                    updatedLastFullConnectionAt = true;
                }

                boolean hasNoOnlineUsers = false;

                // Also captured before the updates: nobody online beforehand. It drives both the
                // first-user-connected check and the connected callback for the active group.
                if (updatedOnlineUserIds.size() == 0) {
                    hasNoOnlineUsers = true;
                }

                // Working copies that updates may replace or set to null; they reach the group
                // only if groupUpdated ends true.
                BalancerInfo balancerInfo = sdkGroup.getBalancerInfo();
                SharedMediaInfo sharedMediaInfo = sdkGroup.getSharedMediaInfo();

                // The map is a copy, but its GroupUserState values are the group's own objects, so
                // in-place changes such as setSessionStates or setCurrentReconnectTimeout affect
                // the cached states at once, even before write-back.
                Map<UserId, GroupUserState> updatedUsersStates = new HashMap<UserId, GroupUserState>(sdkGroup.getUsersStates());

                boolean groupUpdated = false;
                boolean newConnectionAdded = false;
                boolean userDisconnected = false;
                String notifyUserAboutNewCall = null;

                // One pass over the group's updates in order; unmatched action types fall through
                // the switch and change nothing.
                for (RealTimeUpdate realTimeUpdate : realTimeUpdates) {
                    ActionType actionType = realTimeUpdate.getType();

                    switch (actionType) {
                        // A connection is recorded only when the update carries user info with a
                        // user id; otherwise only the hasNewConnections check at the end of this
                        // case runs.
                        case ACTION_USER_CONNECTED_TO_GROUP:
                            if (realTimeUpdate.getUserInfo() != null && realTimeUpdate.getUserInfo().getUserId() != null) {
                                int index = updatedOnlineUserIds.indexOf(realTimeUpdate.getUserInfo().getUserId());
                                OnlineUserId onlineUserId = null;

                                // A new OnlineUserId is added only for a user who was not online;
                                // newConnectionAdded stays false when an already online user opens
                                // another session.
                                if (index == -1) {
                                    onlineUserId = new OnlineUserId();
                                    onlineUserId.setIdentifier(realTimeUpdate.getUserInfo().getUserId().getIdentifier());

                                    updatedOnlineUserIds.add(onlineUserId);
                                    newConnectionAdded = true;
                                } else {
                                    onlineUserId = updatedOnlineUserIds.get(index);
                                }

                                // Guava's checkNotNull throws NullPointerException when the
                                // session id is missing, which ends the whole call, so no group
                                // from this batch is persisted or announced.
                                Preconditions.checkNotNull(realTimeUpdate.getSessionIdentifier());

                                DateTime connectedAt = null;

                                // The user's own lastConnectedAt is preferred; the update's time
                                // is used only when the user info has none.
                                if (realTimeUpdate.getUserInfo().getLastConnectedAt() != null) {
                                    connectedAt = realTimeUpdate.getUserInfo().getLastConnectedAt();
                                } else {
                                    connectedAt = realTimeUpdate.getUpdateTime();
                                }

                                onlineUserId.updateConnectedDate(connectedAt, realTimeUpdate.getSessionIdentifier());

                                groupUpdated = true;

                                // The member's lastConnectedAt is updated only if the user is in
                                // the group's user list; the User object is shared with the group,
                                // so this takes effect even without write-back.
                                int indexOfUser = updatedUserIdsOnly.indexOf(realTimeUpdate.getUserInfo().getUserId());

                                if (indexOfUser != -1) {
                                    User updatedUser = updatedUsers.get(indexOfUser);
                                    updatedUser.setLastConnectedAt(connectedAt);
                                }

                                // These group fields are written straight onto the cached group,
                                // and only when the update supplies them.
                                if (realTimeUpdate.getGroupLastOnlineAt() != null) {
                                    sdkGroup.getGroup().setLastOnlineAt(realTimeUpdate.getGroupLastOnlineAt());
                                }

                                if (realTimeUpdate.getSdkGroup() != null) {
                                    if (realTimeUpdate.getSdkGroup().getGroup().getLastInitiatorDetails() != null) {
                                        sdkGroup.getGroup().setLastInitiatorDetails(realTimeUpdate.getSdkGroup().getGroup().getLastInitiatorDetails());
                                    }

                                    if (realTimeUpdate.getSdkGroup().getGroup().getUserIdsToCall() != null) {
                                        sdkGroup.getGroup().setUserIdsToCall(new ArrayList<>(realTimeUpdate.getSdkGroup().getGroup().getUserIdsToCall()));
                                    }
                                }

                                // When several connected updates carry text, the last non-empty
                                // one wins; it becomes the message for the incoming-call callback.
                                if (!Strings.isNullOrEmpty(realTimeUpdate.getIncomingCallNotificationText())) {
                                    notifyUserAboutNewCall = realTimeUpdate.getIncomingCallNotificationText();
                                }

                                // Both branches take the update's balancer info; the first only
                                // adds an error log when the existing info differs or lacks a sip
                                // address or wss destination. Example: existing sip A, update sip
                                // B, so the error is logged and B is kept. When the existing info
                                // is null, nothing is logged.
                                if (balancerInfo != null && (realTimeUpdate.getBalancerInfo() == null || balancerInfo.getSipAddress() == null || !balancerInfo
                                        .getSipAddress().equals(realTimeUpdate.getBalancerInfo().getSipAddress()) ||
                                        balancerInfo.getWssDestination() == null || !balancerInfo.getWssDestination().equals(
                                        realTimeUpdate.getBalancerInfo().getWssDestination()))) {
                                    balancerInfo = realTimeUpdate.getBalancerInfo();
                                    logger.e("-balancer info sip addresses are different-");
                                } else {
                                    balancerInfo = realTimeUpdate.getBalancerInfo();
                                }

                                // connected user, drop the sessions that were in a phone call

                                GroupUserState userStateFor = updatedUsersStates.get(realTimeUpdate.getUserInfo().getUserId());
                                // Sessions flagged as in a phone call are dropped for the
                                // reconnecting user; the state is replaced only when at least one
                                // was removed.
                                if (userStateFor != null && userStateFor.getSessionStates().size() > 0) {
                                    List<GroupUserSessionState> mutableSessionStates = new ArrayList<GroupUserSessionState>(userStateFor.getSessionStates());
                                    int index2 = 0;

                                    // index2 tracks the position in the shrinking copy. Example:
                                    // [call, normal, call]: i=0 removes at 0 giving [normal,
                                    // call]; i=1 moves index2 to 1; i=2 removes at 1, leaving
                                    // [normal].
                                    for (int i = 0; i < userStateFor.getSessionStates().size(); i++) {
                                        GroupUserSessionState groupUserSessionState = userStateFor.getSessionStates().get(i);

                                        if (groupUserSessionState.isInPhoneCall()) {
                                            mutableSessionStates.remove(index2);
                                        } else {
                                            index2++;
                                        }
                                    }

                                    if (userStateFor.getSessionStates().size() != mutableSessionStates.size()) {
                                        userStateFor.setSessionStates(mutableSessionStates);
                                    }
                                }

                                // -1 is the value the disconnect and reset cases below treat as no
                                // reconnect timeout, so a reconnect clears any pending one.
                                if (userStateFor != null) {
                                    userStateFor.setCurrentReconnectTimeout(-1);
                                }

                                // With no existing state, a default state takes its call state
                                // from the update; an existing state keeps its own call state, and
                                // only the session's mute flag is copied from the matching session
                                // in the update.
                                if (realTimeUpdate.getGroupUserState() != null) {
                                    GroupUserState actualUserState = updatedUsersStates.get(realTimeUpdate.getUserInfo().getUserId());
                                    GroupUserState newUserState = null;

                                    if (actualUserState == null) {
                                        newUserState = GroupUserState.defaultUserState(realTimeUpdate.getUserInfo().getUserId());
                                        newUserState.setCallState(realTimeUpdate.getGroupUserState().getCallState());
                                    } else {
                                        newUserState = actualUserState;
                                    }

                                    // The session state is created and appended when missing, so
                                    // the session list always holds the session named by this
                                    // update afterwards.
                                    GroupUserSessionState aSessionState = newUserState.sessionStateBySessionId(realTimeUpdate.getSessionIdentifier());

                                    if (aSessionState == null) {
                                        aSessionState = GroupUserSessionState.defaultUserSessionState(realTimeUpdate.getSessionIdentifier());
                                        newUserState.getSessionStates().add(aSessionState);
                                    }

                                    aSessionState.setMuted(realTimeUpdate.getGroupUserState().sessionStateBySessionId(realTimeUpdate.getSessionIdentifier()).isMuted());

                                    updatedUsersStates.put(realTimeUpdate.getUserInfo().getUserId(), newUserState);
                                    updatedUserIds.add(realTimeUpdate.getUserInfo().getUserId());
                                }

                                // Sort order is applied here only when positive, so a zero or
                                // negative value in a connected update never overwrites it.
                                if (realTimeUpdate.getSdkGroup() != null) {
                                    if (realTimeUpdate.getSdkGroup().getGroup().getSortOrder() > 0) {
                                        // update the current group sort order, it seems to have changed
                                        sdkGroup.getGroup().setSortOrder(realTimeUpdate.getSdkGroup().getGroup().getSortOrder());
                                    }
                                }
                            }

                            // groupUpdated covers the whole batch for this group so far, so an
                            // earlier update of another type also sets hasNewConnections here.
                            if (groupUpdated) {
                                hasNewConnections = true;
                            }

                            break;
                        case ACTION_USER_DISCONNECTED_FROM_GROUP:
                            UserId disconnectedUserId = null;

                            if (realTimeUpdate.getUserInfo() != null) {
                                disconnectedUserId = realTimeUpdate.getUserInfo().getUserId();
                            }

                            if (disconnectedUserId != null) {
                                // Only the named session is removed; the user leaves the online
                                // list only when no sessions remain. Example: two sessions open,
                                // one disconnects, so the user stays online and userDisconnected
                                // stays false.
                                int index = updatedOnlineUserIds.indexOf(disconnectedUserId);
                                OnlineUserId onlineUserId = null;

                                if (index != -1) {
                                    onlineUserId = updatedOnlineUserIds.get(index);

                                    onlineUserId.removeOnlineSessionBySessionId(realTimeUpdate.getSessionIdentifier());

                                    if (onlineUserId.onlineSessionsSize() == 0) {
                                        updatedOnlineUserIds.remove(index);

                                        userDisconnected = true;
                                    }
                                }

                                // disconnected user, check to see if was in call, and reset call state to IDLE if not

                                GroupUserState userState = updatedUsersStates.get(disconnectedUserId);

                                // A user with no stored state gets a default one, which is written
                                // to the map below even if nothing else changes.
                                if (userState == null) {
                                    userState = GroupUserState.defaultUserState(disconnectedUserId);
                                }

                                // need to remove the old states
                                boolean inPhoneCall = false;

                                // The session survives only when the update marks it as in a phone
                                // call and it already exists in the stored state; otherwise it is
                                // removed below.
                                if (realTimeUpdate.getGroupUserState() != null && realTimeUpdate.getGroupUserState().getUserId() != null) {
                                    GroupUserSessionState newSessionState = realTimeUpdate.getGroupUserState().sessionStateBySessionId(
                                            realTimeUpdate.getSessionIdentifier());

                                    if (newSessionState.isInPhoneCall()) {
                                        GroupUserSessionState alreadyExistingSessionState = userState.sessionStateBySessionId(
                                                realTimeUpdate.getSessionIdentifier());
                                        if (alreadyExistingSessionState != null) {
                                            inPhoneCall = true;

                                            alreadyExistingSessionState.setInPhoneCall(newSessionState.isInPhoneCall());
                                        }
                                    }
                                }

                                if (!inPhoneCall) {
                                    // user is no longer in phone call, remove it
                                    userState.removeSessionStateBySessionId(realTimeUpdate.getSessionIdentifier());
                                }

                                // The call state goes to IDLE when no sessions remain, or when the
                                // only one left is the phone-call session just kept. Example:
                                // sessions [S1], S1 disconnects while in a call, so S1 is kept,
                                // size is 1, and the state becomes IDLE.
                                if (userState.getSessionStates().isEmpty() || (userState.getSessionStates().size() == 1 && inPhoneCall)) {
                                    userState.setCallState(ConnectCallState.IDLE);
                                }
                                // end need to remove old states

                                if (realTimeUpdate.getExtraReconnectTimeout() != -1) {
                                    // An extra timeout of -1 leaves the current reconnect timeout
                                    // untouched.
                                    userState.setCurrentReconnectTimeout(realTimeUpdate.getExtraReconnectTimeout());
                                }
                                // disconnected user, end

                                updatedUsersStates.put(disconnectedUserId, userState);
                                updatedUserIds.add(disconnectedUserId);
                                // Any disconnect carrying a user id counts as a group change.
                                // Below, shared media is cleared only when both its user and its
                                // session match the disconnecting session.
                                groupUpdated = true;

                                // check if the shared media came from the disconnected session
                                if (sharedMediaInfo != null && sharedMediaInfo.getUserId().equals(disconnectedUserId) && sharedMediaInfo.getSessionId().equals(
                                        realTimeUpdate.getSessionIdentifier())) {
                                    // was sharing, stop the media use
                                    sharedMediaInfo = null;
                                }

                                // The update may ask for the balancer info to be dropped; the null
                                // is written to the group at write-back.
                                if (realTimeUpdate.isShouldInvalidateBalancerInfo()) {
                                    balancerInfo = null;
                                }
                            }

                            break;
                        case ACTION_USER_ADDED_TO_GROUP:
                            if (realTimeUpdate.getUserInfo() != null && realTimeUpdate.getUserInfo().getUserId() != null) {
                                UserId userId = realTimeUpdate.getUserInfo().getUserId();

                                int index = updatedUserIdsOnly.indexOf(userId);
                                User user = null;

                                // Users already in the group are ignored and do not count as a
                                // change; new ones get a default state keyed by their id.
                                if (index == -1) {
                                    user = realTimeUpdate.getUserInfo();
                                    updatedUsers.add(user);
                                    updatedUserIdsOnly.add(userId);

                                    updatedUsersStates.put(userId, GroupUserState.defaultUserState(userId));

                                    groupUpdated = true;
                                }
                            }

                            break;
                        // A new user is added exactly as in the plain add case, with whatever
                        // transient flag the update's User object has; an existing member is
                        // flagged transient in place.
                        case ACTION_USER_ADDED_TO_GROUP_AS_TRANSIENT:
                            if (realTimeUpdate.getUserInfo() != null && realTimeUpdate.getUserInfo().getUserId() != null) {
                                UserId userId = realTimeUpdate.getUserInfo().getUserId();

                                int index = updatedUserIdsOnly.indexOf(userId);
                                User user = null;

                                if (index == -1) {
                                    user = realTimeUpdate.getUserInfo();
                                    updatedUsers.add(user);
                                    updatedUserIdsOnly.add(userId);

                                    updatedUsersStates.put(userId, GroupUserState.defaultUserState(userId));

                                    groupUpdated = true;
                                } else {
                                    user = updatedUsers.get(index);
                                    user.setIsTransient(true);

                                    groupUpdated = true;
                                }
                            }

                            break;
                        case ACTION_REMOVED_TRANSIENT_USERS_FROM_GROUP:
                            if (realTimeUpdate.getGroupId() != null) {
                                int index = 0;

                                // Iterates over a snapshot while removing from the live lists;
                                // index is the position in the shrinking lists. Example: [A, T, B]
                                // with T transient: A moves index to 1, T is removed at 1, B moves
                                // index to 2. The removed users' states stay in the map.
                                List<User> usersSnapshot = new ArrayList<User>(updatedUsers);

                                for (User aUser : usersSnapshot) {
                                    if (aUser.isTransient()) {
                                        updatedUsers.remove(index);
                                        updatedUserIdsOnly.remove(index);

                                        groupUpdated = true;
                                    } else {
                                        index++;
                                    }
                                }
                            }

                            break;
                        case ACTION_USER_LEFT_GROUP:
                            if (realTimeUpdate.getUserInfo() != null && realTimeUpdate.getUserInfo().getUserId() != null) {
                                UserId userId = realTimeUpdate.getUserInfo().getUserId();

                                // Removes the member from both parallel lists; the user's state is
                                // removed even when the user was not a member, and the online ids
                                // are not touched.
                                int index = updatedUserIdsOnly.indexOf(userId);

                                if (index != -1) {
                                    updatedUsers.remove(index);
                                    updatedUserIdsOnly.remove(index);
                                    groupUpdated = true;
                                }

                                updatedUsersStates.remove(userId);
                            }

                            break;
                        case ACTION_GROUP_ENTITY_UPDATED:
                            Group entityUpdatedGroup = null;

                            if (realTimeUpdate.getSdkGroup() != null) {
                                entityUpdatedGroup = realTimeUpdate.getSdkGroup().getGroup();
                            }

                            // Copies only this subset of fields; unlike the connected case, sort
                            // order is copied even when zero.
                            if (entityUpdatedGroup != null) {
                                sdkGroup.getGroup().setSubtitle(entityUpdatedGroup.getSubtitle());
                                sdkGroup.getGroup().setJobEntity(entityUpdatedGroup.getJobEntity());

                                sdkGroup.getGroup().setSortOrder(entityUpdatedGroup.getSortOrder());
                                sdkGroup.getGroup().setLastMessageAt(entityUpdatedGroup.getLastMessageAt());
                                sdkGroup.getGroup().setPendingUsers(entityUpdatedGroup.getPendingUsers());

                                groupUpdated = true;
                            }

                            break;
                        case ACTION_GROUP_DETAILS_UPDATED:
                            Group updatedGroup = null;

                            if (realTimeUpdate.getSdkGroup() != null) {
                                updatedGroup = realTimeUpdate.getSdkGroup().getGroup();
                            }

                            // Overwrites the cached group's details field by field; settings and
                            // contacts are copied into new collections, so the update must carry
                            // non-null ones, and the call list is replaced only when the update
                            // has one.
                            if (updatedGroup != null) {
                                sdkGroup.getGroup().setName(updatedGroup.getName());
                                sdkGroup.getGroup().setSubtitle(updatedGroup.getSubtitle());
                                sdkGroup.getGroup().setGroupDescription(updatedGroup.getGroupDescription());
                                sdkGroup.getGroup().setPicture(updatedGroup.getPicture());
                                sdkGroup.getGroup().setMaxUsers(updatedGroup.getMaxUsers());
                                sdkGroup.getGroup().setSpotsLeft(updatedGroup.getSpotsLeft());
                                sdkGroup.getGroup().setSettings(new HashMap<>(updatedGroup.getSettings()));
                                sdkGroup.getGroup().setSortOrder(updatedGroup.getSortOrder());
                                sdkGroup.getGroup().setLastMessageAt(updatedGroup.getLastMessageAt());
                                sdkGroup.getGroup().setPendingUsers(updatedGroup.getPendingUsers());

                                if (updatedGroup.getUserIdsToCall() != null) {
                                    sdkGroup.getGroup().setUserIdsToCall(updatedGroup.getUserIdsToCall());
                                }

                                sdkGroup.getGroup().setContacts(new ArrayList<>(updatedGroup.getContacts()));

                                sdkGroup.getGroup().setTerminated(updatedGroup.isTerminated());

                                sdkGroup.getGroup().setVendorId(updatedGroup.getVendorId());
                                sdkGroup.getGroup().setVendorDisplayName(updatedGroup.getVendorDisplayName());
                                sdkGroup.getGroup().setPendingVendor(updatedGroup.isPendingVendor());
                                sdkGroup.getGroup().setReferensingUserId(updatedGroup.getReferensingUserId());

                                sdkGroup.getGroup().setContactDetailsSharedAt(updatedGroup.getContactDetailsSharedAt());
                                sdkGroup.getGroup().setContactIntroducedAt(updatedGroup.getContactIntroducedAt());

                                sdkGroup.getGroup().setReferenceOneOnOne(updatedGroup.isReferenceOneOnOne());
                                sdkGroup.getGroup().setIntroOneOnOne(updatedGroup.isIntroOneOnOne());

                                groupUpdated = true;
                            }

                            break;
                        case ACTION_GROUP_SHARING_STARTED:
                            // Starts a new SharedMediaInfo for the sharer's user and session,
                            // replacing any media shared before.
                            if (realTimeUpdate.getUserInfo() != null) {
                                sharedMediaInfo = new SharedMediaInfo();
                                sharedMediaInfo.setUserId(realTimeUpdate.getUserInfo().getUserId());
                                sharedMediaInfo.setSessionId(realTimeUpdate.getSessionIdentifier());
                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_PHOTO_SHARED:
                            // The update's own SharedMediaInfo object is adopted as the working
                            // value and marked as not paused.
                            if (realTimeUpdate.getSharedMediaInfo() != null) {
                                sharedMediaInfo = realTimeUpdate.getSharedMediaInfo();
                                sharedMediaInfo.setPaused(false);
                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_LIVE_VIDEO_SHARED:
                            UserId sharedVideoUserId = null;

                            if (realTimeUpdate.getUserInfo() != null) {
                                sharedVideoUserId = realTimeUpdate.getUserInfo().getUserId();
                            }

                            // Changes the current shared media in place, clearing the photo and
                            // setting a video for the user, so it expects an earlier start or
                            // photo update to have left a non-null shared media info.
                            if (sharedVideoUserId != null) {
                                SharedVideo sharedVideo = new SharedVideo();
                                sharedVideo.setUserId(sharedVideoUserId);
                                sharedMediaInfo.setPaused(false);
                                sharedMediaInfo.setSharedPhoto(null);
                                sharedMediaInfo.setSharedVideo(sharedVideo);

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_SHARING_PAUSED:
                            // Pause, resume and end all require user info on the update but do not
                            // check which user sent it.
                            if (realTimeUpdate.getUserInfo() != null) {
                                sharedMediaInfo.setPaused(true);
                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_SHARING_RESUMED:
                            if (realTimeUpdate.getUserInfo() != null) {
                                sharedMediaInfo.setPaused(false);
                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_SHARING_ENDED:
                            if (realTimeUpdate.getUserInfo() != null) {
                                sharedMediaInfo = null;
                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_USER_STATE_MUTE_CHANGED:
                            // The guard checks the state's user id, but the map key comes from the
                            // user info, so this update needs both. With no stored state, the
                            // update's own GroupUserState object is adopted, unlike the connected
                            // case, which builds a default.
                            if (realTimeUpdate.getGroupUserState() != null && realTimeUpdate.getGroupUserState().getUserId() != null) {
                                GroupUserState actualUserState = updatedUsersStates.get(realTimeUpdate.getUserInfo().getUserId());
                                GroupUserState newUserState = null;

                                if (actualUserState == null) {
                                    newUserState = realTimeUpdate.getGroupUserState();
                                } else {
                                    newUserState = actualUserState;
                                }

                                GroupUserSessionState aSessionState = newUserState.sessionStateBySessionId(realTimeUpdate.getSessionIdentifier());

                                if (aSessionState == null) {
                                    aSessionState = GroupUserSessionState.defaultUserSessionState(realTimeUpdate.getSessionIdentifier());
                                    newUserState.getSessionStates().add(aSessionState);
                                }

                                // The mute flag is read from the update's state for the same
                                // session id, so that session must be present in the update.
                                aSessionState.setMuted(realTimeUpdate.getGroupUserState().sessionStateBySessionId(realTimeUpdate.getSessionIdentifier()).isMuted());

                                updatedUsersStates.put(realTimeUpdate.getUserInfo().getUserId(), newUserState);
                                updatedUserIds.add(realTimeUpdate.getUserInfo().getUserId());

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_USER_CONNECT_CALL_STATE_CHANGED:
                            // Only the call state is copied onto an existing state; a missing
                            // state is replaced by the update's object as a whole.
                            if (realTimeUpdate.getGroupUserState() != null && realTimeUpdate.getGroupUserState().getUserId() != null) {
                                GroupUserState actualUserState = updatedUsersStates.get(realTimeUpdate.getUserInfo().getUserId());
                                GroupUserState newUserState = null;

                                if (actualUserState == null) {
                                    newUserState = realTimeUpdate.getGroupUserState();
                                } else {
                                    newUserState = actualUserState;
                                }

                                newUserState.setCallState(realTimeUpdate.getGroupUserState().getCallState());

                                updatedUsersStates.put(realTimeUpdate.getUserInfo().getUserId(), newUserState);
                                updatedUserIds.add(realTimeUpdate.getUserInfo().getUserId());

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_USER_STATE_IN_PHONE_CALL_CHANGED:
                            // Same lookup-or-adopt pattern as the mute case, but it copies the
                            // in-phone-call flag of the named session.
                            if (realTimeUpdate.getGroupUserState() != null && realTimeUpdate.getGroupUserState().getUserId() != null) {
                                GroupUserState actualUserState = updatedUsersStates.get(realTimeUpdate.getUserInfo().getUserId());
                                GroupUserState newUserState = null;

                                if (actualUserState == null) {
                                    newUserState = realTimeUpdate.getGroupUserState();
                                } else {
                                    newUserState = actualUserState;
                                }

                                GroupUserSessionState aSessionState = newUserState.sessionStateBySessionId(realTimeUpdate.getSessionIdentifier());

                                if (aSessionState == null) {
                                    aSessionState = GroupUserSessionState.defaultUserSessionState(realTimeUpdate.getSessionIdentifier());
                                    newUserState.getSessionStates().add(aSessionState);
                                }

                                aSessionState.setInPhoneCall(realTimeUpdate.getGroupUserState().sessionStateBySessionId(realTimeUpdate.getSessionIdentifier()).isInPhoneCall());

                                updatedUsersStates.put(realTimeUpdate.getUserInfo().getUserId(), newUserState);
                                updatedUserIds.add(realTimeUpdate.getUserInfo().getUserId());

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_USER_STATES_RESET:
                            // Every stored state is replaced by a default for the same user and
                            // counts as changed. A state with a pending timeout, anything other
                            // than -1, gets 0 instead; e.g. 30 becomes 0, and -1 stays at the
                            // default.
                            if (realTimeUpdate.getGroupId() != null) {
                                Map<UserId, GroupUserState> newStatesMap = new HashMap<UserId, GroupUserState>(updatedUsersStates);

                                for (Map.Entry<UserId, GroupUserState> entry : updatedUsersStates.entrySet()) {
                                    GroupUserState groupUserState = GroupUserState.defaultUserState(entry.getValue().getUserId());

                                    if (entry.getValue().getCurrentReconnectTimeout() != -1) {
                                        groupUserState.setCurrentReconnectTimeout(0);
                                    }

                                    newStatesMap.put(entry.getKey(), groupUserState);
                                    updatedUserIds.add(entry.getKey());
                                }

                                updatedUsersStates = new HashMap<UserId, GroupUserState>(newStatesMap);

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_MESSAGE_QUESTION_CHANGED:
                            // The question map is rebuilt as a copy with the question stored under
                            // its identifier, and the copy is then set on the group.
                            if (realTimeUpdate.getGroupId() != null && realTimeUpdate.getGroupMessageQuestion() != null) {
                                if (sdkGroup.getGroup().getChatMessageQuestions() == null) {
                                    sdkGroup.getGroup().setChatMessageQuestions(new HashMap<>());
                                }

                                Map questionMap = new HashMap<>(sdkGroup.getGroup().getChatMessageQuestions());
                                questionMap.put(realTimeUpdate.getGroupMessageQuestion().getIdentifier(), realTimeUpdate.getGroupMessageQuestion());

                                sdkGroup.getGroup().setChatMessageQuestions(questionMap);

                                groupUpdated = true;
                            }
                            break;
                        case ACTION_GROUP_MESSAGE_QUESTIONS_ADDED_REMOVED:
                            if (realTimeUpdate.getGroupId() != null && (realTimeUpdate.getGroupMessageQuestion() != null || realTimeUpdate.getGroupMessageQuestionRemovedIdentifier() != null)) {
                                if (sdkGroup.getGroup().getChatMessageQuestions() == null) {
                                    sdkGroup.getGroup().setChatMessageQuestions(new HashMap<>());
                                }

                                Map questionsMap = new HashMap<>(sdkGroup.getGroup().getChatMessageQuestions());

                                // Removal runs before insertion, so when an update removes and
                                // adds the same identifier, the new question ends up present.
                                if (!Strings.isNullOrEmpty(realTimeUpdate.getGroupMessageQuestionRemovedIdentifier())) {
                                    questionsMap.remove(realTimeUpdate.getGroupMessageQuestionRemovedIdentifier());
                                }

                                if (realTimeUpdate.getGroupMessageQuestion() != null) {
                                    questionsMap.put(realTimeUpdate.getGroupMessageQuestion().getIdentifier(), realTimeUpdate.getGroupMessageQuestion());
                                }

                                sdkGroup.getGroup().setChatMessageQuestions(questionsMap);

                                groupUpdated = true;
                            }
                            break;
                    }
                }

                // Write-back happens only for groups where some update changed something;
                // otherwise nothing below runs and the group is not announced.
                if (groupUpdated) {
                    sdkGroup.getGroup().setUsers(new ArrayList<User>(updatedUsers));
                    sdkGroup.setOnlineUserIds(new ArrayList<OnlineUserId>(updatedOnlineUserIds));

                    UserId loggedInUserId = loggedInUser.getUserId();
                    boolean firstUserConnected = false;

                    // Example: nobody was online before the batch and another user connects, so
                    // one id that is not the logged-in user's gives true; if only the logged-in
                    // user connects, it stays false.
                    if (hasNoOnlineUsers && (updatedOnlineUserIds.size() > 1 || (updatedOnlineUserIds.size() == 1 && !updatedOnlineUserIds.contains(loggedInUserId)))) {
                        firstUserConnected = true;
                    }

                    sdkGroup.setBalancerInfo(balancerInfo);
                    sdkGroup.setSharedMediaInfo(sharedMediaInfo);

                    // Avatar states are cleared for every changed group and rebuilt only for the
                    // group the state machine holds as active.
                    sdkGroup.setAvatarStates(null);

                    // if it's the same group here used in the refresh from realtime, update states
                    final GroupId groupIdCopy = groupIdCopyBase;
                    GroupId currentActiveGroupId = sdkProxy.get().getGroupsStateMachine().getGroupId();

                    if (groupIdCopy.equals(currentActiveGroupId)) {
                        sdkGroup.setAvatarStates(sdkProxy.get().refreshUserStatesFromRealtimeForGroup(groupIdCopy, updatedUserIds, updatedUsers, updatedOnlineUserIds,
                                updatedUsersStates));
                    }

                    // User states are written after the refresh call, which received the working
                    // map.
                    sdkGroup.setUsersStates(new HashMap<UserId, GroupUserState>(updatedUsersStates));

                    final String notifyUserAboutNewCallCopy = notifyUserAboutNewCall;

                    if (newConnectionAdded) {
                        // a user connected, check whether to send the connected callback
                        boolean loggedInUserOnline = updatedOnlineUserIds.contains(loggedInUserId);
                        // Two cases fire the connected callback: the active group had nobody
                        // online and now someone other than the logged-in user is; or exactly one
                        // user was online and the logged-in user now shares the group with others.
                        boolean shouldNotify = false;

                        if (hasNoOnlineUsers && sdkProxy.get().getGroupsStateMachine().getGroupId().equals(groupIdCopy) &&
                                updatedOnlineUserIds.size() >= 1 && !loggedInUserOnline) {
                            shouldNotify = true;
                        } else if (updatedLastFullConnectionAt && updatedOnlineUserIds.size() > 1 && loggedInUserOnline) {
                            shouldNotify = true;
                        }

                        boolean delayedNotification = false;

                        // As a fallback, the callback also fires for the active group when the
                        // state machine reports the delayed connection state and anyone is online.
                        if (!shouldNotify && sdkProxy.get().getGroupsStateMachine().getGroupId().equals(groupIdCopy) &&
                                sdkProxy.get().getGroupsStateMachine().isInDelayedConnectionStateGetInSync(true) && updatedOnlineUserIds.size() > 0) {
                            delayedNotification = true;
                        }

                        // notify group is connected, callback
                        if (shouldNotify || delayedNotification) {
                            // The callback is posted to the main looper, so it runs later on the
                            // main thread, and sdkProxy is dereferenced only when it runs.
                            final GroupId groupIdCopy2 = sdkGroup.getGroup().getGroupId();
                            Handler handler = new Handler(Looper.getMainLooper());

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    sdkProxy.get().onSecondUserEventUpdateConnectionToGroupWithId(groupIdCopy2, true);
                                }
                            });
                        }
                    }

                    // a user disconnected, check whether to send the disconnected callback
                    if (userDisconnected) {
                        // The disconnected callback fires when the active group has nobody left
                        // online, or when the logged-in user is the only one left.
                        final GroupId groupIdCopy2 = sdkGroup.getGroup().getGroupId();
                        boolean shouldNotify = false;
                        int onlineUsersSize = updatedOnlineUserIds.size();

                        if ((onlineUsersSize == 0 &&
                                sdkProxy.get().getGroupsStateMachine().getGroupId().equals(groupIdCopy)) ||
                                (onlineUsersSize == 1 && updatedOnlineUserIds.contains(loggedInUser.getUserId()))) {
                            shouldNotify = true;
                        }

                        if (shouldNotify) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    sdkProxy.get().onSecondUserEventUpdateConnectionToGroupWithId(groupIdCopy2, false);
                                }
                            });
                        }

                        // A group that ends with nobody online is reported offline whether or not
                        // the callback above fired, and whether or not it is the active group.
                        if (onlineUsersSize == 0) {
                            logger.d("-groupBecameOffline- " + groupIdCopy);
                            offlineGroupIdsToNotify.add(groupIdCopy);
                        }
                    }

                    if (firstUserConnected) {
                        // check if the group needs notification only from the specified users
                        boolean okToNotifyGroup = true;

                        // With the call interstitial enabled and a non-empty call list, only users
                        // whose identifier is in that list get the incoming-call callback.
                        if (sdkGroup.getGroup().isCallInterstitialEnabled() && sdkGroup.getGroup().getUserIdsToCall() != null && !sdkGroup.getGroup().getUserIdsToCall()
                                .isEmpty() && !sdkGroup.getGroup().getUserIdsToCall().contains(loggedInUserId.getIdentifier())) {
                            okToNotifyGroup = false;
                        }

                        if (okToNotifyGroup) {
                            logger.d("-groupBecameOnline- " + groupIdCopy);
                            // The group object, lastOnlineAt and notification text are captured
                            // now, but the callback reads the group's fields only when it runs on
                            // the main thread.
                            final SdkGroup groupWithIncomingCall = sdkGroup;

                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    sdkProxy.get().appReceivedIncomingCallFromRealtimeForGroup(groupIdCopy, groupWithIncomingCall.getGroup().getNotifyUserOnGroupLiveType(),
                                            groupWithIncomingCall.getGroup().getLastOnlineAt(), notifyUserAboutNewCallCopy);
                                }
                            });
                        }
                    }

                    // Every group that reached write-back is listed here, including groups that
                    // went offline.
                    groupIdsToNotify.add(groupIdCopy);
                }
            }
        }

        // Groups are re-read from the proxy by id; any the proxy no longer returns are left out of
        // both the database update and the notification.
        if (!groupIdsToNotify.isEmpty()) {
            SdkProxy proxy = sdkProxy.get();
            if (proxy != null) {
                for (GroupId groupId : groupIdsToNotify) {
                    SdkGroup group = proxy.currentGroupInfoById(groupId);
                    if (group != null) {
                        groupsToNotify.add(group);
                    }
                }

                if (!groupsToNotify.isEmpty()) {
                    // The database is written before observers receive the notification, and the
                    // full dump follows only when a cached group was replaced from an update.
                    getDBProxy().updateDatabaseWithGroups(groupsToNotify);

                    proxy.sendNotification(
                            "SdkGroupsRealTimeUpdated",
                            groupsToNotify,
                            hasNewConnections ? "SdkGroupsRealTimeNewConnectionsType" : null
                    );


                    if (groupsNeedFullDump) {
                        proxy.sendGroupsLocalDump();
                    }
                }

                // The offline notification is sent whenever offline ids were collected, even if no
                // group could be re-read above.
                if (!offlineGroupIdsToNotify.isEmpty()) {
                    proxy.sendNotification(
                            "SdkGroupsRealTimeWentOffline",
                            offlineGroupIdsToNotify);
                }
            }
        }
    }
}

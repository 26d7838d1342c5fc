/*
 * Holds one snapshot of listed groups and turns each listing step into a single groups update for
 * the client. The constructor copies the incoming groups into a map and a list and sets their
 * missed-call state; groupsHaveBeenUpdatedOnListingStep then, under groupsUpdateLock, flushes
 * queued user notifications, merges the list into the current groups through SdkProxy, stores them
 * in the database and picks a top group from the group state machine. After a cancellation check
 * it asks the state machine for the connection state. In a main-looper callback it fills in the
 * update, may auto-connect a pending session group, sends SdkGroupListReceived and decides whether
 * media must be set up again. Proxies are looked up by name on a facade that is held only weakly.
 */
package com.belravan.client.sdk.internal.modules;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.OnlineUserId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.UserNotificationsProxy;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.rules.fulldump.CancellableListingGroupsRuleSet;
import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.puremvc.java.multicore.patterns.facade.Facade;

public class ListingGroupsModule
{
    private static Logger sLogger = new Logger(Logger.getLogTag(ListingGroupsModule.class));

    /**
     * Set only by cancel and never cleared in this class; reads and writes also take
     * groupsUpdateLock, so isCancelled waits while the synchronous part of a groups update is
     * running.
     */
    protected AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Serializes cancel, isCancelled and the synchronous part of
     * groupsHaveBeenUpdatedOnListingStep; the connection-state callbacks are handed a main-looper
     * Handler, so their bodies may run outside this lock.
     */
    private final ReentrantLock groupsUpdateLock = new ReentrantLock();

    /**
     * Weak, so this module does not keep the facade alive; each proxy getter and each notification
     * send dereferences it at the moment of the call.
     */
    private final WeakReference<Facade> facadeWeakReference;

    public enum ListingGroupsStepOption
    {
        LISTED_GROUPS;

        /**
         * The set of every step option, which here holds only LISTED_GROUPS.
         */
        public static final EnumSet<ListingGroupsStepOption> ALL_STEP_OPTS = EnumSet.allOf(ListingGroupsStepOption.class);
    }
    /**
     * Private copy keyed by group id; it is handed to the user-notifications proxy when queued
     * notifications are processed.
     */
    private Map<GroupId, SdkGroup> sdkGroupsIdsMap;
    /**
     * Values of the same copy; getSdkGroupsList returns this list itself, so a caller that changes
     * it changes the module's state.
     */
    private List<SdkGroup> sdkGroupsList;

    /**
     * Replaced by each listing step; its skip count sets the paginated flag and its next-page flag
     * sets the boolean passed to the database update.
     */
    private GroupsListLoadInfo loadInfo;

    public ListingGroupsModule(Map<GroupId, SdkGroup> sdkGroupsMap, Facade facade)
    {
        facadeWeakReference = new WeakReference<Facade>(facade);
        // The map and the list are fresh collections, so later changes to the caller's map do not
        // reach this module.
        sdkGroupsIdsMap = new HashMap<>(sdkGroupsMap);
        sdkGroupsList = new ArrayList<>(sdkGroupsMap.values());
        // Sets each group's missed-call flag from the stored last-seen dates; the SdkProxy must
        // already be registered on the facade when the module is built.
        getSdkProxy().getMissedCallsModule().configureMissedCallStateInGroups(sdkGroupsList);

    }

    public boolean isCancelled()
    {
        groupsUpdateLock.lock();
        try
        {
            return cancelled.get();
        } finally
        {
            groupsUpdateLock.unlock();
        }
    }

    public void cancel()
    {
        groupsUpdateLock.lock();
        try
        {
            // compareAndSet only moves false to true, so repeated calls have no further effect.
            cancelled.compareAndSet(false, true);
        } finally
        {
            groupsUpdateLock.unlock();
        }
    }

    public List<SdkGroup> getSdkGroupsList()
    {
        return sdkGroupsList;
    }

    /**
     * Each getter resolves its proxy by the registered name on every call instead of caching it.
     */
    private SdkProxy getSdkProxy()
    {
        return (SdkProxy) facadeWeakReference.get().retrieveProxy("SdkProxy");
    }

    private UserNotificationsProxy getUserNotificationsProxy()
    {
        return (UserNotificationsProxy) facadeWeakReference.get().retrieveProxy("UserNotificationsProxy");
    }

    private SessionProxy getSessionProxy()
    {
        return (SessionProxy) facadeWeakReference.get().retrieveProxy("SessionProxy");
    }

    private MainDatabaseProxy getDBProxy()
    {
        return (MainDatabaseProxy) facadeWeakReference.get().retrieveProxy("MainDatabaseProxy");
    }


    /**
     * The synchronous part prepares groupsUpdate; the notification itself is sent only after the
     * state machine reports its connection state to the callback.
     */
    public void groupsHaveBeenUpdatedOnListingStep(final ListingGroupsStepOption stepOption, GroupsListLoadInfo inputLoadInfo, final CancellableListingGroupsRuleSet cancellableRuleSet)
    {
        sLogger.d("-listGroups: groupsHaveBeenUpdatedOnListingStep-");
        groupsUpdateLock.lock();
        try
        {
            sLogger.d("-listGroups: groupsHaveBeenUpdatedOnListingStep after lock-");
            loadInfo = inputLoadInfo;

            sLogger.d("-listGroups process queued notifications after getting online users in full dump-");
            // Queued notifications are applied only when the snapshot has groups, but the queue is
            // reset either way, so with an empty list they are dropped.
            if (getSdkGroupsList().size() > 0)
            {
                getUserNotificationsProxy().processNotificationsInQueueWithGroups(sdkGroupsIdsMap);
            }
            getUserNotificationsProxy().resetDelayedNotificationsQueue();

            //cache the online users state of the current top group to compare it with the received one later

            final SdkProxy proxy = getSdkProxy();
            // Read before updateCurrentGroups runs, so the later media decision can compare this
            // count with the top group in the new response.
            final SdkGroup storedTopGroupCurTopGroupFromFSM = proxy.currentGroupInfoById(proxy.getGroupsStateMachine().getGroupId());

            int noOfOnlineUsersInTopGroup = 0;
            if (storedTopGroupCurTopGroupFromFSM != null && storedTopGroupCurTopGroupFromFSM.getOnlineUserIds() != null)
            {
                noOfOnlineUsersInTopGroup = storedTopGroupCurTopGroupFromFSM.getOnlineUserIds().size();
            }
            // Example: a cached top group with 1 online user gives alone true, empty false and
            // connected false; with 3 users, connected depends only on the state machine's
            // live-group flag.
            final boolean storedTopGroupWasAloneInGroup = noOfOnlineUsersInTopGroup == 1;
            final boolean storedTopGroupWasEmpty = noOfOnlineUsersInTopGroup == 0;
            final boolean userWasConnectedToTopGroup = !storedTopGroupWasAloneInGroup && !storedTopGroupWasEmpty &&
                    (proxy.getGroupsStateMachine().isUserConnectedToLiveGroup());

            // A skip count above 0 marks a later page; the same flag goes to the client and
            // triggers the chat-history sync at the end.
            final boolean isPaginatedLoad = loadInfo.getSkipGroupsNumber() > 0;
            // The argument and the result are both copied, so the removals below touch neither
            // sdkGroupsList nor the list the proxy returned.
            final List<SdkGroup> sdkGroups = new ArrayList<SdkGroup>(proxy.updateCurrentGroups(new ArrayList<SdkGroup>(sdkGroupsList),
                    isPaginatedLoad, true));

            //remove the silence group from the list
            final SdkGroup realSilenceGroup = SdkGroup.SILENCE;
            // The silence placeholder is never stored in the database nor listed; it serves only
            // as the fallback top group.
            sdkGroups.remove(realSilenceGroup);
            if (!sdkGroups.isEmpty())
            {
                if (!loadInfo.isNextPageLoad())
                {
                    sLogger.d("-databaseProxy updateDatabaseByRemovingAllGroups-");
                }
                // The boolean is true for a first-page load, the case the log line above describes
                // as removing all groups before these are stored.
                getDBProxy().updateDatabaseWithGroups(sdkGroups, !loadInfo.isNextPageLoad());
            }

            final SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();

            //get the current group id of the FSM
            final GroupId groupId = proxy.getGroupsStateMachine().getGroupId();
            final SdkGroup curTopGroup;

            // While the state machine sits in silence, a queued connect-user event decides the top
            // group; when none is queued, or its group is not found in this page, silence stays on
            // top.
            if (GroupId.SILENCE.equals(groupId))
            {
                final GroupId connectToGroupId = proxy.connectUserEventGroupIdInQueue();
                if (connectToGroupId != null)
                {
                    SdkGroup incomingTopGroup = proxy.findAndRemoveSdkGroup(connectToGroupId, sdkGroups);
                    curTopGroup = (incomingTopGroup != null) ? incomingTopGroup : realSilenceGroup;
                } else
                {
                    curTopGroup = realSilenceGroup;
                }
            } else
            {
                SdkGroup incomingTopGroup = proxy.findAndRemoveSdkGroup(groupId, sdkGroups);
                curTopGroup = (incomingTopGroup != null) ? incomingTopGroup : realSilenceGroup;
            }

            groupsUpdate.setGroups(sdkGroups);
            groupsUpdate.setTopGroup(curTopGroup);
            groupsUpdate.setIsMicEnabled(proxy.isMicEnabled());
            groupsUpdate.setIsPaginated(isPaginatedLoad);

            // Checked after the database write, so a cancelled step still leaves the database
            // updated but sends no notification.
            if (cancellableRuleSet.isCancelled())
            {
                cancellableRuleSet.proceedManualUserTriggerErrorWithIsCancelled(true, null);
                return;
            }

            // Runs the rest of the step when the state machine reports its state, using the flags
            // and lists captured above.
            proxy.getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener()
            {
                @Override
                public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason stateTransitionReason)
                {

                    SdkGroup topGroup = groupsUpdate.getTopGroup();

                    boolean skipAvatarStatesNotification = false;

                    // A non-silence top group reported as disconnected or disconnecting is shown
                    // to the client as SERVER_CONNECTING, and its avatar states are left as they
                    // were.
                    if (connectionState == Group.ConnectionState.DISCONNECTED || connectionState == Group.ConnectionState.DISCONNECTING)
                    {
                        //already disconnected
                        if (!topGroup.isSilenceGroup())
                        {
                            skipAvatarStatesNotification = true;
                            connectionState = Group.ConnectionState.SERVER_CONNECTING;
                        }
                    }

                    groupsUpdate.setConnectionState(connectionState);
                    groupsUpdate.setStateTransitionReason(stateTransitionReason);
                    groupsUpdate.setTemporaryDisconnectRemainingTime(proxy.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                    groupsUpdate.setDelayedConnectionRemainingTime(proxy.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                    groupsUpdate.setConnectedTimeInSeconds(proxy.getGroupsStateMachine().getConnectedTimeInSeconds());

                    //get the user session data from the proxy
                    SessionProxy sessionProxy = getSessionProxy();

                    // True only when the user is in silence, fully disconnected, with session
                    // start data pending; a pending target other than silence may then be
                    // connected automatically.
                    boolean isDisconnectFromTheGroupGroup = (connectionState == Group.ConnectionState.DISCONNECTED && topGroup.isSilenceGroup() &&
                            (sessionProxy.getSessionStartData() != null));

                    if (isDisconnectFromTheGroupGroup && !sessionProxy.getSessionStartData().getConnectToGroupId().isSilenceGroupId())
                    {
                        final GroupId connectToGroupId = sessionProxy.getSessionStartData().getConnectToGroupId();

                        SdkGroup group = proxy.currentGroupInfoById(connectToGroupId);
                        // A target unknown to the proxy or with no online users is not connected;
                        // the session data is cleared and the normal update below is sent.
                        if (group != null && (group.getOnlineUserIds() != null) && group.getOnlineUserIds().size() != 0)
                        {
                            sessionProxy.listGroupsReceived();
                            sessionProxy.setSessionStartData(null);
                            //switch from the silence group to the requested group
                            proxy.connectToGroup(new SwitchGroupsActionData(GroupId.SILENCE, connectToGroupId));
                            // After the switch the connection state and top group are read again
                            // and this inner callback sends its own update, while the outer flow
                            // returns so only one notification goes out.
                            proxy.getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener()
                            {
                                @Override
                                public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason stateTransitionReason)
                                {
                                    final GroupId groupId = proxy.getGroupsStateMachine().getGroupId();
                                    final SdkGroup curTopGroup;
                                    if (GroupId.SILENCE.equals(groupId))
                                    {
                                        final GroupId connectToGroupId = proxy.connectUserEventGroupIdInQueue();
                                        if (connectToGroupId != null)
                                        {
                                            SdkGroup incomingTopGroup = proxy.findAndRemoveSdkGroup(connectToGroupId, sdkGroups);
                                            curTopGroup = (incomingTopGroup != null) ? incomingTopGroup : null;
                                        } else
                                        {
                                            curTopGroup = null;
                                        }
                                    } else
                                    {
                                        SdkGroup incomingTopGroup = proxy.findAndRemoveSdkGroup(groupId, sdkGroups);
                                        curTopGroup = (incomingTopGroup != null) ? incomingTopGroup : null;
                                    }


                                    SdkGroup topGroup = curTopGroup;
                                    if (topGroup == null)
                                    {
                                        topGroup = SdkGroup.SILENCE;
                                    }
                                    groupsUpdate.setGroups(sdkGroups);
                                    groupsUpdate.setTopGroup(topGroup);

                                    //if the user joins the top group muted -> disable the mic
                                    if (topGroup.getGroup().getUserJoinsAsMutedState() == Group.UserJoinsInMuteState.MUTED_STATE)
                                    {
                                        proxy.setMicEnabled(false);
                                    }
                                    groupsUpdate.setIsMicEnabled(proxy.isMicEnabled());

                                    groupsUpdate.setConnectionState(connectionState);
                                    groupsUpdate.setStateTransitionReason(stateTransitionReason);
                                    groupsUpdate.setTemporaryDisconnectRemainingTime(proxy.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                                    groupsUpdate.setDelayedConnectionRemainingTime(proxy.getGroupsStateMachine().getDelayedConnectionRemainingTime());

                                    //dispatch event with SdkGroups object
                                    sLogger.d("-groups update for client in SDK_GROUP_LIST_RECEIVED after autoConnectToAcceptedGroup ---");
                                    facadeWeakReference.get().sendNotification("SdkGroupListReceived",
                                            groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
                                }

                            }, new Handler(Looper.getMainLooper()));

                            return;
                        }
                        sessionProxy.setSessionStartData(null);
                    }
                    // Session start data is cleared on every path that reaches here, so the
                    // auto-connect above happens at most once per session start.
                    sessionProxy.setSessionStartData(null);


                    //set avatar states of the top group
                    if (!skipAvatarStatesNotification)
                    {
                        // Avatar states are refreshed only for a real top group whose state was
                        // not remapped to SERVER_CONNECTING.
                        if (!topGroup.isSilenceGroup())
                        {
                            topGroup.setAvatarStates(proxy.updateUserStatesFSMsWithNewTopGroupInfo(topGroup));
                        }
                    }

                    sessionProxy.listGroupsReceived();
                    //dispatch event with SdkGroups object
                    sLogger.d("GroupsOnlineUsersRuleSet.ON_GET_ONLINE_USERS_DONE sending groups update with groups: " + String.valueOf(sdkGroups));
                    facadeWeakReference.get().sendNotification("SdkGroupListReceived",
                            groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");

                    if (!skipAvatarStatesNotification && !topGroup.isSilenceGroup())
                    {
                        final User username = proxy.loggedInUser();
                        final List<OnlineUserId> topGroupOnlineUsers = (topGroup.getOnlineUserIds() != null) ? topGroup.getOnlineUserIds() : new ArrayList<OnlineUserId>();
                        int onlineUsersNumberInTopGroupFromResponse = topGroupOnlineUsers.size();
                        final GroupId curTopGroupId = topGroup.getGroup().getGroupId();

                        //check if the online users of the top group changed compared to the cached state
                        final boolean onlineUsersNumberChanged;
                        final boolean groupIsDelayedConnection;

                        // Media must be set up again when the cached top group had one online user
                        // and now has more including the user, or was empty, is still the state
                        // machine's group and now has users without the user. Example: cached
                        // count 1, response holds 2 ids including the user's, so the flag is true.
                        boolean boolOnlineUsersChanged = (storedTopGroupWasAloneInGroup && onlineUsersNumberInTopGroupFromResponse > 1 &&
                                topGroupOnlineUsers.contains(username.getUserId()));
                        boolOnlineUsersChanged |= (storedTopGroupWasEmpty && groupId.equals(curTopGroupId) &&
                                onlineUsersNumberInTopGroupFromResponse >= 1 &&
                                !topGroupOnlineUsers.contains(username.getUserId()));

                        onlineUsersNumberChanged = boolOnlineUsersChanged;

                        groupIsDelayedConnection = connectionState == Group.ConnectionState.DELAYED_CONNECTION;

                        // A delayed connection with anyone online also forces setup; otherwise, if
                        // the user was connected to a group of two or more and the response leaves
                        // nobody or only the user, false is passed. Example: cached 3 users while
                        // connected, response holds only the user's id.
                        if (onlineUsersNumberChanged || (groupIsDelayedConnection && topGroupOnlineUsers.size() >= 1))
                        {
                            sLogger.d("-after receiving list of groups onSecondUserEventUpdateConnection.. will be called since we need to establish media now: " +
                                    "groups online users number changed before rt update: " + onlineUsersNumberChanged + " , dc = " + groupIsDelayedConnection);
                            proxy.onSecondUserEventUpdateConnectionToGroupWithId(curTopGroupId, true);
                        } else
                        {
                            if (userWasConnectedToTopGroup)
                            {
                                if (topGroupOnlineUsers.size() == 0 ||
                                        (topGroupOnlineUsers.size() == 1 && topGroupOnlineUsers.contains(username.getUserId())))
                                {
                                    proxy.onSecondUserEventUpdateConnectionToGroupWithId(curTopGroupId, false);
                                }
                            }
                        }
                    }

                    // Chat history is synced only for later pages of the listing.
                    if (isPaginatedLoad)
                    {
                        proxy.syncGroupsChatHistoryForGroups(sdkGroups);
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        } finally
        {
            groupsUpdateLock.unlock();
        }
    }
}

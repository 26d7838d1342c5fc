package com.belravan.client.sdk.internal;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SwitchGroupsActionData;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupsUpdate;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.internal.modules.InitialAppDataLoadModule;
import com.belravan.client.sdk.internal.modules.MissedCallsModule;
import com.belravan.client.sdk.internal.modules.chat.ChatDatabaseProxy;
import com.belravan.client.sdk.internal.modules.chat.ContentDownloader;
import com.belravan.client.sdk.internal.modules.chat.XMPPChatProxy;
import com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.rules.fulldump.ListGroupsRuleSet;
import com.belravan.client.sdk.rules.fulldump.ListPublicGroupsInExploreSectionRuleSet;
import com.belravan.client.sdk.util.Logger;
import com.google.common.collect.ImmutableList;

import info.quavinia.base.rules.puremvc.RuleSetCommandAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

/**
 * Holds the SDK's in-memory group dictionary and builds the group-list updates sent to the client.
 * groupsDictionary is read under groupsAccessLock when copied for a dump.
 */
public class SdkProxy extends Proxy implements ISdkProxy {
    private final Logger logger = new Logger(this);
    private final AtomicReference<XMPPChatProxy> mXMPPChatProxy = new AtomicReference<>();
    private final Lock groupsAccessLock = new ReentrantLock();
    private Map<GroupId, SdkGroup> groupsDictionary = new HashMap<>();
    private Map<GroupId, SdkGroup> tempGroupsDictionary = new HashMap<>();
    private Map<String, Call> extractLinksCalls = Collections.synchronizedMap(new HashMap());
    private AtomicReference<Call> emailExistenceCall = new AtomicReference<>();
    private AtomicReference<Call> socialPostCall = new AtomicReference<>();
    private AtomicReference<Call> updateBotCall = new AtomicReference<>();
    private AtomicReference<Call> createAssistantStatCall = new AtomicReference<>();
    private List<GroupId> groupChatModulesRefreshQueue;
    private List<GroupId> groupUserAddedToQueue;
    private IConfigurationsProxy configurationsProxy;
    private ApiProxy apiProxy;
    private SessionProxy sessionProxy;
    private IMediaProxy mediaProxy;
    private MainDatabaseProxy mainDatabaseProxy;
    private ChatDatabaseProxy chatDatabaseProxy;
    private IPicturesCacheProxy picturesCacheProxy;
    private UserNotificationsProxy userNotificationsProxy;
    private ISharePhotosProxy sharePhotosProxy;
    private ContentDownloader contentDownloader;
    private SdkGroupFSMProxy groupsStateMachine;
    private MissedCallsModule missedCallsModule;
    private InitialAppDataLoadModule appDataLoadModule;
    private RuleSetCommandAdapter<ListGroupsRuleSet> groupsListRuleSet;
    private RuleSetCommandAdapter<ListPublicGroupsInExploreSectionRuleSet> publicGroupsListRuleSet;

    @Override
    public void logout() {
        // Teardown starts by stopping connection activity, searches and network calls. Only after
        // that are stored credentials, databases and caches cleared.
        groupsStateMachine.fullyDisconnectWithNoAction();
        appDataLoadModule.logout();
        mediaProxy.stopCurrentPlayingMedia();
        mediaProxy.dropChannelForGroup(GroupId.SILENCE);
        stopMyGroupsSearch();
        stopUsersSearch();
        stopLocationsSearch();
        apiProxy.getNetworkRetryModule().cancelAllCalls();
        sessionProxy.stopOnLogout();
        extractLinksCalls.clear();
        ApiUtil.cancelOperation(emailExistenceCall, "emailExistenceCall", logger);
        ApiUtil.cancelOperation(socialPostCall, "socialPostCall", logger);
        ApiUtil.cancelOperation(updateBotCall, "updateBotCall", logger);
        ApiUtil.cancelOperation(createAssistantStatCall, "createAssistantStatCall", logger);
        // Both dictionaries are cleared under the same lock that the dump methods hold while
        // copying groupsDictionary.
        groupsAccessLock.lock();
        groupsDictionary.clear();
        tempGroupsDictionary.clear();
        groupsAccessLock.unlock();
        groupChatModulesRefreshQueue.clear();
        groupUserAddedToQueue.clear();
        // getAndSet clears the reference atomically, so only one caller gets the old chat proxy to
        // disconnect.
        XMPPChatProxy previousChatProxy = mXMPPChatProxy.getAndSet(null);
        if (previousChatProxy != null) {
            previousChatProxy.disconnectAndReset();
        }
        getFacade().removeProxy("XMPPChatProxy");
        getMissedCallsModule().resetLastSeenOnlineDates();
        getMissedChatMessagesModule().resetMissedMessagesMetadatas();
        userNotificationsProxy.unregisterForPushNotifications();
        apiProxy.clearCredentials();
        configurationsProxy.clearUserProfile();
        mainDatabaseProxy.clear(true);
        chatDatabaseProxy.clear(true);
        picturesCacheProxy.reset();
        sharePhotosProxy.clearDownloadedPhotosFromDisk();
        contentDownloader.clearDownloadedThumbnailsFromDisk();
        mediaProxy.setMicEnabled(true);
        mediaProxy.stopManagingChannels();
        // Sent last, so listeners see a state that is already fully reset.
        sendNotification("SdkUserLoggedOut", null, "SdkUserLoggedOutType");
    }

    public enum UserEventType {
        NOT_DEFINED, CONNECT, DISCONNECT, REFRESH_LIST_GROUPS
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void sendDeleteUserToken() {
        this.apiProxy.sendDeleteUserToken();
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void deleteUserWithToken(String token) {
        this.apiProxy.deleteUserWithToken(token);
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void expireTokenAfterRestart() {
        this.apiProxy.getCredentials().writeExpiredToken();
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void setBadCredentials() {
        expireTokenAfterRestart();
        // Keeps the stored email, token, expiration and user, and replaces the remaining
        // credential values with fixed placeholder strings.
        CredentialsStore credentialsStore = this.apiProxy.getCredentials();
        credentialsStore.setEmailAndPassword(credentialsStore.getEmail(), "____");
        credentialsStore.setXTokenAndUser(credentialsStore.getXToken(), "badtoken9999", credentialsStore.getXTokenExpiration(), credentialsStore.getUser());
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public String getLoggedInUserToken() {
        return this.apiProxy.getCredentials().getXToken();
    }

    /**
     * Removes the first group whose id equals groupId and returns it, or returns null when none
     * matches. Removing inside the loop is fine here because the method returns at once, so the
     * cached size is never used again.
     */
    public SdkGroup findAndRemoveSdkGroup(GroupId groupId, List<SdkGroup> sdkGroups) {
        int size = sdkGroups.size();
        for (int i = 0; i < size; i++) {
            SdkGroup sg = sdkGroups.get(i);
            if (sg.getGroup().getGroupId().equals(groupId)) {
                sdkGroups.remove(i);
                return sg;
            }
        }
        return null;
    }

    private void createLocalDump(final ISdkProxy.onSdkGroupsDumpReceivedListener listener, final String finalLogString) {
        logger.d("createLocalDump called");
        groupsAccessLock.lock();
        ArrayList array = new ArrayList(groupsDictionary.values());
        groupsAccessLock.unlock();
        List<SdkGroup> sortedGroupsArray = SdkGroup.sortedGroups(array);
        SdkGroup topGroup = SdkGroup.SILENCE;
        SdkGroup topGroupDummy = null;
        // SILENCE is never shown among the listed groups; it can only appear as the top group.
        sortedGroupsArray.remove(topGroup);
        final SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
        GroupId groupId = getGroupsStateMachine().getGroupId();
        // With no group connected, the top slot goes to a group waiting in the queued connect
        // event, if there is one. Otherwise it goes to the group the state machine reports.
        if (GroupId.SILENCE.equals(groupId)) {
            GroupId userEventGroupId = connectUserEventGroupIdInQueue();
            if (userEventGroupId != null) {
                topGroupDummy = findAndRemoveSdkGroup(userEventGroupId, sortedGroupsArray);
            }
        } else {
            topGroupDummy = findAndRemoveSdkGroup(groupId, sortedGroupsArray);
        }
        // If no matching group is found, the top group stays SILENCE.
        if (topGroupDummy != null) {
            topGroup = topGroupDummy;
        }
        missedCallsModule.configureMissedCallStateInGroups(sortedGroupsArray);
        // The group shown on top is never flagged with a missed call.
        topGroup.getGroup().setCurrentUserMissedCall(false);
        groupsUpdate.setGroups(sortedGroupsArray);
        groupsUpdate.setTopGroup(topGroup);
        logger.d("createLocalDump- : before getCurrentConnectionState");
        getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

            @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
            public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                Group.ConnectionState stateToBeSent;
                SdkProxy.this.logger.d("createLocalDump- : onConnectionStateReceived connectionState");
                stateToBeSent = connectionState;
                groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                // While the top group is a real group, a disconnected or disconnecting state is
                // reported as SERVER_CONNECTING so the client does not show it as offline.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && !groupsUpdate.getTopGroup().isSilenceGroup()) {
                    stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                }
                // With SILENCE on top, pending session start data means a connection is about to
                // start. Its target group is moved to the top, and the mic is turned off if that
                // group requires joining muted.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && groupsUpdate.getTopGroup().isSilenceGroup()) {
                    SessionProxy sessionProxy = (SessionProxy) getFacade().retrieveProxy("SessionProxy");
                    if (sessionProxy.getSessionStartData() != null) {
                        stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                        SdkGroup topGroup = SdkProxy.this.findAndRemoveSdkGroup(sessionProxy.getSessionStartData().getConnectToGroupId(), sortedGroupsArray);
                        topGroup.getGroup().setCurrentUserMissedCall(false);
                        groupsUpdate.setGroups(sortedGroupsArray);
                        groupsUpdate.setTopGroup(topGroup);
                        if (topGroup.getGroup().getUserJoinsAsMutedState() == Group.UserJoinsInMuteState.MUTED_STATE) {
                            SdkProxy.this.setMicEnabled(false);
                            groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                        }
                    }
                }
                groupsUpdate.setConnectionState(stateToBeSent);
                groupsUpdate.setStateTransitionReason(reason);
                groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                // A null listener means the dump is built but never delivered.
                if (listener != null) {
                    if (finalLogString != null) {
                        SdkProxy.this.logger.i(finalLogString);
                    }
                    SdkProxy.this.logger.d("createLocalDump- : call onGroupsDumpReceived with online = " + groupsUpdate.getTopGroup());
                    listener.onGroupsDumpReceived(groupsUpdate);
                }
            }
        }, new Handler(Looper.getMainLooper()));
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void sdkGroupsLocalDump(ISdkProxy.onSdkGroupsDumpReceivedListener listener) {
        createLocalDump(listener, "-groups update for client in listener - sdkGroupsLocalDump-");
    }

    public void sendGroupsLocalDump() {
        createLocalDump(new ISdkProxy.onSdkGroupsDumpReceivedListener() {

            @Override // com.belravan.client.sdk.ISdkProxy.onSdkGroupsDumpReceivedListener
            public void onGroupsDumpReceived(SdkGroupsUpdate groupsUpdate) {
                SdkProxy.this.logger.i("-groups update for client in SDK_GROUP_LIST_RECEIVED - (sendGroupsLocalDump) with group at top: " + groupsUpdate.getTopGroup());
                SdkProxy.this.getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
            }
        }, null);
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void sendGroupsDumpNotificationWithConnectedGroup(final GroupId connectToGroupId) {
        if (systemIsRunning()) {
            getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

                @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
                public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                    // Acts only while the state machine is disconnected or disconnecting. In any
                    // other state no notification or connect is issued.
                    if (connectionState == Group.ConnectionState.DISCONNECTED || connectionState == Group.ConnectionState.DISCONNECTING) {
                        Group.ConnectionState stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                        groupsAccessLock.lock();
                        List array = new ArrayList(groupsDictionary.values());
                        groupsAccessLock.unlock();
                        List<SdkGroup> sortedGroupsArray = SdkGroup.sortedGroups(array);
                        sortedGroupsArray.remove(SdkGroup.SILENCE);
                        SdkGroup topGroup = findAndRemoveSdkGroup(connectToGroupId, sortedGroupsArray);
                        // The dump and the connect are issued only when the target group exists
                        // and has at least one online user.
                        if (topGroup != null && topGroup.getOnlineUserIds() != null && topGroup.getOnlineUserIds().size() != 0) {
                            SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
                            groupsUpdate.setGroups(sortedGroupsArray);
                            groupsUpdate.setTopGroup(topGroup);
                            if (topGroup.getGroup().getUserJoinsAsMutedState() == Group.UserJoinsInMuteState.MUTED_STATE) {
                                SdkProxy.this.setMicEnabled(false);
                            }
                            groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                            groupsUpdate.setConnectionState(stateToBeSent);
                            groupsUpdate.setStateTransitionReason(reason);
                            groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                            groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                            groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                            SessionProxy sessionProxy = (SessionProxy) getFacade().retrieveProxy("SessionProxy");
                            // The session start data is cleared before notifying and connecting,
                            // so a later dump does not treat the same start request as pending
                            // again.
                            if (sessionProxy.getSessionStartData() != null) {
                                sessionProxy.setSessionStartData(null);
                                SdkProxy.this.logger.d("-groups update for client in SDK_GROUP_LIST_RECEIVED --- sendGroupsDumpNotification");
                                getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
                                // Switches from SILENCE to the requested group after the client
                                // has received the list with that group on top.
                                SdkProxy.this.connectToGroup(new SwitchGroupsActionData(GroupId.SILENCE, connectToGroupId));
                            }
                        }
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    public void sdkGroupsDatabaseDumpOnInit() {
        List<SdkGroup> sortedGroupsArray = new ArrayList<>(mainDatabaseProxy.getAllGroupsList(true));
        // SILENCE is added so updateCurrentGroups handles it with the rest. It is removed again
        // straight after, because the client list must not contain it.
        sortedGroupsArray.add(SdkGroup.SILENCE);
        List<SdkGroup> sortedGroupsArray2 = updateCurrentGroups(sortedGroupsArray, false, true);
        sortedGroupsArray2.remove(SdkGroup.SILENCE);
        // subList returns a view backed by sortedGroupsArray2, so the removal done by
        // findAndRemoveSdkGroup below also changes that backing list. The list is capped at one
        // page of groups.
        List<SdkGroup> sortedGroupsArray3 = sortedGroupsArray2.subList(0, Math.min(sortedGroupsArray2.size(), configurationsProxy.getGroupListPageSize()));
        final SdkGroupsUpdate groupsUpdate = new SdkGroupsUpdate();
        GroupId groupId = getGroupsStateMachine().getGroupId();
        SdkGroup topGroup = null;
        if (GroupId.SILENCE.equals(groupId)) {
            GroupId userEventGroupId = connectUserEventGroupIdInQueue();
            if (userEventGroupId != null) {
                topGroup = findAndRemoveSdkGroup(userEventGroupId, sortedGroupsArray3);
            }
        } else {
            topGroup = findAndRemoveSdkGroup(groupId, sortedGroupsArray3);
        }
        if (topGroup == null) {
            topGroup = SdkGroup.SILENCE;
        }
        missedCallsModule.configureMissedCallStateInGroups(sortedGroupsArray3);
        topGroup.getGroup().setCurrentUserMissedCall(false);
        groupsUpdate.setGroups(sortedGroupsArray3);
        groupsUpdate.setTopGroup(topGroup);
        getGroupsStateMachine().getCurrentConnectionState(new SdkGroupFSMProxy.ConnectionStateListener() {

            @Override // com.belravan.client.sdk.internal.sdkGroupFSM.SdkGroupFSMProxy.ConnectionStateListener
            public void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason) {
                Group.ConnectionState stateToBeSent;
                stateToBeSent = connectionState;
                // As in createLocalDump, a disconnect is reported as SERVER_CONNECTING whenever a
                // real group is on top.
                if ((stateToBeSent == Group.ConnectionState.DISCONNECTED || stateToBeSent == Group.ConnectionState.DISCONNECTING) && !groupsUpdate.getTopGroup().isSilenceGroup()) {
                    stateToBeSent = Group.ConnectionState.SERVER_CONNECTING;
                }
                groupsUpdate.setIsMicEnabled(SdkProxy.this.isMicEnabled());
                groupsUpdate.setConnectionState(stateToBeSent);
                groupsUpdate.setStateTransitionReason(reason);
                groupsUpdate.setTemporaryDisconnectRemainingTime(SdkProxy.this.getGroupsStateMachine().getTemporaryDisconnectRemainingTime());
                groupsUpdate.setDelayedConnectionRemainingTime(SdkProxy.this.getGroupsStateMachine().getDelayedConnectionRemainingTime());
                groupsUpdate.setConnectedTimeInSeconds(SdkProxy.this.getGroupsStateMachine().getConnectedTimeInSeconds());
                SdkProxy.this.logger.d("-groups update for client in SDK_GROUP_LIST_RECEIVED --- sdkGroupsDatabaseDumpOnInit");
                getFacade().sendNotification("SdkGroupListReceived", groupsUpdate, "SdkGroupListReceivedSdkGroupActionType");
            }
        }, new Handler(Looper.getMainLooper()));
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void listNextGroupsPage(ISdkProxy.OperationTriggerType operationTriggerType, int alreadyPagesNumber) {
        listGroups(operationTriggerType, false, true, alreadyPagesNumber);
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void listGroups(ISdkProxy.OperationTriggerType operationTriggerType, boolean showsProgressIndicator) {
        listGroups(operationTriggerType, showsProgressIndicator, false, 0);
    }

    public void listGroups(ISdkProxy.OperationTriggerType operationTriggerType, boolean showsProgressIndicator, boolean nextPageLoad, int alreadyPagesNumber) {
        logger.d("SdkProxy.listGroups called with skip = " + alreadyPagesNumber);
        // INTERNAL_INFO_TRIGGER is rejected with an exception instead of being ignored.
        if (operationTriggerType == ISdkProxy.OperationTriggerType.INTERNAL_INFO_TRIGGER) {
            throw new RuntimeException("internal_info trigger is not supported");
        }
        GroupsListLoadInfo loadInfo = new GroupsListLoadInfo();
        loadInfo.setTriggerType(operationTriggerType);
        loadInfo.setShowsProgressIndicator(showsProgressIndicator);
        // The SILENCE entry is not a real group, so it is left out of the count used to size the
        // reload.
        boolean containsSilence = groupsDictionary.containsKey(GroupId.SILENCE);
        int groupsNumber;
        if (containsSilence) {
            groupsNumber = groupsDictionary.size() - 1;
        } else {
            groupsNumber = groupsDictionary.size();
        }
        // Requests enough pages to cover the groups already known, so a refresh reloads everything
        // on screen. With 25 known groups and a page size of 10 that is ceil(2.5) = 3 pages. A
        // next-page load, or an empty dictionary, asks for exactly 1 page. The float cast matters:
        // integer division would round 25/10 down to 2 and drop the last partial page.
        loadInfo.setLoadPagesNumber(groupsNumber > 0 && !nextPageLoad ? (int) Math.ceil((float) groupsNumber / configurationsProxy.getGroupListPageSize()) : 1);
        loadInfo.setSkipGroupsNumber(alreadyPagesNumber);
        loadInfo.setIsNextPageLoad(nextPageLoad);
        boolean isBlocked = sessionProxy.isBlockedForExternalEvents();
        // First-page loads (alreadyPagesNumber <= 0) always enter this branch. Further pages enter
        // only when external events are not blocked and the service connection is established.
        // Every other pagination request falls through to the error notification below.
        if (alreadyPagesNumber <= 0 || (!isBlocked && sdkServiceConnectionState() == ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED)) {
            logger.d("SdkProxy.listGroups isBlocked for events = " + isBlocked);
            // While blocked, only a manual user refresh is kept: it shows progress and is queued
            // to run later. Any other trigger is dropped silently.
            if (isBlocked) {
                if (operationTriggerType == ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER) {
                    ((IProgressMediator) getFacade().retrieveMediator("GroupsListMediator")).actionInProgress(null);
                    logger.d("SdkProxy.listGroups add REFRESH_LIST_GROUPS to queue of events");
                    queueUserEvent(UserEventType.REFRESH_LIST_GROUPS, new ImmutableList.Builder().add((Object) loadInfo).build());
                    return;
                }
                return;
            }
            listGroupsWithLoadInfo(loadInfo, false);
            return;
        }
        processAsyncInMainThread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                SdkProxy.this.logger.d("SdkProxy.listGroups pagination error and wasBlocked" + isBlocked);
                SdkProxy.this.sendNotification("SdkGroupListPaginationError");
            }
        });
    }

    public void listGroupsWithLoadInfo(GroupsListLoadInfo groupsLoadInfo, boolean fullDump) {
        // Any listing still in progress is cancelled so that only the newest rule set delivers
        // results.
        cancelCurrentListingGroups();
        // Public explore groups are cancelled only on a fresh load; loading another page leaves
        // them running.
        if (!groupsLoadInfo.isNextPageLoad()) {
            cancelListingPublicGroups();
        }
        ListGroupsRuleSet ruleSet = this.groupsListRuleSet.createNewRuleSet();
        // fullDump sends the request directly, while the other path retrieves the list through the
        // rule set.
        if (fullDump) {
            ruleSet.sendRequestForListWithLoadInfo(groupsLoadInfo);
        } else {
            ruleSet.retrieveListOfGroupsWithLoadInfo(groupsLoadInfo);
        }
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void listPublicGroupsInExploreSection() {
        cancelListingPublicGroups();
        this.publicGroupsListRuleSet.createNewRuleSet().retrievePublicGroupsForExploreSection();
    }

    public void cancelCurrentListingGroups() {
        this.groupsListRuleSet.clearCurrentRuleSet();
    }

    private void cancelListingPublicGroups() {
        this.publicGroupsListRuleSet.clearCurrentRuleSet();
    }

    @Override // com.belravan.client.sdk.ISdkProxy
    public void listGroups(Group.Filter filter, int rowsLimit, int pagesNumber) {
        GroupsListLoadInfo groupsLoadInfo = new GroupsListLoadInfo();
        groupsLoadInfo.setTriggerType(ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER);
        groupsLoadInfo.setShowsProgressIndicator(false);
        // A positive rowsLimit is turned into whole pages, for example 45 rows with a page size of
        // 20 gives ceil(2.25) = 3 pages. Zero or a negative limit loads 1 page.
        if (rowsLimit > 0) {
            groupsLoadInfo.setLoadPagesNumber((int) Math.ceil((float) rowsLimit / configurationsProxy.getGroupListPageSize()));
        } else {
            groupsLoadInfo.setLoadPagesNumber(1);
        }
        groupsLoadInfo.setSkipGroupsNumber(pagesNumber);
        this.apiProxy.listGroups(groupsLoadInfo, filter);
    }
}

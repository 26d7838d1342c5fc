/*
 * Tracks one group member's session through a state machine context: offline, ringing, missed
 * call, online, in phone call and muted. The constructor picks the starting state from cached
 * group data, the logged-in user and the initial session and call state. Later updates are
 * compared with the held session state and turned into FSM events. Ringing and missed-call timers
 * run on single-thread scheduled executors and post their expiry to the main looper, where the
 * matching FSM event fires. The context is built with this proxy, and the notify methods write the
 * resulting avatar state into the group and broadcast it; collaborators are looked up by name
 * through a weakly held facade.
 */
package com.belravan.client.sdk.internal.groupUserStateFSM;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState.AvatarState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState.ConnectCallState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMContext.GroupUserStateFSMProxyState;
import com.belravan.client.sdk.internal.groupUserStateFSM.GroupUserStateFSMContext.GroupUserStateMap;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.puremvc.java.multicore.interfaces.IFacade;

public class GroupUserStateFSMProxy implements IGroupUserStateFSMProxy {

    /**
     * Sentinel session id used when the proxy is built without an initial session state;
     * isNoSession compares against it.
     */
    public static String EMPTY_SESSION_ID = "noSession";
    /**
     * Built last in the constructor; every state transition goes through this context.
     */
    private GroupUserStateFSMContext _fsm;
    private Logger logger = new Logger(this);

    //weak ref for facade
    private WeakReference<IFacade> facade;

    /**
     * These holders are read by the helper methods that run while the constructor is still
     * computing the initial state, so they must be filled before the FSM context is built.
     */
    private final AtomicReference<UserId> userId = new AtomicReference<UserId>();
    private final AtomicReference<String> sessionId = new AtomicReference<String>();
    private final AtomicReference<GroupId> groupId = new AtomicReference<GroupId>();
    /**
     * Held session state whose muted and in-phone-call flags are updated as new states arrive;
     * incoming states are diffed against it. Null when no initial state was given.
     */
    private final AtomicReference<GroupUserSessionState> currentUserState =
            new AtomicReference<GroupUserSessionState>();
    private final AtomicBoolean isCurrentSession = new AtomicBoolean();
    /**
     * Set to true when the initial state is computed as online, or later through setUserIsOnline;
     * it decides whether updates fire toOnline or disconnected.
     */
    private final AtomicBoolean isUserOnline = new AtomicBoolean();

    /**
     * Timer expiries are posted here, so FSM timer events run on the main thread rather than on
     * the executor threads.
     */
    protected final Handler mMainThreadHandler =
            new Handler(Looper.getMainLooper());

    /**
     * Last call state seen, compared with each new call state to decide whether call transitions
     * are needed.
     */
    private ConnectCallState callState;

    /**
     * Each executor is non-null only while its timer is pending; the periods are in seconds.
     */
    private ScheduledExecutorService ringingStateExecutorService;
    private int ringingPeriodTime;
    private ScheduledExecutorService missedCallStateExecutorService;
    private int missedCallPeriodTime;

    /**
     * State ids are cached once and compared against to map ids to FSM states and avatar states.
     */
    private final int offlineStateId;
    private final int offlineAndLockedStateId;
    private final int ringingStateId;
    private final int missedCallStateId;
    private final int onlineStateId;
    private final int inPhoneCallStateId;
    private final int mutedStateId;

    private GroupUserStateFSMContext getFSMContext() {
        return _fsm;
    }

    private SdkProxy getSdkProxy() {
        return (SdkProxy) facade.get().retrieveProxy("SdkProxy");
    }

    private SessionProxy getSessionProxy() {
        return (SessionProxy) facade.get().retrieveProxy("SessionProxy");
    }

    public GroupUserStateFSMProxy(UserId userId, GroupId groupId,
            GroupUserSessionState initialUserState, ConnectCallState callState, boolean isForCurrentSession,
            boolean isNewOnline, IFacade facade) {
        this.userId.set(userId);
        this.groupId.set(groupId);
        this.sessionId.set(initialUserState != null ? initialUserState.getSessionId() : EMPTY_SESSION_ID);
        this.callState = callState;
        this.isCurrentSession.set(isForCurrentSession);
        this.facade = new WeakReference<IFacade>(facade);
        
        offlineStateId = GroupUserStateMap.Offline.getId();
        offlineAndLockedStateId = GroupUserStateMap.OfflineLocked.getId();
        ringingStateId = GroupUserStateMap.Ringing.getId();
        missedCallStateId = GroupUserStateMap.MissedCall.getId();
        onlineStateId = GroupUserStateMap.Online.getId();
        inPhoneCallStateId = GroupUserStateMap.InPhoneCall.getId();
        mutedStateId = GroupUserStateMap.Muted.getId();

        // Set before the FSM context is created, because the initial-state computation reads it
        // and may set its muted flag.
        currentUserState.set(initialUserState != null ? new GroupUserSessionState(initialUserState) : null);
        _fsm = new GroupUserStateFSMContext(
                this,
                initialStateFromStateId(initialStateMachineStateIdFromUserState(currentUserState.get(), callState, isNewOnline)));
        // FSM debug output goes to this proxy's logger.
        _fsm.setDebugStream(new LoggerPrintStream(logger));
        _fsm.setDebugFlag(true);
    }

    //Common getters

    public UserId getUserId() {
        return userId.get();
    }

    public String getSessionId() {
        return sessionId.get();
    }

    public boolean isForCurrentSession() {
        return isCurrentSession.get();
    }

    public boolean isNoSession() {
        return this.sessionId.get().equals(EMPTY_SESSION_ID);
    }

    /**
     * Online only if the group is cached and this user's session appears among its online user
     * ids; returns false when the group is not cached.
     */
    private boolean isThisUserOnline() {
        boolean retVal = false;

        SdkGroup group = getSdkProxy().currentGroupInfoById(groupId.get());

        if(group != null) {
            retVal = SdkGroup.isUserSessionOnline(sessionId.get(), userId.get(), group.getOnlineUserIds());
        }

        return retVal;
    }

    private User getCurrentUser() {

        User retVal = null;

        SdkGroup group = getSdkProxy().currentGroupInfoById(groupId.get());

        if(group != null) {
            retVal = group.getGroup().userInGroupById(this.getUserId());
        }

        return retVal;
    }

    private User getLoggedInUser() {

        return getSdkProxy().loggedInUser();

    }

    /**
     * Returns null when there is no current session; shouldMakeCallStateTransitions compares the
     * last initiator's session against it.
     */
    private String getCurrentSessionId() {
        Session currentSession = getSessionProxy().getSession();
        return currentSession != null ? currentSession.getIdentifier() : null;
    }

    /**
     * Only replaces the id used for later lookups; the FSM state is not re-evaluated.
     */
    public void updateCurrentSessionId(String anewSessionId) {
        sessionId.set(anewSessionId);
    }


    //Util methods

    private int initialStateMachineStateIdFromUserState(GroupUserSessionState userState,
                                                        ConnectCallState callState, boolean isNewOnline) {

        // Initial state: an online user (listed online, or this proxy is for the current session)
        // starts muted if the state is muted or the current session's mic is off, otherwise
        // online. An offline user starts in phone call if it is another user in a phone call,
        // ringing if the call was RECEIVED, not newly online and call transitions apply, and
        // offline otherwise. Example: remote offline user, null state, RECEIVED, not newly online,
        // where the logged-in user's current session was the last initiator, gives ringing and
        // starts the ringing timer.
        User currentUser = getLoggedInUser();
        boolean isThisUserLoggedInUser = userId.get().equals(currentUser.getUserId());
        boolean isUserOnline = isThisUserOnline() || isForCurrentSession();

        int retVal = offlineStateId;

        if(isUserOnline) {

            SdkProxy sdkProxy = (SdkProxy) facade.get().retrieveProxy("SdkProxy");
            
            // Sets the field, not the local variable of the same name.
            this.isUserOnline.set(true);

            if(userState != null && userState.isMuted()) {

                retVal =  mutedStateId;

            } else if (isForCurrentSession() && !sdkProxy.isMicEnabled()) {
                // Guarded because currentUserState is null when no initial state was given.
                if (userState != null) {
                    updateMutedState(true);
                }
                retVal = mutedStateId;
            } else {
                retVal = onlineStateId;
            }

        } else {

            if(!isThisUserLoggedInUser && userState != null && userState.isInPhoneCall()) {

                retVal =  inPhoneCallStateId;

            } else if(!isNewOnline && callState == ConnectCallState.RECEIVED && shouldMakeCallStateTransitions()) {
                startRingingCallTimer();
                retVal =  ringingStateId;
            } else {
                retVal =  offlineStateId;
            }
        }

        return retVal;
    }


    /**
     * Offline and offline-locked ids both start as Offline; any other unrecognised id yields null.
     */
    private GroupUserStateFSMProxyState initialStateFromStateId(int stateId) {

        if(stateId == offlineStateId || stateId == offlineAndLockedStateId) {
            return GroupUserStateMap.Offline;
        }

        if(stateId == ringingStateId) {
            return GroupUserStateMap.Ringing;
        }

        if(stateId == missedCallStateId) {
            return GroupUserStateMap.MissedCall;
        }

        if(stateId == onlineStateId) {
            return GroupUserStateMap.Online;
        }

        if(stateId == inPhoneCallStateId) {
            return GroupUserStateMap.InPhoneCall;
        }

        if(stateId == mutedStateId) {
            return GroupUserStateMap.Muted;
        }

        return null;
    }

    /**
     * Reads the muted flag live from cached group data rather than from currentUserState; false
     * when the group is not cached.
     */
    @Override
    public boolean isMuted() {

        boolean retVal = false;

        SdkGroup group = getSdkProxy().currentGroupInfoById(groupId.get());

        if(group != null) {
            GroupUserState userState = group.getUsersStates().get(userId.get());

            GroupUserSessionState currentUserSessionState = userState.sessionStateBySessionId(sessionId.get());

            retVal = currentUserSessionState.isMuted();
        }

        return retVal;
    }

    @Override
    public void setUserIsOnline(boolean isOnline) {
        isUserOnline.set(isOnline);
    }

    private void updateMutedState(boolean isMuted) {
        currentUserState.get().setMuted(isMuted);
    }

    private void updateInPhoneCallState(boolean inPhoneCall) {
        currentUserState.get().setInPhoneCall(inPhoneCall);
    }


    /**
     * Always false for the logged-in user's own proxy. For another user it is true when the
     * logged-in user, from the current session, was the group's last call initiator, or when that
     * member is transient.
     */
    private boolean shouldMakeCallStateTransitions() {

        User currentUser  = getLoggedInUser();
        boolean isLoggedInUser = userId.get().equals(currentUser.getUserId());

        if(!isLoggedInUser) {
            SdkGroup group = getSdkProxy().currentGroupInfoById(groupId.get());

            if (group != null) {
                if (group.getGroup().getLastInitiatorDetails() != null &&
                        group.getGroup().getLastInitiatorDetails().getUserIdentifier().equals(currentUser.getUserId().getIdentifier()) &&
                        group.getGroup().getLastInitiatorDetails().getSessionIdentifier().equals(getCurrentSessionId())) {

                    return true;
                }

                User groupUser = group.getGroup().userInGroupById(userId.get());

                if (groupUser.isTransient()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Cancels both timers first, so a ringing timer never overlaps a pending missed-call timer.
     * The period comes from configuration in seconds, with 60 if the lookup throws; 60 seconds
     * schedules the task after 60 * 1000 = 60000 ms.
     */
    public void startRingingCallTimer() {

        invalidateMissedCallTimer();
        invalidateRingingCallTimer();

        try {
            IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy)
                            facade.get().retrieveProxy("ConfigurationsProxy");

            ringingPeriodTime = configurationsProxy.getCallFeedbackRingingPeriod();

        } catch (Exception e) {
            ringingPeriodTime = 60;
        }

        ringingStateExecutorService = Executors.newSingleThreadScheduledExecutor();
        ringingStateExecutorService.schedule(new Runnable() {
                                                 public void run() {

                                                     mMainThreadHandler.post(new Runnable() {
                                                         @Override
                                                         public void run() {
                                                             // Clears the finished executor before the FSM event
                                                             // runs.
                                                             invalidateRingingCallTimer();
                                                             getFSMContext().ringingTimeEnded();
                                                         }
                                                     });
                                                 }
                                             }, ringingPeriodTime * 1000, TimeUnit.MILLISECONDS);

        // The groups state machine is told about every new ringing timer, after it has been
        // scheduled.
        getSdkProxy().getGroupsStateMachine().newRingingCallTimerStartedForUser(getUserId());
    }

    /**
     * shutdownNow cancels a task that has not run yet, but an expiry already posted to the main
     * handler will still run.
     */
    public void invalidateRingingCallTimer() {

        if(ringingStateExecutorService != null) {
            ringingStateExecutorService.shutdownNow();
            ringingStateExecutorService = null;
        }
    }

    public void invalidate() {
        invalidateRingingCallTimer();
        invalidateMissedCallTimer();
    }

    /**
     * Unlike the ringing timer, this cancels only a previous missed-call timer; the default period
     * when the configuration lookup throws is 10 seconds.
     */
    public void startMissedCallTimer() {

        try {
            IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy)
                            facade.get().retrieveProxy("ConfigurationsProxy");

            missedCallPeriodTime = configurationsProxy.getCallFeedbackMissedCallPeriod();

        } catch (Exception e) {
            this.missedCallPeriodTime = 10;
        }

        invalidateMissedCallTimer();

        missedCallStateExecutorService = Executors.newSingleThreadScheduledExecutor();
        missedCallStateExecutorService.schedule(new Runnable() {
                                                    public void run() {

                                                        mMainThreadHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                invalidateMissedCallTimer();
                                                                getFSMContext().missedCallTimeEnded();
                                                                // The groups state machine hears about the expiry
                                                                // only after the FSM has handled
                                                                // missedCallTimeEnded.
                                                                getSdkProxy().getGroupsStateMachine().lastMissedCallTimerFiredForUser(getUserId());
                                                            }
                                                        });
                                                    }
                                                }, missedCallPeriodTime * 1000, TimeUnit.MILLISECONDS);
    }

    public void invalidateMissedCallTimer() {

        if(missedCallStateExecutorService != null) {
            missedCallStateExecutorService.shutdownNow();
            missedCallStateExecutorService = null;
        }
    }

    /**
     * Offline-locked and any unrecognised id both map to OFFLINE.
     */
    private AvatarState getStateById(int stateId) {

        AvatarState state = AvatarState.OFFLINE;

        if(stateId == ringingStateId) {
            state = AvatarState.RINGING;
        } else if(stateId == missedCallStateId) {
            state = AvatarState.MISSED_CALL;
        } else if(stateId == onlineStateId) {
            state = AvatarState.ONLINE;
        } else if(stateId == inPhoneCallStateId) {
            state = AvatarState.IN_PHONE_CALL;
        } else if(stateId == mutedStateId) {
            state = AvatarState.MUTED;
        }

        return state;
    }

    
    public AvatarState getUserAvatarState() {
        return getStateById(getFSMContext().getState().getId());
    }

    //Report and listeners

    public void updateCurrentUserStateMachineWithState(GroupUserSessionState newGroupUserState, boolean initialState) {

        // Only a change in the muted flag fires an event; equal flags leave the FSM untouched.
        // currentUserState must be non-null here.
        boolean shouldEnterUnmutedState = (newGroupUserState.isMuted() != currentUserState.get().isMuted());

        if(shouldEnterUnmutedState) {
            updateMutedState(newGroupUserState.isMuted());

            if(newGroupUserState.isMuted()) {
                getFSMContext().muted();
            } else {
                getFSMContext().unmute();
            }
        }
    }


    public void updateStateMachineWithLatestState(GroupUserSessionState newGroupUserState, boolean initialState,
            ConnectCallState newCallState) {

        // Proxies for the current session ignore these updates. A newly online user goes to online
        // unless already online. Otherwise a previously online user is marked for disconnect, and
        // call changes are applied.
        logger.d("updateStateMachineWithLatestState: "+newGroupUserState+ " isnewonline "+initialState +" isonlinecurrent="+isUserOnline);

        if(!isForCurrentSession()) {
            boolean shouldMakeDisconnectTransition = false;

            if(initialState) {
                if(!isUserOnline.get()) {
                    getFSMContext().toOnline();
                }
            } else {
                shouldMakeDisconnectTransition = (isUserOnline.get());
                
                // A repeated RECEIVED counts as a change, so receivedCall fires again for each
                // such update.
                boolean shouldMakeCallsTransition = (callState != newCallState || newCallState == ConnectCallState.RECEIVED);

                if(shouldMakeCallsTransition && shouldMakeCallStateTransitions()) {
                    handlerNewConnectCallState(newCallState, newGroupUserState, false);
                }
            }

            // Mute and phone-call diffs are skipped for the sentinel session.
            if(!isNoSession()) {
                boolean shouldEnterUnmutedState = (newGroupUserState.isMuted() != currentUserState.get().isMuted());

                if (shouldEnterUnmutedState) {
                    logger.d("newGroupUserState.isMuted != self.currentUserState.isMuted");
                    updateMutedState(newGroupUserState.isMuted());

                    if (newGroupUserState.isMuted()) {
                        getFSMContext().muted();
                    } else {
                        // Example: a non-initial update for an online user who goes from unmuted
                        // to muted with no phone-call change fires muted() and then
                        // disconnected(), because the flag set from isUserOnline stays true.
                        if (initialState) {
                            getFSMContext().unmute();
                        } else {
                            logger.d("-shouldMakeDisconnectTransition = true-");
                            shouldMakeDisconnectTransition = true;
                        }
                    }
                }

                boolean shouldEnterInPhoneCallState = (newGroupUserState.isInPhoneCall() != currentUserState.get().isInPhoneCall());
                if (shouldEnterInPhoneCallState) {
                    updateInPhoneCallState(newGroupUserState.isInPhoneCall());

                    if (newGroupUserState.isInPhoneCall()) {
                        logger.d("-shouldMakeDisconnectTransition = false-");
                        // Entering a phone call cancels any pending disconnect, so
                        // phoneCallInterruption is the only event for this update.
                        shouldMakeDisconnectTransition = false;
                        getFSMContext().phoneCallInterruption();
                    } else {
                        if (initialState) {
                            getFSMContext().toOnline();
                        } else {
                            logger.d("-shouldMakeDisconnectTransition = true-");
                            shouldMakeDisconnectTransition = true;
                        }
                    }

                }
            }

            if(shouldMakeDisconnectTransition) {
                logger.d("-shouldMakeDisconnectTransition = true -> disconnected-");
                getFSMContext().disconnected();
            }
        }

    }


    /**
     * RECEIVED fires receivedCall. IDLE fires toOnline on an initial update; otherwise it fires
     * disconnected only when the phone-call flag is unchanged. Other states fire nothing, but the
     * new call state is always recorded.
     */
    private void handlerNewConnectCallState(ConnectCallState newCallState,
                                            GroupUserSessionState newGroupUserState, boolean initialState) {

        switch (newCallState    ) {
            case RECEIVED:
                getFSMContext().receivedCall();
                break;
            case IDLE:
                if(initialState) {
                    getFSMContext().toOnline();
                } else {
                    if (newGroupUserState.isInPhoneCall() == currentUserState.get().isInPhoneCall()) {
                        getFSMContext().disconnected();
                    }
                }
                break;
            default:
                break;
        }

        callState = newCallState;
    }



    /**
     * Orders two timestamps with nulls first: both null gives 0, only the first null gives -1,
     * only the second null gives 1; otherwise the Joda comparator decides.
     */
    private int compareConnectedDates(DateTime comparedTimestamp, DateTime currentTimestamp) {
        int retVal;


        if(comparedTimestamp == null) {
            if(currentTimestamp == null) {
                retVal = 0;
            } else {
                retVal = -1;
            }
        } else if(currentTimestamp == null) {
            retVal = 1;
        } else {
            DateTimeComparator dateTimeComparator = DateTimeComparator.getInstance();
            retVal = dateTimeComparator.compare(comparedTimestamp, currentTimestamp);
        }

        return retVal;
    }

    @Override
    public void notifyAboutInPhoneCallState() {

        // Nothing is reported when the SDK proxy cannot be retrieved.
        SdkProxy sdkProxy = getSdkProxy();

        if(sdkProxy != null) {
            sdkProxy.getGroupsStateMachine().groupUserWentIntoInPhoneCallState(getUserId());
        }
    }

    @Override
    public void notifyAboutUserWentOfflineFromPhoneCallState() {

        SdkProxy sdkProxy = getSdkProxy();

        if(sdkProxy != null) {
            sdkProxy.getGroupsStateMachine().groupUserWentIntoOfflineFromPhoneCallState(getUserId());
        }
    }

    /**
     * Writes the current avatar state for this user and session into the cached group, and
     * translates avatar states only when that write reports a change. The group is broadcast
     * whenever it has avatar states, even without a change.
     */
    @Override
    public void notifyAboutNewState() {

        SdkProxy sdkProxy = getSdkProxy();

        if (sdkProxy != null) {

            SdkGroup group = sdkProxy.currentGroupInfoById(groupId.get());

            if (group != null && group.getAvatarStates() != null) {

                boolean retVal = group.updateAvatarStateForUser(userId.get(), sessionId.get(), getUserAvatarState());

                if (retVal) {
                    sdkProxy.translateAndUpdateAvatarStatesForUser(this.userId.get(), group);
                }

                sdkProxy.sendNotification("SdkGroupsRealTimeUpdated",
                        new ImmutableList.Builder<SdkGroup>().add(group).build());
            }
        }

    }
}

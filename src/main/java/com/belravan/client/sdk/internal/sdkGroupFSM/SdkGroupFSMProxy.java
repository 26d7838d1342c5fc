/*
 * Adapts a group connection state machine to the SDK's PureMVC proxies. The state machine context
 * calls back into this object for its actions: server connect and disconnect requests, SIP address
 * lookup, media channel connect and drop, sounds and client notifications. Events from the API,
 * media and session layers arrive through the transition methods at the end, which check the group
 * id and then forward to the context. Calls share the current group id and the id of a group still
 * being left, in-flight OkHttp calls kept for cancellation, media retry counters and timing, and
 * several timers. Timers run on scheduled executors or an Android CountDownTimer and post their
 * state-changing callbacks to the main looper.
 */
package com.belravan.client.sdk.internal.sdkGroupFSM;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkConfigurationData;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.SdkNotificationBody;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.GroupUserSessionState;
import com.belravan.client.sdk.dataobjects.group.GroupUserState;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.group.SdkGroupUpdate;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.HandleConnectDisconnectProxy;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.IMediaProxy;
import com.belravan.client.sdk.internal.MainDatabaseProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

import org.joda.time.DateTime;
import org.puremvc.java.multicore.interfaces.IFacade;

public class SdkGroupFSMProxy implements ISdkGroupFSMProxy
{
    /**
     * FSM debug log stream.
     */
    private Logger logger = new Logger(this);

    /**
     * Held weakly so this object does not keep the SDK proxy or the facade reachable. Every access
     * goes through get(), which returns null once the referent has been collected.
     */
    private WeakReference<SdkProxy> sdkProxy;
    private WeakReference<IFacade> facade;

    /**
     * Snapshot of the previous FSM state and of group liveness, written by setPrevMediaStateInfo.
     * notifyAboutConnectedState reads it after a reconnect to decide whether the user was left
     * alone in a group that had been live. It is null when no snapshot exists and after a full
     * reset.
     */
    private final AtomicReference<MediaStateInfo> prevMediaStateInfo = new AtomicReference<>();
    /**
     * Reason reported with TEMPORARY_DISCONNECTED and TEMPORARY_RECONNECTING updates. It is
     * UNKNOWN until setTempDisconnectStateTransitionReason runs and again after
     * resetTempDisconnectStateTransitionReason. A PHONE_CALL_INTERRUPTION value also suppresses
     * the temporary-disconnect started sounds.
     */
    private final AtomicReference<Group.ConnectionStateTransitionReason> lastTempDisconnectStateTransitionReason =
                                    new AtomicReference<>(Group.ConnectionStateTransitionReason.UNKNOWN);

    /**
     * Seconds, counted from the first media connect attempt, during which
     * canStartMediaConnectionRetry still allows another attempt. The value is copied into
     * mediaConnectRetriesTotalTime, which setMediaConnectRetriesTotalTime can replace.
     */
    private static final float MEDIA_CONNECT_RETRIES_TOTAL_TIME = 25f;

    //default values, can be replaced through setMediaConnectTimeouts
    private static final float[] MEDIA_CONNECT_TIMEOUTS = {7f, 7f, 12f};

    /**
     * Tick interval in milliseconds of the temporary-disconnect CountDownTimer, so the
     * remaining-time listener is called about twice per second.
     */
    public static final int COUNT_DOWN_INTERVAL = 500;
    /**
     * Set only by updateConnectedGroupWithConnectionInfo once server connect data arrives, and
     * cleared by resetServerSuccessfulConnectionState. It decides whether
     * sendUserMutedOnServerConnectedWithMutedState talks to the server.
     */
    private final AtomicBoolean isServerConnectOperationSucceeded = new AtomicBoolean();

    /**
     * Handler bound to the main looper. Timer and executor callbacks post through it, so FSM
     * events and notifications they trigger run on the main thread.
     */
    protected final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Cached result of the last isUserAloneInGroup call, returned without recomputation by
     * latestUserAloneResult.
     */
    boolean isUserAloneInGroup;
    /**
     * True from setReconnectingState until the next notifyAboutConnectedState or full reset. It
     * turns connecting states into TEMPORARY_RECONNECTING and silences the temporary-disconnect
     * started sounds.
     */
    boolean afterReconnecting;
    /**
     * Set by setMediaConnectionTimedOut and cleared in resetMediaRetriesAdditionalInfo. It chooses
     * between the timed-out notification and the generic connect error in
     * notifyClientOnMediaWasBlockedOrFailed.
     */
    private boolean isLastMediaConnectionTimedOut;
    //CounterTimer for temporary disconnect state
    private CountDownTimer temporaryDisconnectCountDownTimer;
    /**
     * Number of media connect retries done so far. It selects the timeout for the next attempt
     * from mediaConnectTimeouts in round-robin order.
     */
    private int mediaRetriesCounter;
    /**
     * Start time of the first media connect attempt in the current retry series, null until
     * connectToMediaChannel sets it. Only resetMediaRetriesAdditionalInfo clears it, so the retry
     * window spans every attempt in the series.
     */
    private DateTime firstMediaConnectStartDate;
    private SdkConfigurationData.RemainingTimeListener temporaryDisconnectRemainingTimeListener;
    private SdkConfigurationData.RemainingTimeListener connectionDelayRemainingTimeListener;
    private SdkConfigurationData.RemainingTimeListener connectedTimeCounterListener;

    /**
     * Each of these executors holds at most one scheduled task. The invalidate methods call
     * shutdownNow and null the field, which cancels a task that has not fired yet.
     */
    private ScheduledExecutorService delayedConnectionExecutorService;
    private ScheduledExecutorService autoDisconnectExecutorService;
    private ScheduledExecutorService leftAloneAutoDisconnectExecutorService;

    /**
     * Group this machine is connected or connecting to. GroupId.SILENCE means no group.
     */
    private final AtomicReference<GroupId> groupId = new AtomicReference<>();
    /**
     * Group being left when the machine switches straight to another group. Disconnect events
     * carrying this id are still accepted after groupId has moved on. It is SILENCE when no such
     * group is pending.
     */
    private final AtomicReference<GroupId> disconnectingPrevGroupId = new AtomicReference<>();
    /**
     * Connect data from the last groupConnectData call, returned by latestConnectData. It is null
     * when that group had no balancer info.
     */
    private Map<String, Object> lastConnectData;
    /**
     * Extra connect parameters given to connectToGroup and passed to the connect API in
     * startServerConnectOperation. A full reset clears them.
     */
    private Map<String, ?> connectAdditionalInfo;
    /**
     * Volatile, so other threads read the latest value. It is set only through
     * setConnectionEstablishedOnce, which stores whatever flag it receives.
     */
    private volatile boolean connectionEstablishedOnce;

    /**
     * In-flight OkHttp calls, kept so they can be cancelled. cancelOperation clears a slot only if
     * the slot still holds the call it cancelled.
     */
    private final AtomicReference<Call> connectCall = new AtomicReference<>();
    private final AtomicReference<Call> disconnectCall = new AtomicReference<>();
    private final AtomicReference<Call> receiveSIPAddressCall = new AtomicReference<>();
    private final AtomicReference<Call> changeMuteStateCall = new AtomicReference<>();

    /**
     * Error type and failure type of the last server connect failure, used when reporting that
     * failure to the client. A null error type is reported as SdkGeneralErrorType.
     */
    private final AtomicReference<String> lastServerConnectionErrorType = new AtomicReference<>();
    private final AtomicReference<ISdkProxy.SdkFailureType> lastServerConnectionSdkFailureType = new AtomicReference<>();

    /**
     * State machine context that receives transition events from the methods below and calls back
     * into this object for its actions.
     */
    private SdkGroupFSMContext _fsm;
    /**
     * Remaining seconds, shared by the delayed-connection timer and the temporary-disconnect
     * timer. getTemporaryDisconnectRemainingTime reports negative values as 0.
     */
    private int countdownSeconds = 0;
    private int delayedConnectionTime = 0;
    private int temporaryDisconnectTimeout = 0;
    /**
     * Seconds counted since the connected-time counter started. It returns to 0 whenever the
     * counter is invalidated.
     */
    private int connectedTimeSeconds = 0;

    /**
     * Cached size of mediaConnectTimeouts, used as the modulus in
     * mediaConnectTimeoutForNextConnect. setMediaConnectTimeouts keeps the size and the list in
     * step.
     */
    private int mediaConnectTimeoutsSize;
    private List<Float> mediaConnectTimeouts;
    private float mediaConnectRetriesTotalTime;

    //IDs of states from fsm enums
    private final int disconnectedStateId;
    private final int delayedConnectionStateId;
    private final int serverSIPAddressReceivingStateId;
    private final int mediaChannelConnectingStateId;
    private final int connectedStateId;
    private final int disconnectingStateId;
    private final int mediaChannelDisconnectedStateId;
    private final int temporaryDisconnectedStateId;
    /**
     * Executor for the connected-time counter. While this executor is running,
     * startConnectedTimeCounter does nothing.
     */
    private ScheduledExecutorService connectedTimeCounterExecutorService;

    //Class for storing information of info about connected state in temporary disconnect substates
    class MediaStateInfo
    {
        /**
         * Previous FSM state id, plus whether the group was live when the snapshot was taken.
         */
        private int stateId;
        private boolean groupIsLive;

        public int getStateId()
        {
            return stateId;
        }

        public void setStateId(int stateId)
        {
            this.stateId = stateId;
        }

        public boolean isGroupIsLive()
        {
            return groupIsLive;
        }

        public void setGroupIsLive(boolean groupIsLive)
        {
            this.groupIsLive = groupIsLive;
        }
    }

	/**
	 * Constructs Group StateMachine for current group
	 */
    public SdkGroupFSMProxy(SdkProxy sdkProxy, IFacade facadeIn, GroupId groupId)
	{
        this.sdkProxy = new WeakReference<>(sdkProxy);
        this.facade = new WeakReference<>(facadeIn);
		this.groupId.set(groupId);
        _fsm = new SdkGroupFSMContext(this);
        // FSM debug output is written through a LoggerPrintStream into this class's logger.
        _fsm.setDebugStream(new LoggerPrintStream(logger));
        _fsm.setDebugFlag(true);

        // Copies the default timeouts into a mutable list. The retry cycle uses these values until
        // setMediaConnectTimeouts replaces them.
        mediaConnectTimeoutsSize = MEDIA_CONNECT_TIMEOUTS.length;
        mediaConnectTimeouts = new ArrayList<>();
        for (float timeout : MEDIA_CONNECT_TIMEOUTS)
        {
            mediaConnectTimeouts.add(timeout);
        }
        mediaConnectRetriesTotalTime = MEDIA_CONNECT_RETRIES_TOTAL_TIME;

        // State ids are read once here, and every state check in this class compares plain ints
        // against them.
        disconnectedStateId = SdkGroupFSMContext.SdkGroupMap.Disconnected.getId();
        delayedConnectionStateId = SdkGroupFSMContext.SdkGroupMap.DelayedConnection.getId();
        serverSIPAddressReceivingStateId = SdkGroupFSMContext.SdkGroupMap.ServerSIPAddressReceiving.getId();
        mediaChannelConnectingStateId = SdkGroupFSMContext.SdkGroupMap.MediaChannelConnecting.getId();
        connectedStateId = SdkGroupFSMContext.SdkGroupMap.Connected.getId();
        disconnectingStateId = SdkGroupFSMContext.SdkGroupMap.Disconnecting.getId();
        mediaChannelDisconnectedStateId = SdkGroupFSMContext.SdkGroupMap.MediaChannelDisconnected.getId();
        temporaryDisconnectedStateId = SdkGroupFSMContext.SdkGroupMap.TemporaryDisconnected.getId();
    }

    public GroupId getGroupId()
    {
        return this.groupId.get();
    }

    private SdkGroupFSMContext getFSMContext()
    {
        return this._fsm;
    }

    private SdkGroup sdkGroupInfo()
    {
        // Looks up the SDK's current info for whatever group id this machine holds now, so the
        // result follows changes to groupId.
        return sdkProxy.get().currentGroupInfoById(getGroupId());
    }

    public boolean connectionEstablishedOnce()
    {
        return connectionEstablishedOnce;
    }

    public void setConnectionEstablishedOnce(final boolean isTemporary)
    {
        this.connectionEstablishedOnce = isTemporary;
    }

    public String getLastServerConnectionErrorType(){
        return this.lastServerConnectionErrorType.get();
    }

    public void setLastServerConnectionErrorType(final String errorType){
        this.lastServerConnectionErrorType.set(errorType);
    }

    public ISdkProxy.SdkFailureType getLastServerConnectionSdkFailureType()
    {
        return this.lastServerConnectionSdkFailureType.get();
    }

    public void setLastServerConnectionSdkFailureType(final ISdkProxy.SdkFailureType failureType)
    {
        this.lastServerConnectionSdkFailureType.set(failureType);
    }

    public void setTemporaryDisconnectRemainingTimeListener(SdkConfigurationData.RemainingTimeListener timerListener)
    {
        this.temporaryDisconnectRemainingTimeListener = timerListener;
    }

    public void setConnectionDelayRemainingTimeListener(SdkConfigurationData.RemainingTimeListener timerListener)
    {
        this.connectionDelayRemainingTimeListener = timerListener;
    }

    public void setConnectedTimeCounterListener(SdkConfigurationData.RemainingTimeListener timerListener)
    {
        this.connectedTimeCounterListener = timerListener;
    }

    private HandleConnectDisconnectProxy getHandleConnectDisconnectProxy()
    {
        // Proxies are looked up by name on the facade on each call rather than cached.
        return (HandleConnectDisconnectProxy) facade.get().retrieveProxy("HandleConnectDisconnectProxy");
    }

    private SessionProxy getSessionProxy()
    {
        return (SessionProxy) facade.get().retrieveProxy("SessionProxy");
    }

    private MainDatabaseProxy getDatabaseProxy()
    {
        return (MainDatabaseProxy) facade.get().retrieveProxy("MainDatabaseProxy");
    }

    public void setMediaConnectTimeouts(final List<Float> timeouts)
    {
        // The list must not be empty, because its size is the modulus of the retry cycle. With
        // size 0, the next media connect throws ArithmeticException. The list is stored as given,
        // not copied.
        this.mediaConnectTimeouts = timeouts;
        mediaConnectTimeoutsSize = this.mediaConnectTimeouts.size();
    }

    public void setMediaConnectRetriesTotalTime(final float time)
    {
        this.mediaConnectRetriesTotalTime = time;
    }

    /**
	 * Sets the current group info for the group state machine
	 * <p>
	 * This should be set by the group state machine only
	 */
	@Override
	public void setCurrentGroupInfoById(GroupId newGroupId)
	{
		// Clearing disconnectingPrevGroupId means disconnect events for an earlier group are no
		// longer accepted after this call. The per-user state machines are then built for the new
		// group.
		this.groupId.set(newGroupId);
        //setup variables for disconnects state machine
        this.disconnectingPrevGroupId.set(GroupId.SILENCE);
        //init state machines for avatars states of users
        sdkProxy.get().createUserStatesFSMForGroup(newGroupId);
	}

    @Override
    public void setPrevMediaStateInfo()
    {
        MediaStateInfo mediaStateInfo;
        // If the previous state or the group data is missing, the resulting NullPointerException
        // leaves the snapshot null instead of failing the caller.
        try
        {
            mediaStateInfo = new MediaStateInfo();
            mediaStateInfo.setStateId(getFSMContext().getPreviousState().getId());
            mediaStateInfo.setGroupIsLive(isUserConnectedToLiveGroup());
        }
        catch (NullPointerException e)
        {
            mediaStateInfo = null;
        }
        this.prevMediaStateInfo.set(mediaStateInfo);
    }

    @Override
    public void setTempDisconnectStateTransitionReason(Group.ConnectionStateTransitionReason reason)
    {
        this.lastTempDisconnectStateTransitionReason.set(reason);
    }

    @Override
    public void resetAllAdditionalInfoOnFullyDisconnected(boolean fullyReset)
    {
        // Clears the reconnect, server-success and media retry flags and drops the previous-state
        // snapshot. It also stops the auto-disconnect, left-alone and connected-time timers before
        // deciding what happens to the group ids.
        afterReconnecting = false;
        resetServerSuccessfulConnectionState();
        resetMediaRetriesAdditionalInfo();
        this.prevMediaStateInfo.set(null);
        invalidateAutoDisconnectTimer();
        // Forced, so the left-alone timer stops even where the background-and-alone check would
        // keep it.
        invalidateLeftAloneAutoDisconnectTimerForced(true);
        invalidateConnectedTimeCounter();
        // When fullyReset is true, both group ids and the connect info are forgotten. When it is
        // false, the machine is leaving for another group. The old id moves to
        // disconnectingPrevGroupId so that its late disconnect events still match, and
        // connectAdditionalInfo is kept.
        if (fullyReset)
        {
            this.groupId.set(GroupId.SILENCE);
            this.disconnectingPrevGroupId.set(GroupId.SILENCE);
            this.connectAdditionalInfo = null;
        }
        else
        {
            //when we disconnect from current group with connect to another group, we set prev group to this state machine, because we need to check prev group id when receive fsm events,
            if (!getGroupId().isSilenceGroupId())
            {
                this.disconnectingPrevGroupId.set(getGroupId());
            }
            this.groupId.set(GroupId.SILENCE);
        }
        //removing users fsms, and resetting additional necessary info for group
        sdkProxy.get().resetUserStatesFSMs();
    }

    @Override
    public void resetTempDisconnectStateTransitionReason()
    {
        this.lastTempDisconnectStateTransitionReason.set(Group.ConnectionStateTransitionReason.UNKNOWN);
    }

    @Override
    public void resetServerSuccessfulConnectionState()
    {
        isServerConnectOperationSucceeded.set(false);
    }

    @Override
    public void resetMediaRetries()
    {
        mediaRetriesCounter = 0;
    }

    public void setMediaConnectionTimedOut()
    {
        this.isLastMediaConnectionTimedOut = true;
    }

    @Override
    public void resetMediaRetriesAdditionalInfo()
    {
        firstMediaConnectStartDate = null;
        resetMediaRetries();
        isLastMediaConnectionTimedOut = false;
    }
    /**
     *
     * @return the silence group id
     */
    @Override
	public GroupId silenceGroupId()
	{
		return GroupId.SILENCE;
	}

    @Override
    public boolean isUserAloneInGroup()
    {
        return isUserAloneInGroup(getGroupId());
    }

    @Override
    public boolean isUserAloneInGroup(final GroupId groupId)
    {
        SdkGroup sdkGroup = sdkProxy.get().currentGroupInfoById(groupId);
        boolean result = false;
        // Alone means no online users, or exactly one online user who is the logged-in user. For
        // example, online [me] gives true, while [me, other] and [other] give false. A missing
        // group or a null online list gives false. The result is also cached for
        // latestUserAloneResult.
        if (sdkGroup != null && sdkGroup.getOnlineUserIds() != null)
        {
            if (sdkGroup.getOnlineUserIds().size() == 0)
            {
                result = true;
            }
            else
            {
                if (sdkGroup.getOnlineUserIds().size() == 1 &&
                        sdkGroup.getOnlineUserIds().get(0).equals(sdkProxy.get().loggedInUser().getUserId()))
                {
                    result = true;
                }
            }

        }
        isUserAloneInGroup = result;
        return isUserAloneInGroup;
    }

    /**
     *
     * @return true if user is connected to live group
     */
    public boolean isUserConnectedToLiveGroup()
    {
        SdkGroup sdkGroup = sdkGroupInfo();
        UserId loggedInUserId = sdkProxy.get().loggedInUser().getUserId();
        // Live means at least two online users, one of whom is the logged-in user. For example,
        // [me, other] is true; [me] is false, and so is [a, b] without me.
        boolean result =
                loggedInUserId != null && sdkGroup != null && sdkGroup.getOnlineUserIds().size() >= 2 &&
                        sdkGroup.getOnlineUserIds().contains(loggedInUserId);
        return result;
    }

    /**
     *
     * @param sdkGroup
     * @return true if group is live now (if group had 2 and more users before joining of current user)
     */
    public boolean isGroupLiveBeforeCurrentUser(SdkGroup sdkGroup)
    {
        return sdkProxy.get().isGroupLiveBeforeCurrentUser(sdkGroup);
    }

    @Override
    public boolean latestUserAloneResult()
    {
        return this.isUserAloneInGroup;
    }

    /**
     *
     * @return map of data for connect to media server
     */
    @Override
    public Map<String, Object> groupConnectData()
    {
        return groupConnectData(getGroupId());
    }

    public Map<String, Object> groupConnectData(final GroupId groupId)
    {
        Map<String, Object> connectData = null;
        // Media connect data comes from the group's balancer info; without that info, both the
        // result and the cached lastConnectData are null. The group must be known to sdkProxy,
        // because getBalancerInfo is called on it directly.
        SdkGroup group = sdkProxy.get().currentGroupInfoById(groupId);
        if (group.getBalancerInfo() != null)
        {
            connectData = group.getBalancerInfo().mediaConnectData();
        }
        this.lastConnectData = connectData;
        return connectData;
    }

    @Override
    public Map<String, Object> latestConnectData()
    {
        return this.lastConnectData;
    }

    @Override
    public boolean isUserServerConnected()
    {
        return isServerConnectOperationSucceeded.get();
    }

    @Override
    public boolean isMediaConnected()
    {
        IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        return mediaProxy != null && mediaProxy.isMediaConnected();
    }

    @Override
    public boolean canStartMediaConnectionRetry()
    {
        // With no attempt recorded, a retry is always allowed. Otherwise the window runs
        // mediaConnectRetriesTotalTime seconds from the first attempt. With the default of 25, a
        // check 24,000 ms after the first attempt returns true and one at 25,000 ms returns false.
        // The retry counter is only logged here, never compared.
        if (firstMediaConnectStartDate == null)
        {
            return true;
        }
        else
        {
            long millisAfterFirst = DateTime.now().getMillis() - firstMediaConnectStartDate.getMillis();
            logger.d("check for can start retrying connect to media with done retries count = " + mediaRetriesCounter + " and time after start " + millisAfterFirst);
            return millisAfterFirst < (long) (mediaConnectRetriesTotalTime * 1000);
        }
    }

    @Override
    public void incrementNumberOfMediaRetries()
    {
        // Advancing the counter moves the next media connect to the next timeout in the cycle.
        mediaRetriesCounter++;
        logger.d("-incrementNumberOfMediaRetries with new count = " + mediaRetriesCounter);
    }

    public boolean isInConnectedState()
    {
        boolean retVal = false;
        // Reads the state without waiting for an ongoing transition. Any exception from the FSM is
        // printed and treated as not connected.
        try
        {
            SdkGroupFSMContext.SdkGroupFSMProxyState currentState = getFSMContext().getState();
            retVal = currentState.getId() == this.connectedStateId;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return retVal;
    }

    private boolean isInState(final int stateId, boolean checkInSync)
    {
        // With checkInSync, the call waits until the FSM leaves its transition. Otherwise it reads
        // the state at once and returns false if reading throws.
        if (checkInSync)
        {
            return syncGetCurrentFSMState() == stateId;
        }
        boolean retVal = false;
        try
        {
            SdkGroupFSMContext.SdkGroupFSMProxyState currentState = getFSMContext().getState();
            retVal = currentState.getId() == stateId;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return retVal;
    }

    public boolean isInDelayedConnectionStateGetInSync(boolean checkInSync)
    {
        return isInState(delayedConnectionStateId, checkInSync);
    }

    public boolean isInDisconnectedState(boolean checkInSync)
    {
        return isInState(disconnectedStateId, checkInSync);
    }

    public boolean isInTemporaryDisconnectedState(boolean checkInSync)
    {
        return isInState(temporaryDisconnectedStateId, checkInSync);
    }

    public boolean isInConnectingOrConnectedState()
    {
        // Waits for any transition to end. Delayed connection, SIP address receiving, media
        // connecting and connected count as connecting or connected; the disconnecting and
        // temporary-disconnected states do not.
        int stateId = syncGetCurrentFSMState();
        return stateId == delayedConnectionStateId ||
                stateId == serverSIPAddressReceivingStateId ||
                stateId == mediaChannelConnectingStateId ||
                stateId == connectedStateId;
    }

    public boolean isPrevStateTemporaryDisconnected()
    {
        boolean retVal = false;
        try
        {
            SdkGroupFSMContext.SdkGroupFSMProxyState prevState = (SdkGroupFSMContext.SdkGroupFSMProxyState) getFSMContext().getPreviousState();
            retVal = prevState.getId() == this.temporaryDisconnectedStateId;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return retVal;
    }

    public int getTemporaryDisconnectRemainingTime()
    {
        // Negative countdown values are reported as 0.
        return countdownSeconds <= 0 ? 0 : countdownSeconds;
    }

    public int getDelayedConnectionRemainingTime()
    {
        return 0;
    }

    public int getConnectedTimeInSeconds()
    {
        return connectedTimeSeconds;
    }

    /**
     * Spins on isInTransition, so the id returned belongs to a settled state. If reading the state
     * then throws, the method logs and starts over, including the wait.
     */
    private int syncGetCurrentFSMState()
    {
        //busy-wait until the current transition is finished
        while (_fsm.isInTransition())
        {
        }
        try
        {
            SdkGroupFSMContext.SdkGroupFSMProxyState currentState = getFSMContext().getState();
            return currentState.getId();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return syncGetCurrentFSMState();
        }
    }

    public interface ConnectionStateListener
    {
        void onConnectionStateReceived(Group.ConnectionState connectionState, Group.ConnectionStateTransitionReason reason);
    }

    /**
     * Maps the FSM state to a public connection state and delivers it to listener on handler, or
     * on a new main-looper handler when handler is null. A null listener means the state is read
     * but nothing is delivered.
     */
    public void getCurrentConnectionState(final ConnectionStateListener listener, final Handler handler)
    {
        Runnable getConnectionStateRunnable = new Runnable()
        {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void run()
            {
                SdkGroupFSMContext.SdkGroupFSMProxyState currentState;
                // If reading the state throws, the whole query restarts through
                // getCurrentConnectionState, which checks for a transition again.
                try
                {
                    currentState = getFSMContext().getState();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    getCurrentConnectionState(listener, handler);
                    return;
                }
                Group.ConnectionState connectionState;
                Group.ConnectionStateTransitionReason stateTransitionReason = Group.ConnectionStateTransitionReason.UNKNOWN;

                SdkGroup currentGroup = sdkGroupInfo();
                if (currentState.getId() == disconnectedStateId)
                {
                    connectionState = Group.ConnectionState.DISCONNECTED;
                }
                else if (currentState.getId() == delayedConnectionStateId)
                {
                    connectionState = Group.ConnectionState.DELAYED_CONNECTION;
                }
                else if (currentState.getId() == serverSIPAddressReceivingStateId || currentState.getId() == mediaChannelConnectingStateId)
                {
                    // SIP address receiving and media connecting both report
                    // TEMPORARY_RECONNECTING after setReconnectingState. Otherwise they report
                    // MEDIA_CONNECTING, downgraded to SERVER_CONNECTED when the group was not live
                    // before the user joined.
                    if (afterReconnecting)
                    {
                        connectionState = Group.ConnectionState.TEMPORARY_RECONNECTING;
                    }
                    else
                    {
                        connectionState = Group.ConnectionState.MEDIA_CONNECTING;
                    }
                    //should show media connecting state only when group is live
                    if (connectionState == Group.ConnectionState.MEDIA_CONNECTING && !isGroupLiveBeforeCurrentUser(currentGroup))
                    {
                        connectionState = Group.ConnectionState.SERVER_CONNECTED;
                    }
                }
                else if (currentState.getId() == connectedStateId)
                {
                    connectionState = Group.ConnectionState.CONNECTED;
                    // The connected state counts as CONNECTED only with at least two online users.
                    // With one user or a null list, it reports SERVER_CONNECTED.
                    if (currentGroup.getOnlineUserIds() == null ||
                            currentGroup.getOnlineUserIds().size() < 2)
                    {
                        connectionState = Group.ConnectionState.SERVER_CONNECTED;
                    }
                }
                else if (currentState.getId() == disconnectingStateId || currentState.getId() == mediaChannelDisconnectedStateId)
                {
                    connectionState = Group.ConnectionState.DISCONNECTING;
                }
                else if (currentState.getId() == temporaryDisconnectedStateId)
                {
                    connectionState = Group.ConnectionState.TEMPORARY_DISCONNECTED;
                }
                else
                {
                    connectionState = Group.ConnectionState.DISCONNECTED;
                    // Guava's checkArgument(false, ...) always throws IllegalArgumentException, so
                    // an unrecognised state id never reaches the listener.
                    Preconditions.checkArgument(false, "unknown connection state");
                }

                // Only the two temporary states carry the stored transition reason; every other
                // state reports UNKNOWN.
                if (connectionState == Group.ConnectionState.TEMPORARY_DISCONNECTED ||
                        connectionState == Group.ConnectionState.TEMPORARY_RECONNECTING)
                {
                    stateTransitionReason = lastTempDisconnectStateTransitionReason.get();
                }
                final Handler handlerForNotifying =
                        handler == null ? new Handler(Looper.getMainLooper()) : handler;
                final Group.ConnectionState finalConnectionState = connectionState;
                final Group.ConnectionStateTransitionReason finalStateTransitionReason = stateTransitionReason;
                if (listener != null)
                {
                    handlerForNotifying.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onConnectionStateReceived(finalConnectionState, finalStateTransitionReason);
                        }
                    });
                }
            }
        };
        // Outside a transition, the state is read synchronously on the caller's thread, though
        // delivery is still posted to the handler. During a transition, a fresh single-thread
        // executor spins until the transition ends and then runs the same query on its own thread.
        if (!_fsm.isInTransition())
        {
            //in no transition, run runnable immediately in current thread
            logger.d("getCurrentConnectionState: in no isInTransition");
            getConnectionStateRunnable.run();
        }
        else
        {
            logger.d("getCurrentConnectionState: in isInTransition -> execute async");
            Executors.newSingleThreadExecutor().execute(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            while (_fsm.isInTransition())
                            {
                            }
                            getConnectionStateRunnable.run();
                        }
                    }
            );
            //in transition, create thread and check before call runnable
        }
    }

    @Override
    public void startDelayedConnectionTimer()
    {
        markTaskAsStarted();

        // The delay comes from configuration, in seconds. If the proxy is missing or throws, the
        // delay is 0 and the connection proceeds after an immediately scheduled tick.
        try
        {
            //getting delay time for connect to group
            final IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
            delayedConnectionTime = configurationsProxy.getGroupConnectionDelay();
        }
        catch (Exception e)
        {
            delayedConnectionTime = 0;
        }
        countdownSeconds = delayedConnectionTime;
        // The task fires after delayedConnectionTime * 1000 ms (for example, 5 s becomes 5000 ms)
        // and posts connectionDelayEnded to the main thread, where the FSM event runs. Even a 0
        // delay goes through the executor and the handler, so the transition never happens inside
        // this call.
        delayedConnectionExecutorService = Executors.newSingleThreadScheduledExecutor();
        delayedConnectionExecutorService.schedule(
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        countdownSeconds = 0;//timer ended after delayedConnectionTime seconds -2-
                        mMainThreadHandler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                connectionDelayEnded();
                            }
                        });
                    }
                },
                delayedConnectionTime * 1000,
                TimeUnit.MILLISECONDS
        );
    }

    @Override
    public void invalidateDelayedConnectionTimer()
    {
        // countdownSeconds is zeroed even when no executor exists, and shutdownNow cancels the
        // scheduled task if it has not run yet.
        countdownSeconds = 0;
        if (delayedConnectionExecutorService != null)
        {
            delayedConnectionExecutorService.shutdownNow();
            delayedConnectionExecutorService = null;
        }
    }

    private void cancelOperation(final AtomicReference<Call> callReference, String operationName)
    {
        // Cancels the stored call and clears the slot with compareAndSet, so a newer call stored
        // by another thread in the meantime stays in place. An empty slot does nothing.
        Call call = callReference.get();
        if (call != null)
        {
            logger.d("------cancel " + operationName + " operation will be called and now isCancelled=" +
                    call.isCanceled() +
                    " and isExecuted=" + call.isExecuted());
            call.cancel();
            callReference.compareAndSet(call, null);
        }
    }

    @Override
    public void startServerConnectOperation()
    {
        // During an ongoing phone call, no request is sent. Instead, 100 ms later on the main
        // thread, an ApiGroupConnectError carrying the group id is passed to
        // HandleConnectDisconnectProxy, so the connect fails through the same path as an API
        // error.
        if (sdkProxy.get().phoneCallIsOngoing())
        {
            logger.d("start to connect operation will fail ---we have ongoing call--- " + getGroupId());
            mMainThreadHandler.postDelayed(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            String errorMessage = "Currently there's ongoing phone call";
                            SdkNotificationBody body = new SdkNotificationBody();
                            body.setData(ImmutableMap.<String, Object>builder()
                                    .put("groupId", getGroupId()).build());
                            body.setErrorMessage(errorMessage);
                            SdkErrorMessage sdkErrorMessage = sdkProxy.get().createErrorMessageWithMessage(errorMessage,
                                    body, ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                                    ISdkProxy.SdkFailureType.SPECIAL_ERROR,
                                    "SdkOngoingPhoneCallErrorType");
                            getHandleConnectDisconnectProxy().handleStateChange("ApiGroupConnectError", sdkErrorMessage, null);
                        }
                    }, 100);
            return;
        }

        // connectAdditionalInfo from connectToGroup goes with the request. The returned Call is
        // stored so cancelServerConnectOperationToGroup can abort it.
        IApiProxy apiProxy = (IApiProxy) facade.get().retrieveProxy("ApiProxy");
        final Call call = apiProxy.connectToGroupWithId(getGroupId(), connectAdditionalInfo);
        this.connectCall.set(call);
        logger.d("-start to connect -- groupId = " + getGroupId());
    }

    @Override
    public void cancelServerConnectOperationToGroup()
    {
        cancelOperation(this.connectCall, "ServerConnect");
    }

    @Override
    public void startServerDisconnectOperation()
    {
        markTaskAsStarted();
        // Any earlier disconnect request is cancelled first. The target is
        // disconnectingPrevGroupId when a previous group is pending. Otherwise the target is the
        // current group id, which is also recorded there so the resulting disconnect events match.
        cancelServerDisconnectOperationToGroup();
        if (disconnectingPrevGroupId.get().isSilenceGroupId())
        {
            this.disconnectingPrevGroupId.set(groupId.get());
        }
        IApiProxy apiProxy = (IApiProxy) facade.get().retrieveProxy("ApiProxy");
        final Call call = apiProxy.disconnectFromGroupWithId(disconnectingPrevGroupId.get());
        this.disconnectCall.set(call);
        logger.d("-start to disconnect -- groupId = " + getGroupId());
    }

    @Override
    public void cancelServerDisconnectOperationToGroup()
    {
        cancelOperation(this.disconnectCall, "ServerDisconnect");
    }

    @Override
    public void receiveSIPAddress()
    {
        markTaskAsStarted();
        // The Call is kept for cancelReceiveSIPAddressOperation. The result arrives later through
        // sipAddressReceived or sipAddressReceivingFailedForGroup.
        IApiProxy apiProxy = (IApiProxy) facade.get().retrieveProxy("ApiProxy");
        final Call call = apiProxy.sipAddressForGroupWithId(getGroupId());
        this.receiveSIPAddressCall.set(call);
        logger.d("-start to connect by getting sip address -- groupId = " + getGroupId());
    }

    @Override
    public void cancelReceiveSIPAddressOperation()
    {
        cancelOperation(this.receiveSIPAddressCall, "ReceiveSIPAddress");
    }

    @Override
    public void startConnectedTimeCounter()
    {
        // A running counter is left alone, so repeated entries into the connected state do not
        // restart the count. Nothing starts unless the user is connected to a live group.
        if (connectedTimeCounterExecutorService == null || connectedTimeCounterExecutorService.isShutdown())
        {
            //start connected time counter only when connected to live group
            if (isUserConnectedToLiveGroup())
            {
                invalidateConnectedTimeCounter();
                connectedTimeSeconds = 0;
                // The first tick comes 1 s after start and then every second, on the executor's
                // thread rather than the main thread. On the third tick, connectedTimeSeconds is 3
                // and the listener receives 3000 ms.
                connectedTimeCounterExecutorService = Executors.newSingleThreadScheduledExecutor();
                connectedTimeCounterExecutorService.scheduleAtFixedRate(
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                connectedTimeSeconds++;
                                if (connectedTimeCounterListener != null && connectedTimeSeconds > 0)
                                {
                                    connectedTimeCounterListener.onTick(connectedTimeSeconds * 1000);
                                }
                            }
                        },
                        1000,
                        1000,
                        TimeUnit.MILLISECONDS
                );
                logger.d("-connected_time counter has been created and started-");
            }
        }
    }


    private void invalidateConnectedTimeCounter()
    {
        if (connectedTimeCounterExecutorService != null)
        {
            connectedTimeCounterExecutorService.shutdownNow();
            connectedTimeCounterExecutorService = null;
        }
        connectedTimeSeconds = 0;
    }

    @Override
    public void startAutoDisconnectTimer(boolean shouldStart)
    {
        int timeoutSeconds = 0;
        if (shouldStart)
        {
            IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
            // The never-live timeout is the sum of the ringing period, the missed-call period and
            // the never-live auto-disconnect timeout, all in seconds. With shouldStart
            // false it stays 0 and no timer is started.
            timeoutSeconds = configurationsProxy.getCallFeedbackRingingPeriod() +
                    configurationsProxy.getCallFeedbackMissedCallPeriod() +
                    configurationsProxy.getAutoDisconnectTimeoutOnNeverLiveGroup();
        }
        // For example, periods of 30, 10 and 60 seconds give a 100 s timer, which the overload
        // schedules as 100,000 ms.
        startAutoDisconnectTimer(shouldStart, timeoutSeconds);
    }

    private void startAutoDisconnectTimer(boolean shouldStart, int autoDisconnectTimeoutSeconds)
    {
        // Any earlier auto-disconnect timer is stopped first, so calling with shouldStart false
        // only cancels it. When the timer fires, proceedWithAutoDisconnect runs on the main
        // thread.
        invalidateAutoDisconnectTimer();
        if (shouldStart)
        {
            autoDisconnectExecutorService = Executors.newSingleThreadScheduledExecutor();
            autoDisconnectExecutorService.schedule(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mMainThreadHandler.post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    proceedWithAutoDisconnect();
                                }
                            });
                        }
                    },
                    autoDisconnectTimeoutSeconds * 1000,
                    TimeUnit.MILLISECONDS
            );

            logger.d("-autodisconnect timer has been created and started-");
        }
    }

    @Override
    public void invalidateAutoDisconnectTimer()
    {
        // Stops only the never-live auto-disconnect timer; the left-alone timer has its own
        // executor.
        if (autoDisconnectExecutorService != null)
        {
            autoDisconnectExecutorService.shutdownNow();
            autoDisconnectExecutorService = null;
        }
    }

    @Override
    public void startLeftAloneAutoDisconnectTimer(boolean shouldStart)
    {
        // Both auto-disconnect timers are stopped before the timeout is chosen, so at most one of
        // them is pending afterwards.
        if (shouldStart)
        {
            invalidateAutoDisconnectTimer();
            invalidateLeftAloneAutoDisconnectTimerForced(true);
            final SdkGroup group = sdkGroupInfo();
            int timeoutSeconds;
            try
            {
                IConfigurationsProxy configurationsProxy =
                        (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
                // If anyone is on a phone call, the configured phone-call timeout applies.
                // Otherwise the largest reconnect timeout among other users applies, and a result
                // of -1 falls back to the configured left-alone value. Any exception, such as a
                // missing group, gives 3 seconds.
                if (group.isAnyoneInPhoneCall())
                {
                    timeoutSeconds = configurationsProxy.getLeftAloneOnOthersPhoneCallAutoDisconnectTimeout();
                }
                else
                {
                    //checking time from conf if no time for active users
                    timeoutSeconds = group.largestOtherUserReconnectTimeout();
                    if (timeoutSeconds == -1/*no active users*/)
                    {
                        timeoutSeconds = configurationsProxy.getLeftAloneAutoDisconnectTimeout();
                    }
                }
            }
            catch (Exception e)
            {
                timeoutSeconds = 3;
            }
            Runnable autoDisconnectRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    mMainThreadHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            proceedWithAutoDisconnect();
                        }
                    });
                }
            };
            // A positive timeout schedules the disconnect. Zero or a negative value runs the
            // runnable at once, which still only posts proceedWithAutoDisconnect to the main
            // thread.
            if (timeoutSeconds > 0)
            {
                leftAloneAutoDisconnectExecutorService = Executors.newSingleThreadScheduledExecutor();
                leftAloneAutoDisconnectExecutorService.schedule(
                        autoDisconnectRunnable,
                        timeoutSeconds * 1000,
                        TimeUnit.MILLISECONDS
                );
            }
            else
            {
                autoDisconnectRunnable.run();
            }
            final int finalTimeoutSeconds = timeoutSeconds;
            logger.d("-left alone autodisconnect timer has been created and started with timeout " + finalTimeoutSeconds);
        }
    }

    @Override
    public void invalidateLeftAloneAutoDisconnectTimer()
    {
        invalidateLeftAloneAutoDisconnectTimerForced(false);
    }

    private void invalidateLeftAloneAutoDisconnectTimerForced(boolean forced)
    {
        if (leftAloneAutoDisconnectExecutorService != null)
        {
            if (forced)
            {
                leftAloneAutoDisconnectExecutorService.shutdownNow();
                leftAloneAutoDisconnectExecutorService = null;
            }
            else
            {
                // The non-forced path keeps the timer only when the app is in the background and
                // the user is still alone. Because applicationInBackground returns false, this
                // path always stops the timer.
                boolean shouldNotInvalidate = applicationInBackground() && isUserAloneInGroup();
                if (!shouldNotInvalidate)
                {
                    leftAloneAutoDisconnectExecutorService.shutdownNow();
                    leftAloneAutoDisconnectExecutorService = null;
                }
            }
        }
    }

    boolean applicationInBackground()
    {
        return false;
    }

    /**
     * ends autodisconnect timer and performs autodisconnect
     */
    private void proceedWithAutoDisconnect()
    {
        // Both timers are stopped first so neither fires again. The sharing session for this group
        // is then ended before the FSM is sent to the silence group.
        invalidateAutoDisconnectTimer();
        invalidateLeftAloneAutoDisconnectTimerForced(true);
        logger.d("-autodisconnect timer started autodisconnect operation-");
        sdkProxy.get().getSharingSessionStateMachine().endSessionWithGroupId(getGroupId());
        getFSMContext().disconnectWithNextGroupId(silenceGroupId());
    }

    private boolean isLeftAloneTimerValid()
    {
        // Valid means an executor exists and has not been shut down. A task that already fired
        // leaves its executor running, so this stays true until the timer is invalidated.
        return leftAloneAutoDisconnectExecutorService != null && !leftAloneAutoDisconnectExecutorService.isShutdown();
    }

    public void newRingingCallTimerStartedForUser(UserId userId)
    {
        SdkGroup sdkGroup = sdkGroupInfo();
        // A new ringing call stops the never-live auto-disconnect timer. The timer is kept only
        // when a left-alone timer is running and the group was live before this user joined.
        if (!isLeftAloneTimerValid() || !isGroupLiveBeforeCurrentUser(sdkGroup))
        {
            invalidateAutoDisconnectTimer();
        }
    }

    public void lastMissedCallTimerFiredForUser(UserId userId)
    {
        SdkGroup sdkGroup = sdkGroupInfo();
        // After the last missed-call timer, a timer using only the never-live timeout starts. This
        // requires that the machine is in a group, no left-alone timer runs, the group was never
        // live and nobody is still ringing.
        if (!getGroupId().isSilenceGroupId() &&
                !isLeftAloneTimerValid() &&
                !isGroupLiveBeforeCurrentUser(sdkGroup) &&
                !sdkGroup.isAnyoneRinging())
        {

            IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
            startAutoDisconnectTimer(true, configurationsProxy.getAutoDisconnectTimeoutOnNeverLiveGroup());
        }
    }

    public void groupUserWentIntoInPhoneCallState(UserId userId)
    {
        SdkGroup sdkGroup = null;
        if (!getGroupId().isSilenceGroupId())
        {
            final IMediaProxy mediaProxy =
                    (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
            // When the user is alone, a double vibration plays at once. Then, on the main thread,
            // the waiting-call sound plays with its flag true and a notification carries the other
            // user's display name. When others remain, only the waiting-call sound plays, with its
            // flag false. An unknown user id only logs.
            if (isUserAloneInGroup())
            {
                sdkGroup = sdkProxy.get().currentGroupInfoById(getGroupId());
                final User user = sdkGroup.getGroup().userInGroupById(userId);
                if (user != null)
                {
                    mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.DOUBLE_VIBRATION, false);
                    final String userPhoneName = user.getDisplayName();
                    mMainThreadHandler.post(
                            new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.WAITING_CALL, true);
                                    facade.get()
                                            .sendNotification("SdkUserLeftAloneOnSomeoneGotPhoneCall", userPhoneName);
                                }
                            }
                    );
                }
                else
                {
                    logger.e("groupUserWentIntoInPhoneCallState: no such user ");
                }
            }
            else
            {
                mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.WAITING_CALL, false);
            }
        }
    }

    public void groupUserWentIntoOfflineFromPhoneCallState(UserId userId)
    {
        if (!getGroupId().isSilenceGroupId())
        {
            final IMediaProxy mediaProxy =
                    (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
            // Stops the waiting-call sound started by groupUserWentIntoInPhoneCallState. Nothing
            // happens when no group is active.
            mediaProxy.cancelPlayMediaSound(ISdkProxy.MediaSoundType.WAITING_CALL);
        }
    }

    /**
     * Connects to media server.
     */
    @Override
    public void connectToMediaChannel(Map<String, Object> connectData, boolean asStartup)
    {
        markTaskAsStarted();
        // With a phone call in progress, no connect is tried. Instead, 200 ms later the main
        // thread reports MediaGroupDisconnectDone with the group id and tells the session proxy
        // that a related API failed.
        if (sdkProxy.get().phoneCallIsOngoing())
        {
            logger.d("start to connect to media operation will fail -we have ongoing call- " + getGroupId());
            mMainThreadHandler.postDelayed(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            String errorMessage = "Currently there's ongoing phone call";
                            SdkNotificationBody body = new SdkNotificationBody();
                            body.setData(getGroupId());
                            body.setErrorMessage(errorMessage);
                            getHandleConnectDisconnectProxy().handleStateChange("MediaGroupDisconnectDone", body, null);
                            ((SessionProxy) facade.get().retrieveProxy("SessionProxy")).sessionOtherRelatedAPIFailedAndShouldNotify(false);
                        }
                    }, 200);
            return;
        }

        final IMediaProxy mediaProxy =
                (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        final IApiProxy apiProxy =
                (IApiProxy) facade.get().retrieveProxy("ApiProxy");
        final String connectionDestination = (String) connectData.get("wssDestination");
        String wssDestinationString = connectionDestination;

        // The user_id and x_token parameters are appended, each after a semicolon, only when the
        // destination text does not already contain them. A destination with neither gets both,
        // user id first.
        if (!wssDestinationString.contains("user_id"))
        {
            wssDestinationString += ";user_id=" + sdkProxy.get().loggedInUser().getUserId().getIdentifier();
        }
        if (!wssDestinationString.contains("x_token"))
        {
            wssDestinationString += ";x_token=" + apiProxy.getLoggedInUsersToken();
        }
        Map<String, Object> connectOptions = new HashMap<>();
        connectOptions.put("wssAddress", connectData.get("wssAddress"));
        // Only the first attempt of a series records its start time, so retries keep measuring the
        // window from that first attempt.
        if (firstMediaConnectStartDate == null)
        {
            firstMediaConnectStartDate = DateTime.now();
        }
        final GroupId currentGroupId = getGroupId();
        // The timeout for this attempt comes from the retry cycle. The group id is read once, so
        // the call and the log name the same group.
        mediaProxy.connectToGroupOnAddress(
                currentGroupId,
                wssDestinationString,
                connectOptions,
                asStartup,
                mediaConnectTimeoutForNextConnect()
        );
        logger.d("-start to connect to media -- on groupId " + currentGroupId);
    }

    public void prepareCallForGroup(final SdkGroup sdkGroup)
    {
        final Runnable prepareRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                int currentStateId = _fsm.getState().getId();
                IMediaProxy mediaProxy =
                        (IMediaProxy) facade.get().retrieveProxy("MediaProxy");

                // Media is prepared only while disconnected, or while disconnecting once the media
                // side already reports being disconnected. The destination string is built the
                // same way as in connectToMediaChannel, from the given group's balancer data.
                if (currentStateId == disconnectedStateId ||
                        (currentStateId == disconnectingStateId &&
                                mediaProxy.isMediaDisconnected()))
                {
                    IApiProxy apiProxy =
                            (IApiProxy) facade.get().retrieveProxy("ApiProxy");

                    Map<String, Object> connectData = sdkGroup.getBalancerInfo().mediaConnectData();
                    final String connectionDestination = (String) connectData.get("wssDestination");
                    String wssDestinationString = connectionDestination;

                    if (!wssDestinationString.contains("user_id"))
                    {
                        wssDestinationString += ";user_id=" + sdkProxy.get().loggedInUser().getUserId().getIdentifier();
                    }
                    if (!wssDestinationString.contains("x_token"))
                    {
                        wssDestinationString += ";x_token=" + apiProxy.getLoggedInUsersToken();
                    }
                    Map<String, Object> connectOptions = new HashMap<>();
                    connectOptions.put("wssAddress", connectData.get("wssAddress"));

                    mediaProxy.prepareForCall(connectOptions, wssDestinationString);
                }
            }
        };
        // As in getCurrentConnectionState, a running transition makes the check wait on a fresh
        // single-thread executor before it reads the state.
        if (!_fsm.isInTransition())
        {
            prepareRunnable.run();
        }
        else
        {
            logger.d("reconnectMediaOnNetworkChanged: in isInTransition -> execute async");
            Executors.newSingleThreadExecutor().execute(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            while (_fsm.isInTransition())
                            {
                            }
                            prepareRunnable.run();
                        }
                    }
            );
        }
    }

    private float mediaConnectTimeoutForNextConnect()
    {
        // Counter values past the last index wrap with modulo. With the default timeouts of 7, 7
        // and 12 seconds, counter 0 gives 7 and counter 2 gives 12. Counter 3 wraps to index 0 and
        // gives 7; counter 5 wraps to index 2 and gives 12.
        int cycleIndex = mediaRetriesCounter > this.mediaConnectTimeoutsSize - 1 ?
                mediaRetriesCounter % this.mediaConnectTimeoutsSize : mediaRetriesCounter;
        return this.mediaConnectTimeouts.get(cycleIndex);
    }

    @Override
    public void cancelConnectToMediaChannel()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.cancelConnectOperationForGroup(getGroupId());
    }

    @Override
    public void dropMediaChannel()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.dropChannelForGroup(getGroupId());
    }

    @Override
    public void dropMediaChannelOnTemporaryDisconnect()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        // The extra true argument is what separates this drop from dropMediaChannel.
        mediaProxy.dropChannelForGroup(getGroupId(), true);
    }

    @Override
    public void setChannelMuted(boolean muted)
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.setChannelMuted(muted);
    }

    @Override
    public void stopCurrentMediaSounds()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.stopCurrentPlayingMedia();
    }

    @Override
    public void playConnectionMessage()
    {
        final IConfigurationsProxy configurationsProxy =
                (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        // Loads the configured connected message and plays it for the current group. The group is
        // then recorded as the media proxy's currently connected group.
        mediaProxy.setupMediaPlayer(configurationsProxy.connectedMessageFileURL());
        mediaProxy.playMediaForGroupWithId(getGroupId(), 0);
        mediaProxy.setCurrentlyConnectedGroupId(getGroupId());
    }


    public void playLastInGroupMessage(final boolean alreadyConnected)
    {
    }

    @Override
    public void prepareForDialSound()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.prepareForPlayingDialSound();
    }

    @Override
    public void startPlayingDialSound()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.PHONE_DIAL, false);
    }

    @Override
    public void stopPlayingDialSound()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.cancelPlayMediaSound(ISdkProxy.MediaSoundType.PHONE_DIAL);
        mediaProxy.cancelPlayMediaSound(ISdkProxy.MediaSoundType.WAITING_CALL);
    }

    @Override
    public void playMediaOnSecondUserJoined()
    {
    }

    @Override
    public void playMediaOnDisconnectToGroup(GroupId fromGroupWithAnotherGoingId)
    {
        // Only a disconnect whose next group is silence plays the disconnect message. A switch to
        // another group, or a null id, stops channel management instead.
        if (fromGroupWithAnotherGoingId != null && fromGroupWithAnotherGoingId.isSilenceGroupId())
        {
            final IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
            final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
            //play disconnect sound if it was disconnect from current group to silence
            mediaProxy.setupMediaPlayer(configurationsProxy.disconnectToSilenceMessageFileURL());
            mediaProxy.playMediaForGroupWithId(GroupId.SILENCE, 0);
        }
        else
        {
            stopManagingChannels();
        }
    }

    @Override
    public void playTempDisconnectStartedMessage()
    {
        // Nothing plays for a phone-call interruption or when a reconnect is already under way.
        // Otherwise a triple vibration plays immediately and the waiting-call sound follows on the
        // main thread.
        if (this.lastTempDisconnectStateTransitionReason.get() == Group.ConnectionStateTransitionReason.PHONE_CALL_INTERRUPTION)
        {
            return;
        }
        if (!afterReconnecting)
        {
            final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
            mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.TRIPLE_VIBRATION, false);
            mMainThreadHandler.post(
                    new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            mediaProxy.playMediaSound(ISdkProxy.MediaSoundType.WAITING_CALL, false);
                        }
                    }
            );
        }
    }

    @Override
    public void playTempDisconnectReconnectingMessage()
    {
    }

    @Override
    public void playTempDisconnectTimeoutMessage()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.setupMediaPlayer(null);
        mediaProxy.playMediaForGroupWithId(GroupId.SILENCE, 0);
    }

    @Override
    public void startManagingChannels()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.startManagingChannels();
    }

    @Override
    public void stopManagingChannels()
    {
        final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        mediaProxy.stopManagingChannels();
    }

    @Override
    public void notifyAboutMediaConnectingState()
    {
        SdkGroupUpdate sdkGroupUpdate = new SdkGroupUpdate();
        SdkGroup sdkGroup = sdkGroupInfo();
        sdkGroupUpdate.setSdkGroup(sdkGroup);
        // Reports TEMPORARY_RECONNECTING during a reconnect, MEDIA_CONNECTING when the group was
        // live before the user joined, and SERVER_CONNECTING otherwise. Only the reconnecting
        // state carries the stored reason.
        Group.ConnectionState connectionState = afterReconnecting ?
                Group.ConnectionState.TEMPORARY_RECONNECTING :
                (isGroupLiveBeforeCurrentUser(sdkGroup) ?
                        Group.ConnectionState.MEDIA_CONNECTING :
                        Group.ConnectionState.SERVER_CONNECTING);
        sdkGroupUpdate.setConnectionState(connectionState);
        sdkGroupUpdate.setStateTransitionReason(
                connectionState == Group.ConnectionState.TEMPORARY_RECONNECTING ?
                        lastTempDisconnectStateTransitionReason.get() :
                        Group.ConnectionStateTransitionReason.UNKNOWN
        );
        facade.get().sendNotification("SdkGroupConnectionStateUpdated", sdkGroupUpdate);
    }

    @Override
    public void notifyAboutConnectedState(final boolean success)
    {
        // The reconnect flag is read before it is cleared, because it decides whether this connect
        // follows a temporary disconnect.
        final boolean realConnectedStateForPrevMediaStateInfo = afterReconnecting;
        afterReconnecting = false;
        SdkGroupUpdate sdkGroupUpdate = new SdkGroupUpdate();
        SdkGroup sdkGroup = sdkGroupInfo();
        // After a reconnect from a connected, live group that now has at most one online user, the
        // left-alone timer starts at once. For example: two users were live and the other left
        // during the outage. The snapshot says connected and live, and one user is online, so the
        // timer starts.
        if (realConnectedStateForPrevMediaStateInfo && this.prevMediaStateInfo.get() != null &&
                this.prevMediaStateInfo.get().getStateId() == this.connectedStateId &&
                this.prevMediaStateInfo.get().isGroupIsLive() &&
                sdkGroup.getOnlineUserIds().size() <= 1)/*live*/
        {
            startLeftAloneAutoDisconnectTimer(true);
        }
        Group.ConnectionState innerConnectionStateForGroup = success ?
                Group.ConnectionState.CONNECTED : Group.ConnectionState.SERVER_CONNECTED;
        // A successful connect still reports SERVER_CONNECTED unless at least two users are
        // online. A failed connect always reports SERVER_CONNECTED.
        if (success && (sdkGroup.getOnlineUserIds() == null || sdkGroup.getOnlineUserIds().size() < 2))
        {
            innerConnectionStateForGroup = Group.ConnectionState.SERVER_CONNECTED;
        }
        sdkGroupUpdate.setSdkGroup(sdkGroup);
        sdkGroupUpdate.setConnectionState(innerConnectionStateForGroup);
        sdkGroupUpdate.setStateTransitionReason(Group.ConnectionStateTransitionReason.UNKNOWN);
        facade.get().sendNotification("SdkGroupConnectionStateUpdated", sdkGroupUpdate);
    }

    @Override
    public void setReconnectingState()
    {
        afterReconnecting = true;
    }

    /**
     * Sends current mic mute state to server.
     */
    @Override
    public void syncUserMutedState()
    {
        // The pending mute request is cancelled first, so only the newest state is sent. Muted is
        // sent as the inverse of the mic-enabled flag.
        ApiUtil.cancelOperation(changeMuteStateCall, "changeMuteStateCall", logger);
        IApiProxy apiProxy = (IApiProxy) facade.get().retrieveProxy("ApiProxy");
        IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
        changeMuteStateCall.set(apiProxy.setUserMuteState(!mediaProxy.getIsMicEnabled(), getGroupId()));
    }

    /**
     * Sends muted state to server and updates current user's state in connected group.
     */
    public void sendUserMutedOnServerConnectedWithMutedState(boolean muted)
    {
        // The server is told only when the server connect has succeeded. The local group state
        // below is updated in either case, as long as a non-silence group is set.
        if (isServerConnectOperationSucceeded.get())
        {
            ApiUtil.cancelOperation(changeMuteStateCall, "changeMuteStateCall", logger);

            IApiProxy apiProxy = (IApiProxy) facade.get().retrieveProxy("ApiProxy");
            changeMuteStateCall.set(apiProxy.setUserMuteState(muted, getGroupId()));
        }
        if (getGroupId() != null && !getGroupId().isSilenceGroupId())
        {
            SdkGroup connectedGroup = sdkGroupInfo();
            User loggedInUser = sdkProxy.get().loggedInUser();
            if (connectedGroup != null && loggedInUser.getUserId() != null)
            {
                final UserId userId = loggedInUser.getUserId();
                // A missing user state gets a default entry. It is added to a copy of the states
                // map, and the copy then replaces the group's map.
                GroupUserState userState = connectedGroup.getUsersStates() == null ?
                        null : connectedGroup.getUsersStates().get(userId);
                if (userState == null)
                {
                    userState = GroupUserState.defaultUserState(userId);
                    Map<UserId, GroupUserState> usersStates = connectedGroup.getUsersStates() == null ? new HashMap<UserId, GroupUserState>() : new HashMap<>(connectedGroup.getUsersStates());
                    usersStates.put(userId, userState);
                    connectedGroup.setUsersStates(usersStates);
                }
                GroupUserSessionState userSessionState = null;
                // Mute is recorded per session. Without a current session, nothing is marked muted
                // and the state-machine update is skipped, but the group notification is still
                // sent.
                Session session = getSessionProxy().getSession();
                if (session != null)
                {
                    userSessionState = userState.sessionStateBySessionId(session.getIdentifier());

                    if (userSessionState == null)
                    {
                        userSessionState = GroupUserSessionState.defaultUserSessionState(session.getIdentifier());
                        userState.getSessionStates().add(userSessionState);
                    }
                    userSessionState.setMuted(muted);
                }
                if (userSessionState != null)
                {
                    // The second argument says whether the user is among the group's online users.
                    // Avatar states are then rebuilt from the per-user state machines.
                    sdkProxy.get().updateCurrentUserStateInConnectedGroupWithState(userSessionState, connectedGroup.getOnlineUserIds().contains(userId));
                    connectedGroup.setAvatarStates(sdkProxy.get().translateUserStatesFSMsToAvatarStates());
                }
                facade.get().sendNotification("SdkGroupCurrentUserStateUpdated", connectedGroup);
            }
        }
    }

    @Override
    public void updateConnectedGroupWithConnectionInfo(final Map<String, Object> data)
    {
        // Marks the server connect as succeeded before applying the connect data, so later mute
        // changes are sent to the server.
        isServerConnectOperationSucceeded.set(true);
        sdkProxy.get().updateConnectedGroup(getGroupId(), data);
    }

    @Override
    public void updateDisconnectedGroup()
    {
        sdkProxy.get().updateDisconnectedGroup(getGroupId());
    }

    @Override
    public void updateGroupWithSipConnectData(Map<String, Object> data)
    {
    }

    @Override
    public void unmuteMicAndNotify(GroupId currentGroupId)
    {
        // Mic and speaker are reset only when the next group is silence; moving to another group
        // leaves them as they are.
        if (currentGroupId.isSilenceGroupId())
        {
            final IMediaProxy mediaProxy = (IMediaProxy) facade.get().retrieveProxy("MediaProxy");
            mediaProxy.unmuteMicOnDisconnectAndNotify();
            mediaProxy.disableSpeakerAndNotify();
        }
    }

    @Override
    public void notifyAboutTemporaryDisconnectedStateAndStartTimer()
    {
        SdkGroupUpdate sdkGroupUpdate = new SdkGroupUpdate();
        sdkGroupUpdate.setSdkGroup(sdkGroupInfo());
        sdkGroupUpdate.setConnectionState(Group.ConnectionState.TEMPORARY_DISCONNECTED);
        sdkGroupUpdate.setStateTransitionReason(lastTempDisconnectStateTransitionReason.get());
        // Any earlier countdown is cancelled before a new one is built. The timeout is read from
        // configuration in seconds, falling back to 1 if that fails.
        invalidateTemporaryDisconnectTimer();
        try
        {
            //getting temporary disconnect timeout
            final IConfigurationsProxy configurationsProxy =
                    (IConfigurationsProxy) facade.get().retrieveProxy("ConfigurationsProxy");
            temporaryDisconnectTimeout = configurationsProxy.getTemporaryDisconnectedTimeout();
        }
        catch (Exception e)
        {
            temporaryDisconnectTimeout = 1;
        }
        countdownSeconds = this.temporaryDisconnectTimeout;
        sdkGroupUpdate.setTemporaryDisconnectRemainingTime(countdownSeconds);
        sdkGroupUpdate.setDelayedConnectionRemainingTime(0);
        // The countdown runs for timeout * 1000 ms with 500 ms ticks. Each tick stores the whole
        // seconds left; the cast applies before the division, so 4,600 ms left stores 4. When the
        // countdown finishes, the FSM receives temporaryDisconnectTimedOut.
        temporaryDisconnectCountDownTimer = new CountDownTimer(this.temporaryDisconnectTimeout * 1000, COUNT_DOWN_INTERVAL)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                countdownSeconds = (int) millisUntilFinished / 1000;//timer ended after temporaryDisconnectTimeout seconds -1-
                if (temporaryDisconnectRemainingTimeListener != null)
                {
                    temporaryDisconnectRemainingTimeListener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish()
            {
                countdownSeconds = 0;//timer ended after temporaryDisconnectTimeout seconds -2-
                getFSMContext().temporaryDisconnectTimedOut();
            }
        };
        // The update goes out with the full timeout as its remaining time, before the countdown
        // starts.
        facade.get().sendNotification("SdkGroupConnectionStateUpdated", sdkGroupUpdate);
        temporaryDisconnectCountDownTimer.start();
    }

    @Override
    public void invalidateTemporaryDisconnectTimer()
    {
        if (temporaryDisconnectCountDownTimer != null)
        {
            temporaryDisconnectCountDownTimer.cancel();
            temporaryDisconnectCountDownTimer = null;
        }
        countdownSeconds = 0;
    }

    @Override
    public void notifyAboutTemporaryDisconnectTimedOut()
    {
        SdkGroupUpdate sdkGroupUpdate = new SdkGroupUpdate();
        sdkGroupUpdate.setSdkGroup(sdkGroupInfo());
        sdkGroupUpdate.setConnectionState(Group.ConnectionState.DISCONNECTED);
        sdkGroupUpdate.setStateTransitionReason(Group.ConnectionStateTransitionReason.UNKNOWN);
        facade.get().sendNotification("SdkGroupTemporaryDisconnectTimedOut", sdkGroupUpdate);
    }

    @Override
    public void notifyClientOnSystemFailedGroupConnection()
    {
        // The error type is captured now, while the failure type and group id are read later, when
        // the posted runnable runs on the main thread. A null error type becomes
        // SdkGeneralErrorType.
        final String errorType = getLastServerConnectionErrorType();
        mMainThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                sdkProxy.get().sendErrorMessage("SdkGroupConnectError",
                        null, getGroupId(), ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                        getLastServerConnectionSdkFailureType(),
                        errorType == null ?
                                "SdkGeneralErrorType" : errorType);
            }
        });
    }

    @Override
    public void notifyClientOnSystemFailedOnGroupDisconnect()
    {
        mMainThreadHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                sdkProxy.get().sendErrorMessage("SdkGroupDisconnectError",
                        null, getGroupId(), ISdkProxy.OnFailureTransitionType.NOT_DEFINED,
                        getLastServerConnectionSdkFailureType(),
                        "SdkGeneralErrorType");
            }
        });
    }

    @Override
    public void notifySystemOnMediaConnectionFailed()
    {
        getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
    }

    @Override
    public void notifyClientOnMediaWasBlockedOrFailed()
    {
        // A timed-out last attempt yields the media timeout notification. Any other failure goes
        // through the general connect error path.
        if (isLastMediaConnectionTimedOut)
        {
            mMainThreadHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    facade.get().sendNotification("SdkMediaConnectionTimedOut");
                }
            });
        }
        else
        {
            notifyClientOnSystemFailedGroupConnection();
        }
    }

    @Override
    public void notifySessionOnDisconnectEventStarted()
    {
        getSessionProxy().serverDisconnectEventWillBeIssued();
    }

    @Override
    public void notifySessionOnDisconnectEventSucceeded()
    {
        getSessionProxy().disconnectEventSucceeded();
    }

    @Override
    public void notifySessionOnDisconnectEventFailed()
    {
        getSessionProxy().disconnectEventFailed();
    }

    //--------------- imitating fsm state transitions ------------------

    public void connectToGroup(final GroupId groupId, final Map<String, ?> additionalInfoForConnect)
    {
        // Connecting again to the group already held throws IllegalArgumentException. Connect data
        // is computed for the target group before the FSM event, and the extra info is kept for
        // startServerConnectOperation.
        Preconditions.checkArgument(
                !groupId.equals(getGroupId()),
                "group state machine can't connect twice to same group"
        );
        getFSMContext().connectToGroup(groupId, groupConnectData(groupId));
        this.connectAdditionalInfo = additionalInfoForConnect;
    }

    public void connectionDelayEnded()
    {
        // Zeroes the shared countdown before the FSM leaves the delayed-connection state.
        this.countdownSeconds = 0;
        getFSMContext().connectionDelayEnded();
    }

    public void serverConnectedToGroup(GroupId groupId, Map<String, Object> data)
    {
        // Events for any group other than the current one are dropped with an error log, so late
        // replies for an abandoned group cannot move the machine.
        if (groupId.equals(getGroupId()))
        {
            getFSMContext().serverConnected(data);
        }
        else
        {
            printLogForWrongGroupId(groupId, "serverConnectedToGroup");
        }
    }

    public void serverConnectionFailedToGroup(GroupId groupId)
    {
        if (groupId.equals(getGroupId()))
        {
            getFSMContext().serverConnectionFailed();
        }
        else
        {
            printLogForWrongGroupId(groupId, "serverConnectionFailedToGroup");
        }
    }

    public void mediaChannelConnectedToGroup(GroupId groupId)
    {
        if (groupId.equals(getGroupId()))
        {
            getFSMContext().mediaChannelConnected();
        }
        else
        {
            printLogForWrongGroupId(groupId, "mediaChannelConnectedToGroup");
            logger.e("wrong groupId on mediaConnect", new Throwable(
                    "no mediaChannelConnectedToGroup transition when groupId " +
                            groupId +
                            " is not equal to " +
                            getGroupId()));
        }
    }

    public void mediaChannelDisconnectedFromGroup(GroupId groupId)
    {
        // A null id throws. Disconnect events are accepted for the current group and for the group
        // still being left, which resetAllAdditionalInfoOnFullyDisconnected(false) records in
        // disconnectingPrevGroupId.
        if (groupId == null)
        {
            throw new RuntimeException(
                    "mediaChannelDisconnectedFromGroup transition when groupId from mediaproxy is -null-");
        }
        else if (groupId.equals(disconnectingPrevGroupId.get()) || groupId.equals(getGroupId()))
        {
            getFSMContext().mediaChannelDisconnected();
        }
        else
        {
            printLogForWrongGroupId(groupId, "mediaChannelDisconnectedFromGroup");
            logger.e("wrong groupId on mediaDisconnect", new Throwable(
                    "no mediaChannelDisconnectedFromGroup transition when groupId " +
                            groupId +
                            " is not equal to " +
                            disconnectingPrevGroupId.get() +
                            " or to " +
                            getGroupId()));
        }
    }

    public void disconnectWithNextGroupId(GroupId groupId)
    {
        // The left-alone timer is stopped first so it cannot start its own disconnect during this
        // one.
        invalidateLeftAloneAutoDisconnectTimerForced(true);
        getFSMContext().disconnectWithNextGroupId(groupId);
    }

    public void serverDisconnectedFromGroup(GroupId groupId, boolean onFailure)
    {
        if (groupId.equals(disconnectingPrevGroupId.get()) || groupId.equals(getGroupId()))
        {
            getFSMContext().serverDisconnected();
        }
        else
        {
            printLogForWrongGroupId(groupId, "serverDisconnectedFromGroup");
        }
        //when left silence successfully from current group, need to mark group as offline on database
        if (onFailure)
        {
            //here can go not only left silence group, but just go silence on disconnect from connected group, so we mark silence going failed group as offline as well
            SdkGroup sdkGroup = sdkProxy.get().currentGroupInfoById(groupId);
            // With onFailure set, the group named by the event is handled whether or not it
            // matched. If it still lists online users, it is marked offline, saved to the database
            // and sent out as a real-time update.
            if (sdkGroup != null && !sdkGroup.getOnlineUserIds().isEmpty())
            {
                sdkGroup.setOffline();
                getDatabaseProxy().updateDatabaseWithGroup(sdkGroup);
                sdkProxy.get().sendNotification("SdkGroupsRealTimeUpdated", new ImmutableList.Builder<SdkGroup>().add(sdkGroup).build());
            }
        }
    }

    public void serverDisconnectionFailedFromGroup(GroupId groupId)
    {
        if (groupId.equals(disconnectingPrevGroupId.get()) || groupId.equals(getGroupId()))
        {
            getFSMContext().serverDisconnectionFailed();
        }
        else
        {
            printLogForWrongGroupId(groupId, "serverDisconnectionFailedFromGroup");
        }
    }

    public void sipAddressReceived(Map<String, Object> addressData, GroupId groupId)
    {
        if (groupId.equals(getGroupId()))
        {
            getFSMContext().sipAddressReceived(addressData);
        }
        else
        {
            printLogForWrongGroupId(groupId, "sipAddressReceived");
        }
    }

    public void sipAddressReceivingFailedForGroup(GroupId groupId)
    {
        if (groupId.equals(getGroupId()))
        {
            getFSMContext().sipAddressReceivingFailed();
        }
        else
        {
            printLogForWrongGroupId(groupId, "sipAddressReceivingFailedForGroup");
        }
    }

    public void establishConnectionToRealChannel(final boolean withSound)
    {
        // The FSM event runs first. With withSound, the second-user-joined notification is then
        // posted to the main thread, carrying the group id read at that time.
        getFSMContext().establishConnectionToRealChannel(withSound);
        if (withSound)
        {

            final Handler handlerForNotifying = new Handler(Looper.getMainLooper());
            handlerForNotifying.post(new Runnable()
            {
                @Override
                public void run()
                {
                    facade.get().sendNotification("SdkSecondUserJoinedGroupCall",
                            getGroupId());
                }
            });
        }
    }

    public void disconnectRealChannel(final boolean needToFirePlayFinished)
    {
        getFSMContext().disconnectRealChannel(needToFirePlayFinished);
    }

    public void reconnect()
    {
        getFSMContext().reconnect();
    }

    public void sessionTemporaryDisconnected(final Group.ConnectionStateTransitionReason temporaryDisconnectStateTransitionReason)
    {
        getFSMContext().sessionTemporaryDisconnected(temporaryDisconnectStateTransitionReason);
    }

    public void fullyDisconnectWithNoAction()
    {
        // Unlike disconnectWithNextGroupId, this leaves the left-alone timer untouched and always
        // targets the silence group.
        getFSMContext().disconnectWithNextGroupId(silenceGroupId());
    }

    @Override
    public void dummySMClearStateFire()
    {
        logger.d("[dummySMClearStateFire has been called]");
    }

    void printLogForWrongGroupId(GroupId groupId, String from)
    {
        logger.e(from + " - input groupId (" + groupId + ") doesnt equal to current groupId (" +
                getGroupId() + ") ");
    }

    @Override
    public void markTaskAsEnded()
    {
    }

    @Override
    public void markTaskAsStarted()
    {
    }

}

/*
 * Manages the SDK's user session: it starts the session on a timer thread through the API proxy,
 * holds the returned session and its expiration, and drives SessionProxyFSMContext, whose states
 * are turned into the connection states reported to the client. A start runs as run() 200 ms after
 * startSession(). Success posts a started event on a dedicated handler thread. Failure goes to
 * startFailed and, through notifyClientOnSessionStartFailed, to client notifications that are
 * gated by a retry counter. An expiration timer posts a sessionExpired event on the main thread,
 * and a registered connectivity receiver triggers group relisting or a networkNotReachable event.
 * The last session identifier is kept in default shared preferences so the next start can send it
 * to the server.
 */
package com.belravan.client.sdk.internal.session;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.belravan.client.sdk.IConfigurationsProxy;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.session.GroupsListLoadInfo;
import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.session.Session;
import com.belravan.client.sdk.dataobjects.session.SessionStartData;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.ISessionProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.UserNotificationsProxy;
import com.belravan.client.sdk.internal.modules.chat.ChatMediaProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;
import com.belravan.client.sdk.internal.realtimeUpdates.ListenRealtimeUpdatesModule;
import com.belravan.client.sdk.mediators.IProgressMediator;
import com.belravan.client.sdk.util.Foreground;
import com.belravan.client.sdk.util.Logger;
import com.belravan.client.sdk.util.LoggerPrintStream;
import com.belravan.client.sdk.util.NetworkReceiver;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.puremvc.java.multicore.interfaces.IFacade;
import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class SessionProxy
        extends Proxy implements ISessionProxy, Runnable, NetworkReceiver.OnNetworkChangedListener {

    /**
     * Preference key under which the last known session identifier is kept, so
     * getLastActiveSessionIdentifier and the next start request still have it after the in-memory
     * session is cleared.
     */
    private static final String USER_SESSION_OLD_IDENTIFIER_KEY = "user_s_old_identifier";

    /**
     * Seconds of remaining lifetime at or below which isSessionExpired treats a session as
     * expired. For example, 0.015 s left counts as expired and 0.05 s does not.
     */
    private static final double THRESHOLD_BEFORE_EXPIRATION = 0.02;
    /**
     * Posts work to the main thread: the sessionExpired FSM event, delayed user-event processing,
     * progress completion and the run-stopped group update.
     */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private Logger logger = new Logger(this);

    private Context context;
    private SessionStartData sessionStartData;
    private String oldSessionIdentifier;
    private ListenRealtimeUpdatesModule listenRealtimeUpdatesModule;
    private NetworkReceiver networkReceiver;
    /**
     * Created lazily, together with mHandlerThread, by the first successful run(). It then carries
     * every FSM started event on that one background thread.
     */
    private Handler mHandler = null;
    private HandlerThread mHandlerThread = null;

    private final WeakReference<IFacade> facadeWeakReference;

    /**
     * Pending start task from startSession. invalidateSessionTimer cancels it and sets it to null.
     */
    private TimerTask scheduledTimer;

    /**
     * Pending expiry task. It is only read or replaced while sessionExpirationTimerLock is held.
     */
    private TimerTask sessionExpirationTimer;
    /**
     * Guards the session field. ReentrantLock lets getSession call isSessionExpired and setSession
     * while already holding it.
     */
    private final Lock sessionAccessLock = new ReentrantLock();
    /**
     * Serialises run() against stop() and guards retriesCounter updates. It is reentrant, so
     * stop() can call resetRetriesCounter while holding it.
     */
    private final Lock sessionRunLock = new ReentrantLock();
    private final Lock sessionExpirationTimerLock = new ReentrantLock();
    /**
     * Taken only in rejectExternalEvents while it reads listLoadInfo. The other methods that touch
     * listLoadInfo synchronise on this object instead.
     */
    private final Lock listLoadInfoAccessLock = new ReentrantLock();
    /**
     * True until setFirstSessionStart(false) is called. While true,
     * serviceConnectionStateInSyncForClient hides failures, and notifyClientOnSessionStartFailed
     * waits for the full retry budget.
     */
    private final AtomicReference<Boolean> isFirstSessionStartInProcess = new AtomicReference<>(true);
    private final AtomicReference<Boolean> isBlockedForExternalEvents = new AtomicReference<>(false);
    /**
     * Null while the client has not been told of a connection failure. Otherwise it holds the
     * failure state last reported. It is cleared by stop() and by each successful start.
     */
    private final AtomicReference<ISdkProxy.ServiceConnectionState> clientNotifiedFailureState = new AtomicReference<>(null);
    /**
     * Reason recorded for the last session end. It is read when hiding failures after the app went
     * to background and when reporting a stopped session run.
     */
    private final AtomicReference<SessionEndTransitionReason> sessionEndTransitionReason =
            new AtomicReference<>(SessionEndTransitionReason.UNKNOWN);

    /**
     * FSM state ids, cached once in the constructor so that state checks compare plain ints. The
     * "fully established" id is the ListeningUpdates state.
     */
    private final int fullyEstablishedStateId;
    private final int waitingForUpdateStateId;
    private final int listGroupsReceivingStateId;
    private final int startingStateId;
    private final int notStartedStateId;

    /**
     * Shared timer that runs both the delayed start task and the expiry task on its own thread.
     * The constructor rejects null.
     */
    private final Timer timer;

    private SessionProxyFSMContext _fsm;

    private Session session;

    /**
     * Gate checked by run(). startSession sets it, and stop() and a failed start clear it, so a
     * start task that fires after a stop reports failure instead of starting.
     */
    private boolean threadShouldRun;

    /**
     * Counts consecutive start attempts. run() increments it before each attempt and resets it to
     * 0 on success, on stop() and when a failure will not be retried.
     */
    private int retriesCounter;

    /**
     * Parameters for session-driven group listing. After each list result they are reset to the
     * defaults in resetListLoadInfo.
     */
    private GroupsListLoadInfo listLoadInfo;

    /**
     * Builds the FSM with debug output on, prepares default list-load parameters, reads the
     * persisted session id and creates the realtime-updates module. The facade must still be
     * reachable at this point, because the module takes the referent directly.
     */
    public SessionProxy(Context context, IFacade facade, Timer timer) {
        super("SessionProxy");

        this.context = context;
        this.facadeWeakReference = new WeakReference<>(facade);
        // Preconditions.checkNotNull throws NullPointerException for a null timer, so construction
        // fails early instead of at the first schedule call.
        this.timer = Preconditions.checkNotNull(timer);

        _fsm = new SessionProxyFSMContext(this);
        // Route FSM debug output to the logger
        PrintStream debugStream = new LoggerPrintStream(logger);
        _fsm.setDebugStream(debugStream);
        // Debug output is always enabled. Every FSM transition is written through the
        // LoggerPrintStream into this class's logger.
        _fsm.setDebugFlag(true);

        listLoadInfo = new GroupsListLoadInfo();
        // Resets the new object to the session-trigger defaults: one page, no skipped groups and
        // no progress indicator.
        resetListLoadInfo();
        // Must run after the context is set, because it reads default shared preferences from that
        // context.
        loadOldSessionInfo();

        // Realtime module
        listenRealtimeUpdatesModule = new ListenRealtimeUpdatesModule(facadeWeakReference.get());

        // Resolves the generated FSM state objects to their numeric ids once, for the comparisons
        // in the state-query methods.
        this.notStartedStateId = SessionProxyFSMContext.SessionProxyMap.NotStarted.getId();
        this.startingStateId = SessionProxyFSMContext.SessionProxyMap.Starting.getId();
        this.listGroupsReceivingStateId = SessionProxyFSMContext.SessionProxyMap.ListGroupsReceiving.getId();
        this.fullyEstablishedStateId = SessionProxyFSMContext.SessionProxyMap.ListeningUpdates.getId();
        this.waitingForUpdateStateId = SessionProxyFSMContext.SessionProxyMap.WaitingForUpdate.getId();
    }

    /**
     * Registers for connectivity broadcasts only once the proxy is registered with the facade.
     * onActiveNetworkChanged then receives each change.
     */
    @Override
    public void onRegister() {
        super.onRegister();

        // Network Change Receiver
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver(this);
        context.registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Unregisters the receiver created in onRegister. The null check covers removal without a
     * prior registration.
     */
    @Override
    public void onRemove() {
        super.onRemove();

        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Looks the API proxy up by name on each call. It depends on the facade behind the weak
     * reference still being alive.
     */
    private ApiProxy getApiProxy() {
        return (ApiProxy) facadeWeakReference.get().retrieveProxy("ApiProxy");
    }

    private UserNotificationsProxy getUserNotificationsProxy() {
        return (UserNotificationsProxy) facadeWeakReference.get().retrieveProxy("UserNotificationsProxy");
    }

    /**
     *  Session FSM
     */
    public SessionProxyFSMContext getFSMContext() { return _fsm; }

    @SuppressWarnings("all")
    private SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns true only when the system reports an active network that is connected. It returns
     * false when there is no active network at all.
     */
    public boolean isNetworkReachable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * The relist is skipped when the SDK's API configuration is a call assistant. It reuses the
     * current listLoadInfo, so any parameters left by a pending list request are kept.
     */
    @Override
    public void onActiveNetworkChanged(boolean isConnected) {
        //  if network changes to connected state while user is loggedIn - re-list groups trigger
        //  if network changes to disconnected state while user is logged in - report network not reachable

        if (isConnected && getApiProxy().isUserLoggedInAndVerified()) {
            if (!((SdkProxy)getFacade().retrieveProxy("SdkProxy")).getApiConfiguration().isCallAssistant()) {
                getFSMContext().startListingGroups(listLoadInfo);
            }
        } else if (!isConnected && getApiProxy().isLoggedIn()) {
            networkNotReachable();
        }
    }

    /**
     *  Waits until the FSM is out of transition and returns the current state id
     */
    private int syncGetCurrentFSMState() {
        // Spins without sleeping until the FSM is not in transition. If reading the state throws,
        // the error is logged and the whole wait is repeated through the call at the end, so the
        // method returns only after a state id has been read.
        while (getFSMContext().isInTransition()) {}
        try {
            return getFSMContext().getState().getId();
        } catch(Exception e) {
            logger.e("-syncGetCurrentFSMState exception: " + e);
        }

        return syncGetCurrentFSMState();
    }

    @Override
    public boolean isInFullyEstablishedState() {
        return isInFullyEstablishedStateGetInSync(false);
    }

    /**
     * With shouldGetInSync false the state is read at once, without waiting for a transition to
     * finish. A read that throws is printed and yields false.
     */
    private boolean isInFullyEstablishedStateGetInSync(boolean shouldGetInSync) {
        boolean isValueAligned = false;
        if (shouldGetInSync) {
        	isValueAligned = syncGetCurrentFSMState() == fullyEstablishedStateId;
        } else {
            try {
            		isValueAligned = getFSMContext().getState().getId() == fullyEstablishedStateId;
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
        return isValueAligned;
    }

    /**
     * Maps FSM states to client connection states. Starting and ListGroupsReceiving become
     * RESTARTING_CONNECTION, ListeningUpdates and WaitingForUpdate become CONNECTION_ESTABLISHED,
     * and any other state, for example NotStarted, becomes NO_CONNECTION.
     */
    public ISdkProxy.ServiceConnectionState serviceConnectionStateInSync() {
        int state = syncGetCurrentFSMState();

        ISdkProxy.ServiceConnectionState currConnectionState =
                ISdkProxy.ServiceConnectionState.NO_CONNECTION;
        if (state == startingStateId ||
                state == listGroupsReceivingStateId) {
            currConnectionState = ISdkProxy.ServiceConnectionState.RESTARTING_CONNECTION;
        } else if (state == fullyEstablishedStateId || state == waitingForUpdateStateId) {
            currConnectionState = ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
        }
        return currConnectionState;
    }

    /**
     * During the first session start or after the app went to background, and while the client
     * has not been notified of a failure => return CONNECTION_ESTABLISHED
     */
    @Override
    public ISdkProxy.ServiceConnectionState serviceConnectionStateInSyncForClient() {
        // While the real state is not established, the result is hidden as CONNECTION_ESTABLISHED
        // only if a failure has not yet been recorded. For example, during the first start in the
        // Starting state with nothing recorded, the client sees CONNECTION_ESTABLISHED.
        ISdkProxy.ServiceConnectionState connectionStateResult = serviceConnectionStateInSync();
        if (connectionStateResult != ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED &&
                (isFirstSessionStartInProcess.get() ||
                sessionEndTransitionReason.get() == SessionEndTransitionReason.APP_WENT_BACKGROUND) &&
                clientNotifiedFailureState.get() == null) {
            return ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED;
        }
        // Once no hiding applies, the non-established state is recorded. Later calls stop hiding
        // it until stop() or a successful start clears the record.
        if (connectionStateResult != ISdkProxy.ServiceConnectionState.CONNECTION_ESTABLISHED) {
            clientNotifiedFailureState.set(connectionStateResult);
        }

        return connectionStateResult;
    }

    @Override
    public int getNumberOfServiceConnectionFailedStartAttempts() {
        return retriesCounter;
    }

    /**
     * An expired session, or one for which the expiry check fails, is dropped here. Callers
     * therefore get either a live session or null, and never a stale one.
     */
    @Override
    public Session getSession() {
        sessionAccessLock.lock();
        try {
            if (isSessionExpired()) {
                if (session != null) {
                    logger.d("SessionProxy.getSession non-null session expired with date " +
                            session.getExpiration() + " -> cleaning it up...");
                }
                setSession(null);
            }
            return this.session;
        } finally {
            sessionAccessLock.unlock();
        }
    }

    /**
     * Setting null does not remove the persisted identifier; only a non-empty identifier
     * overwrites it.
     */
    public void setSession(Session session) {
        sessionAccessLock.lock();
        this.session = session;
        updateOldSessionIdentifierWithSession(session);
        sessionAccessLock.unlock();
    }

    public SessionStartData getSessionStartData() {
        return sessionStartData;
    }

    public void setSessionStartData(SessionStartData sessionStartData) {
        this.sessionStartData = sessionStartData;
    }

    /**
     * When the held session has the same identifier, only the expiration is moved, and only
     * forward. For example, with 60 s left and 90 s offered, it becomes 90 s, while 50 s offered
     * changes nothing. A different or first session replaces the old one and persists its id.
     * newSession must be non-null while a session is held, because its identifier is read. The
     * expiry timer is rescheduled after the lock is released, and only when something changed.
     */
    @Override
    public void updateWithSession(Session newSession) {
        boolean shouldFixExpirationTime = false;
        sessionAccessLock.lock();
        try {
            if (this.session != null && this.session.getIdentifier().equals(newSession.getIdentifier())) {
                if (DateTimeComparator.getInstance().compare(this.session.getExpiration(),
                        newSession.getExpiration()) < 0) {
                    this.session.setExpiration(newSession.getExpiration());
                    shouldFixExpirationTime = true;
                }
            } else {
                this.session = newSession;
                updateOldSessionIdentifierWithSession(this.session);
                shouldFixExpirationTime = true;
            }
        } finally {
            sessionAccessLock.unlock();
        }

        if (shouldFixExpirationTime) {
            triggerSessionExpirationTimeFix();
        }
    }

    @Override
    public String getActiveSessionIdentifier() {
        // Goes through getSession, so an expired session is cleared and null is returned.
        Session session = this.getSession();
        if (session != null) {
            return session.getIdentifier();
        }
        return null;
    }

    @Override
    public String getLastActiveSessionIdentifier() {
        final String activeSessionIdentifier = this.getActiveSessionIdentifier();
        // Falls back to the persisted identifier when there is no live session or its identifier
        // is empty. The result can still be null when nothing was ever stored.
        return Strings.isNullOrEmpty(activeSessionIdentifier) ? oldSessionIdentifier : activeSessionIdentifier;
    }

    public boolean isBlockedForExternalEvents() {
        return isBlockedForExternalEvents.get();
    }

    private void setBlockedForExternalEvents(boolean isBlockedForExternalEvents) {
        this.isBlockedForExternalEvents.set(isBlockedForExternalEvents);
    }

    private void loadOldSessionInfo() {
        SharedPreferences preferences = getSharedPreferences();
        oldSessionIdentifier = preferences.getString(USER_SESSION_OLD_IDENTIFIER_KEY, null);
    }

    /**
     * Updates the in-memory copy right away. apply() writes the preference asynchronously.
     */
    private void updateOldSessionIdentifierWithSession(Session session) {
        if (session != null && !Strings.isNullOrEmpty(session.getIdentifier())) {
            SharedPreferences preferences = getSharedPreferences();
            oldSessionIdentifier = session.getIdentifier();
            preferences.edit().putString(USER_SESSION_OLD_IDENTIFIER_KEY, oldSessionIdentifier).apply();
        }
    }

    /**
     * Clears both the in-memory and the stored copy. A later start then sends a null previous
     * identifier.
     */
    @Override
    public void removeOldSessionIdentifier() {
        oldSessionIdentifier = null;
        SharedPreferences preferences = getSharedPreferences();
        preferences.edit().remove(USER_SESSION_OLD_IDENTIFIER_KEY).apply();
    }

    public void setFirstSessionStart(boolean isFirst) {
        isFirstSessionStartInProcess.set(isFirst);
    }

    public void setSessionEndTransitionReason(SessionEndTransitionReason sessionEndTransitionReason) {
        this.sessionEndTransitionReason.set(sessionEndTransitionReason);
    }

    void setSessionSubscribed(boolean isSessionSubscribed) {
    }

    /**
     * Both entry points only fire the FSM start event; the flag tells the FSM whether this start
     * comes from app start.
     */
    @Override
    public void makeSessionStartOnAppStart() {
        getFSMContext().start(true);
    }

    @Override
    public void triggerNormalSessionStart() {
        getFSMContext().start(false);
    }

    /**
     * Arms the run flag and schedules run() on the shared timer after 200 ms. The new task
     * replaces the reference in scheduledTimer, and only that reference is cancelled by
     * invalidateSessionTimer.
     */
    public void startSession() {
        threadShouldRun = true;

        logger.d("SessionProxy.start - scheduled starting new session");
        scheduledTimer = newTimerTask();
        timer.schedule(scheduledTimer, 200);
    }

    /**
     * A fresh TimerTask is needed for each schedule, because a java.util.Timer task cannot be
     * scheduled twice.
     */
    private TimerTask newTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                SessionProxy.this.run();
            }
        };
    }

    private void invalidateSessionTimer() {
        if (scheduledTimer != null) {
            scheduledTimer.cancel();
        }
        scheduledTimer = null;
    }

    /**
     * Also called while triggerSessionExpirationTimeFix holds the same lock. The reentrant lock
     * allows that nested acquire.
     */
    private void invalidateExpirationTimer() {
        sessionExpirationTimerLock.lock();
        try {
            if (sessionExpirationTimer != null) {
                sessionExpirationTimer.cancel();
            }
            sessionExpirationTimer = null;
        } finally {
            sessionExpirationTimerLock.unlock();
        }
    }

    @Override
    public void stop() {
        stop(SessionEndTransitionReason.GENERAL);
    }

    @Override
    public void stopOnLogout() {
        stop(SessionEndTransitionReason.LOGOUT);
    }

    /**
     * Holding the run lock keeps a concurrently firing run() from starting a session halfway
     * through the stop. Clearing the flag first also makes a start task that fires later report
     * failure instead of starting.
     */
    @Override
    public void stop(SessionEndTransitionReason reason) {
        logger.d("SessionProxy.stop has been called");
        sessionRunLock.lock();

        try {
            threadShouldRun = false;
            invalidateSessionTimer();

            invalidateExpirationTimer();

            resetRetriesCounter();

            clientNotifiedFailureState.set(null);

            // The true argument is passed only here. The realtime stop calls elsewhere in this
            // class pass false.
            listenRealtimeUpdatesModule.stopAndClearChannels(true);

            ApiProxy apiProxy = getApiProxy();
            // The server-side end call is made only while the API proxy reports a logged-in user.
            if (apiProxy.isLoggedIn()) {
                apiProxy.endSession(reason);
            }

            // If the FSM is in the middle of a transition, the endSession event is not sent from
            // here.
            if (!getFSMContext().isInTransition()) {
                logger.d("-SessionProxy.stop -> fsmContext endSession-");
                getFSMContext().endSession(reason);
            }
        } finally {
            sessionRunLock.unlock();
        }
    }

    private void resetRetriesCounter() {
        sessionRunLock.lock();

        retriesCounter = 0;

        sessionRunLock.unlock();
    }

    /**
     * Runs on the timer thread. Each exit path releases the run lock before it hands off to the
     * FSM, stop() or startFailed.
     */
    @SuppressWarnings("all")
    @Override
    public void run() {
        sessionRunLock.lock();

        //noinspection ConstantConditions
        if (!threadShouldRun) {
            // A start that fires after stop() cancels both timers and reports a NOT_DEFINED
            // general failure instead of contacting the server.
            invalidateSessionTimer();

            invalidateExpirationTimer();

            sessionRunLock.unlock();

            SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
            SdkErrorMessage errorMessage = sdkProxy.createErrorMessageWithMessage("start session should not run",
                    null, ISdkProxy.OnFailureTransitionType.NOT_DEFINED,
                    ISdkProxy.SdkFailureType.GENERAL, "SdkGeneralErrorType");
            startFailed(errorMessage);
            return;
        }

        // Early exit if not logged in
        if (!getApiProxy().isLoggedIn()) {
            // The lock is released first. stop() then acquires and releases it again on its own.
            sessionRunLock.unlock();
            stop(); // will do invalidateSessionTimer(); too
            return;
        }

        Session tempSession;
        SdkErrorMessage sdkErrorMessage = null;
        // Incremented before the request, so the first attempt counts as 1 in
        // notifyClientOnSessionStartFailed.
        retriesCounter++;

        logger.d("-session start retry counter equals = " + retriesCounter);

        SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");

        try {
            Map<String, Object> requestParams = new HashMap<>();
            boolean isReconnectOperation = false;
            // When groups are temporarily disconnected, the start is sent as a reconnect carrying
            // the left-alone-on-others timeout. Otherwise reconnect_timeout is 0 and the start is
            // not marked as a reconnect.
            if (sdkProxy.getGroupsStateMachine().isInTemporaryDisconnectedState(true)) {
                IConfigurationsProxy configurationsProxy = (IConfigurationsProxy) getFacade()
                        .retrieveProxy("ConfigurationsProxy");

                int reconnectAutoDisconnectTimeout = configurationsProxy
                        .getLeftAloneOnOthersReconnectAutoDisconnectTimeout();

                // A configured value of 0 falls back to the plain left-alone timeout.
                if (reconnectAutoDisconnectTimeout == 0) {
                    reconnectAutoDisconnectTimeout = configurationsProxy
                            .getLeftAloneAutoDisconnectTimeout();
                }

                requestParams.put("reconnect_timeout", reconnectAutoDisconnectTimeout);
                isReconnectOperation = true;
            } else {
                requestParams.put("reconnect_timeout", 0);
            }
            // Sends the persisted previous identifier, so the server can relate the new session to
            // the old one.
            tempSession = getApiProxy().startSession(oldSessionIdentifier, isReconnectOperation,
                    requestParams);

            sdkErrorMessage = null;
            setSession(tempSession);
        } catch (IOException e) {
            // For IO failures the session is cleared. The error text is the exception message, or
            // its toString() when the message is empty, and the failure type comes from
            // RetryInterceptor.
            setSession(null);

            String errorMessageString = !Strings.isNullOrEmpty(e.getMessage()) ? e.getMessage() : e.toString();
            sdkErrorMessage = sdkProxy.
                    createErrorMessageWithMessage(errorMessageString, null,
                            ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                            RetryInterceptor.failureTypeFromErrorMessage(e),
                            "SdkGeneralErrorType");
        }

        // Re-read through getSession, which also drops a session returned already within the
        // expiry threshold. In that case sdkErrorMessage is still null and startFailed receives
        // null.
        tempSession = getSession();

        if (tempSession == null) { // completely failed block
            logger.e("SessionProxy.run couldn't create or renew session....");
            // The flag is cleared so that a start task firing later does not retry silently; a new
            // start must go through startSession again.
            threadShouldRun = false;

            invalidateSessionTimer();

            sessionRunLock.unlock();

            startFailed(sdkErrorMessage);
        } else { // ok block
            invalidateSessionTimer();

            retriesCounter = 0;

            clientNotifiedFailureState.set(null);

            logger.d("-session start has succeeded and we reset retry counter");

            // The handler thread is created only once and then reused for every later successful
            // start.
            if (mHandlerThread == null) {
                startHandlerThread();
            }
            final Session startedSession = tempSession;
            // The FSM started event runs on the handler thread, not on the timer thread that made
            // the network call.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    getFSMContext().started(startedSession);
                }
            });
            sessionRunLock.unlock();
        }
    }

    private void startHandlerThread() {
        mHandlerThread = new HandlerThread("SessionProxyTransitionThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * True only when the session is not expired, the FSM settles in ListeningUpdates and the
     * realtime module reports that it is running.
     */
    @Override
    public boolean systemIsRunning() {
        boolean isSystemRunning = false;
        if (!isSessionExpired()) {
            isSystemRunning = isInFullyEstablishedStateGetInSync(true)
                    && listenRealtimeUpdatesModule.getIsRunning();
        }
        return isSystemRunning;
    }

    /**
     * Any exception while computing the remaining time is treated as expired. That makes
     * getSession drop the session rather than keep one of unknown validity.
     */
    @Override
    public boolean isSessionExpired() {
        sessionAccessLock.lock();
        try {
            if (session != null) {
                double secondsUntilExpiration = getApiProxy().secondsUntilExpirationForOnServerExpirationDate(session.getExpiration());
                return secondsUntilExpiration <= THRESHOLD_BEFORE_EXPIRATION;
            } else {
                logger.d("SessionProxy.isSessionExpired session is currently null... returning true");
                return true;
            }
        } catch (Exception e) {
            logger.e("SessionProxy.isSessionExpired exception = " + e);
            return true;
        } finally {
            sessionAccessLock.unlock();
        }
    }

    private DateTime getSessionExpiration() {
        sessionAccessLock.lock();
        try {
            return session != null ? session.getExpiration() : null;
        } finally {
            sessionAccessLock.unlock();
        }
    }

    /**
     * Always cancels the previous expiry task first, so at most one is pending. An already expired
     * session fires the transition immediately. Otherwise a task is scheduled for the remaining
     * time. If the session disappears between the two reads, the new task is created but never
     * scheduled.
     */
    @Override
    public void triggerSessionExpirationTimeFix() {
        sessionExpirationTimerLock.lock();
        try {
            invalidateExpirationTimer();

            if (isSessionExpired()) {
                if (session != null) makeTransitionOnSessionExpired();
            } else {
                // start timer
                sessionExpirationTimer = newExpireSessionTimerTask();

                DateTime expirationDate = getSessionExpiration();
                if (expirationDate != null) {
                    double secondsToExpiration = getApiProxy().secondsUntilExpirationForOnServerExpirationDate(expirationDate);
                    // The remaining seconds are rounded up to whole milliseconds and clamped at 0.
                    // For example, 12.7 seconds schedules the task at 12700 ms, so it does not
                    // fire before expiry.
                    timer.schedule(sessionExpirationTimer, Math.max(0L, (long) Math.ceil(secondsToExpiration * 1000)));
                }
            }
        } finally {
            sessionExpirationTimerLock.unlock();
        }
    }

    private TimerTask newExpireSessionTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                makeTransitionOnSessionExpired();
            }
        };
    }

    /**
     * Ends the FSM wait and run-lock step early when the session turns out not to be expired. This
     * covers an expiry task that fires after updateWithSession extended the expiration.
     */
    private void makeTransitionOnSessionExpired() {
        if (!isSessionExpired()) {
            return;
        }
        // Busy-waits until the FSM is not in transition, logging on every pass.
        while (getFSMContext().isInTransition()) {
            logger.d("mContext in transition.... waiting to set expired");
        }
        // tryLock does not block. The re-check and post happen whether or not the lock was
        // obtained, and the lock is released only if it was.
        boolean isLockAcquired = sessionRunLock.tryLock();
        try {
            // Re-check once again to be sure
            if (isSessionExpired()) {
                // The sessionExpired event is posted to the main thread, so the FSM transition
                // runs there and not on the timer thread.
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        logger.d("SessionProxy: non-null session is expired with date " +
                                getSessionExpiration() + ", making sessionExpired transition...");
                        getFSMContext().sessionExpired();
                    }
                });
            }
        } finally {
            if (isLockAcquired) sessionRunLock.unlock();
        }
    }

    public void startFailed(SdkErrorMessage sdkErrorMessage) {
        getFSMContext().startFailed(sdkErrorMessage);
    }

    public void networkNotReachable() {
        getFSMContext().networkNotReachable();
    }

    /**
     * Stores a new GroupsListLoadInfo built from the argument, not the caller's instance.
     */
    @Override
    public synchronized void setListLoadInfo(GroupsListLoadInfo listGroupsLoadInfo) {
        listLoadInfo = new GroupsListLoadInfo(listGroupsLoadInfo);
    }

    /**
     * Restores the defaults used when the session itself triggers a relist: SESSION_TRIGGER, no
     * progress indicator, one page and no skipped groups.
     */
    private synchronized void resetListLoadInfo() {
        listLoadInfo.setTriggerType(ISdkProxy.OperationTriggerType.SESSION_TRIGGER);
        listLoadInfo.setShowsProgressIndicator(false);
        listLoadInfo.setLoadPagesNumber(1);
        listLoadInfo.setSkipGroupsNumber(0);
    }

    /**
     * Works on a new object built from the stored parameters with history loading switched on, so
     * the stored listLoadInfo is not changed.
     */
    public synchronized void loadListOfGroups() {
        SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
        GroupsListLoadInfo listGroupsLoadInfo = new GroupsListLoadInfo(listLoadInfo);
        listGroupsLoadInfo.setShouldLoadHistory(true);
        sdkProxy.listGroupsWithLoadInfo(listGroupsLoadInfo, true);
    }

    public void retrieveListOfGroupsWithInfo(GroupsListLoadInfo listGroupsLoadInfo) {
        SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
        sdkProxy.listGroupsWithLoadInfo(listGroupsLoadInfo, true);
    }

    public void startListingGroups(GroupsListLoadInfo listGroupsLoadInfo) {
        setListLoadInfo(listGroupsLoadInfo);
        getFSMContext().startListingGroups(listGroupsLoadInfo);
    }

    /**
     * The parameters are reset only after the FSM event, so the event handling still sees the
     * values the finished request used.
     */
    public void listGroupsReceived() {
        getFSMContext().listGroupsReceived();
        resetListLoadInfo();
    }

    public void listGroupsFailed(SdkErrorMessage errorMessage) {
        getFSMContext().listGroupsFailed(errorMessage);
        resetListLoadInfo();
    }

    @Override
    public void registerRealTimeUpdateChannel(RealTimeChannel channel) {
        listenRealtimeUpdatesModule.registerRealTimeUpdateChannel(channel);
    }

    public void markTaskAsStarted() {
    }

    public void markTaskAsEnded() {
    }

    /**
     * Listening is blocked only if all of these hold: the app is in background, no delayed message
     * notifications exist, the groups state machine is disconnected and, checked last, no chat
     * media is waiting to upload.
     */
    public void continueListenRealTimeUpdates() {
        SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
        boolean shouldBlockByMessages = Foreground.get().isBackground() &&
                !getUserNotificationsProxy().hasDelayedMessageNotifications() &&
                sdkProxy.getGroupsStateMachine().isInDisconnectedState(true);

        if (shouldBlockByMessages) {
            ChatMediaProxy chatMediaProxy =
                    (ChatMediaProxy) getFacade().retrieveProxy("ChatMediaProxy");
            shouldBlockByMessages = !chatMediaProxy.hasMessagesForUploading();
        }

        listenRealtimeUpdatesModule.continueListenRealTimeUpdates(shouldBlockByMessages);
    }

    @Override
    public void startListenRealTimeUpdates() {
        listenRealtimeUpdatesModule.startListenRealTimeUpdates();
    }

    @Override
    public void stopListenRealTimeUpdates() {
        listenRealtimeUpdatesModule.stopAndClearChannels(false);
    }

    public void markListenRealTimeUpdatesCallFinished(Call listenRealTimeUpdatesCall) {
        listenRealtimeUpdatesModule.markListenRealTimeUpdatesCallFinished(listenRealTimeUpdatesCall);
    }

    /**
     * The module is stopped and its channels cleared before reconnect keep-alives are scheduled.
     */
    @Override
    public void retryEstablishingRealtimeConnection() {
        listenRealtimeUpdatesModule.stopAndClearChannels(false);

        listenRealtimeUpdatesModule.scheduleReconnectKeepAlives();
    }

    public void cancelStartingSession() {
        invalidateSessionTimer();
    }

    public void cancelLoadingListGroups() {
        SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
        sdkProxy.cancelCurrentListingGroups();
    }

    /**
     * Both outcomes first fire the FSM event and then cancel any pending keep-alive.
     */
    public void listeningUpdatesSucceeded() {
        getFSMContext().listeningUpdatesSucceeded();
        listenRealtimeUpdatesModule.cancelKeepAlive();
    }

    public void listeningUpdatesFailed() {
        getFSMContext().listeningUpdatesFailed();
        listenRealtimeUpdatesModule.cancelKeepAlive();
    }

    /**
     * A successful keep-alive clears the channels, marks listening as succeeded in the FSM and
     * then resumes listening, under the same background blocking rules.
     */
    public void keepAliveSucceeded() {
        logger.d("-keepAliveSucceeded-");
        listenRealtimeUpdatesModule.stopAndClearChannels(false);
        getFSMContext().listeningUpdatesSucceeded();

        continueListenRealTimeUpdates();
    }

    public void keepAliveFailed() {
        logger.d("-keepAliveFailed-");
    }

    /**
     * Sends the internal reload notification before the SdkProxy updates the connected group and
     * notifies the client.
     */
    public void notifySystemOnSessionFullyEstablished() {
        SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
        sendNotification("SdkInternalSessionFullyReloaded");
        sdkProxy.updateCurrentlyConnectedGroupOnSessionEstablished();
        sdkProxy.notifyClientOnSessionFullyEstablished();
    }

    /**
     * Does nothing unless the start failed. The end reason is captured at call time, and the group
     * update runs on the main thread 100 ms later with that captured value.
     */
    public void notifySystemOnSessionRunStopped(boolean isSessionStartFailed) {
        if (!isSessionStartFailed) return;
        SessionEndTransitionReason transitionReason = sessionEndTransitionReason.get();
        mMainThreadHandler.postDelayed(() -> {
            SdkProxy sdkProxy = (SdkProxy)getFacade().
                    retrieveProxy("SdkProxy");

            sdkProxy.updateCurrentlyConnectedGroupOnSessionRunStopped(transitionReason);
        }, 100);
    }

    /**
     * The number of failed starts allowed before the client is told, taken from the SessionStart
     * network retry policy.
     */
    private int startSessionRetryMaxCount() {
        NetworkRetryPolicy retryPolicy = getApiProxy().getNetworkRetryModule().
                retryPolicyByType(NetworkRetryPolicy.PolicyType.SessionStart);

        return retryPolicy.getRetriesBeforeClientFailureAction();
    }

    void notifyClientOnSessionStartFailed(SdkErrorMessage sdkErrorMessage, boolean isWillBeRestartedFlag) {
        // && binds tighter than ||. The client is told after one failure once the first start is
        // over, after the policy's retry count during the first start, or at once when no restart
        // follows. For example, during the first start with a limit of 3 and a restart pending,
        // attempts 1 and 2 are silent and attempt 3 notifies.
        if (!isFirstSessionStartInProcess.get() && retriesCounter >= 1 ||
                retriesCounter >= startSessionRetryMaxCount() || !isWillBeRestartedFlag) {
            logger.d("-session start failed after many retries and notify client to show dialog-");

            final boolean current = isWillBeRestartedFlag;

            SdkProxy sdkProxy = (SdkProxy)getFacade().retrieveProxy("SdkProxy");
            SdkErrorMessage finalSdkErrorMessage = sdkErrorMessage != null ? sdkErrorMessage :
                    sdkProxy.createErrorMessageWithMessage("Can't start session", null,
                            ISdkProxy.OnFailureTransitionType.SHOW_DIALOG,
                            ISdkProxy.SdkFailureType.GENERAL, "SdkGeneralErrorType");

            // When no restart will follow, the counter is reset, so a later start begins counting
            // from zero.
            if (!isWillBeRestartedFlag) {
                resetRetriesCounter();
            }

            // Runs on the main thread. isFirstSessionStartInProcess is read there, when the task
            // runs, and not when the task is queued.
            sdkProxy.processAsyncInMainThread(new Runnable() {
                @Override
                public void run() {
                    boolean isSdkServiceConnectionStateFailedSent = clientNotifiedFailureState.get()
                            != null;
                    ISdkProxy.ServiceConnectionState failureState = clientNotifiedFailureState.get();
                    logger.d("clientNotifiedFailureState is already set to " + failureState);

                    // A pending restart is reported as RESTARTING_CONNECTION, otherwise as
                    // NO_CONNECTION.
                    ISdkProxy.ServiceConnectionState newConnectionState = current
                            ? ISdkProxy.ServiceConnectionState.RESTARTING_CONNECTION
                            : ISdkProxy.ServiceConnectionState.NO_CONNECTION;
                    // The state-failed notification is sent only when no failure was reported
                    // before or when the reported state changes. Repeated failures in the same
                    // state send only the error message below.
                    if (!isSdkServiceConnectionStateFailedSent ||
                            (isSdkServiceConnectionStateFailedSent &&
                            failureState != newConnectionState)) {
                        if (failureState != newConnectionState) {
                            clientNotifiedFailureState.set(newConnectionState);
                        }

                        sdkProxy.sendNotification("SdkServiceConnectionStateFailed");
                    }

                    sdkProxy.sendErrorMessage("SdkUserSessionRestartFailed",
                            finalSdkErrorMessage.getErrorMessage(), isFirstSessionStartInProcess.get(),
                            finalSdkErrorMessage.getOnFailureTransition(), finalSdkErrorMessage.getFailureType(),
                            finalSdkErrorMessage.getErrorType());

                    // The group-list error goes out only with the first failure report after the
                    // recorded state was cleared.
                    if (!isSdkServiceConnectionStateFailedSent) {
                        sdkProxy.sendErrorMessage("SdkExploreSectionGroupListError",
                                finalSdkErrorMessage.getErrorMessage(), false,
                                finalSdkErrorMessage.getOnFailureTransition(),
                                finalSdkErrorMessage.getFailureType(),
                                finalSdkErrorMessage.getErrorType());
                    }
                }
            });
        }
    }

    public void setSessionBlockedForExternalEvents(boolean isBlockedForExternalEvents) {
        setBlockedForExternalEvents(isBlockedForExternalEvents);
    }

    /**
     * Whether a list refresh is queued is read before the user events are rejected. Only when none
     * was queued does it answer a manual-trigger list request as cancelled, or finish a shown
     * progress indicator on the main thread outside the first start.
     */
    public void rejectExternalEvents(SdkErrorMessage sdkErrorMessage) {
        SdkProxy sdkProxy = (SdkProxy) getFacade().
                retrieveProxy("SdkProxy");

        boolean isListGroupsEventInProcess = sdkProxy.isRefreshListEventInQueue();

        sdkProxy.rejectUserEvents(sdkErrorMessage);

        if (!isListGroupsEventInProcess) {
            listLoadInfoAccessLock.lock();
            boolean shouldNotifyListGroups =
                    listLoadInfo != null && listLoadInfo.getTriggerType() ==
                            ISdkProxy.OperationTriggerType.MANUAL_USER_TRIGGER;
            boolean showsProgressBarOnListGroups =
                    listLoadInfo != null && listLoadInfo.isShowsProgressIndicator();
            listLoadInfoAccessLock.unlock();
            if (shouldNotifyListGroups) {
                sdkProxy.
                        proceedManualUserTriggerOnGroupsListRelatedRequestFailWithIsCancelled(
                                true, sdkErrorMessage);
            } else if (showsProgressBarOnListGroups &&
                    !isFirstSessionStartInProcess.get()) {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((IProgressMediator) getFacade().
                                retrieveMediator("GroupsListMediator")).actionDoneOk();
                    }
                });
            }
        }
    }

    /**
     * User events are processed on the main thread after a 300 ms delay.
     */
    public void processExternalEvents() {
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkProxy sdkProxy = (SdkProxy) getFacade().retrieveProxy("SdkProxy");
                sdkProxy.processUserEvents();
            }
        }, 300);
    }

    public void unqueueLoadListGroupsExternalEvents() {
        SdkProxy sdkProxy = (SdkProxy) getFacade().
                retrieveProxy("SdkProxy");

        sdkProxy.unqueueRefreshListEvent();
    }

    void notifyClientOnSessionStarting() {
    }

    public void sessionOtherRelatedAPIFailedAndShouldNotify(boolean shouldNotifyClient) {
        getFSMContext().sessionOtherRelatedAPIFailedAndShouldNotify(shouldNotifyClient);
    }

    public void serverDisconnectEventWillBeIssued() {
        getFSMContext().serverDisconnectEventWillBeIssued();
    }

    public void disconnectEventSucceeded() {
        getFSMContext().disconnectEventSucceeded();
    }

    /**
     * A failed disconnect is reported as the generic related-API failure with shouldNotifyClient
     * set to false.
     */
    public void disconnectEventFailed() {
        getFSMContext().sessionOtherRelatedAPIFailedAndShouldNotify(false);
    }

    public void forceApplicationUpdate() {
        logger.d("---force application update transition called---");
        getFSMContext().forceApplicationUpdate();
    }
}

/*
 * Drives the realtime-updates listen call and the keep-alive requests that run beside it.
 * startListenRealTimeUpdates sends one listen call for a copy of the registered channels and
 * schedules keep-alive handlers to begin shortly before that call's timeout;
 * continueListenRealTimeUpdates either restarts listening or stops the session.
 * scheduleReconnectKeepAlives repeats RTFailureKeepAlive requests every 0.6 s until
 * cancelReconnectKeepAlives. One Timer handles the delays and each timed task posts its work to
 * the main looper, while locks guard the channel set, the handler map and the reconnect call list.
 * Proxies are looked up by name from a weakly held PureMVC facade.
 */
package com.belravan.client.sdk.internal.realtimeUpdates;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.dataobjects.session.RealTimeChannel;
import com.belravan.client.sdk.dataobjects.session.RealTimeUpdate;
import com.belravan.client.sdk.internal.ApiProxy;
import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.ISessionProxy;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;
import com.belravan.client.sdk.internal.session.SessionProxy;
import com.belravan.client.sdk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * Class that handles realtime updates list process.
 */
public class ListenRealtimeUpdatesModule {
    private Logger logger = new Logger(this);

    //amount of keep-alive handlers 3 by default
    static final int KEEP_ALIVE_HANDLERS_COUNT = 3;
    // keep alive session handlers delay
    static final float KEEP_ALIVE_SESSION_HANDLERS_DELAY = 0.2f;
    // keep alive period of retry keepalives
    static final float RECONNECT_KEEP_ALIVES_DELAY = 0.6f;

    //main thread handler
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Guards changes to realTimeChannels in registerRealTimeUpdateChannel and
     * stopAndClearChannels.
     */
    private final Lock channelsLock = new ReentrantLock();

    private final AtomicReference<Call> listeningForUpdatesCall = new AtomicReference<>();
    /**
     * Starts true so that before any call is made the module does not count as listening; set
     * false just before a new call, and true again by markListenRealTimeUpdatesCallFinished or on
     * failure.
     */
    private final AtomicBoolean listeningForUpdatesCallFinished = new AtomicBoolean(true);

    /**
     * Guards keepAliveHandlers and makes the isKeepAliveCancelled check in startKeepAliveHandlers
     * atomic with cancelKeepAlive.
     */
    private final Lock keepAliveHandlersAccessLock = new ReentrantLock();
    private TimerTask keepAliveHandlersStartTimerTask;

    private final AtomicBoolean isRunning = new AtomicBoolean();
    /**
     * These two flags are checked by work already posted to the main thread, because cancelling a
     * TimerTask does not remove a Runnable it has already posted.
     */
    private final AtomicBoolean isKeepAliveCancelled = new AtomicBoolean();
    private final AtomicBoolean isReconnectKeepAlivesCancelled = new AtomicBoolean();

    private final Lock reconnectKeepAlivesAccessLock = new ReentrantLock();
    private TimerTask reconnectKeepAlivesRepeatStartTimerTask;

    /**
     * One background thread runs both the handler start task and the repeating reconnect task;
     * each task only posts to the main looper.
     */
    private final Timer timer;

    /**
     * Every reconnect keep-alive call started since the last cancel, so all of them can be
     * cancelled together.
     */
    private List<Call> reconnectKeepAlives;
    private Map<String, KeepAliveHandler> keepAliveHandlers;
    /**
     * Holds the default group realtime channel from construction and after each clear;
     * registration keeps one channel per type.
     */
    Set<RealTimeChannel> realTimeChannels;

    /**
     * Weak so the module does not keep the facade alive; getSdkProxy and getApiProxy return null
     * once it is gone.
     */
    private WeakReference<IFacade> facadeWeakReference;

    public ListenRealtimeUpdatesModule(IFacade facade) {

        facadeWeakReference = new WeakReference<>(facade);

        timer = new Timer("ListenRealtimeUpdatesModule");

        reconnectKeepAlives = new ArrayList<>();
        keepAliveHandlers = new HashMap<>(KEEP_ALIVE_HANDLERS_COUNT);

        //channels
        realTimeChannels = new HashSet<>();
        prepareWithDefaultChannels();
    }

    private SdkProxy getSdkProxy() {
        IFacade facade = facadeWeakReference.get();
        if (facade == null) {
            return null;
        }

        return (SdkProxy) facade.retrieveProxy("SdkProxy");
    }

    private ApiProxy getApiProxy() {
        IFacade facade = facadeWeakReference.get();
        if (facade == null) {
            return null;
        }

        return (ApiProxy) facade.retrieveProxy("ApiProxy");
    }

    private SessionProxy getSessionProxy() {
        return (SessionProxy) facadeWeakReference.get().retrieveProxy("SessionProxy");
    }

    private void prepareWithDefaultChannels() {
        RealTimeChannel realTimeChannel = new RealTimeChannel();
        realTimeChannel.setType(RealTimeUpdate.ChannelType.CHANNEL_GROUP_REALTIME);
        realTimeChannels.add(realTimeChannel);
    }

    public boolean getIsRunning() {
        return isRunning.get();
    }

    /**
     * Ignores null and CHANNEL_NOT_DEFINED. If a channel of the same type is already registered,
     * its expiration and cursor are copied onto that existing object and the argument is dropped;
     * otherwise the argument is added.
     */
    public void registerRealTimeUpdateChannel(RealTimeChannel realTimeChannel) {
        if ((realTimeChannel != null) && (realTimeChannel.getType() != RealTimeUpdate.ChannelType.CHANNEL_NOT_DEFINED)) {
            channelsLock.lock();

            boolean isReplaced = false;

            for (RealTimeChannel channel : realTimeChannels) {
                if (channel.getType() == realTimeChannel.getType()) {
                    channel.setExpiration(realTimeChannel.getExpiration());
                    channel.setCursor(realTimeChannel.getCursor());
                    isReplaced = true;
                    break;
                }
            }

            if (!isReplaced) {
                realTimeChannels.add(realTimeChannel);
            }

            channelsLock.unlock();
        }
    }

    /**
     * Checks if a previously started listen call is still executing.
     *
     * @return returns true if listen for updates has been started, has not finished and has not been canceled.
     */
    private boolean isListenCallExecuting() {
        // Read once so every check below sees the same call even if another thread replaces it.
        Call listenCall = listeningForUpdatesCall.get();
        // OkHttp's isExecuted turns true once the call is enqueued or run, so a call that was
        // created but never sent does not count.
        return (listenCall != null) && listenCall.isExecuted() && !listeningForUpdatesCallFinished.get() &&
                !listenCall.isCanceled();
    }


    public void startListenRealTimeUpdates() {
        logger.d("-startListenRealTimeUpdates-");
        try {
            //don`t send request if currently not logged in
            if (getApiProxy().isLoggedIn() && !isListenCallExecuting()) {
                if (getSessionProxy().isSessionExpired()) {
                    logger.d("-session is expired before starting realtime-");
                    // Stopping also cancels both kinds of keep-alive and any old listen call.
                    stopListenRealTimeUpdates();
                    return;
                }

                markTaskAsStartedIfNot();
                isRunning.set(true);

                // Cancels the previous call, normally already finished, before the field is
                // overwritten.
                ApiUtil.cancelOperation(listeningForUpdatesCall, "listeningForUpdatesCall", logger);

                //register copy of realTimeChannels
                Set<RealTimeChannel> channels = new HashSet<>(realTimeChannels);

                // With no channels nothing is sent, keep-alives stay unscheduled and the session
                // proxy is told listening failed.
                if (channels.size() > 0) {
                    logger.d("-making call to start listening for realtime updates-");
                    // Cleared before the new call is stored so isListenCallExecuting sees the new
                    // call as in flight.
                    listeningForUpdatesCallFinished.set(false);
                    listeningForUpdatesCall.set(getApiProxy().listenToRealTimeUpdatesOnChannels(channels));
                    // Keep-alive handlers are rescheduled for every new listen call, replacing any
                    // pending start.
                    scheduleKeepAliveHandlers();
                } else {
                    logger.w("-no channels to start realtime with-");
                    isRunning.set(false);
                    getSessionProxy().listeningUpdatesFailed();
                }
            }
        } catch (Exception exception) {
            // Any exception, including the NullPointerException from a null proxy once the facade
            // is gone, resets the state so the next start is not blocked by isListenCallExecuting.
            isRunning.set(false);
            listeningForUpdatesCall.set(null);
            listeningForUpdatesCallFinished.set(true);
            logger.e("-startListenRealTimeUpdates exception " + exception);
        }
    }

    public void markListenRealTimeUpdatesCallFinished(Call call) {
        // Identity comparison, so the completion of an older, replaced call does not mark the
        // current one finished.
        if ((listeningForUpdatesCall.get() == call)) {
            logger.d("-markListenRealTimeUpdatesCallFinished-");
            listeningForUpdatesCallFinished.set(true);
        }
    }

    public void continueListenRealTimeUpdates(boolean canStop) {
        logger.d("-continueListenRealTimeUpdates with canStop = " + canStop);
        // canStop ends listening: keep-alive handlers are cancelled and the session is stopped
        // with APP_WENT_BACKGROUND.
        if (canStop) {
            //cancel listen request and don't continue
            logger.d("-continue to listen realtime has been cancelled- system can stop-");
            isRunning.set(false);
            cancelKeepAlive();
            getSessionProxy().stop(ISessionProxy.SessionEndTransitionReason.APP_WENT_BACKGROUND);
        } else {
            //repeat listen request
            startListenRealTimeUpdates();
        }
    }

    /**
     * Stops first, then, when asked, resets the channel set under channelsLock to just the default
     * group channel.
     */
    public void stopAndClearChannels(boolean shouldClearChannels) {
        logger.d("-stopAndClearChannels: " + shouldClearChannels);
        stopListenRealTimeUpdates();

        if (shouldClearChannels) {
            //clear all channels and prepare one which is predefined
            channelsLock.lock();
            realTimeChannels.clear();
            prepareWithDefaultChannels();
            channelsLock.unlock();
        }
    }

    /**
     * Clears isRunning first, then cancels reconnect keep-alives, keep-alive handlers and the
     * listen call.
     */
    private void stopListenRealTimeUpdates() {
        logger.d("-stopListenRealTimeUpdates-");
        isRunning.set(false);

        cancelReconnectKeepAlives();

        cancelKeepAlive();

        ApiUtil.cancelOperation(listeningForUpdatesCall, "listeningForUpdates", logger);
    }

    //realtime timeout intervals
    private int listenRealtimeUpdatesTimeout() {
        // Request timeout in ms of the Realtime retry policy, the time one listen call may wait.
        return getApiProxy().getNetworkRetryModule()
                .retryPolicyByType(NetworkRetryPolicy.PolicyType.Realtime).getRequestTimeoutMs();
    }

    /**
     * Request timeout in ms of the RegularKeepAlive retry policy.
     */
    private int sessionRegularKeepAliveCallTimeout() {
        return getApiProxy().getNetworkRetryModule()
                .retryPolicyByType(NetworkRetryPolicy.PolicyType.RegularKeepAlive).getRequestTimeoutMs();
    }

    //KeepAliveHandlers setup
    private void scheduleKeepAliveHandlers() {
        markTaskAsStartedIfNot();

        // Seconds before the listen call times out, minus margins. The ms difference is divided as
        // ints and so truncated to whole seconds, then 1 s (0.6 rounded up) and 0.2 s are taken
        // off: a 30000 ms listen timeout and a 10000 ms keep-alive timeout give 20 - 1 - 0.2,
        // about 18.8 s.
        double timeDelay = ((listenRealtimeUpdatesTimeout() - sessionRegularKeepAliveCallTimeout()) / 1000) -
                Math.ceil(RECONNECT_KEEP_ALIVES_DELAY) - KEEP_ALIVE_SESSION_HANDLERS_DELAY;


        invalidateKeepAliveHandlersStart();
        keepAliveHandlersStartTimerTask = new TimerTask() {
            @Override
            public void run() {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ListenRealtimeUpdatesModule.this.startKeepAliveHandlers();
                    }
                });
            }
        };

        // Reset after the old task is invalidated so the handler start from this schedule is
        // allowed to run.
        isKeepAliveCancelled.set(false);
        // Timer.schedule throws IllegalArgumentException for a negative delay, which happens when
        // the two timeouts differ by less than 2000 ms; called from startListenRealTimeUpdates,
        // that ends in its catch.
        timer.schedule(keepAliveHandlersStartTimerTask, (long) (timeDelay * 1000));

        logger.d("keepalive handlers gonna be scheduled to start after " + timeDelay);
    }

    /**
     * Cancelling the TimerTask stops a run that has not started but not a Runnable it already
     * posted; isKeepAliveCancelled covers that case.
     */
    private void invalidateKeepAliveHandlersStart() {
        if (keepAliveHandlersStartTimerTask != null) {
            keepAliveHandlersStartTimerTask.cancel();
        }

        keepAliveHandlersStartTimerTask = null;
    }

    /**
     * The flag is set under the lock, so a startKeepAliveHandlers waiting on the main thread
     * either finishes first and its handlers are cancelled here, or sees the flag and returns.
     */
    public void cancelKeepAlive() {
        logger.d("-cancelKeepAlive-");
        invalidateKeepAliveHandlersStart();
        keepAliveHandlersAccessLock.lock();
        isKeepAliveCancelled.set(true);
        for (KeepAliveHandler handler : keepAliveHandlers.values()) {
            handler.cancel();
        }

        keepAliveHandlers.clear();
        keepAliveHandlersAccessLock.unlock();
    }

    /**
     * Runs on the main thread and creates handlers "1" to "3", whose requests start about 200, 400
     * and 600 ms later.
     */
    private void startKeepAliveHandlers() {
        //start keep alive handlers under the access lock
        keepAliveHandlersAccessLock.lock();
        try {
            if (isKeepAliveCancelled.get()) {
                return;
            }

            for (int i = 1; i <= KEEP_ALIVE_HANDLERS_COUNT; i++) {
                // Each handler takes the API proxy as it is now; if that is null, the handler's
                // start does nothing.
                KeepAliveHandler handler = new KeepAliveHandler(String.format(Locale.US, "%d", i), getApiProxy());
                keepAliveHandlers.put(handler.getIdentifier(), handler);
                handler.startWithDelay((long) (i * KEEP_ALIVE_SESSION_HANDLERS_DELAY * 1000.0f));
            }
            logger.d("-keepalive handlers has been scheduled to start with delay " + (KEEP_ALIVE_SESSION_HANDLERS_DELAY * 1000.0f));
        } finally {
            keepAliveHandlersAccessLock.unlock();
        }
    }

    /**
     * Replaces any running repeat task with one that first runs 100 ms from now and then every 600
     * ms, each run posting startReconnectKeepAlives to the main thread, until
     * cancelReconnectKeepAlives.
     */
    public void scheduleReconnectKeepAlives() {
        //recreate 'retry' keepalives under the access lock
        invalidateReconnectKeepAlivesTimer();
        reconnectKeepAlivesAccessLock.lock();
        reconnectKeepAlivesRepeatStartTimerTask = new TimerTask() {
            @Override
            public void run() {
                mMainThreadHandler.post(() -> ListenRealtimeUpdatesModule.this.startReconnectKeepAlives());
            }
        };

        // Reset so runs of the new task are not skipped because of an earlier cancel.
        isReconnectKeepAlivesCancelled.set(false);

        timer.scheduleAtFixedRate(reconnectKeepAlivesRepeatStartTimerTask, 100, (long) (RECONNECT_KEEP_ALIVES_DELAY * 1000.0f));
        reconnectKeepAlivesAccessLock.unlock();

        logger.d("-retry (reconnect) keepalives gonna be scheduled to start-");
    }

    private void markTaskAsStartedIfNot() {
    }

    /**
     * Only stops the timer task; calls already started stay in reconnectKeepAlives.
     */
    private void invalidateReconnectKeepAlivesTimer() {
        reconnectKeepAlivesAccessLock.lock();
        if (reconnectKeepAlivesRepeatStartTimerTask != null) {
            reconnectKeepAlivesRepeatStartTimerTask.cancel();
        }

        reconnectKeepAlivesRepeatStartTimerTask = null;
        reconnectKeepAlivesAccessLock.unlock();
    }

    /**
     * Stops the repeat first so no new run is scheduled, then, under the lock, sets the flag for
     * runs already posted and cancels every call started so far.
     */
    public void cancelReconnectKeepAlives() {
        logger.d("-cancelReconnectKeepAlives-");

        invalidateReconnectKeepAlivesTimer();

        reconnectKeepAlivesAccessLock.lock();
        isReconnectKeepAlivesCancelled.set(true);
        for (Call reconnectKeepAliveCall : reconnectKeepAlives) {
            reconnectKeepAliveCall.cancel();
        }

        reconnectKeepAlives.clear();
        reconnectKeepAlivesAccessLock.unlock();
    }

    /**
     * Main-thread step of each repeat: starts one call under the RTFailureKeepAlive policy and
     * keeps it for a later cancel; a null call is not recorded.
     */
    private void startReconnectKeepAlives() {
        reconnectKeepAlivesAccessLock.lock();
        try {
            if (isReconnectKeepAlivesCancelled.get()) {
                return;
            }

            Call keepAliveCall = getApiProxy().keepAliveSessionCallWithPolicy(NetworkRetryPolicy.PolicyType.RTFailureKeepAlive);
            if (keepAliveCall != null) {
                reconnectKeepAlives.add(keepAliveCall);
                logger.d("-started reconnect keepalive request-");
            }
        } finally {
            reconnectKeepAlivesAccessLock.unlock();
        }
    }

}

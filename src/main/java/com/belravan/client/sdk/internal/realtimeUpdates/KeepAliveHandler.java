/*
 * Runs one delayed, cancellable regular keep-alive session request. startWithDelay waits on a
 * single-thread scheduled executor and then posts to the main looper, where startKeepAliveCall
 * asks the API proxy for a call under the RegularKeepAlive retry policy and stores it. cancel sets
 * a flag, shuts the executor down and cancels any stored call, so a start that fires afterwards
 * does nothing.
 */
package com.belravan.client.sdk.internal.realtimeUpdates;

import android.os.Handler;
import android.os.Looper;

import com.belravan.client.sdk.internal.ApiUtil;
import com.belravan.client.sdk.internal.IApiProxy;
import com.belravan.client.sdk.internal.modules.retriesmodule.NetworkRetryPolicy;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

/**
 * Class that handles keep alive.
 */
public class KeepAliveHandler {

    //main thread handler
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Label given by the owner; ListenRealtimeUpdatesModule uses it as the map key.
     */
    private String identifier;
    /**
     * Held weakly so this handler does not keep the API proxy alive; a cleared reference turns the
     * start into a no-op.
     */
    private WeakReference<IApiProxy> apiProxyWeakReference;
    /**
     * Only cancel sets this, to true, and nothing resets it, so a cancelled handler cannot start
     * again.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean();
    private ScheduledExecutorService startExecutorService;
    /**
     * Lets cancel reach the call that was created on the main thread and cancel it.
     */
    private final AtomicReference<Call> keepAliveCall = new AtomicReference<>();

    public KeepAliveHandler(String identifier, IApiProxy apiProxy) {
        this.identifier = identifier;
        apiProxyWeakReference = new WeakReference<>(apiProxy);
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * delayMs is in milliseconds; the executor thread only hands the work to the main thread, so
     * the call is created there.
     */
    public void startWithDelay(long delayMs) { //run after delay on main thread handler
        startExecutorService = Executors.newSingleThreadScheduledExecutor();
        startExecutorService.schedule(new Runnable() {
            @Override
            public void run() {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startKeepAliveCall();
                    }
                });
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow drops the scheduled start if it has not fired yet; a start already posted to the
     * main thread still runs but is stopped by the cancelled check.
     */
    public void invalidateTimer() {
        if (startExecutorService != null) {
            startExecutorService.shutdownNow();
            startExecutorService = null;
        }
    }

    /**
     * Synchronized with cancel: if this runs first, cancel then cancels the stored call; if cancel
     * runs first, the flag check skips the request, so no call is stored after cancel.
     */
    private synchronized void startKeepAliveCall() {
        if (!isCancelled()) {
            IApiProxy apiProxy = apiProxyWeakReference.get();
            if (apiProxy != null) {
                keepAliveCall.set(apiProxy.keepAliveSessionCallWithPolicy(NetworkRetryPolicy.PolicyType.RegularKeepAlive));
            }
        }
    }

    public synchronized void cancel() {
        cancelled.set(true);
        invalidateTimer();
        ApiUtil.cancelOperation(keepAliveCall, "regularKeepAliveCall", null);
    }

    public boolean isCancelled() {
        return cancelled.get();
    }
}

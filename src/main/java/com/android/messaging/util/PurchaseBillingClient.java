/*
 * Keeps one shared Play Billing client for the app and lets several BillingClientListener objects
 * use it. A caller registers through connectToBillingService, which creates or restarts the client
 * as needed. Setup results and purchase updates are then passed to every registered listener.
 * Query helpers run only on a ready client; otherwise they trigger a connection and return, and
 * the caller learns the outcome from onBillingSetupFinished. Failed connections are retried a
 * limited number of times, and the client is torn down once the last listener unregisters. Log
 * steps are copied into the purchase trace of the first PurchaseUtil listener.
 */
package com.android.messaging.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.messaging.Factory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lazily created singleton that is both the state listener and the purchases listener of the
 * wrapped BillingClient, so every library callback comes back here first.
 */
@SuppressWarnings("JavadocReference")
public class PurchaseBillingClient implements BillingClientStateListener, PurchasesUpdatedListener {

    public static final int MONTHLY_PURCHASE = 1;
    public static final int YEARLY_PURCHASE = 2;
    public static final int LIFETIME_PURCHASE = 3;
    public static final int PAYPAL_LIFETIME_PURCHASE = 4;
    public static final String ERROR_BUNDLE_CODE_KEY = "error_code";
    public static final String ERROR_BUNDLE_MSG_KEY = "error_msg";
    public static final String ERROR_BUNDLE_FLG_KEY = "error_flg";
    private static final String TAG = "PurchaseBillingClient";
    /**
     * Shared by all logEvent calls; it gives only the time of day, so trace lines read like
     * "PBilling@1a2b:14:03:27: msg".
     */
    private static final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so the double-checked locking in get() never publishes a half-built instance.
     */
    private volatile static PurchaseBillingClient sInstance;
    /**
     * Trace borrowed from the first registered PurchaseUtil listener; while it is null, logEvent
     * writes only to the logcat.
     */
    private PurchaseLogTrace purchaseTrace;


    /**
     * App-defined error codes for error bundles, kept in the 400 range alongside the library's
     * response codes.
     */
    @IntDef({CustomErrorCode.PRODUCT_NOT_FOUND, CustomErrorCode.LIST_OF_PRODUCTS_EMPTY, CustomErrorCode.SUBS_STATE_API_ERROR
    , CustomErrorCode.VALIDATE_API_ERROR, CustomErrorCode.NO_PURCHASE_OFFER_ERROR, CustomErrorCode.PAYPAL_CREATE_ORDER_ERROR
    , CustomErrorCode.PAYPAL_APPROVE_ORDER_ERROR})
    public @interface CustomErrorCode {
        int PRODUCT_NOT_FOUND = 400;
        int LIST_OF_PRODUCTS_EMPTY = 401;
        int SUBS_STATE_API_ERROR = 402;
        int VALIDATE_API_ERROR = 403;
        int NO_PURCHASE_OFFER_ERROR = 404;
        int PAYPAL_CREATE_ORDER_ERROR = 405;
        int PAYPAL_APPROVE_ORDER_ERROR = 406;
    }

    /**
     * Upper bound on reconnect attempts counted in reconnectTries; the counter goes back to 0
     * after a successful setup, in initBillingServiceClient, and before a reconnect that a query
     * callback starts.
     */
    private final int maxReconnectTries = 3;
    private int reconnectTries = 0;
    /**
     * Guards clientStateListeners only; it is reentrant because endConnectionToBillingService
     * calls clean(), which takes it again.
     */
    private final Lock clientListenersLock = new ReentrantLock();
    /**
     * Holds each listener at most once; the fan-out methods iterate over a copy of it.
     */
    private final List<BillingClientListener> clientStateListeners = new ArrayList<>();
    /**
     * Null before the first connect and after clean(); replaced whenever it is found CLOSED.
     */
    private BillingClient mBillingClient;


    @NonNull
    public static PurchaseBillingClient get() {
        if (sInstance == null) {
            synchronized (PurchaseBillingClient.class) {
                if (sInstance == null) {
                    sInstance = new PurchaseBillingClient();
                }
            }
        }
        return sInstance;
    }

    public PurchaseBillingClient() {
    }

    @Override
    public String toString() {
        return "PBilling@" + Integer.toHexString(hashCode());
    }

    /**
     * Logs under this instance's toString(), so trace lines start with "PBilling@" and the hash in
     * hex.
     */
    public void logEvent(final String tag, final String msg) {
        logEvent(tag, msg, purchaseTrace, this);
    }

    /**
     * Always writes to the logcat; a step is added to the trace only when one is given. With an
     * owner object, the step gets a prefix: the owner's toString() with its fully qualified class
     * name replaced by the simple name, then the time. For example, "com.x.Foo@1a2b" becomes
     * "Foo@1a2b". Anonymous classes have an empty simple name, so their toString() is used
     * unchanged.
     */
    public static void logEvent(final String tag, final String msg, final PurchaseLogTrace trace, final Object o) {
        LogUtil.d(tag, msg);
        if (trace != null) {
            if (o != null) {
                final long timeStamp = System.currentTimeMillis();
                final String formattedOName = !TextUtils.isEmpty(o.getClass().getSimpleName()) ? o.toString().replace(o.getClass().getName(), o.getClass().getSimpleName()) : o.toString();
                final String logEvent = String.format(Locale.US, "%s:%s: %s", formattedOName, mTimeFormat.format(timeStamp), msg);
                trace.getSteps().add(logEvent);
            } else {
                trace.getSteps().add(msg);
            }
        }
    }

    /**
     * Takes the lock so the check does not race registration or removal on other threads.
     */
    public boolean isRegisteredListener(final BillingClientListener billingClientListener) {
        boolean isRegistered = false;
        clientListenersLock.lock();
        try {
            isRegistered = clientStateListeners.contains(billingClientListener);
        } finally {
            clientListenersLock.unlock();
        }
        return isRegistered;
    }

    /**
     * Reports whether any registered listener is a PurchaseUtil, the only type that can supply
     * purchaseTrace.
     */
    public boolean hasRegisteredMainPurchaseUtil() {
        boolean isRegistered = false;
        clientListenersLock.lock();
        try {
            for (BillingClientListener billingClientListener : clientStateListeners) {
                if (billingClientListener instanceof PurchaseUtil) {
                    isRegistered = true;
                    break;
                }
            }
        } finally {
            clientListenersLock.unlock();
        }

        return isRegistered;
    }

    /**
     * Runs inline when already on the main looper; otherwise it queues the runnable there, so it
     * runs later and the caller does not wait for it.
     */
    public final void processOnMainThread(final Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainThreadHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Returns the client only to registered listeners; others get null. A registered caller can
     * still get null, or a client that is not ready, after clean() or before the first connect.
     */
    public BillingClient getBillingClient(final BillingClientListener billingClientListener) {
        BillingClient billingClientResult = null;

        if (isRegisteredListener(billingClientListener)) {
            billingClientResult = mBillingClient;
        } else {
            logEvent(TAG, "getBillingClient: unregistered listener cant ask for client");
        }
        return billingClientResult;
    }

    /**
     * Drops the trace, retry count and every listener, then ends the connection. The state is
     * logged as -1 when no client exists.
     */
    public void clean() {
        logEvent(TAG, "clean billing client with state: " + (mBillingClient != null ? mBillingClient.getConnectionState() : -1));
        purchaseTrace = null;
        resetRetries();
        clientListenersLock.lock();
        clientStateListeners.clear();
        clientListenersLock.unlock();
        if (mBillingClient != null) {
            mBillingClient.endConnection();
        }
        mBillingClient = null;
    }

    /**
     * Builds a new client with this object as its purchases listener. The new client is neither
     * closed nor ready, so the call to connectToBillingService(null) takes the startConnection
     * branch.
     */
    private void initBillingServiceClient() {
        logEvent(TAG, "initBillingServiceClient ex state: " + (mBillingClient != null ? mBillingClient.getConnectionState() : -1));
        reconnectTries = 0;

        mBillingClient = BillingClient.newBuilder(Factory.get().getApplicationContext())
                .setListener(PurchaseBillingClient.this)
                .enablePendingPurchases()
                .build();

        connectToBillingService(null);
    }

    /**
     * Registers the listener once and then does one of three things. It builds a new client when
     * there is none or it is CLOSED. It starts a connection when the client is not ready and not
     * already connecting. When the client is ready, it reports a synthetic OK to the caller only.
     * A null listener just drives the connection, which the reconnect and init paths rely on.
     */
    @SuppressWarnings("all")
    public void connectToBillingService(final BillingClientListener billingClientListener) {
        logEvent(TAG, "connectToBillingService step1 from " + billingClientListener);
        if (billingClientListener != null) {
            clientListenersLock.lock();
            if (!clientStateListeners.contains(billingClientListener)) {
                // Only the first PurchaseUtil to register provides the trace; later ones log a
                // notice and keep the existing trace.
                if (billingClientListener instanceof PurchaseUtil) {
                    if (purchaseTrace != null) {
                        logEvent(TAG, "purchaseTrace already exists! listeners=" + clientStateListeners.size());
                    } else {
                        purchaseTrace = ((PurchaseUtil) billingClientListener).getPurchaseTrace();
                    }
                }
                logEvent(TAG, "register listener to billing client: " + billingClientListener);
                clientStateListeners.add(billingClientListener);
            }
            clientListenersLock.unlock();
        }
        logEvent(TAG, "connectToBillingService step2 from " + billingClientListener);
        if (mBillingClient == null || (mBillingClient != null && mBillingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED)) {
            initBillingServiceClient();
        } else if (!mBillingClient.isReady()) {
            logEvent(TAG, "mBillingClient is not ready in state " + mBillingClient.getConnectionState());
            // A listener added while a connection is running gets its result from the fan-out in
            // onBillingSetupFinished, not from this call.
            if (mBillingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTING) {
                //start connecting unless a connection attempt is already running
                logEvent(TAG, "mBillingClient call startConnection while not connecting");
                mBillingClient.startConnection(PurchaseBillingClient.this);
            }
        } else {
            resetRetries();
            if (billingClientListener != null) {
                logEvent(TAG, "mBillingClient is ready with state " + mBillingClient.getConnectionState());
                billingClientListener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
            }
        }
    }

    /**
     * Gate for every query helper: the client must exist and report ready.
     */
    private boolean checkConnection() {
        return mBillingClient != null && mBillingClient.isReady();
    }

    /**
     * Returns whether a connection attempt is now under way, and callers report the failure to
     * listeners only when it returns false. Codes outside the retryable set, including 402, never
     * retry. For a retryable code, starting from 0 tries, attempts 1 to 3 call
     * connectToBillingService(null) and the fourth returns false. A client already CONNECTING
     * counts as started even past the limit.
     */
    private boolean reconnect(int code) {
        logEvent(TAG, "-billing reconnect on code: " + code);
        boolean reconnectStart = true;
        if (code != BillingClient.BillingResponseCode.SERVICE_TIMEOUT
                && code != BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                && code != BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                && code != BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
                && code != BillingClient.BillingResponseCode.NETWORK_ERROR
                && code != BillingClient.BillingResponseCode.ERROR
                && code != 402) {
            reconnectStart = false;
            logEvent(TAG, "-billing reconnect not started1");
        } else {
            reconnectStart = ++reconnectTries <= maxReconnectTries;
            // a connection attempt already in progress counts as a started reconnect
            if (mBillingClient != null && mBillingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTING) {
                reconnectStart = true;
            }
            if (!reconnectStart) {
                logEvent(TAG, "-billing reconnect not started on try #" + reconnectTries);
            } else {
                connectToBillingService(null);
            }
        }

        return reconnectStart;
    }

    private void resetRetries() {
        reconnectTries = 0;
    }

    /**
     * Clears purchaseTrace only when the departing PurchaseUtil owns it, so another listener's
     * trace survives. Removing the last listener runs clean() and ends the connection.
     */
    public void endConnectionToBillingService(final BillingClientListener billingClientListener) {
        logEvent(TAG, "endConnectionToBillingService from " + billingClientListener);

        clientListenersLock.lock();
        try {
            if (billingClientListener instanceof PurchaseUtil) {
                if (((PurchaseUtil) billingClientListener).getPurchaseTrace() == purchaseTrace) {
                    logEvent(TAG, "endConnectionToBillingService set trace null");
                    purchaseTrace = null;
                }
            }

            clientStateListeners.remove(billingClientListener);
            if (clientStateListeners.isEmpty()) {
                clean();
            }
        } finally {
            clientListenersLock.unlock();
        }
    }

    /**
     * Copies the list under the lock and calls listeners outside it. A listener that unregisters
     * inside onBillingSetupFinished therefore changes the list but not this loop, and no foreign
     * code runs while the lock is held.
     */
    private void processBillingClientState(final BillingResult billingResult) {
        clientListenersLock.lock();
        final List<BillingClientListener> allListeners = new ArrayList<>(clientStateListeners);
        clientListenersLock.unlock();
        for (final BillingClientListener listener : allListeners) {
            listener.onBillingSetupFinished(billingResult);
        }
    }

    /**
     * Passes the same result and list, which may be null, to every listener registered at the
     * moment of the copy.
     */
    private void processPurchasesUpdates(final BillingResult billingResult, List<Purchase> list) {
        clientListenersLock.lock();
        final List<BillingClientListener> allListeners = new ArrayList<>(clientStateListeners);
        clientListenersLock.unlock();
        logEvent(TAG, "processPurchasesUpdates listeners size = " + allListeners.size());
        for (final BillingClientListener listener : allListeners) {
            logEvent(TAG, "processPurchasesUpdates to " + listener);
            listener.onPurchasesUpdated(billingResult, list);
        }
    }

    /**
     * When the client is not connected, the response listener is never called for this request;
     * the caller must wait for onBillingSetupFinished and query again.
     */
    public void queryProductDetailsAsync(final BillingClientListener billingClientListener, final QueryProductDetailsParams queryProductDetailsParams
            , final ProductDetailsResponseListener listener) {
        if (!checkConnection()) {
            logEvent(TAG, "queryProductDetailsAsync: client not connected on call from " + billingClientListener);
            connectToBillingService(billingClientListener);
            return;
        }
        logEvent(TAG, "queryProductDetailsAsync: start call from " + billingClientListener);
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, (final BillingResult billingResult, final List<ProductDetails> list) -> {
            // On a disconnect the response listener is skipped and a fresh reconnect cycle starts,
            // because the retry count is reset first.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                logEvent(TAG, "queryProductDetailsAsync: billingResult SERVICE_DISCONNECTED");
                resetRetries();
                reconnect(billingResult.getResponseCode());
            } else {
                listener.onProductDetailsResponse(billingResult, list);
            }
        });
    }

    /**
     * Same connect-or-query flow as queryProductDetailsAsync, using the older SKU details API.
     */
    public void querySkuDetailsAsync(final BillingClientListener billingClientListener, final SkuDetailsParams skuDetailsParams, final SkuDetailsResponseListener listener) {
        if (!checkConnection()) {
            logEvent(TAG, "querySkuDetailsAsync: client not connected on call from " + billingClientListener);
            connectToBillingService(billingClientListener);
            return;
        }
        logEvent(TAG, "querySkuDetailsAsync: start call from " + billingClientListener);
        mBillingClient.querySkuDetailsAsync(skuDetailsParams, (final BillingResult billingResult, final List<SkuDetails> list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                logEvent(TAG, "querySkuDetailsAsync: billingResult SERVICE_DISCONNECTED");
                resetRetries();
                reconnect(billingResult.getResponseCode());
            } else {
                listener.onSkuDetailsResponse(billingResult, list);
            }
        });
    }

    /**
     * Same connect-or-query flow as queryProductDetailsAsync, using QueryPurchasesParams.
     */
    public void queryPurchasesAsync(final BillingClientListener billingClientListener, final QueryPurchasesParams queryPurchasesParams, final PurchasesResponseListener listener) {
        if (!checkConnection()) {
            logEvent(TAG, "queryPurchasesAsync: client not connected");
            connectToBillingService(billingClientListener);
            return;
        }
        logEvent(TAG, "queryPurchasesAsync: start call from " + billingClientListener);
        mBillingClient.queryPurchasesAsync(queryPurchasesParams, (final BillingResult billingResult, final List<Purchase> list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                logEvent(TAG, "queryPurchasesAsync: billingResult SERVICE_DISCONNECTED -> reconnect");
                resetRetries();
                reconnect(billingResult.getResponseCode());
            } else {
                logEvent(TAG, "queryPurchasesAsync: process onQueryPurchasesResponse");
                listener.onQueryPurchasesResponse(billingResult, list);
            }
        });
    }

    /**
     * Picks the product type from the flag: true queries INAPP purchases and false queries SUBS,
     * through the string-typed overload.
     */
    public void querySKUPurchasesAsync(final boolean isMAOOffer, final BillingClientListener billingClientListener, final PurchasesResponseListener listener) {
        if (!checkConnection()) {
            logEvent(TAG, "querySKUPurchasesAsync: client not connected");
            connectToBillingService(billingClientListener);
            return;
        }
        logEvent(TAG, "querySKUPurchasesAsync: start call from " + billingClientListener);
        mBillingClient.queryPurchasesAsync(isMAOOffer ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS, (final BillingResult billingResult, final List<Purchase> list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                logEvent(TAG, "querySKUPurchasesAsync: billingResult SERVICE_DISCONNECTED -> reconnect");
                resetRetries();
                reconnect(billingResult.getResponseCode());
            } else {
                logEvent(TAG, "querySKUPurchasesAsync: process onQueryPurchasesResponse");
                listener.onQueryPurchasesResponse(billingResult, list);
            }
        });
    }

    /**
     * Fires when an established connection drops. If no reconnect attempt starts, every listener
     * gets a setup result with code -1.
     */
    @Override
    public void onBillingServiceDisconnected() {
        logEvent(TAG, "onBillingServiceDisconnected -> reconnect");
        if (!reconnect(-1)) {
            logEvent(TAG, "onBillingServiceDisconnected -> reconnect not started");
            processBillingClientState(BillingResult.newBuilder().setResponseCode(-1).build());
        }
    }

    /**
     * OK resets the retry count and notifies all listeners. A failure is passed on only when
     * reconnect gives up, so listeners do not see the failures that are being retried.
     */
    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        logEvent(TAG, "onBillingSetupFinished with " + billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            resetRetries();
            processBillingClientState(billingResult);
        } else if (!reconnect(billingResult.getResponseCode())) {
            processBillingClientState(billingResult);
        }
    }

    /**
     * A disconnect during a purchase flow is withheld from listeners while a reconnect is under
     * way. Every other result is forwarded unchanged.
     */
    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, @Nullable List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            logEvent(TAG, "onPurchasesUpdated: billingResult SERVICE_DISCONNECTED");
            if (!reconnect(billingResult.getResponseCode())) {
                processPurchasesUpdates(billingResult, list);
            }
        } else {
            processPurchasesUpdates(billingResult, list);
        }
    }

    public static Bundle createErrorBundle(final int errorCode, final String errorMsg) {
        return createErrorBundle(errorCode, errorMsg, false);
    }

    /**
     * Always stores the code. The message is stored only when non-empty and cut to 99 characters,
     * so a 150-character message keeps its first 99. The flag key is present only when true.
     */
    public static Bundle createErrorBundle(final int errorCode, final String errorMsg, final boolean errorFlg) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ERROR_BUNDLE_CODE_KEY, errorCode);
        if (errorMsg != null && errorMsg.length() > 0) {
            bundle.putString(ERROR_BUNDLE_MSG_KEY, errorMsg.substring(0, Math.min(99, errorMsg.length())));
        }
        if (errorFlg) {
            bundle.putBoolean(ERROR_BUNDLE_FLG_KEY, true);
        }
        return bundle;
    }

    /**
     * One type that receives both connection state and purchase updates, so a single registration
     * covers both fan-outs.
     */
    public interface BillingClientListener extends BillingClientStateListener, PurchasesUpdatedListener {
    }

    /**
     * Maps a purchase type constant to its analytics-style name; unknown values give an empty
     * string.
     */
    public static String getPurchaseTypeString(final int purchaseType) {
        String result = "";
        switch (purchaseType) {
            case MONTHLY_PURCHASE:
                result = "monthly";
                break;
            case YEARLY_PURCHASE:
                result = "yearly";
                break;
            case LIFETIME_PURCHASE:
                result = "lifetime";
                break;
            case PAYPAL_LIFETIME_PURCHASE:
                result = "paypal_lifetime";
                break;
        }
        return result;
    }

    /**
     * Both store and PayPal lifetime types count as lifetime; monthly and yearly do not.
     */
    public static boolean isLifetimePurchase(final int purchaseType) {
        return purchaseType == LIFETIME_PURCHASE
                || purchaseType == PAYPAL_LIFETIME_PURCHASE;
    }
}

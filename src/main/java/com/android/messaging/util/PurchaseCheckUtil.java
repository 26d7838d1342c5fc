/*
 * Checks the user's existing Google Play purchases and reports what it finds to one listener. A
 * call to purchasesCheck connects the shared PurchaseBillingClient, and onBillingSetupFinished
 * then queries subscriptions. If no unacknowledged purchase turns up, processPurchases queries
 * one-time products next, adds up the purchase count across both queries and reports it. The first
 * unacknowledged purchase found is instead sent to the SDK proxy for validation, and the proxy's
 * subscription-state callbacks end the run. The isRunning flag, the listener, usingOldApi and
 * purchasesSize are shared by all these callbacks, and every ending path goes through clean.
 */
package com.android.messaging.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.messaging.ui.mediators.ForegroundStateChangedMediator;
import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PurchaseCheckUtil implements PurchaseBillingClient.BillingClientListener, ISdkProxy.SubscriptionStateListener, ForegroundStateChangedMediator.Listener {

    private static final String TAG = "PurchaseCheckUtil";
    /**
     * A single lazily created instance, published through a volatile field and built under
     * double-checked locking in get.
     */
    private static volatile PurchaseCheckUtil sInstance;
    /**
     * Set for the whole span from purchasesCheck until clean. Callbacks that arrive after a cancel
     * or clean check it and do nothing.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    protected Listener parentListener;
    /**
     * Once set, sticks for the rest of the run, so the one-time query uses the same API as the
     * subscription query. Only clean resets it.
     */
    private boolean usingOldApi;
    /**
     * Holds the subscription count between the two queries; the one-time query adds to it.
     */
    private int purchasesSize;

    public static PurchaseCheckUtil get() {
        if (sInstance == null) {
            synchronized (PurchaseCheckUtil.class) {
                if (sInstance == null) {
                    sInstance = new PurchaseCheckUtil();
                }
            }
        }

        return sInstance;
    }

    @Override
    public String toString() {
        return "PCUtil@" + Integer.toHexString(hashCode());
    }

    /**
     * Returns true if a check is now running. A call made while a check is already running only
     * swaps in the new listener and does not restart anything. Returns false, after clearing
     * state, when the main purchase flow is registered with the billing client.
     */
    public boolean purchasesCheck(Listener listener) {

        parentListener = listener;
        if (isRunning.get()) {
            return true;
        }

        if (PurchaseBillingClient.get().hasRegisteredMainPurchaseUtil()) {
            LogUtil.d(TAG, "purchasesCheck -> purchasesUtil is still running");
            clean();
            return false;
        }
        if (BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi()) {
            usingOldApi = true;
        }

        isRunning.set(true);
        LogUtil.d(TAG, "purchasesCheck start running");
        PurchaseBillingClient.get().connectToBillingService(this);
        return true;
    }


    public void clean() {
        LogUtil.d(TAG, "-clean-");
        parentListener = null;
        PurchaseBillingClient.get().endConnectionToBillingService(this);
        usingOldApi = false;
        isRunning.set(false);
    }

    /**
     * The listener is copied before clean because clean sets it to null. The cancel notice is then
     * posted to the main thread.
     */
    private void cancel() {
        if (!isRunning.get()) {
            return;
        }
        LogUtil.d(TAG, "-cancel-");
        final Listener tmpListener = parentListener;
        clean();
        if (tmpListener != null)
            PurchaseBillingClient.get().processOnMainThread(() ->
                    tmpListener.onPurchaseCheckCanceled(PurchaseCheckUtil.this));
    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (!isRunning.get()) return;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryPurchases(false);
        } else {
            LogUtil.d(TAG, "onBillingSetupFinished: purchasesCheckError " + billingResult);
            purchasesCheckError();
        }
    }


    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        LogUtil.d(TAG, "-onPurchasesUpdated-");
    }

    /**
     * Picks only the first PURCHASED, unacknowledged purchase; any others are left for a later
     * run. For example, 2 subscriptions with no unacknowledged one set purchasesSize to 2. Then 1
     * one-time product adds 1, and onHasPurchases receives 3, after which the count is reset to 0.
     * When the subscription pass finds an unacknowledged purchase, it goes straight to validation
     * and onHasPurchases is never called.
     */
    private void processPurchases(List<Purchase> purchases, boolean oneTimePrs) {
        if (!isRunning.get()) {
            LogUtil.d(TAG, "on processPurchases not running");
            return;
        }
        LogUtil.d(TAG, "processPurchases with size " + purchases.size() + " for oneTimePrs = " + oneTimePrs);
        boolean hasUnackedPurchases = false;
        Purchase unackedPurchase = null;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                LogUtil.d(TAG, "processPurchases: purchase is acked = " + purchase.isAcknowledged());
                if (!purchase.isAcknowledged()) {
                    hasUnackedPurchases = true;
                    unackedPurchase = purchase;
                    break;
                }
            }
        }

        final Listener tmpListener = parentListener;
        if (!oneTimePrs) {
            purchasesSize = purchases.size();
        } else {
            purchasesSize += purchases.size();
        }
        if (parentListener != null && oneTimePrs) {
            final int numPurchases = purchasesSize;
            purchasesSize = 0;
            PurchaseBillingClient.get().processOnMainThread(() ->
                    tmpListener.onHasPurchases(PurchaseCheckUtil.this, numPurchases));
        }

        if (hasUnackedPurchases) {
            Purchase finalUnackedPurchase = unackedPurchase;
            ThreadUtil.getMainThreadHandler().post(() -> {
                LogUtil.d(TAG, "hasUnackedPurchases -> before validating for oneTimePrs = " + oneTimePrs);
                // The check may have been stopped before this ran on the main thread
                if (!isRunning.get()) {
                    return;
                }
                LogUtil.d(TAG, "hasUnackedPurchases -> will start validation for oneTimePrs = " + oneTimePrs);
                if (tmpListener != null)
                    tmpListener.onHasUnacknowledgedPurchases(PurchaseCheckUtil.this);

                // When the preference is set, a fixed literal token is sent in place of the real
                // one. The flag is cleared just below, so this happens for a single validation
                // only.
                String purToken = BuglePrefs.getAppPrefs().shouldFailNextBgPurchaseValidation() ?
                        "xxxxxxxxx1234567890" : finalUnackedPurchase.getPurchaseToken();

                BuglePrefs.getAppPrefs().setShouldFailNextBgPurchaseValidation(false);
                // Only the first product id of the purchase is used. Whether it equals
                // "premium_lifetime" is passed as a separate flag to validatePurchase.
                String sku = finalUnackedPurchase.getProducts().get(0);
                UiUtils.getSdkProxy().validatePurchase(sku, purToken,
                        "premium_lifetime".equals(sku), finalUnackedPurchase.getPackageName(), this);
            });
        } else if (!oneTimePrs) {
            LogUtil.d(TAG, "-processPurchases: query purchases for onetimeproducts");
            queryPurchases(true);
        } else {
            LogUtil.d(TAG, "-purchasesCheckFinished with no unacked products ");
            purchasesCheckFinished();
        }
    }

    /**
     * Called by the SDK proxy with the result of validatePurchase. It marks the user as having
     * passed validation, then ends the run through purchaseValidationSuccess.
     */
    @Override
    public void onSubscriptionStateResultReceived(SubscriptionStateResult subscriptionStateResult) {
        LogUtil.d(TAG, "onSubscriptionStateResultReceived: " + subscriptionStateResult.getActiveSubscription());
        BuglePrefs.getAppPrefs().setUserPassedPurchaseValidationProcess(true);
        UiUtils.getSdkProxy().syncAssistantBots(false);
        purchaseValidationSuccess(subscriptionStateResult);
    }

    @Override
    public void onSubscriptionStateReceivedError() {
        LogUtil.d(TAG, "onSubscriptionStateReceivedError");
        purchaseValidationError();
    }


    /**
     * Both queries share one response handler. A failed response ends the whole run through
     * purchasesCheckError.
     */
    private void queryPurchases(boolean oneTimePrs) {
        final PurchasesResponseListener listener = (BillingResult billingResult, List<Purchase> list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                processPurchases(list, oneTimePrs);
            } else {
                LogUtil.d(TAG, "queryPurchasesAsync: purchasesCheckError " + billingResult);
                purchasesCheckError();
            }
        };

        final BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);

        if (!usingOldApi) {
            // If the billing client does not support PRODUCT_DETAILS, the code falls back to
            // querySKUPurchasesAsync.
            final BillingResult productDetailsStatus = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            if (productDetailsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "queryPurchases failure: productDetailsStatus = " + productDetailsStatus.getResponseCode());
                usingOldApi = true;
            }
        }

        // Support for subscriptions is checked only for the subscription query, because the
        // one-time query does not need it.
        if (!usingOldApi && !oneTimePrs) {
            BillingResult subscriptionsStatus = billingClient
                    .isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);

            if (subscriptionsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "queryPurchases failure: subscriptionsStatus = " + subscriptionsStatus.getResponseCode());
                usingOldApi = true;
            }
        }

        if (usingOldApi) {
            LogUtil.d(TAG, "-queryPurchases sku with oneTimePrs = " + oneTimePrs);
            PurchaseBillingClient.get().querySKUPurchasesAsync(oneTimePrs, this, listener);
        } else {
            LogUtil.d(TAG, "-queryPurchases with oneTimePr = " + oneTimePrs);
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(oneTimePrs ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS)
                    .build();
            PurchaseBillingClient.get().queryPurchasesAsync(this, queryPurchasesParams, listener);
        }

    }

    /**
     * Posts the listener callback before clean runs, so the listener reference is captured first.
     */
    private void purchasesCheckFinished() {
        final Listener tmpListener = parentListener;
        if (tmpListener != null)
            PurchaseBillingClient.get().processOnMainThread(() ->
                    tmpListener.onPurchasesCheckFinished(PurchaseCheckUtil.this));
        clean();
    }

    private void purchasesCheckError() {
        final Listener tmpListener = parentListener;
        if (tmpListener != null)
            PurchaseBillingClient.get().processOnMainThread(() ->
                    tmpListener.onPurchasesCheckError(PurchaseCheckUtil.this));
        clean();
    }

    /**
     * Unlike the check callbacks, the validation callbacks call the listener directly on the
     * current thread instead of posting to the main thread.
     */
    private void purchaseValidationSuccess(SubscriptionStateResult subscriptionStateResult) {
        Listener tmpListener = parentListener;
        if (tmpListener != null)
            tmpListener.onPurchaseValidationSuccess(this, subscriptionStateResult);
        clean();
    }

    private void purchaseValidationError() {
        Listener tmpListener = parentListener;
        if (tmpListener != null)
            tmpListener.onPurchaseValidationError(this);
        clean();
    }

    @Override
    public void onForegroundStateChanged(boolean aBackground) {
        if (!aBackground && UiUtils.isUserExists()) {
            LogUtil.d(TAG, "App in bg -> cancel ");
            cancel();
        }
    }

    /**
     * Each callback passes in this instance, so one listener can tell the caller apart. Every run
     * ends with exactly one terminal callback: canceled, check error, check finished, validation
     * success or validation error.
     */
    public interface Listener extends BaseMediatorListener {

        void onHasPurchases(PurchaseCheckUtil purchaseCheckUtil, int n);

        void onHasUnacknowledgedPurchases(PurchaseCheckUtil purchaseCheckUtil);

        void onPurchaseCheckCanceled(PurchaseCheckUtil purchaseCheckUtil);

        void onPurchaseValidationError(PurchaseCheckUtil purchaseCheckUtil);

        void onPurchaseValidationSuccess(PurchaseCheckUtil purchaseCheckUtil, SubscriptionStateResult subscriptionStateResult);

        void onPurchasesCheckError(PurchaseCheckUtil purchaseCheckUtil);

        void onPurchasesCheckFinished(PurchaseCheckUtil purchaseCheckUtil);
    }
}

/*
 * Collects the user's existing purchases from the billing service, subscriptions first and then
 * one-time in-app purchases, and hands the combined list to a listener. purchasesCheck marks the
 * shared instance as running and connects. onBillingSetupFinished starts the subscription query,
 * whose reply feeds processPurchases; that stores the list and issues the in-app query, and the
 * second reply appends its purchases, posts onHasPurchases on the main thread and calls clean. Any
 * non-OK reply posts onPurchasesCheckError instead. The choice between SKU and product queries
 * comes from a preference plus feature checks and lasts until clean.
 */
package com.android.messaging.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.messaging.ui.mediators.base.BaseMediatorListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One shared instance registers itself with PurchaseBillingClient, so only one purchase check runs
 * at a time.
 */
public class PurchasesListUtil implements PurchaseBillingClient.BillingClientListener {

    private static final String TAG = "PurchasesListUtil";

    private static volatile PurchasesListUtil sInstance;
    private boolean usingOldApi;
    private int purchasesSize;
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    protected Listener parentListener;
    /**
     * Holds the subscription purchases between the two passes; the in-app pass appends to it
     * before it is handed off.
     */
    private List<Purchase> purchasesList = new ArrayList<>();

    public static PurchasesListUtil get() {
        if (sInstance == null) {
            synchronized (PurchasesListUtil.class) {
                if (sInstance == null) {
                    sInstance = new PurchasesListUtil();
                }
            }
        }
        return sInstance;
    }

    public String toString() {
        return "PSLUtil@" + Integer.toHexString(hashCode());
    }

    /**
     * Always returns true. A call during an active check only swaps the listener that will receive
     * the results.
     */
    public boolean purchasesCheck(Listener parentListener) {
        this.parentListener = parentListener;

        if (isRunning.get()) {
            return true;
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
        this.parentListener = null;
        PurchaseBillingClient.get().endConnectionToBillingService(this);
        usingOldApi = false;
        isRunning.set(false);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        LogUtil.d(TAG, "-onPurchasesUpdated-");
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (!isRunning.get()) {
            return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryPurchases(false /*oneTimePurchases*/);
        } else {
            LogUtil.d(TAG, "onBillingSetupFinished: purchasesCheckError " + billingResult);
            purchasesCheckError();
        }
    }

    /**
     * Called once per pass. For example, 2 subscriptions and then 1 in-app purchase: the first
     * call stores a copy of 2, the second appends to make 3, and the listener receives all 3.
     */
    private void processPurchases(List<Purchase> purchasesList, boolean oneTimePurchases) {
        // A reply arriving after the check ended still calls clean, which repeats the reset and
        // ends the connection again.
        if (!isRunning.get()) {
            LogUtil.d(TAG, "on processPurchases not running");
            clean();
            return;
        }

        LogUtil.d(TAG, "processPurchases with size " + purchasesList.size() + " for oneTimePrs = " + oneTimePurchases);

        Listener _parentListener = parentListener;
        if (!oneTimePurchases) {
            this.purchasesSize = purchasesList.size();
            // A copy, so the later append never changes the list the billing library passed in.
            this.purchasesList = new ArrayList<>(purchasesList);
        } else {
            this.purchasesSize = this.purchasesSize + purchasesList.size();
            this.purchasesList.addAll(purchasesList);
        }
        // Results go out only after the in-app pass. The field is swapped for a new list first, so
        // the list handed to the main thread is not changed by a later run.
        if (parentListener != null && oneTimePurchases) {
            List<Purchase> _purchasesList = this.purchasesList;
            this.purchasesList = new ArrayList<>();
            PurchaseBillingClient.get().processOnMainThread(() -> _parentListener.onHasPurchases(PurchasesListUtil.this, _purchasesList));
        }
        if (!oneTimePurchases) {
            LogUtil.d(TAG, "-processPurchases: query purchases for onetimeproducts");
            queryPurchases(true /*oneTimePurchases*/);
        } else {
            LogUtil.d(TAG, "-purchasesCheckFinished-");
            purchasesCheckFinished();
        }
    }

    private void queryPurchases(boolean oneTimePurchases) {

        // One listener serves both APIs and both passes; oneTimePurchases is captured, so the
        // reply knows which pass it belongs to.
        PurchasesResponseListener listener = (billingResult, purchasesList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchasesList, oneTimePurchases);
            } else {
                LogUtil.d(TAG, "queryPurchasesAsync: purchasesCheckError " + billingResult);
                purchasesCheckError();
            }
        };

        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);

        if (!usingOldApi) {
            BillingResult productDetailsSupportResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            int status = productDetailsSupportResult.getResponseCode();
            if (status != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "querySkuDetails failure: productDetailsStatus = " + status);
                usingOldApi = true;
            }
        }
        // The subscriptions feature is checked only for the subscription pass; the in-app pass
        // needs just the product-details check.
        if (!usingOldApi && !oneTimePurchases) {
            BillingResult purchasesUpdateResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            int status = purchasesUpdateResult.getResponseCode();
            if (status != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "querySkuDetails failure: subscriptionsStatus = " + status);
                usingOldApi = true;
            }
        }
        if (usingOldApi) {
            LogUtil.d(TAG, "-queryPurchases sku with oneTimePrs = " + oneTimePurchases);
            PurchaseBillingClient.get().querySKUPurchasesAsync(oneTimePurchases, this, listener);
        } else {

            LogUtil.d(TAG, "-queryPurchases with oneTimePr = " + oneTimePurchases);
            QueryPurchasesParams.Builder queryPurchasesParamsBuilder = QueryPurchasesParams.newBuilder()
                    .setProductType(oneTimePurchases ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS);
            PurchaseBillingClient.get().queryPurchasesAsync(this, queryPurchasesParamsBuilder.build(), listener);
        }
    }

    /**
     * Nothing is posted here because processPurchases already delivered the list; if no listener
     * was set, the results are simply dropped.
     */
    private void purchasesCheckFinished() {
        clean();
    }

    private void purchasesCheckError() {
        if (parentListener != null) {
            final Listener listener = parentListener;
            PurchaseBillingClient.get().processOnMainThread(() -> listener.onPurchasesCheckError(PurchasesListUtil.this));
        }
        clean();
    }

    public interface Listener extends BaseMediatorListener {
        /**
         * Notify about already made purchases
         *
         * @param purchasesListResult list of the found purchases
         */
        void onHasPurchases(PurchasesListUtil purchasesListUtil, List<Purchase> purchasesListResult);

        /**
         * Notify when purchases check action error occured
         *
         * @param purchasesListUtil The PurchasesListUtil which used for purchase check purposes
         */
        void onPurchasesCheckError(PurchasesListUtil purchasesListUtil);
    }
}

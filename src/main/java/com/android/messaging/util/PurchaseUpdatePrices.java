/*
 * Fills in localized price strings on the subscription objects inside a SubscriptionStateResult by
 * querying the billing service. updatePrices stores the listener and result, marks the shared
 * instance as running and asks PurchaseBillingClient to connect. onBillingSetupFinished then
 * chooses between the product-details queries and the older SKU-details queries, based on a
 * preference and on feature checks. querySkuDetailsProcess queries the subscription items first,
 * then the eligible one-time products when there are any, and writes each price into the matching
 * CallAssistSubscription in place. Every run ends by posting success or error to the listener on
 * the main thread and calling clean, and each callback first checks isRunning so that replies
 * arriving after clean are dropped.
 */
package com.android.messaging.util;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One shared instance serves every caller and registers itself as the listener for the billing
 * connection, so only one price update can be in flight at a time.
 */
public class PurchaseUpdatePrices implements PurchaseBillingClient.BillingClientListener {

    private static final String TAG = "PurchaseUpdatePrices";

    /**
     * Volatile so that the double-checked locking in get never hands another thread a partly built
     * instance.
     */
    private static volatile PurchaseUpdatePrices sInstance;
    /**
     * When true, the run uses SkuDetails queries instead of ProductDetails queries. It is set by
     * the preference or by a failed feature check and is reset only by clean, so one failed check
     * switches the rest of the run to the older API.
     */
    private boolean usingOldApi;
    /**
     * Keeps a second updatePrices call from starting an overlapping run, and lets late billing
     * callbacks see that clean already ran.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Read when the run completes, not when it starts, so a listener passed to a later
     * updatePrices call during a run gets that run's outcome.
     */
    protected Listener parentListener;
    /**
     * Mutated in place as prices arrive and handed back unchanged in identity on success; the
     * callbacks read this field at reply time, so a result replaced mid-run receives the prices.
     */
    private SubscriptionStateResult currentStateResult;

    /**
     * Double-checked locking: the unsynchronized null check avoids taking the lock after the
     * instance exists, and the second check inside the lock stops two threads from both
     * constructing it.
     */
    public static PurchaseUpdatePrices get() {
        if (sInstance == null) {
            synchronized (PurchaseUpdatePrices.class) {
                if (sInstance == null) {
                    sInstance = new PurchaseUpdatePrices();
                }
            }
        }
        return sInstance;
    }

    public String toString() {
        return "PUPrices@" + Integer.toHexString(hashCode());
    }

    /**
     * Listener and result are stored before the running check, so a call during an active run only
     * redirects that run's output and does not start new queries.
     */
    public void updatePrices(Listener parentListener, SubscriptionStateResult currentStateResult) {
        this.parentListener = parentListener;
        this.currentStateResult = currentStateResult;
        if (isRunning.get()) {
            return;
        }
        LogUtil.d(TAG, "updatePrices start running");

        isRunning.set(true);
        // The preference can only force the older API on; it never switches it off, because
        // usingOldApi is cleared solely in clean.
        if (BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi()) {
            usingOldApi = true;
        }
        // Returns without waiting; the run continues in onBillingSetupFinished once the connection
        // reports back.
        PurchaseBillingClient.get().connectToBillingService(this);
    }

    /**
     * Runs at the end of both success and error, after they have copied the listener into locals.
     * It drops the connection, clears all per-run state and releases the running flag last, so a
     * new updatePrices can start afterwards.
     */
    public void clean() {
        LogUtil.d(TAG, "-clean-");
        this.parentListener = null;
        PurchaseBillingClient.get().endConnectionToBillingService(this);
        usingOldApi = false;
        currentStateResult = null;
        isRunning.set(false);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A setup reply that arrives after clean must not restart queries on cleared state.
        if (!isRunning.get()) {
            return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            querySkuDetails();
        } else {
            LogUtil.d(TAG, "onBillingSetupFinished: purchasesCheckError " + billingResult);
            purchaseUpdatePricesError();
        }
    }

    /**
     * Both feature checks run only while the newer API is still selected; either failing code
     * moves the whole run, including the later one-time pass, onto SKU queries.
     */
    private void querySkuDetails() {
        if (!isRunning.get()) {
            return;
        }
        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);

        if (!usingOldApi) {
            BillingResult productDetailsSupportResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            int status = productDetailsSupportResult.getResponseCode();
            if (status != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "querySkuDetails failure: productDetailsStatus = " + status);
                usingOldApi = true;
            }
        }
        if (!usingOldApi) {
            BillingResult purchasesUpdateResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            int status = purchasesUpdateResult.getResponseCode();
            if (status != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "querySkuDetails failure: subscriptionsStatus = " + status);
                usingOldApi = true;
            }
        }
        // Always begins with the subscription pass; the one-time pass is chained from its reply.
        querySkuDetailsProcess(false /*oneTime validation*/);
    }

    /**
     * With oneTime false the request holds the ids from getItems as subscription products; with
     * true it holds the ids from getEligibleProducts as in-app products. Prices are written back
     * into the same list the request was built from, matched by id.
     */
    private void querySkuDetailsProcess(boolean oneTime) {
        // A copy of the items list, used only to build the subscription request.
        List<CallAssistSubscription> subscriptionsToProcess = new ArrayList<>();
        subscriptionsToProcess.addAll(currentStateResult.getItems());
        if (usingOldApi) {

            ArrayList<String> signleSKUProducts = new ArrayList<>();

            SkuDetailsParams.Builder skuParamsBuilder;
            if (!oneTime) {
                skuParamsBuilder = SkuDetailsParams.newBuilder();
                for (int i = 0; i < subscriptionsToProcess.size(); i++) {
                    signleSKUProducts.add(subscriptionsToProcess.get(i).getSubscriptionId());
                }
                skuParamsBuilder.setSkusList(signleSKUProducts).setType(BillingClient.SkuType.SUBS);
            } else {
                skuParamsBuilder = SkuDetailsParams.newBuilder();
                for (int i = 0; i < currentStateResult.getEligibleProducts().size(); i++) {
                    signleSKUProducts.add(currentStateResult.getEligibleProducts().get(i).getSubscriptionId());
                }
                skuParamsBuilder.setSkusList(signleSKUProducts).setType(BillingClient.SkuType.INAPP);
            }
            LogUtil.d(TAG, "querySkuDetailsAsync oneTime=" + oneTime + " with size: " + signleSKUProducts.size());
            // The reply is matched against the list chosen by oneTime; each returned SKU updates
            // the first subscription with the same id, and only when its price in micros is above
            // zero, so a free entry keeps its previous local price.
            PurchaseBillingClient.get().querySkuDetailsAsync(this, skuParamsBuilder.build(), (billingResult, skuDetailsList) -> {
                if (!isRunning.get()) {
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG, "querySkuDetailsAsync success with oneTime=" + oneTime);
                    // An OK reply with no SKUs is treated as an error, not as success with
                    // unchanged prices.
                    if (skuDetailsList.size() > 0) {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            List<CallAssistSubscription> processSubscriptions;
                            if (!oneTime) {
                                processSubscriptions = currentStateResult.getItems();
                            } else {
                                processSubscriptions = currentStateResult.getEligibleProducts();
                            }
                            for (int i = 0; i < processSubscriptions.size(); i++) {
                                CallAssistSubscription processSubscription = processSubscriptions.get(i);
                                if (processSubscription.getSubscriptionId().equals(skuDetails.getSku()) && skuDetails.getPriceAmountMicros() > 0) {
                                    processSubscription.setLocalPrice(skuDetails.getPrice());
                                    break;
                                }
                            }
                        }

                        // Chains the second pass. For example, 2 items and 0 eligible products
                        // gives one query and then success; 2 items and 1 eligible product gives a
                        // subscription query, then an in-app query, and success only after the
                        // second reply.
                        if (!oneTime && !currentStateResult.getEligibleProducts().isEmpty()) {
                            querySkuDetailsProcess(true);
                        } else {
                            purchaseUpdatePricesSuccess();
                        }
                    } else {
                        LogUtil.d(TAG, "querySkuDetailsAsync: list of products is empty " + oneTime);
                        purchaseUpdatePricesError();
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    LogUtil.d(TAG, "querySkuDetailsAsync: Could not get list of subscriptions packages: SERVICE UNAVAILABLE - " + billingResult.getDebugMessage());
                    purchaseUpdatePricesError();
                } else {
                    LogUtil.d(TAG, "querySkuDetailsAsync: Could not get list of subscriptions packages: " + billingResult);
                    purchaseUpdatePricesError();
                }
            });
        } else {
            // Newer API path: one Product entry per id, typed SUBS for the first pass and INAPP
            // for the one-time pass.
            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

            if (!oneTime) {
                for (int i = 0; i < subscriptionsToProcess.size(); i++) {
                    CallAssistSubscription subscription = subscriptionsToProcess.get(i);

                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(subscription.getSubscriptionId())
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build());
                }
            } else {
                for (int i = 0; i < currentStateResult.getEligibleProducts().size(); i++) {
                    CallAssistSubscription subscription = currentStateResult.getEligibleProducts().get(i);
                    productList.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(subscription.getSubscriptionId())
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
                }
            }
            LogUtil.d(TAG, "queryProductDetailsAsync oneTime=" + oneTime + " size: " + productList.size());
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build();
            // Although named skuDetailsList, the reply holds ProductDetails objects and is handled
            // the same way as the SKU path: it is matched by product id, and an empty OK reply
            // counts as an error.
            PurchaseBillingClient.get().queryProductDetailsAsync(this, queryProductDetailsParams, (billingResult, skuDetailsList) -> {
                if (!isRunning.get()) {
                    return;
                }
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    LogUtil.d(TAG, "queryProductDetailsAsync success with oneTime=" + oneTime);
                    if (skuDetailsList.size() > 0) {
                        for (ProductDetails productDetails : skuDetailsList) {
                            List<CallAssistSubscription> processSubscriptions;
                            if (!oneTime) {
                                processSubscriptions = currentStateResult.getItems();
                            } else {
                                processSubscriptions = currentStateResult.getEligibleProducts();
                            }

                            for (int i = 0; i < processSubscriptions.size(); i++) {
                                CallAssistSubscription processSubscription = processSubscriptions.get(i);
                                // For a subscription, each offer is walked in order and its first
                                // pricing phase above zero micros sets the price. The inner break
                                // leaves only the phase loop, so later offers overwrite earlier
                                // ones. For example, offers [0, 4.99] and [3.99] leave the 3.99
                                // string.
                                if (!oneTime && processSubscription.getSubscriptionId().equals(productDetails.getProductId())) {
                                    for (int j = 0; j < productDetails.getSubscriptionOfferDetails().size(); j++) {
                                        ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails().get(j);
                                        for (int k = 0; k < subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().size(); k++) {
                                            ProductDetails.PricingPhase pricingPhase = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().get(k);
                                            if (pricingPhase.getPriceAmountMicros() > 0) {
                                                processSubscription.setLocalPrice(pricingPhase.getFormattedPrice());
                                                break;
                                            }
                                        }
                                    }
                                    // Stops at the first subscription whose id matches, so
                                    // duplicate ids in the list only get the first one updated.
                                    break;
                                } else if (oneTime && processSubscription.getSubscriptionId().equals(productDetails.getProductId())) {
                                    // One-time offer details can be null for a product, in which
                                    // case the local price is left as it was.
                                    ProductDetails.OneTimePurchaseOfferDetails device = productDetails.getOneTimePurchaseOfferDetails();
                                    if (device != null && device.getPriceAmountMicros() > 0) {
                                        processSubscription.setLocalPrice(device.getFormattedPrice());
                                    }
                                    break;
                                }
                            }
                        }
                        // Same chaining rule as the SKU path: run the in-app pass only when
                        // eligible products exist; otherwise report success.
                        if (!oneTime && !currentStateResult.getEligibleProducts().isEmpty()) {
                            querySkuDetailsProcess(true);
                        } else {
                            purchaseUpdatePricesSuccess();
                        }
                    } else {
                        LogUtil.d(TAG, "queryProductDetailsAsync: list of products is empty");
                        purchaseUpdatePricesError();
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    LogUtil.d(TAG, "queryProductDetailsAsync: Could not get list of subscriptions packages: SERVICE UNAVAILABLE - " + billingResult.getDebugMessage());
                    purchaseUpdatePricesError();
                } else {
                    LogUtil.d(TAG, "queryProductDetailsAsync: Could not get list of subscriptions packages: " + billingResult);
                    purchaseUpdatePricesError();
                }
            });
        }
    }

    /**
     * The listener and result are copied into locals before clean nulls the fields, so the
     * callback posted to the main thread still has both.
     */
    private void purchaseUpdatePricesSuccess() {
        LogUtil.d(TAG, "purchaseUpdatePricesSuccess with listener=" + (parentListener != null) + " and result: " + currentStateResult);
        if (parentListener != null) {
            final Listener listener = parentListener;
            final SubscriptionStateResult result = currentStateResult;
            PurchaseBillingClient.get().processOnMainThread(() -> listener.onPurchaseUpdatePricesFinished(PurchaseUpdatePrices.this, result));
        }
        clean();
    }

    /**
     * Posts the error to the main thread only when a listener is set, then always resets state.
     */
    private void purchaseUpdatePricesError() {
        if (parentListener != null) {
            final Listener listener = parentListener;
            PurchaseBillingClient.get().processOnMainThread(() -> listener.onPurchaseUpdatePricesError(PurchaseUpdatePrices.this));
        }
        clean();
    }

    /**
     * Both callbacks are delivered through processOnMainThread.
     */
    public interface Listener extends BaseMediatorListener {
        /**
         * Notifies when purchaseUpdatePrices action finished
         *
         * @param purchaseUpdatePrices The PurchaseUpdatePrices instance which updated the prices
         * @param currentStateResult   refreshed current state result
         */
        void onPurchaseUpdatePricesFinished(PurchaseUpdatePrices purchaseUpdatePrices, SubscriptionStateResult currentStateResult);

        /**
         * Notify when purchaseUpdatePrices action error occured
         *
         * @param purchaseUpdatePrices The PurchaseUpdatePrices instance which updated the prices
         */
        void onPurchaseUpdatePricesError(PurchaseUpdatePrices purchaseUpdatePrices);
    }
}

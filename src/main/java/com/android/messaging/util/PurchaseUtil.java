/*
 * Runs one in-app purchase from start to end. purchaseSubscription records the request and
 * connects to billing. onBillingSetupFinished loads the product list from the SDK proxy, unless it
 * is already cached. querySkuDetails asks billing for item details and picks one item, and
 * purchaseRun launches the billing flow. onPurchasesUpdated then sends a bought item to the SDK
 * for validation, or recovers from owned-item errors by querying purchases and retrying. The
 * isValidatingSubscription flag tells the shared SDK callbacks which stage they answer. Every
 * outcome ends in purchaseSuccess or purchaseError, and both end in clean().
 */
package com.android.messaging.util;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.android.messaging.ui.mediators.base.BaseMediatorListener;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The instance listens to both the billing connection and the SDK subscription state. Connection,
 * details, purchase and validation callbacks therefore all come back to the same object and share
 * its fields.
 */
public class PurchaseUtil implements PurchaseBillingClient.BillingClientListener,
        ISdkProxy.SubscriptionStateListener {

    final private static String TAG = "PurchaseUtil";

    /**
     * Starts from forceOldApi or the app preference. Once set to true it is not turned back to
     * false until clean(). querySkuDetails and queryPurchases also set it to true when a feature
     * check fails. True means the SkuDetails path is used; false means the ProductDetails path.
     */
    protected boolean usingOldApi;
    protected Listener parentListener;
    protected FragmentActivity parentActivity;
    /**
     * Zero means no purchase is in progress, as isSet checks. The code pairs 1 with a P1M billing
     * period and 2 with P1Y, and treats 3 as a one-time product query over allProducts.
     */
    protected int purchaseType = 0;
    /**
     * Copied from the SDK state result items. clean() does not clear it, so a later purchase on
     * the same instance skips the SDK query in onBillingSetupFinished.
     */
    protected List<CallAssistSubscription> allSubscriptions;
    /**
     * Eligible products from the SDK state result. They are read only when purchaseType is 3.
     */
    protected List<CallAssistSubscription> allProducts;
    protected boolean purchaseWithTrial = false;
    /**
     * Chooses how onSubscriptionStateResultReceived and onSubscriptionStateReceivedError are read.
     * False means they answer a product-list request; true means they answer purchase validation.
     */
    protected boolean isValidatingSubscription;
    /**
     * Set only by purchaseSubscriptionWithUpgradeCheck. When true, a subscription item first goes
     * through the owned-subscription query that may fill oldPurchaseToken.
     */
    private boolean checkCurrentPurchases;
    /**
     * Token of a subscription already in PURCHASED state. purchaseRun uses it to build a
     * replacement flow. The owned-item recovery ignores purchases carrying this same token, so the
     * old plan is not mistaken for the new one.
     */
    private String oldPurchaseToken;
    /**
     * The item last handed to a purchaseRun variant. It is kept so onPurchasesUpdated can relaunch
     * the same flow on a retry, and clean() sets it back to null.
     */
    private ProductDetails productToPurchase;
    private SkuDetails skuDetailsToPurchase;
    protected PurchaseLogTrace purchaseTrace;

    /**
     * With 3, retries 1, 2 and 3 relaunch the flow, and the fourth owned-item failure is reported
     * as an error.
     */
    private final int maxPurchaseTries = 3;
    /**
     * Reset to zero when an item is chosen and in clean(). Zero also tells onPurchasesUpdated that
     * purchases have not been queried yet for this failure chain.
     */
    private int purchaseRetries = 0;

    /**
     * Callbacks for the caller. Complete, error and trial-unavailable are each followed by
     * clean(). Error and trial-unavailable are posted to the main thread; completion runs on the
     * thread that delivered the SDK result.
     */
    public interface Listener extends BaseMediatorListener {
        void onPurchaseComplete(PurchaseUtil subscriptionUtil, int purchaseType, SubscriptionStateResult stateResult);

        void onPurchaseError(PurchaseUtil subscriptionUtil, int purchaseType, boolean purchaseWithTrial, String message, Bundle result, PurchaseLogTrace logTrace);

        void onPurchaseCanceled(PurchaseUtil subscriptionUtil, int purchaseType);

        void onPurchaseTrialUnavailableError(PurchaseUtil subscriptionUtil, int purchaseType);
    }

    /**
     * The trace may be null here; purchaseSubscription creates one before first use.
     */
    public PurchaseUtil(PurchaseLogTrace purchaseTrace) {
        this.purchaseTrace = purchaseTrace;
    }

    public void logEvent(String tag, String message) {
        // Forwards to the shared billing client logger with this purchase's trace and instance.
        PurchaseBillingClient.logEvent(tag, message, purchaseTrace, this);
    }

    @Override
    public String toString() {
        // Short identity string, so log lines that print this object or the listener stay compact.
        return "PUtil@" + Integer.toHexString(hashCode());
    }

    /**
     * Same as purchaseSubscription without a trial. The flag it sets makes purchase() check for an
     * active subscription to replace.
     */
    public void purchaseSubscriptionWithUpgradeCheck(int subscriptionType,
                                                     boolean forceOldApi,
                                                     FragmentActivity activity,
                                                     Listener listener) {
        checkCurrentPurchases = true;
        purchaseSubscription(subscriptionType, false, forceOldApi, activity, listener);
    }

    /**
     * subscriptionType must be non-zero. With zero, isSet() is false and the SDK callbacks that
     * follow are ignored. The call only records state and starts the billing connection; the work
     * continues in onBillingSetupFinished.
     */
    public void purchaseSubscription(int subscriptionType,
                                     boolean withTrial,
                                     boolean forceOldApi,
                                     FragmentActivity activity,
                                     Listener listener) {
        // on new purchase (no purchase is in progress): start the process
        purchaseType = subscriptionType;
        purchaseWithTrial = withTrial;
        parentListener = listener;
        parentActivity = activity;
        //store flag if the old API should be forced
        usingOldApi = forceOldApi;

        // The app preference can only force the old API on. It never turns it off when forceOldApi
        // is true.
        if (BuglePrefs.getAppPrefs().shouldForcePurchaseUseOldAPi()) {
            usingOldApi = true;
        }

        // A trace removed by clean() is replaced here, so a reused instance still logs into a
        // trace.
        if (purchaseTrace == null) {
            purchaseTrace = new PurchaseLogTrace();
        }

        purchaseTrace.setPurchaseType(purchaseType);
        purchaseTrace.setPurchaseWithTrial(purchaseWithTrial);
        purchaseTrace.setUsingOldAPI(usingOldApi);

        logEvent(TAG, "purchaseSubscription: type = " + subscriptionType +
                "; withTrial = " + withTrial + "; oldAPi = " + usingOldApi + "; listener = " + listener);

        // Asynchronous: the result arrives in onBillingSetupFinished on this instance.
        PurchaseBillingClient.get().connectToBillingService(this);
    }

    /**
     * Ends the session. Afterwards isSet() is false, so delayed SDK callbacks stop at their guard.
     * allSubscriptions and allProducts are kept for reuse.
     */
    public void clean() {
        logEvent(TAG, "-clean-");
        parentListener = null;
        parentActivity = null;
        productToPurchase = null;
        skuDetailsToPurchase = null;
        resetPurchaseRetries();
        PurchaseBillingClient.get().endConnectionToBillingService(this);
        purchaseType = 0;
        usingOldApi = false;
        purchaseTrace = null;
        isValidatingSubscription = false;
    }

    /**
     * purchaseType is the only marker of a live purchase; clean() sets it to 0.
     */
    private boolean isSet() {
        return purchaseType != 0;
    }

    public PurchaseLogTrace getPurchaseTrace() {
        return purchaseTrace;
    }


    /**
     * A connected client either reuses the cached subscription list or asks the SDK for the state.
     * The flag is reset first so that answer is read as a product list and not as a validation. A
     * failed setup is reported through purchaseError.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            logEvent(TAG, "onBillingSetupFinished success");
            if (allSubscriptions != null && allSubscriptions.size() > 0) {
                querySkuDetails();
            } else {
                logEvent(TAG, "onBillingSetupFinished no products yet -> getAssistantSubscriptionState");
                isValidatingSubscription = false;
                UiUtils.getSdkProxy().getAssistantSubscriptionState(this);
            }
        } else {
            logEvent(TAG, "onBillingSetupFinished failure: result = " + billingResult);
            purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                    PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage(), true));
        }
    }

    /**
     * Picks the API, builds the list of ids, queries billing, and chooses one item in the async
     * callback. A feature check that fails on the device moves the purchase to the old API, and it
     * stays there until clean().
     */
    private void querySkuDetails() {
        logEvent(TAG, "querySkuDetails oldAPi = " + usingOldApi);
        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);
        if (!usingOldApi) {
            BillingResult productDetailsStatus = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            if (productDetailsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                logEvent(TAG, "querySkuDetails failure: productDetailsStatus = " + productDetailsStatus.getResponseCode());
                usingOldApi = true;
            }
        }

        // Checked only if product details passed, because either failure already means the old
        // API.
        if (!usingOldApi) {
            BillingResult subscriptionsStatus = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            if (subscriptionsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                logEvent(TAG, "querySkuDetails failure: subscriptionsStatus = " + subscriptionsStatus.getResponseCode());
                usingOldApi = true;
            }
        }
        // The trace is updated after the checks so it records the API actually used, not the one
        // requested.
        purchaseTrace.setUsingOldAPI(usingOldApi);

        // Type 3 switches the id source to allProducts and the product type to one-time; the other
        // types query allSubscriptions as subscriptions.
        boolean oneTimeProduct = purchaseType == 3;

        if (usingOldApi) {

            SkuDetailsParams.Builder builder;

            List<String> skuList = new ArrayList<>();
            if (!oneTimeProduct) {
                //add all items as subscription
                builder = SkuDetailsParams.newBuilder();
                for (int i = 0; i < allSubscriptions.size(); i++) {
                    CallAssistSubscription currentIterationSubscription = allSubscriptions.get(i);
                    String sub = currentIterationSubscription.getSubscriptionId();
                    skuList.add(sub);
                }
                builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            } else {
                //add all items as onetime purchase
                builder = SkuDetailsParams.newBuilder();

                for (int i = 0; i < allProducts.size(); i++) {
                    CallAssistSubscription currentIterationSubscription = allProducts.get(i);
                    String sub = currentIterationSubscription.getSubscriptionId();
                    skuList.add(sub);
                }
                builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            }

            logEvent(TAG, "querySkuDetailsAsync oneTime=" + oneTimeProduct + " size: " + skuList.size());

            // Old API selection: the first item that matches wins. Example: type 1 without trial
            // takes the first P1M item with a non-zero price; with trial it takes a P1M item whose
            // listed price is 0. Type 2 does the same with P1Y.
            PurchaseBillingClient.get().querySkuDetailsAsync(this, builder.build(), (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList.size() > 0) {
                        SkuDetails purchaseItem = null;
                        //select one suitable purchase item
                        for (SkuDetails item : skuDetailsList) {
                            if (oneTimeProduct) {
                                // A one-time item must be premium_lifetime and have a positive
                                // price.
                                if ("premium_lifetime".equals(item.getSku())
                                        && item.getPriceAmountMicros() > 0) {
                                    purchaseItem = item;
                                    break;
                                }
                            } else {
                                final String period = item.getSubscriptionPeriod();
                                if (purchaseType == 1 &&
                                        period.equals("P1M")) {
                                    if ((purchaseWithTrial && item.getPriceAmountMicros() == 0) ||
                                            (!purchaseWithTrial && item.getPriceAmountMicros() != 0)) {
                                        purchaseItem = item;
                                        break;
                                    }
                                } else if (purchaseType == 2 &&
                                        period.equals("P1Y")) {
                                    if ((purchaseWithTrial && item.getPriceAmountMicros() == 0) ||
                                            (!purchaseWithTrial && item.getPriceAmountMicros() != 0)) {
                                        purchaseItem = item;
                                        break;
                                    }
                                } else if (purchaseType == 3 &&
                                        period.equals("P1Y")) {
                                    purchaseItem = item;
                                    break;
                                }
                            }
                        }
                        // A new item starts a fresh retry count before purchase() decides whether
                        // to check for an upgrade first.
                        if (purchaseItem != null) {
                            logEvent(TAG, "querySkuDetailsAsync: purchase " + purchaseItem);
                            resetPurchaseRetries();
                            purchase(purchaseItem);
                        } else {
                            // When a trial was asked for and no zero-priced item of the right
                            // period exists, the caller gets the trial-unavailable callback on the
                            // main thread. Any other miss is error code 400.
                            if (purchaseWithTrial) {
                                logEvent(TAG, "purchase: sku purchaseItem==null when purchaseWithTrial is true -> onPurchaseTrialUnavailableError");
                                ThreadUtil.getMainThreadHandler().post(() -> {
                                    if (parentListener != null) {
                                        parentListener.onPurchaseTrialUnavailableError(PurchaseUtil.this, purchaseType);
                                    }
                                    clean();
                                });
                            } else {
                                logEvent(TAG, "querySkuDetailsAsync: Could not find selected product in playstore");
                                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                                        PurchaseBillingClient.createErrorBundle(400, null));
                            }
                        }
                    } else {
                        logEvent(TAG, "querySkuDetailsAsync: list of products is empty");
                        // An empty reply is reported with a null message and code 401, unlike the
                        // other failures here.
                        purchaseError(null, PurchaseBillingClient.createErrorBundle(401, null));
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    logEvent(TAG, "querySkuDetailsAsync: Could not get list of subscriptions: SERVICE UNAVAILABLE - " + billingResult.getDebugMessage());
                    purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                            PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
                } else {
                    logEvent(TAG, "querySkuDetailsAsync: Could not get list of subscriptions packages: " + billingResult);
                    purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                            PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
                }
            });
        } else {
            // New API: each id becomes a product entry of type SUBS or INAPP, depending on
            // oneTimeProduct.
            List<QueryProductDetailsParams.Product> params = new ArrayList<>();
            if (!oneTimeProduct) {
                //add products as subscription
                for (int i = 0; i < allSubscriptions.size(); i++) {
                    CallAssistSubscription currentIterationSubscription = allSubscriptions.get(i);
                    String sub = currentIterationSubscription.getSubscriptionId();
                    params.add(QueryProductDetailsParams.Product.newBuilder().
                            setProductId(sub).setProductType(BillingClient.ProductType.SUBS).
                            build());
                }

            } else {
                //add products as onetime purchase
                for (int i = 0; i < allProducts.size(); i++) {
                    CallAssistSubscription currentIterationSubscription = allProducts.get(i);
                    String sub = currentIterationSubscription.getSubscriptionId();
                    params.add(QueryProductDetailsParams.Product.newBuilder().
                            setProductId(sub).setProductType(BillingClient.ProductType.INAPP).
                            build());
                }
            }
            logEvent(TAG, "queryProductDetailsAsync oneTime=" + oneTimeProduct + " size: " + params.size());
            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(params)
                            .build();

            // New API selection. A one-time item needs premium_lifetime with one-time offer
            // details and a positive price. For subscriptions only the first offer's pricing
            // phases are scanned, and a P1M phase for type 1 or a P1Y phase for type 2 selects the
            // item. The trial choice is made later, in purchaseRun.
            PurchaseBillingClient.get().queryProductDetailsAsync(this, queryProductDetailsParams, (billingResult, productDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (productDetailsList.size() > 0) {
                        ProductDetails purchaseItem = null;
                        //select one suitable purchase item
                        for (ProductDetails item : productDetailsList) {
                            if (oneTimeProduct) {
                                if ("premium_lifetime".equals(item.getProductId())
                                        && item.getOneTimePurchaseOfferDetails() != null
                                        && item.getOneTimePurchaseOfferDetails().getPriceAmountMicros() > 0) {
                                    purchaseItem = item;
                                    break;
                                }
                            } else {
                                List<ProductDetails.PricingPhase> pricingPhases = item.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
                                // Any phase with the wanted period is enough. Example: phases
                                // {P1W, P1M} select the item for type 1.
                                for (int i = 0; i < pricingPhases.size(); i++) {
                                    final String period = pricingPhases.get(i).getBillingPeriod();
                                    if ((purchaseType == 1 &&
                                            period.equals("P1M")) ||
                                            (purchaseType == 2 &&
                                                    period.equals("P1Y"))
                                    ) {
                                        purchaseItem = item;
                                        break;
                                    }
                                }
                            }
                            // The inner break leaves only the phase loop, so this stops the item
                            // loop once an item is chosen.
                            if(purchaseItem != null){break;}
                        }
                        if (purchaseItem != null) {
                            logEvent(TAG, "queryProductDetailsAsync: purchase " + purchaseItem);
                            resetPurchaseRetries();
                            purchase(purchaseItem);
                        } else {
                            // There is no trial-unavailable branch here, because trial offers are
                            // matched in purchaseRun; a miss is always code 400.
                            logEvent(TAG, "queryProductDetailsAsync: Could not find selected product in playstore");
                            purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                                    PurchaseBillingClient.createErrorBundle(400, null));
                        }
                    } else {
                        logEvent(TAG, "queryProductDetailsAsync: list of products is empty");
                        purchaseError(null, PurchaseBillingClient.createErrorBundle(401, null));
                    }
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    logEvent(TAG, "queryProductDetailsAsync: Could not get list of subscriptions: SERVICE UNAVAILABLE - " + billingResult.getDebugMessage());
                    purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                            PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
                } else {
                    logEvent(TAG, "queryProductDetailsAsync: Could not get list of subscriptions packages: " + billingResult);
                    purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                            PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
                }
            });
        }
    }

    /**
     * Only the first PENDING or PURCHASED entry is acted on; entries in other states are skipped.
     * A pending payment shows a dialog and ends the session without a listener callback. A
     * purchased one is sent to the SDK for validation, and the SDK answer comes back through the
     * state callbacks.
     */
    private void processPurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                Resources r = Factory.get().getApplicationContext().getResources();
                // The dialog is built on parentActivity, so this must run before clean() clears
                // it.
                new AlertDialog.Builder(parentActivity, R.style.BugleTheme_AlertDialogCustom).
                        setTitle(r.getString(R.string.pending_payment_title)).
                        setMessage(r.getString(R.string.pending_payment_text)).
                        setPositiveButton(r.getString(R.string.ok), null).
                        show();
                clean();
                break;
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                //send purchased items to validation
                if (BuglePrefs.getAppPrefs().shouldFailPurchaseValidation()) {
                    BuglePrefs.getAppPrefs().setShouldFailPurchaseValidation(false);
                    isValidatingSubscription = true;
                    onSubscriptionStateReceivedError();
                } else {
                    isValidatingSubscription = true;
                    // Only the first product id of the purchase is validated. The third argument
                    // is true just for premium_lifetime.
                    final String productId = purchase.getProducts().get(0);
                    UiUtils.getSdkProxy().
                            validatePurchase(productId, purchase.getPurchaseToken(), "premium_lifetime".equals(productId),
                                    purchase.getPackageName(), this);
                }
                break;
            }
        }
    }


    /**
     * Queries owned subscriptions. The token of the first PURCHASED one becomes oldPurchaseToken,
     * and then the flow is launched. If none is purchased, the token stays as it was. A failed
     * query ends the purchase with an error.
     */
    private void purchaseWithUpgradeCheck(final ProductDetails sku) {
        /*If user tries to purchase a subscription app checks if we already have an active subscription plan then
        allow upgrading current active subscription plan when purchasing particular subscription plan.*/
        PurchasesResponseListener onPurchasesResponse = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        oldPurchaseToken = purchase.getPurchaseToken();
                        break;
                    }
                }
                purchaseRun(sku);
            } else {
                logEvent(TAG, "purchaseWithUpgradeCheck failure: result = " + billingResult);
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                        PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
            }
        };
        logEvent(TAG, "purchaseWithUpgradeCheck");
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        PurchaseBillingClient.get().queryPurchasesAsync(this,
                params,
                onPurchasesResponse);
    }

    /**
     * Old API twin of the method above. false is passed in the slot that queryPurchases uses for
     * its one-time flag.
     */
    private void purchaseWithUpgradeCheck(final SkuDetails sku) {
        /*If user tries to purchase a subscription app checks if we already have an active subscription plan then
        allow upgrading current active subscription plan when purchasing particular subscription plan.*/
        PurchasesResponseListener onPurchasesResponse = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        oldPurchaseToken = purchase.getPurchaseToken();
                        break;
                    }
                }
                purchaseRun(sku);
            } else {
                logEvent(TAG, "purchaseWithUpgradeCheck sku failure: result = " + billingResult);
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                        PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
            }
        };
        logEvent(TAG, "purchaseWithUpgradeCheck sku");
        PurchaseBillingClient.get().querySKUPurchasesAsync(false, this, onPurchasesResponse);
    }

    /**
     * Only these two ids count as subscriptions. Any other id, premium_lifetime included, is
     * launched in purchaseRun as a one-time product without an offer token.
     */
    private boolean isSubscriptionProduct(final ProductDetails sku) {
        return "premium_monthly".equals(sku.getProductId()) ||
                "premium_yearly".equals(sku.getProductId());
    }

    private boolean isSubscriptionProduct(final SkuDetails sku) {
        return "premium_monthly".equals(sku.getSku()) ||
                "premium_yearly".equals(sku.getSku());
    }

    /**
     * The upgrade query runs only when the caller asked for it and the item is a subscription.
     * Otherwise the flow starts at once.
     */
    private void purchase(final ProductDetails sku) {
        /*If user tries to purchase a subscription app checks if we already have an active subscription plan then
        allow upgrading current active subscription plan when purchasing particular subscription plan.*/

        if (checkCurrentPurchases && isSubscriptionProduct(sku)) {
            purchaseWithUpgradeCheck(sku);
        } else {
            purchaseRun(sku);
        }
    }

    private void purchase(final SkuDetails sku) {
        /*If user tries to purchase a subscription app checks if we already have an active subscription plan then
        allow upgrading current active subscription plan when purchasing particular subscription plan.*/

        if (checkCurrentPurchases && isSubscriptionProduct(sku)) {
            purchaseWithUpgradeCheck(sku);
        } else {
            purchaseRun(sku);
        }
    }

    /**
     * One callback serves two stages. Before validation it replaces both cached lists with fresh
     * copies and queries billing details. After validation the result already holds the new
     * subscription state, so it is passed on as success.
     */
    @Override
    public void onSubscriptionStateResultReceived(SubscriptionStateResult stateResult) {
        //as the callback can be called with delay - it is possible that the Util is already cleaned
        if (!isSet()) {
            logEvent(TAG, "onSubscriptionStateResultReceived: util is already cleaned on size " + (stateResult.getItems() != null ? stateResult.getItems().size() : 0));
            return;
        }

        if (!isValidatingSubscription) {
            this.allSubscriptions = new ArrayList<>();
            allSubscriptions.addAll(stateResult.getItems());
            this.allProducts = new ArrayList<>();
            allProducts.addAll(stateResult.getEligibleProducts());
            logEvent(TAG, "onSubscriptionStateResultReceived with size:" + allSubscriptions.size() + " and products = " + allSubscriptions);
            querySkuDetails();
        } else {
            //validation done
            BuglePrefs.getAppPrefs().setUserPassedPurchaseValidationProcess(true);
            // the new subscription state should be already available
            purchaseSuccess(stateResult);
        }
    }

    /**
     * The same two stages apply. A failed product-list request gives code 402 with the generic
     * message. A failed validation gives code 403 with the validation error text.
     */
    @Override
    public void onSubscriptionStateReceivedError() {
        //as the callback can be called with delay - it is possible that the Util is already cleaned
        if (!isSet()) {
            logEvent(TAG, "onSubscriptionStateReceivedError: util is already cleaned");
            return;
        }

        if (!isValidatingSubscription) {
            //this is called after products async request failed -> report error
            logEvent(TAG, "onSubscriptionStateReceivedError on query products");
            purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                    PurchaseBillingClient.createErrorBundle(402, null));
        } else {
            //this is called after on validation request failed -> report error
            logEvent(TAG, "onValidateSubscriptionError on validating");
            purchaseError(Factory.get().getApplicationContext().getString(R.string.purchase_validation_dialog_body_error),
                    PurchaseBillingClient.createErrorBundle(403, null));
        }
    }

    /**
     * Runs on the thread that delivered the SDK result. The listener is told first, and clean()
     * runs after, because clean() sets purchaseType to 0.
     */
    private void purchaseSuccess(SubscriptionStateResult stateResult) {
        logEvent(TAG, "purchaseSuccess");

        if (parentListener != null) {
            parentListener.onPurchaseComplete(this, purchaseType, stateResult);
        }
        clean();
    }

    /**
     * The message and bundle are captured when this is called. The listener, purchaseType, trial
     * flag and trace are read when the posted task runs on the main thread, and the task then
     * calls clean().
     */
    private void purchaseError(String message, Bundle errorResult) {
        //the error can come from a background loading flow
        ThreadUtil.getMainThreadHandler().post(() -> {
            logEvent(TAG, "onPurchaseError report to " + parentListener);
            if (parentListener != null) {
                parentListener.onPurchaseError(PurchaseUtil.this, purchaseType, purchaseWithTrial, message, errorResult, purchaseTrace);
            }
            clean();
        });
    }

    /**
     * Stores the item for retries and then builds the flow parameters. For a subscription it picks
     * an offer token. An offer counts as a trial if any phase costs 0 micros. With a trial it
     * takes the first such offer, and without one the first offer with no free phase. Example:
     * offers A {0, 4990000} and B {4990000}: trial picks A, no trial picks B.
     */
    private void purchaseRun(final ProductDetails productDetails) {
        logEvent(TAG, "purchaseRun with details: " + productDetails);
        boolean isSubscription = isSubscriptionProduct(productDetails);
        productToPurchase = productDetails;
        final ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
        if (isSubscription) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            String offerToken = null;
            for (int index = 0; index < offers.size(); ++index) {
                ProductDetails.SubscriptionOfferDetails of = offers.get(index);
                boolean hasFreeTrialPhase = false;
                for (int i = 0; i < of.getPricingPhases().getPricingPhaseList().size(); ++i) {
                    if (of.getPricingPhases().getPricingPhaseList().get(i).getPriceAmountMicros() == 0) {
                        hasFreeTrialPhase = true;
                        break;
                    }
                }
                if (hasFreeTrialPhase) {
                    logEvent(TAG, "purchaseRun: hasFreeTrialPhase");
                    if (purchaseWithTrial) {
                        offerToken = of.getOfferToken();
                        break;
                    }
                } else {
                    logEvent(TAG, "purchaseRun: no hasFreeTrialPhase");
                    if (!purchaseWithTrial) {
                        offerToken = of.getOfferToken();
                        break;
                    }
                }
            }

            // Without a matching offer nothing is launched. A trial request ends with
            // trial-unavailable on the main thread; otherwise it ends with error code 404.
            if (offerToken == null) {
                if (purchaseWithTrial) {
                    logEvent(TAG, "purchase: offerToken==null when purchaseWithTrial is true -> onPurchaseTrialUnavailableError");
                    ThreadUtil.getMainThreadHandler().post(() -> {
                        if (parentListener != null) {
                            parentListener.onPurchaseTrialUnavailableError(PurchaseUtil.this, purchaseType);
                        }
                        clean();
                    });
                } else {
                    logEvent(TAG, "purchase: offerToken==null when purchaseWithTrial is false");
                    purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                            PurchaseBillingClient.createErrorBundle(404, null));
                }
                return;
            } else {
                logEvent(TAG, "purchaseRun: offerToken = " + offerToken);
                productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(offerToken)
                                        .build()
                        );

            }
        } else {
            logEvent(TAG, "purchaseRun: oneTimeProduct");
            productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );
        }
        final BillingFlowParams billingFlowParams;
        // With a stored old token the new subscription replaces it, using the CHARGE_FULL_PRICE
        // replacement mode. One-time items never carry update params.
        if (oldPurchaseToken != null && isSubscription) {
            logEvent(TAG, "purchaseRun with oldPurchaseToken: " + oldPurchaseToken);
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams =
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldPurchaseToken)
                            .setSubscriptionReplacementMode(
                                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                            .build();
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setSubscriptionUpdateParams(subscriptionUpdateParams)
                    .build();
        } else {
            billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();
        }

        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);
        // Only a failure to launch is handled here. The purchase outcome arrives later in
        // onPurchasesUpdated.
        final BillingResult billingResult = billingClient.launchBillingFlow(parentActivity, billingFlowParams);
        final int responseCode = billingResult.getResponseCode();
        // check result code
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logEvent(TAG, "purchase: Failed to launch billing flow with code = " + responseCode);
            purchaseError(
                    Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                    PurchaseBillingClient.createErrorBundle(responseCode, billingResult.getDebugMessage()));
        }
    }

    /**
     * No offer choice is needed on the old API, because trial or paid was already chosen by price
     * when the SkuDetails item was selected.
     */
    private void purchaseRun(final SkuDetails item_sku_details) {
        logEvent(TAG, "purchaseRun with sku details: " + item_sku_details);
        boolean isSubscription = isSubscriptionProduct(item_sku_details);
        skuDetailsToPurchase = item_sku_details;
        final BillingFlowParams billingFlowParams;
        if (oldPurchaseToken != null && isSubscription) {
            logEvent(TAG, "purchaseRun sku with oldPurchaseToken: " + oldPurchaseToken);
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams =
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldPurchaseToken)
                            .setSubscriptionReplacementMode(
                                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                            .build();
            billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(item_sku_details)
                    .setSubscriptionUpdateParams(subscriptionUpdateParams)
                    .build();
        } else {
            billingFlowParams =
                    BillingFlowParams.newBuilder()
                            .setSkuDetails(item_sku_details)
                            .build();
        }

        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);
        final BillingResult billingResult = billingClient.launchBillingFlow(parentActivity, billingFlowParams);
        final int responseCode = billingResult.getResponseCode();
        // check result code
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            logEvent(TAG, "purchase sku: Failed to launch billing flow with code = " + responseCode);
            purchaseError(
                    Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                    PurchaseBillingClient.createErrorBundle(responseCode, billingResult.getDebugMessage()));
        }
    }

    /**
     * Sorts the billing outcome. OK with purchases goes to validation. OK without purchases is
     * only logged, and the session stays open. A cancel is passed to the listener. Owned and
     * not-owned errors try to recover. Every other code ends with an error.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                logEvent(TAG, "onPurchasesUpdated: has purchases -> processPurchases");
                processPurchases(purchases);
            } else {
                logEvent(TAG, "onPurchasesUpdated: no purchases with billingResult code is OK");
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            logEvent(TAG, "onPurchasesUpdated: user cancelled purchase flow with " + purchaseType);
            parentListener.onPurchaseCanceled(this, purchaseType);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ||
                billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            // Check existing purchases and retry the purchase if possible.
            logEvent(TAG, "onPurchasesUpdated: error " + billingResult.getResponseCode() + "; purchases =  " + purchases);
            // Neither item is set, so no flow was launched in this session. There is nothing to
            // retry, and the failure is reported at once.
            if (productToPurchase == null && skuDetailsToPurchase == null) {
                logEvent(TAG, "onPurchasesUpdated: no products - no purchasing process active -> report failure with result = " + billingResult);
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                        PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
                return;
            }
            // A purchased entry whose token differs from oldPurchaseToken means the purchase went
            // through, and the whole list goes to validation. Otherwise the stored item is
            // relaunched while retries remain.
            PurchasesResponseListener onPurchasesResponse = (billingResultOnQueryResponse, queryResult) -> {
                if (billingResultOnQueryResponse.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : queryResult) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            //check that has purchased purchase differs from old purchase
                            if (oldPurchaseToken == null || !Objects.equals(oldPurchaseToken, purchase.getPurchaseToken())) {
                                logEvent(TAG, "onPurchasesUpdated: found purchased product -> validate = " + purchase.getProducts().get(0));
                                processPurchases(queryResult);
                                return;
                            }
                        }
                    }
                }
                //retry purchase if possible
                if (productToPurchase != null) {
                    // The count goes up before the compare. Example: the 4th failure makes it 4,
                    // and 4 is greater than 3, so the failure is reported.
                    purchaseRetries++;
                    if (purchaseRetries <= maxPurchaseTries) {
                        logEvent(TAG, "onPurchasesUpdated: start purchase retry #" + purchaseRetries);
                        purchaseRun(productToPurchase);
                        return;
                    } else {
                        logEvent(TAG, "onPurchasesUpdated: purchase retry not started on try #" + purchaseRetries);
                    }
                } else if (skuDetailsToPurchase != null) {
                    purchaseRetries++;
                    if (purchaseRetries <= maxPurchaseTries) {
                        logEvent(TAG, "onPurchasesUpdated: start sku purchase retry #" + purchaseRetries);
                        purchaseRun(skuDetailsToPurchase);
                        return;
                    } else {
                        logEvent(TAG, "onPurchasesUpdated: purchase sku retry not started on try #" + purchaseRetries);
                    }
                }
                logEvent(TAG, "onPurchasesUpdated: cannot retry on failure: initial result = " + billingResult + "; listing result = " + billingResultOnQueryResponse);
                // The error bundle carries the original purchase result, not the result of the
                // purchase query.
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                        PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
            };
            // Only the first failure of a chain queries purchases. Later failures pass an empty
            // list, so the listener goes straight to the retry count.
            if (purchaseRetries == 0) {
                logEvent(TAG, "onPurchasesUpdated: queryPurchases first on failure with result = " + billingResult);
                queryPurchases(false, onPurchasesResponse);
            } else {
                //it was already queried before - just react on fail
                onPurchasesResponse.onQueryPurchasesResponse(billingResult, new ArrayList<>());
            }
        } else {
            // Handle any other error codes.
            logEvent(TAG, "onPurchasesUpdated: billingResult code is " + billingResult.getResponseCode() + " and msg = " + billingResult.getDebugMessage());
            purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                    PurchaseBillingClient.createErrorBundle(billingResult.getResponseCode(), billingResult.getDebugMessage()));
        }
    }

    /**
     * Called when a new item is chosen and from clean(), so each purchase starts with a full set
     * of retries.
     */
    private void resetPurchaseRetries() {
        purchaseRetries = 0;
    }

    /**
     * A lost connection is not handled here; the purchase continues only through the callbacks
     * already requested.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Looks at subscriptions first, then at one-time products. The listener gets the first list
     * that holds a new purchased entry, else the one-time list, else an empty list on a query
     * error. Example: subscriptions hold only the old token's purchase, so the one-time list is
     * queried and returned.
     */
    private void queryPurchases(boolean oneTimePrs, PurchasesResponseListener listener) {
        //check purchases before resending subscription state query
        PurchasesResponseListener purchaseListenerToGetPurchasesFirst = (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "queryPurchases: with size " + purchases.size() + " for oneTimePrs = " + oneTimePrs);
                boolean foundPurchase = false;
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // A purchase carrying oldPurchaseToken is the plan being replaced, so it
                        // does not count as found.
                        if (oldPurchaseToken == null || !Objects.equals(oldPurchaseToken, purchase.getPurchaseToken())) {
                            LogUtil.d(TAG, "queryPurchases: found purchase is acked = " + purchase.isAcknowledged());
                            foundPurchase = true;
                            break;
                        }
                    }
                }
                if (!foundPurchase) {
                    if (!oneTimePrs) {
                        LogUtil.d(TAG, "-queryPurchases: query purchases for onetimeproducts");
                        // Recursing with true makes the one-time query the final step, and that
                        // step always calls the listener.
                        queryPurchases(true, listener);
                    } else {
                        LogUtil.d(TAG, "-queryPurchases finished with no purchased products ");
                        listener.onQueryPurchasesResponse(billingResult, purchases);
                        return;
                    }
                } else {
                    listener.onQueryPurchasesResponse(billingResult, purchases);
                }
            } else {
                LogUtil.d(TAG, "queryPurchases: error " + billingResult);
                listener.onQueryPurchasesResponse(billingResult, new ArrayList<>());
            }
        };
        BillingClient billingClient = PurchaseBillingClient.get().getBillingClient(this);
        if (!usingOldApi) {
            BillingResult productDetailsStatus = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
            if (productDetailsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "queryPurchases failure: productDetailsStatus = " + productDetailsStatus.getResponseCode());
                usingOldApi = true;
            }
        }

        // The subscription feature check is skipped for one-time queries, since only product
        // details are needed there.
        if (!usingOldApi && !oneTimePrs) {
            BillingResult subscriptionsStatus = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            if (subscriptionsStatus.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogUtil.d(TAG, "queryPurchases failure: subscriptionsStatus = " + subscriptionsStatus.getResponseCode());
                usingOldApi = true;
            }
        }

        if (usingOldApi) {
            LogUtil.d(TAG, "-queryPurchases sku with oneTimePrs = " + oneTimePrs);
            //use old sku query method
            PurchaseBillingClient.get().querySKUPurchasesAsync(oneTimePrs, PurchaseUtil.this, purchaseListenerToGetPurchasesFirst);
        } else {
            LogUtil.d(TAG, "-queryPurchases with oneTimePr = " + oneTimePrs);
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(oneTimePrs ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS).build();
            PurchaseBillingClient.get().queryPurchasesAsync(
                    PurchaseUtil.this,
                    params,
                    purchaseListenerToGetPurchasesFirst);
        }
    }
}

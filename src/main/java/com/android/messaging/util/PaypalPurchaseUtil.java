/*
 * Runs a subscription purchase through a PayPal web checkout and reports the outcome to a
 * listener. purchaseSubscription either creates an order from already loaded products, or first
 * asks the SDK proxy for the subscription state and creates the order once products arrive. When
 * the order is created, purchaseRun opens the web checkout. A successful checkout is validated
 * through the SDK proxy, and validation ends in purchaseSuccess or purchaseError. The
 * isValidatingSubscription flag tells the shared subscription-state callbacks which phase they
 * answer, and clean resets all state at either end.
 */
package com.android.messaging.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.messaging.Factory;
import com.android.messaging.R;
import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SubscriptionStateResult;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.belravan.client.sdk.util.Logger;
import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.Environment;
import com.paypal.android.corepayments.PayPalSDKError;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutLifeCycleObserver;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutListener;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest;
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaypalPurchaseUtil extends PurchaseUtil {

    private static final String TAG = "PaypalPurchaseUtil";
    /**
     * Handed to the checkout client as its return URL scheme.
     */
    private String returnUrlScheme;
    /**
     * Sent with every order creation request.
     */
    private String payCountryCode;
    /**
     * Rebuilt for each checkout run and dropped by clean.
     */
    private PayPalWebCheckoutClient payPalWebCheckoutClient;

    public PaypalPurchaseUtil(PurchaseLogTrace purchaseLogTrace, String returnUrlScheme, String payCountryCode) {
        super(purchaseLogTrace);
        this.returnUrlScheme = returnUrlScheme;
        this.payCountryCode = payCountryCode;
    }

    @Override
    public void logEvent(String tag, String log) {
        // Routes every log line through the shared billing logger, together with the current
        // trace.
        PurchaseBillingClient.logEvent(tag, log, purchaseTrace, this);
    }

    /**
     * Purchase updates from the billing client are ignored, because this flow reports its results
     * through the SDK proxy callbacks.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // nothing to do
    }

    @NonNull
    @Override
    public String toString() {
        return "PPUtil@" + Integer.toHexString(hashCode());
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    //  purchase state machine
    //------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void purchaseSubscriptionWithUpgradeCheck(int purchaseType, boolean checkForUpgrade, FragmentActivity parentActivity, Listener listener) {
        // Delegates with refresh fixed to false.
        purchaseSubscription(purchaseType, false, checkForUpgrade, parentActivity, listener);
    }

    @Override
    public void purchaseSubscription(int purchaseType, boolean refresh, boolean checkForUpgrade, FragmentActivity parentActivity, Listener parentListener) {
        this.purchaseType = purchaseType;
        this.parentListener = parentListener;
        this.parentActivity = parentActivity;

        // clean sets the trace to null, so a reused instance gets a fresh trace here.
        if (purchaseTrace == null) {
            purchaseTrace = new PurchaseLogTrace();
        }

        purchaseTrace.setPurchaseType(this.purchaseType);

        logEvent(TAG, "purchaseSubscription: type = " + purchaseType + "; listener = " + parentListener);

        // when we have products - all is good - we can start purchase flow
        if (allProducts != null && allProducts.size() > 0) {
            createPaypalOrder();
        } else {
            logEvent(TAG, "purchaseSubscription no products yet -> getAssistantSubscriptionState");
            // query the subscription state to get the products, the order is created once they arrive
            isValidatingSubscription = false;
            UiUtils.getSdkProxy().getAssistantSubscriptionState(this);
        }
    }

    /**
     * The final code in purchase state machine, clean everything that was related with the purchase
     */
    @Override
    public void clean() {
        logEvent(TAG, "-clean-");
        // Order callbacks check parentListener, so clearing it first makes late order results
        // return early.
        parentListener = null;

        if (payPalWebCheckoutClient != null) {
            // Removes the checkout observers the client left on the activity, so they do not
            // outlive the purchase.
            removeObserversByClassName(parentActivity, PayPalWebCheckoutLifeCycleObserver.class.getName());
            payPalWebCheckoutClient.setListener(null);
        }

        payPalWebCheckoutClient = null;
        parentActivity = null;

        UiUtils.getSdkProxy().cancelPaypalOrder();

        // A zero purchaseType makes isSet false, so subscription-state callbacks that arrive after
        // cleanup are ignored.
        purchaseType = 0;
        purchaseTrace = null;

        isValidatingSubscription = false;
    }

    private boolean isSet() {
        return purchaseType != 0;
    }

    /**
     * Reaches into the private observer map of LifecycleRegistry and matches observers by exact
     * runtime class name, so subclasses do not match. Matches are collected first and removed
     * afterwards, which avoids changing the map while its key set is being iterated. Any
     * reflection failure, such as a renamed field, is logged and swallowed, and the observers are
     * left in place.
     */
    private static void removeObserversByClassName(FragmentActivity activity, String targetClassName) {
        try {
            Lifecycle lifecycle = activity.getLifecycle();

            Field fieldObserverMap = LifecycleRegistry.class.getDeclaredField("mObserverMap");
            fieldObserverMap.setAccessible(true);
            Object mObserverMap = fieldObserverMap.get(lifecycle);

            if (mObserverMap != null) {
                Field fieldHashMap = mObserverMap.getClass().getDeclaredField("mHashMap");
                fieldHashMap.setAccessible(true);
                Map<Object, Object> mHashMap = (Map<Object, Object>) fieldHashMap.get(mObserverMap);

                if (mHashMap != null) {
                    List<LifecycleObserver> observers = new ArrayList<>();

                    for (Object key : mHashMap.keySet()) {
                        if (key.getClass().getName().equals(targetClassName)) {
                            observers.add((LifecycleObserver) key);
                        }
                    }

                    for (LifecycleObserver observer : observers) {
                        lifecycle.removeObserver(observer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            new Logger("MessagingApp").e("Couldnt remove paypal observer name =" + targetClassName + " with exc: " + e, new Throwable("Couldn't remove observer"));
        }
    }

    private void createPaypalOrder() {
        // Only the first product's subscription id is ordered. Callers reach this point after
        // allProducts has been filled.
        String productId = allProducts.get(0).getSubscriptionId();
        logEvent(TAG, "createPaypalOrder: for productId: " + productId);

        // Any pending order is cancelled before a new one is requested.
        UiUtils.getSdkProxy().cancelPaypalOrder();

        UiUtils.getSdkProxy().createPaypalOrder(productId, payCountryCode, new ISdkProxy.PaypalOrderListener() {
            @Override
            public void onPaypalOrderCreated(CallAssistSubscription subscription, String clientId) {
                if (parentListener == null) return;

                logEvent(TAG, "createPaypalOrder: purchase " + subscription.getPaypalOrderId());
                purchaseRun(subscription, clientId);
            }

            @Override
            public void onPaypalOrderCreateError() {
                if (parentListener == null) return;

                // TODO enhance createPaypalOrder (add reason to error or similar)

                logEvent(TAG, "createPaypalOrder: Could not create an order for id: " + productId);
                // Order creation failures are reported with error code 405.
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem), PurchaseBillingClient.createErrorBundle(405, null));
            }
        });
    }

    private void processPurchases(String orderId) {
        // Validating purchases!
        boolean failValidation = BuglePrefs.getAppPrefs().shouldFailPurchaseValidation();
        if (!failValidation) {
            isValidatingSubscription = true;
            UiUtils.getSdkProxy().validatePaypalPurchase(orderId, this);
        } else {
            BuglePrefs.getAppPrefs().setShouldFailPurchaseValidation(false);
            // The flag is set before calling the error handler so that it takes the validation
            // branch, which uses code 403 and the validation message.
            isValidatingSubscription = true;
            onSubscriptionStateReceivedError();
        }
    }

    @Override
    public void onSubscriptionStateResultReceived(SubscriptionStateResult subscriptionState) {
        if (!isSet()) {
            logEvent(TAG, "onSubscriptionStateResultReceived: util is already cleaned on size " + (subscriptionState.getItems() != null ? subscriptionState.getItems().size() : 0));
            return;
        }

        // The same callback serves both phases. With the flag false the result carries products;
        // with it true, validation has passed.
        if (!isValidatingSubscription) {
            // Getting subscription products
            allProducts = new ArrayList<>();
            // Only the PayPal-eligible items are copied, into a new list.
            allProducts.addAll(subscriptionState.getEligiblePaypal());
            logEvent(TAG, "onSubscriptionStateResultReceived with and products = " + allProducts);

            createPaypalOrder();
        } else {
            // Validating subscription
            BuglePrefs.getAppPrefs().setUserPassedPurchaseValidationProcess(true);
            purchaseSuccess(subscriptionState);
        }
    }

    @Override
    public void onSubscriptionStateReceivedError() {
        if (!isSet()) {
            logEvent(TAG, "onSubscriptionStateReceivedError: util is already cleaned");
            return;
        }

        if (!isValidatingSubscription) {
            logEvent(TAG, "onSubscriptionStateReceivedError on query products");
            // A failed product query is reported with code 402.
            purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem), PurchaseBillingClient.createErrorBundle(402, null));
        } else {
            logEvent(TAG, "onValidateSubscriptionError on validating");
            String message = Factory.get().getApplicationContext().getString(R.string.purchase_validation_dialog_body_error);
            Bundle errorBundle = PurchaseBillingClient.createErrorBundle(403, null);
            purchaseError(message, errorBundle);
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------------
    //  final stages of purchase state machine - either error or success
    //------------------------------------------------------------------------------------------------------------------------------------------
    private void purchaseSuccess(SubscriptionStateResult subscriptionState) {
        logEvent(TAG, "purchaseSuccess");

        if (parentListener != null) {
            // The listener is notified before clean, so purchaseType still holds the real type.
            parentListener.onPurchaseComplete(this, purchaseType, subscriptionState);
        }

        // Ends the state machine on success.
        clean();
    }

    private void purchaseError(String message, Bundle bundle) {
        // Errors are delivered on the main thread. parentListener is read only when the posted
        // task runs, so if clean has already run by then, nothing is reported.
        ThreadUtil.getMainThreadHandler().post( () -> {
            logEvent(TAG, "onPurchaseError report to " + parentListener);

            if (parentListener != null) {
                parentListener.onPurchaseError(this, purchaseType, false, message, bundle, purchaseTrace);
            }

            clean();
        });
    }

    /**
     * Create purchase flow task
     */
    private void purchaseRun(@NonNull final CallAssistSubscription subscription, @NonNull String paypalClientId) {
        logEvent(TAG, "purchaseRun " +
                "with details: " + subscription);

        // The DEVELOPMENT_ENVIRONMENT_ON constant chooses between the sandbox and live
        // environments.
        CoreConfig config = new CoreConfig(paypalClientId,
                BuglePrefsKeys.DEVELOPMENT_ENVIRONMENT_ON ? Environment.SANDBOX : Environment.LIVE);

        // Detaches the previous client's listener so that its callbacks no longer reach this
        // instance.
        if (payPalWebCheckoutClient != null) {
            payPalWebCheckoutClient.setListener(null);
        }

        // The client is bound to the current activity, which clean later clears.
        payPalWebCheckoutClient = new PayPalWebCheckoutClient(parentActivity, config, returnUrlScheme);

        PayPalWebCheckoutRequest request = new PayPalWebCheckoutRequest(
                subscription.getPaypalOrderId(), PayPalWebCheckoutFundingSource.PAYPAL);

        logEvent(TAG, "purchaseRun: order id = " + subscription.getPaypalOrderId());

        payPalWebCheckoutClient.setListener(new PayPalWebCheckoutListener() {
            @Override
            public void onPayPalWebSuccess(@NonNull PayPalWebCheckoutResult payPalWebCheckoutResult) {
                logEvent(TAG, "purchaseRun: onPayPalWebSuccess: has order -> process order " + payPalWebCheckoutResult.getOrderId());
                // The order id from the checkout result is passed on for server validation.
                processPurchases(payPalWebCheckoutResult.getOrderId());
            }

            @Override
            public void onPayPalWebFailure(@NonNull PayPalSDKError payPalSDKError) {
                logEvent(TAG, "purchaseRun: onPayPalWebFailure: payPalSDKError code is " + payPalSDKError.getCode() + " and msg = " + payPalSDKError.getErrorDescription());

                // Checkout failures use code 406 and include the SDK's error description in the
                // bundle.
                purchaseError(Factory.get().getApplicationContext().getString(R.string.unknown_problem),
                        PurchaseBillingClient.createErrorBundle(406, payPalSDKError.getErrorDescription()));
            }

            @Override
            public void onPayPalWebCanceled() {
                logEvent(TAG, "purchaseRun: user cancelled purchase flow with " + purchaseType);
                parentListener.onPurchaseCanceled(PaypalPurchaseUtil.this, purchaseType);
            }
        });

        // Opens the web checkout. The outcome arrives through the listener set above.
        payPalWebCheckoutClient.start(request);
    }
}

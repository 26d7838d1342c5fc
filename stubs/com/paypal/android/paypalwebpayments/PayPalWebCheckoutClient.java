// Stand-in for PayPal web payments: there is no PayPal checkout here. start() leaves the order pending; the buyer's
// answer is the intent the activity resumes with: a <returnUrlScheme>:// link whose orderId is the pending order
// approves it, error=<text> fails it, anything else cancels. Nothing else ever approves an order.
package com.paypal.android.paypalwebpayments;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.PayPalSDKError;

public class PayPalWebCheckoutClient {
    private final String urlScheme;
    private PayPalWebCheckoutListener listener;
    private PayPalWebCheckoutRequest pending;

    public PayPalWebCheckoutClient(FragmentActivity activity, CoreConfig config, String urlScheme) {
        this.urlScheme = urlScheme;
        activity.getLifecycle().addObserver(new PayPalWebCheckoutLifeCycleObserver(this));
    }

    public void setListener(PayPalWebCheckoutListener listener) {
        this.listener = listener;
    }

    public void start(PayPalWebCheckoutRequest request) {
        pending = request;
    }

    void handleReturn(Intent intent) {
        PayPalWebCheckoutRequest request = pending;
        if (request == null || listener == null) {
            return;
        }
        pending = null;
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || urlScheme == null || !urlScheme.equals(uri.getScheme()) || uri.isOpaque()) {
            listener.onPayPalWebCanceled();
        } else if (uri.getQueryParameter("error") != null) {
            listener.onPayPalWebFailure(new PayPalSDKError(1, uri.getQueryParameter("error")));
        } else if (request.getOrderId() != null && request.getOrderId().equals(uri.getQueryParameter("orderId"))) {
            listener.onPayPalWebSuccess(new PayPalWebCheckoutResult(request.getOrderId()));
        } else {
            listener.onPayPalWebCanceled();
        }
    }
}

// Stand-in for PayPal web payments: an order the buyer approved.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutResult {
    private final String orderId;

    public PayPalWebCheckoutResult(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}

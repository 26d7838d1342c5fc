// Stand-in for PayPal web payments: an order the buyer approved.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutResult {
    private final String orderId;
    private final String payerId;

    public PayPalWebCheckoutResult(String orderId, String payerId) {
        this.orderId = orderId;
        this.payerId = payerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayerId() {
        return payerId;
    }
}

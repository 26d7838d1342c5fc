// Stand-in for PayPal web payments: the order a checkout is started for.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {
    private final String orderId;

    /**
     * Drops fundingSource, which PayPal's request keeps.
     */
    public PayPalWebCheckoutRequest(String orderId, PayPalWebCheckoutFundingSource fundingSource) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}

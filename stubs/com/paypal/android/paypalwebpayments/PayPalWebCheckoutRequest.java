// Stand-in for PayPal web payments: the order a checkout is started for.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {
    private final String orderId;
    private final PayPalWebCheckoutFundingSource fundingSource;

    public PayPalWebCheckoutRequest(String orderId, PayPalWebCheckoutFundingSource fundingSource) {
        this.orderId = orderId;
        this.fundingSource = fundingSource;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayPalWebCheckoutFundingSource getFundingSource() {
        return fundingSource;
    }
}

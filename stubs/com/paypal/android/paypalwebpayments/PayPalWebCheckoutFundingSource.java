// Stand-in for PayPal web payments: how the buyer pays.
package com.paypal.android.paypalwebpayments;

/**
 * Only PAYPAL here; PayPal's enum also has PAY_LATER and PAYPAL_CREDIT.
 */
public enum PayPalWebCheckoutFundingSource {
    PAYPAL
}

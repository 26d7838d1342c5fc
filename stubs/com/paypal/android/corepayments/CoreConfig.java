// Stand-in for PayPal core-payments: the merchant's client id and environment (no checkout reads them here).
package com.paypal.android.corepayments;

public class CoreConfig {

    /**
     * Keeps neither argument, unlike PayPal's class.
     */
    public CoreConfig(String clientId, Environment environment) {
    }
}

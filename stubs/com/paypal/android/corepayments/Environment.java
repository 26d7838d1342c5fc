// Stand-in for PayPal core-payments: the environment an order is paid in.
package com.paypal.android.corepayments;

public enum Environment {
    LIVE, SANDBOX
}

// Stand-in for PayPal web payments: watches the activity that started a checkout and, when it resumes,
// hands the client the intent it came back with.
package com.paypal.android.paypalwebpayments;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class PayPalWebCheckoutLifeCycleObserver implements DefaultLifecycleObserver {
    private final PayPalWebCheckoutClient client;

    PayPalWebCheckoutLifeCycleObserver(PayPalWebCheckoutClient client) {
        this.client = client;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        client.handleReturn(((FragmentActivity) owner).getIntent());
    }
}

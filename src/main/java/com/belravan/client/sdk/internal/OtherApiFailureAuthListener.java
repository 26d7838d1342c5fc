/*
 * Waits for an auth access check and, when the check says to notify, reports an other-API failure
 * to the session proxy reached through the callback's ApiProxy.
 */
package com.belravan.client.sdk.internal;

/**
 * Auth check listener for OtherApiFailureCallback that forwards a required notification to the session
 * proxy.
 */
class OtherApiFailureAuthListener implements ApiProxy.AuthAccessCheckListener {

    final OtherApiFailureCallback outer;

    OtherApiFailureAuthListener(OtherApiFailureCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        // The flag passed is always true.
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

/*
 * Waits for an auth access check and, when the check says to notify, reports an other-API failure
 * to the session proxy, always with the flag true.
 */
package com.belravan.client.sdk.internal;

/**
 * Relays the result of an auth access check for OtherApiFailureInnerCallback; a false result changes
 * nothing.
 */
class OtherApiFailureInnerAuthListener implements ApiProxy.AuthAccessCheckListener {

    /**
     * Holds the inner callback, not the ApiProxy itself.
     */
    final OtherApiFailureInnerCallback outer;

    OtherApiFailureInnerAuthListener(OtherApiFailureInnerCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            // Reached through two levels of outer, so this depends on OtherApiFailureInnerCallback
            // keeping its own outer reference.
            this.outer.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

/*
 * After an auth access check for a shared friends summary request, it tells the session proxy that
 * another related API failed, but only when the check says to notify.
 */
package com.belravan.client.sdk.internal;

class SharedFriendsSummaryAuthListener implements ApiProxy.AuthAccessCheckListener {

    final SharedFriendsSummaryCallback outer;

    SharedFriendsSummaryAuthListener(SharedFriendsSummaryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

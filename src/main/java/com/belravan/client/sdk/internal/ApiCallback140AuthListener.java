package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback140 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback140AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback140 outer;

    ApiCallback140AuthListener(ApiCallback140 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

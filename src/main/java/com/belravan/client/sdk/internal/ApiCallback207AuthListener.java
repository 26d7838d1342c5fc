package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback207 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback207AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback207 outer;

    ApiCallback207AuthListener(ApiCallback207 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

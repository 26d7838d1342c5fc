package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback175 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback175AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback175 outer;

    ApiCallback175AuthListener(ApiCallback175 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

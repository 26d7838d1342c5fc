package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback156 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback156AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback156 outer;

    ApiCallback156AuthListener(ApiCallback156 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

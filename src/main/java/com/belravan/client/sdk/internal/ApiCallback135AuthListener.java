package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback135 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback135AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback135 outer;

    ApiCallback135AuthListener(ApiCallback135 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback147 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback147AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback147 outer;

    ApiCallback147AuthListener(ApiCallback147 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

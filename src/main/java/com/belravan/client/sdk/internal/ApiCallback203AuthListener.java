package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback203 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback203AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback203 outer;

    ApiCallback203AuthListener(ApiCallback203 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

package com.belravan.client.sdk.internal;

/**
 * Auth check listener for ApiCallback130 that forwards a required notification to the session
 * proxy.
 */
class ApiCallback130AuthListener implements ApiProxy.AuthAccessCheckListener {

    final ApiCallback130 outer;

    ApiCallback130AuthListener(ApiCallback130 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

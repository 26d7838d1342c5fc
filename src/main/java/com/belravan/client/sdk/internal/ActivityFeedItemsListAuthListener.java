/*
 * Runs after an auth access check for an activity feed items list request; only when the check
 * says to notify, it reports the stored response as an activity feed list error of the general
 * type through the callback's proxy.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class ActivityFeedItemsListAuthListener implements ApiProxy.AuthAccessCheckListener {

    final ActivityFeedItemsListCallback outer;
    /**
     * The response is handed to sendError unchanged, along with the callback's retry interceptor
     * and result, which are read when the check completes.
     */
    final Response response;

    ActivityFeedItemsListAuthListener(ActivityFeedItemsListCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.sendError("SdkActivityFeedItemsListError", this.response, this.outer.retryInterceptor,
                    this.outer.result, "SdkGeneralErrorType");
        }

    }
}

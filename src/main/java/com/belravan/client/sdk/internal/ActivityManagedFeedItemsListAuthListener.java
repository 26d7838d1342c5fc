/*
 * Runs after an auth access check for a managed activity feed items list request; only when the
 * check says to notify, it reports the stored response as a managed feed list error of the general
 * type through the callback's proxy.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class ActivityManagedFeedItemsListAuthListener implements ApiProxy.AuthAccessCheckListener {

    final ActivityManagedFeedItemsListCallback outer;
    /**
     * The response is handed to sendError unchanged, along with the callback's retry interceptor
     * and result, which are read when the check completes.
     */
    final Response response;

    ActivityManagedFeedItemsListAuthListener(ActivityManagedFeedItemsListCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.sendError("SdkActivityManagedFeedItemsListError", this.response, this.outer.retryInterceptor,
                    this.outer.result, "SdkGeneralErrorType");
        }

    }
}

/*
 * Runs after an auth access check for an offering items list request; only when the check says to
 * notify, it reports the stored response as an offering list error of the general type through the
 * callback's proxy.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class OfferingItemsListAuthListener implements ApiProxy.AuthAccessCheckListener {

    final OfferingItemsListCallback outer;
    /**
     * The response is handed to sendError unchanged, along with the callback's retry interceptor
     * and result.
     */
    final Response response;

    OfferingItemsListAuthListener(OfferingItemsListCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.sendError("SdkOfferingItemsListError", this.response, this.outer.retryInterceptor,
                    this.outer.result, "SdkGeneralErrorType");
        }

    }
}

/*
 * Runs after an auth access check for a group content items list request; only when the check says
 * to notify, it reports the stored response as a group content list error of the general type
 * through the callback's proxy.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class GroupContentItemsListAuthListener implements ApiProxy.AuthAccessCheckListener {

    final GroupContentItemsListCallback outer;
    /**
     * The response is handed to sendError unchanged, along with the callback's retry interceptor
     * and result.
     */
    final Response response;

    GroupContentItemsListAuthListener(GroupContentItemsListCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.sendError("SdkGroupContentItemsListError", this.response, this.outer.retryInterceptor,
                    this.outer.result, "SdkGeneralErrorType");
        }

    }
}

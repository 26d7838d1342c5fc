/*
 * Only when the auth check created a new session, sends SdkUserContactsListError with the kept
 * response, the outer callback's retry interceptor and result, and the general error type.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class UserContactsAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final UserContactsCallback outer;
    final Response response;

    UserContactsAuthCheckListener(UserContactsCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean created) {
        if (created) {
            outer.apiProxy.sendError("SdkUserContactsListError", response, outer.retryInterceptor, outer.result, "SdkGeneralErrorType");
        }
    }
}

package com.belravan.client.sdk.internal;

import okhttp3.Response;

/**
 * Keeps the failed response so that an error can be reported once the auth check finishes.
 */
class SetReadUserNotificationsAuthListener implements ApiProxy.AuthAccessCheckListener {

    final SetReadUserNotificationsCallback outer;

    final Response response;

    SetReadUserNotificationsAuthListener(SetReadUserNotificationsCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            // Reports through ApiProxy.sendError with the general error type; the response and
            // the callback's types are passed unchanged.
            outer.proxy.sendError("SdkSetReadUserNotificationsError", response, outer.retryInterceptor, outer.types, "SdkGeneralErrorType");
        }

    }
}

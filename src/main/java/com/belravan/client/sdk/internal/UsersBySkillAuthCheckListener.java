/*
 * Only when the auth check created a new session, sends SdkUsersBySkillListError with the kept
 * response, the outer callback's retry interceptor and result, and the general error type.
 */
package com.belravan.client.sdk.internal;

import okhttp3.Response;

class UsersBySkillAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final UsersBySkillCallback outer;
    final Response response;

    UsersBySkillAuthCheckListener(UsersBySkillCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean created) {
        if (created) {
            outer.apiProxy.sendError("SdkUsersBySkillListError", response, outer.retryInterceptor, outer.result, "SdkGeneralErrorType");
        }
    }
}

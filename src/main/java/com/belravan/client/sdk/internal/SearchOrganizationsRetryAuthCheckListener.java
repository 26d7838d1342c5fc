/*
 * Auth-check listener kept with an organization-search callback; it acts only when the auth check
 * created a new session. It then posts an error to the main handler, chosen by
 * loadForMainExploreSection. When true, the explore-section list result is sent with false as its
 * payload. Otherwise the explore-page group list error is sent with a null payload and the general
 * type. Both errors carry the saved response and retry interceptor.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.internal.modules.retriesmodule.RetryInterceptor;

import okhttp3.Response;

class SearchOrganizationsRetryAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final SearchOrganizationsCallback outer;
    final Response response;
    final boolean loadForMainExploreSection;
    final RetryInterceptor retryInterceptor;

    SearchOrganizationsRetryAuthCheckListener(SearchOrganizationsCallback outer, Response response, boolean loadForMainExploreSection, RetryInterceptor retryInterceptor) {
        this.outer = outer;
        this.response = response;
        this.loadForMainExploreSection = loadForMainExploreSection;
        this.retryInterceptor = retryInterceptor;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean didCreateSession) {
        if (didCreateSession) {
            // sendError runs in the posted runnable, not directly inside this callback.
            outer.apiProxy.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadForMainExploreSection) {
                            outer.apiProxy.sendError("ApiExploreSectionGroupsListResult", response, retryInterceptor, false, "ApiExploreSectionGroupsListResultRegularErrorInBodyType");
                        } else {
                            outer.apiProxy.sendError("SdkExplorePageGroupListError", response, retryInterceptor, null, "SdkGeneralErrorType");
                        }
                    }
                });
        }
    }
}

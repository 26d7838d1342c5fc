package com.belravan.client.sdk.internal;

import okhttp3.Response;

/**
 * Reports the group items list error with the original filter only if the auth check asks for it.
 */
class ApiProxy$38$2 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$38 outer;
   final Response response;

   ApiProxy$38$2(ApiProxy$38 outer, Response response) {
      this.outer = outer;
      this.response = response;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         ApiProxy.access$300(this.outer.apiProxy, "SdkGroupItemsListError", this.response, this.outer.retryInterceptor, this.outer.filter, "SdkGeneralErrorType");
      }
   }
}

package com.belravan.client.sdk.internal;

import okhttp3.Response;

/**
 * Reports the collection items list error with the original result only if the auth check asks for
 * it.
 */
class ApiProxy$36$1 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$36 outer;
   final Response response;

   ApiProxy$36$1(ApiProxy$36 outer, Response response) {
      this.outer = outer;
      this.response = response;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         ApiProxy.access$300(this.outer.apiProxy, "SdkUserCollectionItemsListError", this.response, this.outer.retryInterceptor, this.outer.result, "SdkGeneralErrorType");
      }
   }
}

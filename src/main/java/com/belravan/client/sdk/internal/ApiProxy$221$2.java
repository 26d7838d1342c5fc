package com.belravan.client.sdk.internal;

import java.util.Map;

import okhttp3.Response;

/**
 * Handles a failed following-objects call on its own runnable; the error goes out only if the auth
 * check asks for it.
 */
class ApiProxy$221$2 implements Runnable {
   final ApiProxy$221 outer;
   final Map json;
   final Response response;

   ApiProxy$221$2(ApiProxy$221 outer, Map json, Response response) {
      this.outer = outer;
      this.json = json;
      this.response = response;
   }

   public void run() {
      // A mandatory app update takes precedence, and the auth check and error are skipped.
      if (!this.outer.apiProxy.mandatoryAppUpdate(this.json)) {
         this.outer.apiProxy.unauthorizedAccess(this.json, new ApiProxy.AuthAccessCheckListener() {
            public void onAuthAccessCheckCompleted(boolean shouldHandle) {
               if (shouldHandle) {
                  ApiProxy.access$300(outer.apiProxy, "SdkSocialGetFollowingObjectsError", response, outer.retryInterceptor, outer.types, "SdkGeneralErrorType");
               }

            }
         });
      }
   }
}

package com.belravan.client.sdk.internal;

/**
 * Restarts the session when the auth check says the failure must be handled.
 */
class ApiProxy$231$1 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$231 outer;

   ApiProxy$231$1(ApiProxy$231 outer) {
      this.outer = outer;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
      }
   }
}

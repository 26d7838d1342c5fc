package com.belravan.client.sdk.internal;

/**
 * Restarts the session when the auth check says the failure must be handled.
 */
class ApiProxy$29$1$1 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$29$1 outer;

   ApiProxy$29$1$1(ApiProxy$29$1 outer) {
      this.outer = outer;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         this.outer.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
      }
   }
}

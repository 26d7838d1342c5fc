package com.belravan.client.sdk.internal;

/**
 * Restarts the session when the auth check says the failure must be handled.
 */
class ApiProxy$28$2 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$28 outer;

   ApiProxy$28$2(ApiProxy$28 outer) {
      this.outer = outer;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
      }
   }
}

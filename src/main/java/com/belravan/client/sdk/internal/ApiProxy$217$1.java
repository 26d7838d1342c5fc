package com.belravan.client.sdk.internal;

/**
 * Listener that restarts the session when the auth check says the failure must be handled.
 */
class ApiProxy$217$1 implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$217 outer;

   ApiProxy$217$1(ApiProxy$217 outer) {
      this.outer = outer;
   }

   public void onAuthAccessCheckCompleted(boolean shouldHandle) {
      if (shouldHandle) {
         this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
      }
   }
}

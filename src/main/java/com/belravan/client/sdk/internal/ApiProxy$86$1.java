package com.belravan.client.sdk.internal;

/**
 * Reports a failed search without a cursor once the auth access check has completed.
 */
class SearchFailedNoCursorAuthListener implements ApiProxy.AuthAccessCheckListener {
   /**
    * Holds the enclosing callback so its search type and query are still readable when the check
    * finishes.
    */
   final ApiProxy$86 parent;

   SearchFailedNoCursorAuthListener(ApiProxy$86 parent) {
      this.parent = parent;
   }

   @Override
   public void onAuthAccessCheckCompleted(boolean checkPassed) {
      // Nothing is reported when the check fails; the failure is sent with a null cursor either
      // way.
      if (checkPassed) {
         this.parent.proxy.getSdkProxy().searchModuleByType(this.parent.searchType).searchFailedForQuery(this.parent.queryString, (String)null);
      }

   }
}

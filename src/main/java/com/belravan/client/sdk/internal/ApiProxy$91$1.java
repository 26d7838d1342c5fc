package com.belravan.client.sdk.internal;

/**
 * Reports a failed search for the parent's query and cursor once the auth access check has
 * completed.
 */
class SearchFailedAuthListener implements ApiProxy.AuthAccessCheckListener {
   final ApiProxy$91 parent;

   SearchFailedAuthListener(ApiProxy$91 parent) {
      this.parent = parent;
   }

   @Override
   public void onAuthAccessCheckCompleted(boolean checkPassed) {
      // Only a passed check reports the failure, so a failed check stays silent here.
      if (checkPassed) {
         this.parent.proxy.getSdkProxy().searchModuleByType(this.parent.searchType).searchFailedForQuery(this.parent.queryString, this.parent.cursor);
      }

   }
}

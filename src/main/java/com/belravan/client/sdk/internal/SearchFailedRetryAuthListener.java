/*
 * Once the auth access check passes, tells the search module for the parent's search type that its
 * query failed at the parent's cursor; a failed check does nothing.
 */
package com.belravan.client.sdk.internal;

class SearchFailedRetryAuthListener implements ApiProxy.AuthAccessCheckListener {
   final BusinessCategorySearchCallback parent;

   SearchFailedRetryAuthListener(BusinessCategorySearchCallback parent) {
      this.parent = parent;
   }

   @Override
   public void onAuthAccessCheckCompleted(boolean checkPassed) {
      if (checkPassed) {
         this.parent.proxy.getSdkProxy().searchModuleByType(this.parent.searchType).searchFailedForQuery(this.parent.queryString, this.parent.cursor);
      }

   }
}

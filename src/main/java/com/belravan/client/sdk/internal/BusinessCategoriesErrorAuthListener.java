/*
 * Once the auth access check passes, reports the business-categories list error to the API proxy,
 * using the response and retry settings held by the wrapping runnable and its parent callback.
 */
package com.belravan.client.sdk.internal;

class BusinessCategoriesErrorAuthListener implements ApiProxy.AuthAccessCheckListener {
   final UnauthorizedAccessRunnable outer;

   BusinessCategoriesErrorAuthListener(UnauthorizedAccessRunnable outer) {
      this.outer = outer;
   }

   @Override
   public void onAuthAccessCheckCompleted(boolean checkPassed) {
      if (checkPassed) {
         // Nothing is sent when the check fails; the response, retry interceptor and parentId all
         // come from the runnable's parent search callback.
         ApiProxy.sendSdkError(this.outer.parent.proxy, "SdkBrowseBusinessCategoriesListError", this.outer.response, this.outer.parent.retryInterceptor, this.outer.parent.parentId, "SdkGeneralErrorType");
      }

   }
}

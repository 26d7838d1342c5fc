package com.belravan.client.sdk.internal;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;

import okhttp3.Response;

/**
 * Handles the outcome of the user-deletion call.
 */
class ApiProxy$23$1 implements Runnable {
   final ApiProxy$23 outer;
   final Response response;
   final Map json;

   ApiProxy$23$1(ApiProxy$23 outer, Response response, Map json) {
      this.outer = outer;
      this.response = response;
      this.json = json;
   }

   public void run() {
      if (this.response.isSuccessful()) {
         // After a successful deletion the session is stopped as on logout, and then
         // SdkUserDeleted is sent.
         this.outer.apiProxy.updateServerTime(this.json, false);
         this.outer.apiProxy.getSessionProxy().stopOnLogout();
         this.outer.apiProxy.getFacade().sendNotification("SdkUserDeleted");
      } else {
         boolean handled;
         if (this.json != null && this.json.size() > 0) {
            Map meta = StructContentUtil.getMap(this.json, "meta");
            String code = StructContentUtil.getString(meta, "code");
            // Code 400.0039 is reported as an invalid delete token and 400.0091 as the only-admin
            // case. Both use the meta status as the message.
            if (code != null && code.equalsIgnoreCase("400.0039")) {
               String status = StructContentUtil.getString(meta, "status");
               this.outer.apiProxy.sendError("SdkUserDeletionError", this.outer.retryInterceptor, status, null, "SdkInvalidDeleteTokenErrorType");
               handled = true;
            } else if (code != null && code.equalsIgnoreCase("400.0091")) {
               String status = StructContentUtil.getString(meta, "status");
               this.outer.apiProxy.sendError("SdkUserDeletionError", this.outer.retryInterceptor, status, null, "SdkOnlyAdminErrorType");
               handled = true;
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }

         // Unmapped codes or an empty body get the generic deletion error, unless a mandatory
         // update stops handling first.
         if (!handled) {
            if (this.outer.apiProxy.mandatoryAppUpdate(this.json)) {
               return;
            }

            this.outer.apiProxy.sendError("SdkUserDeletionError", this.outer.retryInterceptor, this.response);
            this.outer.apiProxy.unauthorizedAccess(this.json, new ApiProxy.AuthAccessCheckListener() {
               public void onAuthAccessCheckCompleted(boolean shouldHandle) {
                  if (shouldHandle) {
                     outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
                  }

               }
            });
         }
      }
   }
}

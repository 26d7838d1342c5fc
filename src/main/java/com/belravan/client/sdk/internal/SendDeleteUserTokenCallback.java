/*
 * Handles the HTTP reply to a request for a user-deletion token and reports the outcome through
 * ApiProxy. A successful response posts a notification to the main handler. A failed response is
 * parsed into a map, and its one recognised meta code is mapped to a specific error. Any other
 * failed response goes through the app-update check, a general error and the unauthorized-access
 * check, which may tell the session proxy to notify. A network failure goes straight to sendError.
 */
package com.belravan.client.sdk.internal;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for requesting a user-deletion token.
 */
class SendDeleteUserTokenCallback implements Callback {
   /**
    * The proxy through which every outcome is reported; the callback holds no other state.
    */
   final ApiProxy apiProxy;

   SendDeleteUserTokenCallback(ApiProxy apiProxy) {
      this.apiProxy = apiProxy;
   }

   public void onFailure(Call call, IOException e) {
      // A network failure reports only the exception message.
      this.apiProxy.sendError("SdkSendDeleteUserTokenError", e.getMessage());
   }

   public void onResponse(Call call, Response response) throws IOException {
      if (response.isSuccessful()) {
         // Success is notified on the main handler. The body is never read in this branch.
         this.apiProxy.mainHandler.post(() -> {
            this.apiProxy.sendNotification("SdkDeleteUserTokenSent");
         });
      } else {
         // The body is read only on failure; a null or empty map skips the meta lookup and leaves
         // handled false.
         Map json = ApiProxy.jsonToMap(response.body().string());
         boolean handled;
         if (json != null && json.size() > 0) {
            Map meta = StructContentUtil.getMap(json, "meta");
            String code = StructContentUtil.getString(meta, "code");
            if (code != null) {
               String status = StructContentUtil.getString(meta, "status");
               // Only code 400.0091, the only-admin case, has a specific mapping; other codes take
               // the generic path.
               switch (code) {
               case "400.0091":
                  // This error carries the meta status text rather than the response, and setting
                  // handled skips the app-update and unauthorized-access checks below.
                  this.apiProxy.sendError("SdkSendDeleteUserTokenError", status, null, "SdkOnlyAdminErrorType");
                  handled = true;
                  break;
               default:
                  handled = false;
                  break;
               }
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }

         // A mandatory app update stops handling before the generic error and the auth check run.
         if (!handled) {
            if (this.apiProxy.mandatoryAppUpdate(json)) {
               return;
            }

            // The generic error is sent before the auth check, so a failure can produce both an
            // error and a session restart.
            this.apiProxy.sendError("SdkSendDeleteUserTokenError", response, null, "SdkGeneralErrorType");
            this.apiProxy.unauthorizedAccess(json, (shouldHandle) -> {
               if (shouldHandle) {
                  this.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
               }

            });
         }

      }
   }
}

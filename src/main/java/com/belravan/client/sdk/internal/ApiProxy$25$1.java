package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.Map;
import java.util.Objects;

import okhttp3.Response;

/**
 * Handles the outcome of the current-user profile update.
 */
class ApiProxy$25$1 implements Runnable {
   final ApiProxy$25 outer;
   final Response response;
   final Map json;

   ApiProxy$25$1(ApiProxy$25 outer, Response response, Map json) {
      this.outer = outer;
      this.response = response;
      this.json = json;
   }

   public void run() {
      if (this.response.isSuccessful()) {
         ApiProxy.access$4300(this.outer.apiProxy, this.json);
         Map responseMap = StructContentUtil.getMap(this.json, "response");
         // The password comes from the requested update because the parsed user has none.
         String password = this.outer.userToUpdate.getPassword();
         User user = User.from(StructContentUtil.getMap(responseMap, "user"));
         if (user != null) {
            // The password is kept on the user only when there is no refresh token or the x-token
            // equals "99999999".
            if (Strings.isNullOrEmpty(this.outer.apiProxy.credentials.getRefreshToken()) || Objects.equals(this.outer.apiProxy.credentials.getXToken(), "99999999")) {
               user.setPassword(password);
            }

            // Stored email and password stay as they are; only the user object is replaced. A null
            // parsed user leaves credentials untouched.
            this.outer.apiProxy.credentials.setEmailAndPasswordAndUser(this.outer.apiProxy.credentials.getEmail(), this.outer.apiProxy.credentials.getPassword(), user);
         }

         ImmutableMap.Builder builder = new ImmutableMap.Builder();
         // ImmutableMap.Builder rejects null values, so a response without a parsable user throws
         // here.
         builder.put("userParameter", user);
         this.outer.apiProxy.getFacade().sendNotification("ApiUserUpdateResult", builder.build(), "SdkUserLoggedInTypeRegular");
      } else {
         if (this.outer.apiProxy.mandatoryAppUpdate(this.json)) {
            return;
         }

         ApiProxy.access$300(this.outer.apiProxy, "SdkCurrentUserProfileUpdateError", this.response, this.outer.retryInterceptor, this.outer.userToUpdate, "SdkGeneralErrorType");
         this.outer.apiProxy.unauthorizedAccess(this.json, (shouldHandle) -> {
            if (shouldHandle) {
               this.outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
            }

         });
      }
   }
}

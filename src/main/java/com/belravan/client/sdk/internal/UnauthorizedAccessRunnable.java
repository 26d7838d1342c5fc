/*
 * Runs after an unauthorized response in a business-category search. Unless a mandatory app update
 * is detected, it starts an access check whose listener reads this runnable's response and parent.
 */
package com.belravan.client.sdk.internal;

import java.util.Map;

import okhttp3.Response;

class UnauthorizedAccessRunnable implements Runnable {
   final BusinessCategorySearchCallback parent;
   final Map json;
   final Response response;

   UnauthorizedAccessRunnable(BusinessCategorySearchCallback parent, Map json, Response response) {
      this.parent = parent;
      this.json = json;
      this.response = response;
   }

   @Override
   public void run() {
      // When mandatoryAppUpdate returns true, no access check is started, so no error is sent.
      if (!this.parent.proxy.mandatoryAppUpdate(this.json)) {
         this.parent.proxy.unauthorizedAccess(this.json, new BusinessCategoriesErrorAuthListener(this));
      }

   }
}

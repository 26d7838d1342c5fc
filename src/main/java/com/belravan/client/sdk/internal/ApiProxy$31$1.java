package com.belravan.client.sdk.internal;

/**
 * Notifies that a collection file was deleted, passing the file id captured by the outer callback.
 */
class ApiProxy$31$1 implements Runnable {
   final ApiProxy$31 outer;

   ApiProxy$31$1(ApiProxy$31 outer) {
      this.outer = outer;
   }

   public void run() {
      this.outer.apiProxy.getFacade().sendNotification("SdkUserCollectionFileDeleted", this.outer.fileId);
   }
}

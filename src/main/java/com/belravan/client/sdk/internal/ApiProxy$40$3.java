package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

/**
 * Delivers a failure to the group-details listener as a null result alongside the error message.
 */
class ApiProxy$40$3 implements Runnable {
   final ApiProxy$40 outer;
   final SdkErrorMessage errorMessage;

   ApiProxy$40$3(ApiProxy$40 outer, SdkErrorMessage errorMessage) {
      this.outer = outer;
      this.errorMessage = errorMessage;
   }

   public void run() {
      this.outer.listener.onGroupDetailsReceived(null, this.errorMessage);
   }
}

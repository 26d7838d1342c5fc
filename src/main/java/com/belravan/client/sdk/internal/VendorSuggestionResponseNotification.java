/*
 * Runnable that, when run, sends the vendor suggestion response notification through the
 * callback's proxy, carrying the callback's vendorId read at run time.
 */
package com.belravan.client.sdk.internal;

class VendorSuggestionResponseNotification implements Runnable {

    final VendorSuggestionResponseCallback outer;

    VendorSuggestionResponseNotification(VendorSuggestionResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.sendNotification("SdkVendorSuggestionResponseSent", this.outer.vendorId);
    }
}

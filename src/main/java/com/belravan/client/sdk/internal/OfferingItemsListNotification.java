/*
 * Runnable that sends the offering items list received notification through the proxy's facade,
 * with the callback's result read at run time.
 */
package com.belravan.client.sdk.internal;

class OfferingItemsListNotification implements Runnable {

    final OfferingItemsListCallback outer;

    OfferingItemsListNotification(OfferingItemsListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.getFacade().sendNotification("SdkOfferingItemsListReceived", this.outer.result);
    }
}

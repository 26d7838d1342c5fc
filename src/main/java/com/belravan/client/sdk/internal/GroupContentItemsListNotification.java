/*
 * Runnable that sends the group content items list received notification through the proxy's
 * facade, with the callback's result read when it runs, not when it is built.
 */
package com.belravan.client.sdk.internal;

class GroupContentItemsListNotification implements Runnable {

    final GroupContentItemsListCallback outer;

    GroupContentItemsListNotification(GroupContentItemsListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.getFacade().sendNotification("SdkGroupContentItemsListReceived", this.outer.result);
    }
}

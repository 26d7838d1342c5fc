/*
 * Sends SdkUserContactsListReceived through the facade, with the outer callback's result as its
 * payload.
 */
package com.belravan.client.sdk.internal;

class UserContactsListTask implements Runnable {
    final UserContactsCallback outer;

    UserContactsListTask(UserContactsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.apiProxy.getFacade().sendNotification("SdkUserContactsListReceived", outer.result);
    }
}

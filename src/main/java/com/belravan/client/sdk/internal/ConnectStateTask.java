/*
 * Reports a successful connect or disconnect to the groups module with the notification body and a
 * null error type. The outer callback's connectOp picks the event name.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SdkNotificationBody;

class ConnectStateTask implements Runnable {
    final ConnectStateCallback outer;
    final SdkNotificationBody body;

    ConnectStateTask(ConnectStateCallback outer, SdkNotificationBody body) {
        this.outer = outer;
        this.body = body;
    }

    @Override
    public void run() {
        outer.apiProxy.getGroupsModule().handleStateChange(outer.connectOp ? "ApiGroupConnect" : "ApiGroupDisconnect", body, null);
    }
}

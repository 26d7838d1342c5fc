/*
 * Posts a connect or disconnect failure to the groups module with the general error type. The
 * outer callback's connectOp flag picks which error event name is used.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

class ConnectStateErrorTask implements Runnable {
    final ConnectStateCallback outer;
    final SdkErrorMessage errorMessage;

    ConnectStateErrorTask(ConnectStateCallback outer, SdkErrorMessage message) {
        this.outer = outer;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        // connectOp is read when run() executes, not when the task is built.
        outer.apiProxy.getGroupsModule().handleStateChange(outer.connectOp ? "ApiGroupConnectError" : "ApiGroupDisconnectError", errorMessage, "SdkGeneralErrorType");
    }
}

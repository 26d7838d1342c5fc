/*
 * Reports a connect or disconnect failure to the groups module with a caller-supplied error type;
 * connectOp on the outer callback chooses the event name.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

class ConnectStateErrorTypeTask implements Runnable {
    final ConnectStateCallback outer;
    final SdkErrorMessage errorMessage;
    /**
     * Passed unchanged as the third argument of handleStateChange.
     */
    final String errorType;

    ConnectStateErrorTypeTask(ConnectStateCallback outer, SdkErrorMessage message, String errorType) {
        this.outer = outer;
        this.errorMessage = message;
        this.errorType = errorType;
    }

    @Override
    public void run() {
        outer.apiProxy.getGroupsModule().handleStateChange(outer.connectOp ? "ApiGroupConnectError" : "ApiGroupDisconnectError", errorMessage, errorType);
    }
}

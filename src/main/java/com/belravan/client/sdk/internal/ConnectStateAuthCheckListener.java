/*
 * Auth-check listener for a group connect or disconnect request. It tells the session proxy to
 * notify, with false, only when a new session was created and the operation was a connect.
 */
package com.belravan.client.sdk.internal;

class ConnectStateAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final ConnectStateCallback outer;

    ConnectStateAuthCheckListener(ConnectStateCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean createdSession) {
        if (createdSession && outer.connectOp) {
            outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(false);
        }
    }
}

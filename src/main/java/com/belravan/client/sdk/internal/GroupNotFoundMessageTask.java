/*
 * Builds a "group not found" custom error and sets the outer callback's group id as its body and
 * the group-not-found error type.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SdkErrorMessage;

class GroupNotFoundMessageTask implements Runnable {
    final GroupDetailsLoadCallback outer;

    GroupNotFoundMessageTask(GroupDetailsLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        SdkErrorMessage sdkErrorMessage = outer.apiProxy.getSdkCustomError("group not found");
        sdkErrorMessage.setBody(outer.groupId);
        sdkErrorMessage.setErrorType("SdkGroupNotFoundErrorType");
        // The body and type are set before this call so the listener receives them.
        outer.listener.onGroupDetailsUpdated(null, sdkErrorMessage);
    }
}

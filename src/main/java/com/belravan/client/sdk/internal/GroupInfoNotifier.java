/*
 * Delivers the result of a group-details request as a Runnable. A received group goes out as a
 * success notification through the owner's proxy. Otherwise the error message is marked to show a
 * dialog and posted with its error type.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.ISdkProxy;
import com.belravan.client.sdk.dataobjects.SdkErrorMessage;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;

class GroupInfoNotifier implements Runnable {

    final GroupDetailsReceivedCallback owner;
    final SdkGroup sdkGroup;
    final SdkErrorMessage errorMessage;

    GroupInfoNotifier(GroupDetailsReceivedCallback owner, SdkGroup sdkGroup, SdkErrorMessage errorMessage) {
        this.owner = owner;
        this.sdkGroup = sdkGroup;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // If both fields are set, the group wins and the error is ignored. If both are null, run
        // sends nothing.
        if (sdkGroup != null) {
            owner.proxy.sendNotification("SdkGroupInfoReceivedNotification", sdkGroup);
        } else if (errorMessage != null) {
            errorMessage.setOnFailureTransition(ISdkProxy.OnFailureTransitionType.SHOW_DIALOG);
            owner.proxy.sendNotification("SdkGetGroupInfoErrorNotification", errorMessage,
                    errorMessage.getErrorType());
        }
    }
}

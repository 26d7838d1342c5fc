package com.belravan.client.sdk.internal;

class GroupErrorTask implements Runnable {
    final GroupDetailsCallback outer;

    GroupErrorTask(GroupDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Reports a generic custom error with no details when a listener is set.
        if (outer.listener != null) {
            outer.listener.onGroupDetailsUpdated(null, outer.apiProxy.getSdkCustomError("error"));
        }
    }
}

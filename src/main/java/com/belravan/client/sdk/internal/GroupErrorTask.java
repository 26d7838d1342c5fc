package com.belravan.client.sdk.internal;

class GroupErrorTask implements Runnable {
    final GroupDetailsCallback outer;

    GroupErrorTask(GroupDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Assumes listener is non-null; reports a generic custom error with no details.
        outer.listener.onGroupDetailsUpdated(null, outer.apiProxy.getSdkCustomError("error"));
    }
}

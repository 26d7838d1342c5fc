/*
 * Hands the outer listener a "group not found" custom error, without setting a body or error type
 * on it.
 */
package com.belravan.client.sdk.internal;

class GroupNotFoundTask implements Runnable {
    final GroupDetailsCallback outer;

    GroupNotFoundTask(GroupDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.listener.onGroupDetailsUpdated(null, outer.apiProxy.getSdkCustomError("group not found"));
    }
}

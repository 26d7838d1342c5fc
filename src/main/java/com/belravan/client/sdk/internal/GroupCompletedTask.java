/*
 * Tells the outer callback's listener that a group operation finished, passing the success flag
 * and the group id, with null for the last two arguments.
 */
package com.belravan.client.sdk.internal;

class GroupCompletedTask implements Runnable {
    final GroupCompletionCallback outer;
    final boolean success;

    GroupCompletedTask(GroupCompletionCallback outer, boolean success) {
        this.outer = outer;
        this.success = success;
    }

    @Override
    public void run() {
        outer.listener.onCompleted(success, outer.groupId, null, null);
    }
}

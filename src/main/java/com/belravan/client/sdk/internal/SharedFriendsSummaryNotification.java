/*
 * Runnable that, when run, sends the shared friends summary notification through the proxy's
 * facade, carrying the SharedFriendsSummaryResult captured at construction rather than a value
 * read from the callback.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.SharedFriendsSummaryResult;

class SharedFriendsSummaryNotification implements Runnable {

    final SharedFriendsSummaryCallback outer;
    final SharedFriendsSummaryResult result;

    SharedFriendsSummaryNotification(SharedFriendsSummaryCallback outer, SharedFriendsSummaryResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        this.outer.proxy.getFacade().sendNotification("SdkGetSharedFriendsSummary", this.result);
    }
}

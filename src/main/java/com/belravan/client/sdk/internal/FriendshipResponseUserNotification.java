/*
 * Sends the friendship response notification through the callback's proxy, with a new User built
 * at run time from the callback's userId.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.User;

class FriendshipResponseUserNotification implements Runnable {
    final FriendshipResponseCallback outer;

    FriendshipResponseUserNotification(FriendshipResponseCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.sendNotification("SdkFriendshipResponseSent", new User(this.outer.userId));
    }
}

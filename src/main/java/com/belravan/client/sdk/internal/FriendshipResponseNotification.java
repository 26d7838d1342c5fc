/*
 * Runnable that, when run, sends the friendship response notification carrying the User given at
 * construction through the callback's proxy.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.User;

class FriendshipResponseNotification implements Runnable {

    final FriendshipResponseCallback outer;
    final User user;

    FriendshipResponseNotification(FriendshipResponseCallback outer, User user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void run() {
        this.outer.proxy.sendNotification("SdkFriendshipResponseSent", user);
    }
}

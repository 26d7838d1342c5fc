package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.user.UserId;

/**
 * State of one API request's callback, read by the tasks and listeners it hands work to.
 */
class FriendshipResponseCallback {
    ApiProxy proxy;
    /**
     * userId starts null, so readers must handle an unassigned user.
     */
    UserId userId;
}

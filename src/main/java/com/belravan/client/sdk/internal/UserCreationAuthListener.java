/*
 * UserCreationResponseTask passes this listener to unauthorizedAccess; when told to notify, it
 * goes through the task to the callback's proxy and tells the session proxy that a related API
 * failed.
 */
package com.belravan.client.sdk.internal;

class UserCreationAuthListener implements ApiProxy.AuthAccessCheckListener {

    final UserCreationResponseTask outer;

    UserCreationAuthListener(UserCreationResponseTask outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }
    }
}

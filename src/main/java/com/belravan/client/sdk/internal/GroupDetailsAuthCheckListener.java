/*
 * After a group-details request, tells the session proxy to notify, with true, but only when the
 * auth check created a new session; otherwise it does nothing.
 */
package com.belravan.client.sdk.internal;

class GroupDetailsAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final GroupDetailsCallback outer;

    GroupDetailsAuthCheckListener(GroupDetailsCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean created) {
        if (created) {
            outer.apiProxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }
    }
}

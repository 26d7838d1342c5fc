/*
 * After an auth access check for a link info request, it tells the session proxy that another
 * related API failed, but only when the check says to notify.
 */
package com.belravan.client.sdk.internal;

class LinkInfoAuthListener implements ApiProxy.AuthAccessCheckListener {

    final LinkInfoCallback outer;

    LinkInfoAuthListener(LinkInfoCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            this.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

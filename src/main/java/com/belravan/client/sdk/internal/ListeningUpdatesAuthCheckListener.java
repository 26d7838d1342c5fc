/*
 * For the profile callback: when the auth check reports a newly created session, tells the session
 * proxy that listening for updates failed.
 */
package com.belravan.client.sdk.internal;

class ListeningUpdatesAuthCheckListener implements ApiProxy.AuthAccessCheckListener {
    final ProfileCallback outer;

    ListeningUpdatesAuthCheckListener(ProfileCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean session) {
        if (session) {
            outer.apiProxy.getSessionProxy().listeningUpdatesFailed();
        }
    }
}

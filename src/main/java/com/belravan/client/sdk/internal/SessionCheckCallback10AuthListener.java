package com.belravan.client.sdk.internal;

/**
 * Relays the result of an auth access check for SessionCheckCallback10; a false result changes
 * nothing.
 */
class SessionCheckCallback10AuthListener implements ApiProxy.AuthAccessCheckListener {

    final SessionCheckCallback10 outer;

    SessionCheckCallback10AuthListener(SessionCheckCallback10 outer) {
        this.outer = outer;
    }

    @Override
    public void onAuthAccessCheckCompleted(boolean shouldNotify) {
        if (shouldNotify) {
            // Reached through two levels of outer, so this depends on SessionCheckCallback10
            // keeping its own outer reference.
            this.outer.outer.proxy.getSessionProxy().sessionOtherRelatedAPIFailedAndShouldNotify(true);
        }

    }
}

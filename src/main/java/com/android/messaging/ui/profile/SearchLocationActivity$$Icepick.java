/*
 * Saves and restores SearchLocationActivity's title and isSignupFlow fields in the instance-state
 * Bundle, chaining to the base activity's saver so the parent's state goes into the same bundle.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BugleActionBarActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchLocationActivity$$Icepick<T extends SearchLocationActivity> extends BugleActionBarActivity$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    /**
     * Keys are prefixed with this class name, so these entries don't clash with other savers
     * writing into the same Bundle.
     */
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.SearchLocationActivity$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null bundle means nothing was saved, so the fields keep their current values and the
        // parent restore is skipped too.
        if (state == null) {
            return;
        }
        target.title = H.getString(state, "title");
        target.isSignupFlow = H.getBoolean(state, "isSignupFlow");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "title", target.title);
        H.putBoolean(state, "isSignupFlow", target.isSignupFlow);
    }
}

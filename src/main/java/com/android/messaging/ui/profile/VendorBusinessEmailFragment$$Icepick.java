/*
 * Copies the fragment's mInitialNumber and removed fields into a state Bundle on save and back out
 * on restore, each under its field name through the shared Injector.Helper. Both calls chain to
 * the base fragment's saver so inherited state travels too.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VendorBusinessEmailFragment$$Icepick<T extends VendorBusinessEmailFragment> extends BaseFragment$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.VendorBusinessEmailFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means nothing was saved, so the fields keep their defaults and the
        // superclass restore is skipped as well.
        if (state == null) return;
        target.mInitialNumber = H.getString(state, "mInitialNumber");
        target.removed = H.getBoolean(state, "removed");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "mInitialNumber", target.mInitialNumber);
        H.putBoolean(state, "removed", target.removed);
    }
}

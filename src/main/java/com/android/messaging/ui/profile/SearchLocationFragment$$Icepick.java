package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only saveOnSet across recreation. The other fields go through onSaveInstanceState under
 * the EXTRA keys.
 */
public class SearchLocationFragment$$Icepick<T extends SearchLocationFragment> extends BaseFragment$$Icepick<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.SearchLocationFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.saveOnSet = H.getBoolean(state, "saveOnSet");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putBoolean(state, "saveOnSet", target.saveOnSet);
    }
}

/*
 * Saves and restores the fragment's config field through a Bundle, under the key "config" with
 * this class's name as the helper prefix. restore ignores a null bundle and sets config before the
 * parent restore runs. save runs the parent save first and then writes config.
 */
package com.android.messaging.ui.search;

import android.os.Bundle;

import com.android.messaging.datamodel.data.SearchMainConfig;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class SearchMessagesFragment$$Icepick<T extends SearchMessagesFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.search.SearchMessagesFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }
        target.config = (SearchMainConfig) H.getParcelable(state, "config");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "config", target.config);
    }

}

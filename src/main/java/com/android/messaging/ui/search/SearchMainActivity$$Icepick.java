/*
 * Saves and restores SearchMainActivity's config field as a parcelable under the key "config", so
 * the chosen search mode survives recreation. Because it extends the helper for
 * BugleActionBarActivity, each save or restore also runs the parent's step, and a null bundle
 * makes restore return without changes.
 */
package com.android.messaging.ui.search;

import android.os.Bundle;

import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.BugleActionBarActivity$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchMainActivity$$Icepick<T extends SearchMainActivity> extends BugleActionBarActivity$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.search.SearchMainActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.config = (SearchMainConfig) H.getParcelable(state, "config");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "config", target.config);
  }

}

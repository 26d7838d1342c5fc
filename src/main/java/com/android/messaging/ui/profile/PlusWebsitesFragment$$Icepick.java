/*
 * Saves and restores PlusWebsitesFragment's three @State fields in a Bundle, keyed by field name
 * through a helper that holds the class-specific key prefix. save lets the superclass write first,
 * while restore reads its own fields before handing the bundle to the superclass.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PlusWebsitesFragment$$Icepick<T extends PlusWebsitesFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.PlusWebsitesFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle, as on a first creation, returns before anything is read, so every field keeps
    // its current value.
    if (state == null) return;
    target.addMoreVisibleOnce = H.getBoolean(state, "addMoreVisibleOnce");
    target.initialListWasEmpty = H.getBoolean(state, "initialListWasEmpty");
    target.latestCategoriesList = H.getParcelableArrayList(state, "latestCategoriesList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "addMoreVisibleOnce", target.addMoreVisibleOnce);
    H.putBoolean(state, "initialListWasEmpty", target.initialListWasEmpty);
    H.putParcelableArrayList(state, "latestCategoriesList", target.latestCategoriesList);
  }
}

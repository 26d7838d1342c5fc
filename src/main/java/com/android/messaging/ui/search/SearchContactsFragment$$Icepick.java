/*
 * Copies the fragment's config field into a state Bundle on save and reads it back on restore.
 * Both go through a helper keyed by this class-name prefix, and each calls the parent injector as
 * well.
 */
package com.android.messaging.ui.search;

import android.os.Bundle;

import com.android.messaging.datamodel.data.SearchMainConfig;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchContactsFragment$$Icepick<T extends SearchContactsFragment
  >
  extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.search.SearchContactsFragment$$Icepick.", BUNDLERS);

  /**
   * A null Bundle skips everything, including the parent restore, so a first creation leaves
   * config untouched for onCreate to fill.
   */
  public void restore(T target, Bundle state) {
    if (state == null)
      return;
    target.config = (SearchMainConfig)H.getParcelable(state, "config");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "config", target.config);
  }
}

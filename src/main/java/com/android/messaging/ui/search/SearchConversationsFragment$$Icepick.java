/*
 * Saves and restores the fragment's config field as a parcelable under the key "config", so the
 * search settings survive recreation; restore returns early on a null bundle and sets config
 * before running the parent's restore, while save runs the parent first.
 */
package com.android.messaging.ui.search;

import android.os.Bundle;

import com.android.messaging.datamodel.data.SearchMainConfig;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SearchConversationsFragment$$Icepick<T extends SearchConversationsFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.search.SearchConversationsFragment$$Icepick.", BUNDLERS);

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

/*
 * Icepick calls save from onSaveInstanceState and restore from onCreate. Both hand off to the
 * superclass injector, so the chain covers every level of the class hierarchy. The helper prefixes
 * each key with this class's name.
 */
package com.android.messaging.ui;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves and restores BugleActionBarActivity's recipient-lists state; the subclasses' injectors
 * chain to this one.
 */
public class BugleActionBarActivity$$Icepick<T extends BugleActionBarActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.BugleActionBarActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means a fresh start: the fields keep their initial values and the superclass
    // injector is not called.
    if (state == null) return;
    target.isFragmentWaitingToFinishManageLists = H.getString(state, "isFragmentWaitingToFinishManageLists");
    target.lastGroupsFirstPage = H.getParcelableArrayList(state, "lastGroupsFirstPage");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "isFragmentWaitingToFinishManageLists", target.isFragmentWaitingToFinishManageLists);
    H.putParcelableArrayList(state, "lastGroupsFirstPage", target.lastGroupsFirstPage);
  }
}

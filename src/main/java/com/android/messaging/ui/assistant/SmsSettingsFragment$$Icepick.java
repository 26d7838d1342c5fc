/*
 * Saves and restores the fragment's isBlockedAvailable flag in its state Bundle through a
 * key-prefixing helper, and chains to the BaseFragment helper for inherited fields. restore
 * returns at once on a null Bundle, sets the flag, then calls super, while save calls super before
 * writing the flag.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SmsSettingsFragment$$Icepick<T extends SmsSettingsFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.SmsSettingsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isBlockedAvailable = H.getBoolean(state, "isBlockedAvailable");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isBlockedAvailable", target.isBlockedAvailable);
  }
}

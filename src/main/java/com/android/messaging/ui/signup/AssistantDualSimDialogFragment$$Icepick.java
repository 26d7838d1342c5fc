/*
 * Saves and restores the dual SIM dialog's countdownSeconds in a Bundle, keyed through a helper
 * built with this class's name as prefix. A running countdown therefore survives fragment
 * recreation. restore returns early on a null bundle, leaving the field at its initial zero.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantDualSimDialogFragment$$Icepick<T extends AssistantDualSimDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.AssistantDualSimDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.countdownSeconds = H.getInt(state, "countdownSeconds");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "countdownSeconds", target.countdownSeconds);
  }
}

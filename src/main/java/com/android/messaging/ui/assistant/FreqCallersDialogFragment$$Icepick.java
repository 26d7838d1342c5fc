/*
 * Saves and restores the fragment's suggestedUsersPaused counter through a Bundle under a prefixed
 * key, so the count survives fragment recreation. restore returns at once on a null Bundle, which
 * skips both the field and the parent's state. Otherwise it reads the int before delegating to
 * super, while save delegates to super first.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FreqCallersDialogFragment$$Icepick<T extends FreqCallersDialogFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.FreqCallersDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.suggestedUsersPaused = H.getInt(state, "suggestedUsersPaused");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "suggestedUsersPaused", target.suggestedUsersPaused);
  }
}

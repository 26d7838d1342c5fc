/*
 * Saves and restores the submenu fragment's enableItemAfterGoingBack flag in a Bundle through
 * Icepick's helper, and chains to the parent's generated saver so inherited state travels too.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorSubmenuFragment$$Icepick<T extends ManageAssistEditorSubmenuFragment> extends ManageAssistEditorStepItemFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorSubmenuFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle returns at once and leaves the field and all parent-restored fields unchanged.
    if (state == null) {
      return;
    }
    target.enableItemAfterGoingBack = H.getBoolean(state, "enableItemAfterGoingBack");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "enableItemAfterGoingBack", target.enableItemAfterGoingBack);
  }
}

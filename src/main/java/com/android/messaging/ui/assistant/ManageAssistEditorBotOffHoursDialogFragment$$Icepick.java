/*
 * Saves and restores the off-hours dialog's enableOnSave flag through a Bundle, layered over the
 * step item dialog's Icepick helper, with the parent's state written first on save and read last
 * on restore.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorBotOffHoursDialogFragment$$Icepick<T extends ManageAssistEditorBotOffHoursDialogFragment> extends ManageAssistEditorStepItemDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorBotOffHoursDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle the flag and the parent's state keep their current values.
    if (state == null) {
      return;
    }
    target.enableOnSave = H.getBoolean(state, "enableOnSave");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "enableOnSave", target.enableOnSave);
  }
}

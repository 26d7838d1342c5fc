/*
 * Saves and restores the follow-up time dialog's last typed minute, hour and day values through a
 * Bundle, on top of the state handled by the step item dialog's Icepick helper. Save writes the
 * parent's state first, then the three ints; restore reads the three ints, then hands the same
 * Bundle to the parent.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorBotFollowUpTimeEditDialogFragment$$Icepick<T extends ManageAssistEditorBotFollowUpTimeEditDialogFragment> extends ManageAssistEditorStepItemDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorBotFollowUpTimeEditDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the three fields and the parent's state
    // are left untouched.
    if (state == null) {
      return;
    }
    target.lastInputMin = H.getInt(state, "lastInputMin");
    target.lastInputHours = H.getInt(state, "lastInputHours");
    target.lastInputDays = H.getInt(state, "lastInputDays");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "lastInputMin", target.lastInputMin);
    H.putInt(state, "lastInputHours", target.lastInputHours);
    H.putInt(state, "lastInputDays", target.lastInputDays);
  }
}

/*
 * Saves and restores the address dialog's currentUser in a Bundle through Icepick. It chains to
 * the parent helper so that inherited state is handled as well.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorViewAddressDialogFragment$$Icepick<T extends ManageAssistEditorViewAddressDialogFragment> extends ManageAssistEditorStepItemDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorViewAddressDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle returns at once, so neither this field nor the parent state is restored.
    if (state == null) return;
    target.currentUser = H.getParcelable(state, "currentUser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent state is written first, then currentUser under this class's own key prefix.
    super.save(target, state);
    H.putParcelable(state, "currentUser", target.currentUser);
  }
}

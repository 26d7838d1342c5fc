/*
 * Saves and restores the address fragment's currentUser through Icepick. The parent helper handles
 * the inherited step-item state.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorViewAddressFragment$$Icepick<T extends ManageAssistEditorViewAddressFragment> extends ManageAssistEditorStepItemFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorViewAddressFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle returns early, which skips both this field and the parent's restore.
    if (state == null) return;
    target.currentUser = H.getParcelable(state, "currentUser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first, then currentUser under this class's key prefix.
    super.save(target, state);
    H.putParcelable(state, "currentUser", target.currentUser);
  }
}

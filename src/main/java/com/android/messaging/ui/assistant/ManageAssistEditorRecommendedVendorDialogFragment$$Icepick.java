/*
 * Icepick state helper that saves and restores the isWhatsappPhoneValidOnce flag as a boolean in
 * the fragment's Bundle. It chains to the parent helper so inherited fields travel in the same
 * Bundle. Restore reads this flag before delegating, and save delegates first; both use the same
 * key.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorRecommendedVendorDialogFragment$$Icepick<T extends ManageAssistEditorRecommendedVendorDialogFragment> extends ManageAssistEditorStepItemDialogFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorRecommendedVendorDialogFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so neither this flag nor the parent's fields are
    // restored.
    if (state == null) return;
    target.isWhatsappPhoneValidOnce = H.getBoolean(state, "isWhatsappPhoneValidOnce");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isWhatsappPhoneValidOnce", target.isWhatsappPhoneValidOnce);
  }
}

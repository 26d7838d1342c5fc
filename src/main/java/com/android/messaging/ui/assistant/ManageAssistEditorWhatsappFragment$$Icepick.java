/*
 * Saves and restores the WhatsApp editor fragment's one extra flag in a Bundle, chaining to the
 * parent's saver for the inherited state.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorWhatsappFragment$$Icepick<T extends ManageAssistEditorWhatsappFragment> extends ManageAssistEditorStepItemFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorWhatsappFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing to restore, so neither this flag nor the parent's state is
    // touched.
    if (state == null) {
      return;
    }
    target.isWhatsappPhoneValidOnce = H.getBoolean(state, "isWhatsappPhoneValidOnce");
    super.restore(target, state);
  }

  /**
   * The parent's fields are written first, then the flag under the same key that restore reads.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isWhatsappPhoneValidOnce", target.isWhatsappPhoneValidOnce);
  }
}

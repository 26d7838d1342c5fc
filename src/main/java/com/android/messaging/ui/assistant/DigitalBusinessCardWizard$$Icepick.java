/*
 * Saves and restores the wizard's theme and its four mode flags through a Bundle. Each key goes
 * through a helper built with this class's name as a prefix and a shared bundler map. The same
 * five keys appear in both save and restore, so any new saved field has to be added to both
 * methods.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsiteTheme;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizard$$Icepick<T extends DigitalBusinessCardWizard> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.DigitalBusinessCardWizard$$Icepick.", BUNDLERS);

  @SuppressWarnings("unchecked")
  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the target keeps its current values and
    // the parent restore is skipped as well.
    if (state == null) return;
    target.currentTheme = (CallAssistWebsiteTheme) H.getParcelable(state, "currentTheme");
    target.aiCreateMode = H.getBoolean(state, "aiCreateMode");
    target.customerToVendorAIMode = H.getBoolean(state, "customerToVendorAIMode");
    target.onlyInfoMode = H.getBoolean(state, "onlyInfoMode");
    target.isPremiumUser = H.getBoolean(state, "isPremiumUser");
    // The parent chain restores after this class's own fields, which is the reverse of the order
    // used in save.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first, and then this class's fields are written on top of it.
    super.save(target, state);
    H.putParcelable(state, "currentTheme", target.currentTheme);
    H.putBoolean(state, "aiCreateMode", target.aiCreateMode);
    H.putBoolean(state, "customerToVendorAIMode", target.customerToVendorAIMode);
    H.putBoolean(state, "onlyInfoMode", target.onlyInfoMode);
    H.putBoolean(state, "isPremiumUser", target.isPremiumUser);
  }
}

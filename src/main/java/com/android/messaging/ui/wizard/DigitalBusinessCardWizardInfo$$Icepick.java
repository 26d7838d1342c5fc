/*
 * Saves and restores four boolean fields of DigitalBusinessCardWizardInfo in a Bundle, chaining to
 * the base fragment's helper. Each key is the field name, and the Injector.Helper is built with
 * this class's name as a key prefix, so these entries stay apart from the base class entries in
 * the same Bundle.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizardInfo$$Icepick<T extends DigitalBusinessCardWizardInfo> extends DigitalBusinessCardWizardBaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.wizard.DigitalBusinessCardWizardInfo$$Icepick.", BUNDLERS);

  /**
   * A null Bundle returns before touching the target, so the four fields keep their initial false
   * values.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.becomeProviderUI = H.getBoolean(state, "becomeProviderUI");
    target.isWaitingForUpdateUser = H.getBoolean(state, "isWaitingForUpdateUser");
    target.startedBecomingAsVendorProcess = H.getBoolean(state, "startedBecomingAsVendorProcess");
    target.unbecomeProviderInProgress = H.getBoolean(state, "unbecomeProviderInProgress");
    super.restore(target, state);
  }

  /**
   * The base class's state is written first, then this class's four fields.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "becomeProviderUI", target.becomeProviderUI);
    H.putBoolean(state, "isWaitingForUpdateUser", target.isWaitingForUpdateUser);
    H.putBoolean(state, "startedBecomingAsVendorProcess", target.startedBecomingAsVendorProcess);
    H.putBoolean(state, "unbecomeProviderInProgress", target.unbecomeProviderInProgress);
  }
}

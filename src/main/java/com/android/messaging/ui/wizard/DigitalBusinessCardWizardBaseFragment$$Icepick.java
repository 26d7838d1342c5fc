/*
 * Saves and restores isWaitingForBotUpdate in a Bundle under its own name, chaining to
 * BaseFragment's state helper so inherited fields are handled too.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizardBaseFragment$$Icepick<T extends DigitalBusinessCardWizardBaseFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.wizard.DigitalBusinessCardWizardBaseFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means there is nothing to restore, so superclass fields are left alone as well.
    if (state == null) {
      return;
    }
    target.isWaitingForBotUpdate = H.getBoolean(state, "isWaitingForBotUpdate");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "isWaitingForBotUpdate", target.isWaitingForBotUpdate);
  }
}

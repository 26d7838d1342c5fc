/*
 * Saves and restores the schedule fragment's website field in a Bundle through Icepick, chaining
 * to the base fragment's own state handling. Restore reads this class's field before delegating to
 * the base class. Save delegates first and then writes the field.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizardSchedule$$Icepick<T extends DigitalBusinessCardWizardSchedule> extends com.android.messaging.ui.wizard.DigitalBusinessCardWizardBaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The helper combines this prefix with each field key, so the "website" entry stays apart from
   * keys stored by the base class.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.wizard.DigitalBusinessCardWizardSchedule$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps its current value and the
    // base restore is skipped as well.
    if (state == null) {
      return;
    }
    target.website = H.getParcelable(state, "website");
    super.restore(target, state);
  }
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "website", target.website);
  }
}

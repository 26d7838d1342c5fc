/*
 * Saves and restores three fields of DigitalBusinessCardWizardCalendar in a Bundle: the
 * connected-calendars flag, the website and the waiting-for-token flag. This sits on top of the
 * base fragment's own state handling. save writes the parent's state first and then these keys,
 * and restore reads the same keys, so a key renamed in one method must be renamed in the other.
 */
package com.android.messaging.ui.wizard;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class DigitalBusinessCardWizardCalendar$$Icepick<T extends DigitalBusinessCardWizardCalendar> extends DigitalBusinessCardWizardBaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final icepick.Injector.Helper H = new icepick.Injector.Helper("com.android.messaging.ui.wizard.DigitalBusinessCardWizardCalendar$$Icepick.", BUNDLERS);
  /**
   * A null Bundle means nothing was saved, so the fields keep their current values and the
   * parent's restore is skipped as well.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.userHasConnectedCalendars = H.getBoolean(state, "userHasConnectedCalendars");
    target.website = H.getParcelable(state, "website");
    target.isWaitingForConnectToken = H.getBoolean(state, "isWaitingForConnectToken");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "userHasConnectedCalendars", target.userHasConnectedCalendars);
    H.putParcelable(state, "website", target.website);
    H.putBoolean(state, "isWaitingForConnectToken", target.isWaitingForConnectToken);
  }
}

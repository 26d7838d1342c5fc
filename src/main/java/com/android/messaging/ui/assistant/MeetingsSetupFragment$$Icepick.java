/*
 * Copies the meeting setup screen's time zone choice, flow flags and the MeetingTime being saved
 * into an Android Bundle and back, so they survive the fragment being recreated. The fields of the
 * base fragment's state are handled by the parent class.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MeetingsSetupFragment$$Icepick<T extends MeetingsSetupFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  /**
   * Every key is prefixed with this class name, so these entries sit beside the parent's keys in
   * the same Bundle without clashing.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MeetingsSetupFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves every field as it already was, including the parent's.
    if (state == null) return;
    target.selectedTimeZoneId = H.getString(state, "selectedTimeZoneId");
    target.selectedTimeZoneDisplayName = H.getString(state, "selectedTimeZoneDisplayName");
    target.isFullSetupFlow = H.getBoolean(state, "isFullSetupFlow");
    target.isWizardFlow = H.getBoolean(state, "isWizardFlow");
    target.hasClickDoneToClose = H.getBoolean(state, "hasClickDoneToClose");
    target.updatingLastChangeTime = (MeetingTime) H.getParcelable(state, "updatingLastChangeTime");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent's fields are written first, and restore reads them last; the order does not
    // matter because each key is distinct.
    super.save(target, state);
    H.putString(state, "selectedTimeZoneId", target.selectedTimeZoneId);
    H.putString(state, "selectedTimeZoneDisplayName", target.selectedTimeZoneDisplayName);
    H.putBoolean(state, "isFullSetupFlow", target.isFullSetupFlow);
    H.putBoolean(state, "isWizardFlow", target.isWizardFlow);
    H.putBoolean(state, "hasClickDoneToClose", target.hasClickDoneToClose);
    H.putParcelable(state, "updatingLastChangeTime", target.updatingLastChangeTime);
  }
}

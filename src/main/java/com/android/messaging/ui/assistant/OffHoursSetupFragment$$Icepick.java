/*
 * Copies the @State fields of OffHoursSetupFragment into a Bundle and reads them back, so the
 * picked time zone, the bot id and type, the done flag and the last change time being sent survive
 * the fragment being recreated. save writes the parent class's fields first and then six keyed
 * values, and restore reads the same keys before handing the bundle up to the parent.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistBot;
import com.belravan.client.sdk.dataobjects.user.assistant.MeetingTime;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class OffHoursSetupFragment$$Icepick<T extends OffHoursSetupFragment> extends BaseFragment$$Icepick<T> { private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    /**
     * Key prefix plus shared bundler map; the keys below must match between save and restore.
     */
    private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.OffHoursSetupFragment$$Icepick.", BUNDLERS);
    @SuppressWarnings("unchecked")
    @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so every field keeps its initial value, including
    // botType's NOT_DEFINED default.
    if (state == null) return;
    target.selectedTimeZoneId = H.getString(state, "selectedTimeZoneId");
    target.selectedTimeZoneDisplayName = H.getString(state, "selectedTimeZoneDisplayName");
    target.hasClickDoneToClose = H.getBoolean(state, "hasClickDoneToClose");
    target.botId = H.getString(state, "botId");
    // The enum is stored as Serializable and MeetingTime as Parcelable, so each read is cast back
    // to the field's type.
    target.botType = (CallAssistBot.Type) H.getSerializable(state, "botType");
    target.updatingLastChangeTime = (MeetingTime) H.getParcelable(state, "updatingLastChangeTime");
    super.restore(target, state);
  }
  @SuppressWarnings("unchecked")
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "selectedTimeZoneId", target.selectedTimeZoneId);
    H.putString(state, "selectedTimeZoneDisplayName", target.selectedTimeZoneDisplayName);
    H.putBoolean(state, "hasClickDoneToClose", target.hasClickDoneToClose);
    H.putString(state, "botId", target.botId);
    H.putSerializable(state, "botType", target.botType);
    H.putParcelable(state, "updatingLastChangeTime", target.updatingLastChangeTime);
  } }

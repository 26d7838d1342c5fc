/*
 * Saves and restores the fragment's two @State fields in a Bundle, with avatarsUri stored as a
 * Serializable and massMessage as a Parcelable, on top of whatever BaseFragment$$Icepick handles.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassMessagingSelectedContactsFragment$$Icepick<T extends MassMessagingSelectedContactsFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MassMessagingSelectedContactsFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // With no saved bundle nothing is touched, so the fields keep their declared defaults.
    if (state == null) return;
    target.avatarsUri = (java.util.HashMap<java.lang.String, android.net.Uri>) H.getSerializable(state, "avatarsUri");
    target.massMessage = (CallAssistMassMessage) H.getParcelable(state, "massMessage");
    super.restore(target, state);
  }
  @Override public void save(T target, Bundle state) {
    // The superclass writes its state first; restore reads these keys before delegating.
    super.save(target, state);
    H.putSerializable(state, "avatarsUri", target.avatarsUri);
    H.putParcelable(state, "massMessage", target.massMessage);
  }
}

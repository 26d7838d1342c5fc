/*
 * Saves and restores the fragment's @State fields through a Bundle. save writes the parent's
 * fields first, then the last expanded mass message as a Parcelable and the avatar URI map as a
 * Serializable. restore reads the same two keys back before handing the bundle to the parent.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistMassMessage;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MassMessagingFragment$$Icepick<T extends MassMessagingFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.MassMessagingFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so neither these fields nor the parent's are touched.
    if (state == null) {
      return;
    }
    target.lastExpandedMassMessage = (CallAssistMassMessage) H.getParcelable(state, "lastExpandedMassMessage");
    target.avatarsUri = (java.util.HashMap) H.getSerializable(state, "avatarsUri");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "lastExpandedMassMessage", target.lastExpandedMassMessage);
    H.putSerializable(state, "avatarsUri", target.avatarsUri);
  }
}

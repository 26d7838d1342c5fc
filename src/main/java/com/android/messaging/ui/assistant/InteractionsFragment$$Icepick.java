/*
 * Copies three fields of InteractionsFragment into a saved-state Bundle and back, chaining to the
 * base fragment's helper. save lets the base class write first and then adds the two interaction
 * groups as parcelables and the select-mode flag. restore reads the same three keys before handing
 * the bundle to the base class.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistInteractionsPerUser;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class InteractionsFragment$$Icepick<T extends InteractionsFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.InteractionsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the fields keep their current values and the
    // base class restore is skipped as well.
    if (state == null) return;
    target.perUserInteraction = (CallAssistInteractionsPerUser) H.getParcelable(state, "perUserInteraction");
    target.lastExpandedInteraction = (CallAssistInteractionsPerUser) H.getParcelable(state, "lastExpandedInteraction");
    target.inSelectMode = H.getBoolean(state, "inSelectMode");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "perUserInteraction", target.perUserInteraction);
    H.putParcelable(state, "lastExpandedInteraction", target.lastExpandedInteraction);
    H.putBoolean(state, "inSelectMode", target.inSelectMode);
  }
}

/*
 * Saves two AssistantFragment fields into a Bundle and reads them back. It chains to the base
 * fragment's save and restore so the inherited state is handled too.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantFragment$$Icepick<T extends AssistantFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.AssistantFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so nothing is restored, including the base
    // fragment's fields.
    if (state == null) return;
    // Read as a boxed value, so an absent or null entry comes back as null rather than false.
    target.lastSubscriptionUnlockedState = H.getBoxedBoolean(state, "lastSubscriptionUnlockedState");
    target.mUserResolvedAddress = H.getString(state, "mUserResolvedAddress");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "lastSubscriptionUnlockedState", target.lastSubscriptionUnlockedState);
    H.putString(state, "mUserResolvedAddress", target.mUserResolvedAddress);
  }
}

/*
 * Saves four fields of AssistantBusinessInfoFragment into a Bundle and reads them back, passing
 * through to the BaseFragment handler for inherited state. Each key is the field name, handled
 * through the helper H, which is built with this class's name as a prefix and the BUNDLERS map.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AssistantBusinessInfoFragment$$Icepick<T extends AssistantBusinessInfoFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.AssistantBusinessInfoFragment$$Icepick.", BUNDLERS);
  /**
   * A null state, as on a first creation, returns before any read, so the fields keep their
   * defaults and the inherited restore is skipped as well.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // Read as a boxed Boolean so that a saved null stays null, and refreshBots still treats the
    // premium state as unknown after a restore.
    target.lastSubscriptionUnlockedState = H.getBoxedBoolean(state, "lastSubscriptionUnlockedState");
    target.isWaitingForBotsOnReenable = H.getBoolean(state, "isWaitingForBotsOnReenable");
    target.isWaitingForBotsGoBack = H.getBoolean(state, "isWaitingForBotsGoBack");
    target.mUserResolvedAddress = H.getString(state, "mUserResolvedAddress");
    super.restore(target, state);
  }

  /**
   * The inherited fields are written first, then this class's four.
   */
  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoxedBoolean(state, "lastSubscriptionUnlockedState", target.lastSubscriptionUnlockedState);
    H.putBoolean(state, "isWaitingForBotsOnReenable", target.isWaitingForBotsOnReenable);
    H.putBoolean(state, "isWaitingForBotsGoBack", target.isWaitingForBotsGoBack);
    H.putString(state, "mUserResolvedAddress", target.mUserResolvedAddress);
  }
}

/*
 * Saves and restores the fragment's isWaitingForUpdateUser flag in a Bundle through the Icepick
 * helper, with keys prefixed by this class's name, and chains to the BaseFragment helper so
 * inherited state travels in the same bundle.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignupAssistantSetupScheduleMeetingFragment$$Icepick<T extends SignupAssistantSetupScheduleMeetingFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.SignupAssistantSetupScheduleMeetingFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so neither this field nor any inherited state is
    // touched.
    if (state == null) return;
    target.isWaitingForUpdateUser = H.getBoolean(state, "isWaitingForUpdateUser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Inherited state is written first, then this class's flag, mirroring restore.
    super.save(target, state);
    H.putBoolean(state, "isWaitingForUpdateUser", target.isWaitingForUpdateUser);
  }
}

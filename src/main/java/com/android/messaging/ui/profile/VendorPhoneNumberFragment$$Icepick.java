/*
 * Copies the fragment's initial number, no-go-back flag and removed flag into a Bundle and back,
 * on top of the base fragment's saved state. save writes the base state first; restore reads these
 * three fields and then calls the base restore.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class VendorPhoneNumberFragment$$Icepick<T extends VendorPhoneNumberFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.VendorPhoneNumberFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the target keeps its current values.
    if (state == null) {
      return;
    }
    target.mInitialNumber = H.getString(state, "mInitialNumber");
    target.mDoNotGoBack = H.getBoolean(state, "mDoNotGoBack");
    target.removed = H.getBoolean(state, "removed");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mInitialNumber", target.mInitialNumber);
    H.putBoolean(state, "mDoNotGoBack", target.mDoNotGoBack);
    H.putBoolean(state, "removed", target.removed);
  }
}

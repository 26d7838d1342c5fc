/*
 * Icepick state helper that saves and restores the currentUser field of the business websites
 * editor fragment through a Bundle as a Parcelable. Saving calls the parent helper first and then
 * adds currentUser. Restoring sets currentUser before the parent helper runs, and a null Bundle
 * restores nothing.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.belravan.client.sdk.dataobjects.user.User;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageAssistEditorBusinessWebsitesFragment$$Icepick<T extends ManageAssistEditorBusinessWebsitesFragment> extends ManageAssistEditorStepItemFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Keys are prefixed with this class name, so they do not collide with the parent helper's
   * entries in the same Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.ManageAssistEditorBusinessWebsitesFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) return;
    target.currentUser = H.getParcelable(state, "currentUser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "currentUser", target.currentUser);
  }
}

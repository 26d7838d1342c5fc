/*
 * Saves and restores the fragment's @State fields through a Bundle. save lets the base class write
 * its entries first, then stores the two website items as parcelables and four boolean flags.
 * restore reads the same keys back and does nothing when the bundle is null.
 */
package com.android.messaging.ui.assistant;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistWebsite;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ManageWebsiteSocialLinksFragment$$Icepick<T extends ManageWebsiteSocialLinksFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Stays empty because every field here goes through the helper's built-in parcelable and boolean
   * methods.
   */
  private static final Map<String, Bundler<?>> BUNDLERS
      = new HashMap<String, Bundler<?>>();

  /**
   * The class-name string is the key prefix the helper applies to every key below.
   */
  private static final Injector.Helper H
      = new Injector.Helper("com.android.messaging.ui.assistant.ManageWebsiteSocialLinksFragment$$Icepick.", BUNDLERS);

  /**
   * Each key must match its counterpart in save exactly, or that field is silently left at its
   * default after recreation.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mInitialItem = (CallAssistWebsite) H.getParcelable(state, "mInitialItem");
    target.mItem = (CallAssistWebsite) H.getParcelable(state, "mItem");
    target.isEdit = H.getBoolean(state, "isEdit");
    target.shouldBeEnabledOnSave = H.getBoolean(state, "shouldBeEnabledOnSave");
    target.isWaitingForUserUpdate = H.getBoolean(state, "isWaitingForUserUpdate");
    target.isDeletingItem = H.getBoolean(state, "isDeletingItem");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
    H.putBoolean(state, "isEdit", target.isEdit);
    H.putBoolean(state, "shouldBeEnabledOnSave", target.shouldBeEnabledOnSave);
    H.putBoolean(state, "isWaitingForUserUpdate", target.isWaitingForUserUpdate);
    H.putBoolean(state, "isDeletingItem", target.isDeletingItem);
  }
}

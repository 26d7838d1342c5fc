/*
 * Saves and restores the edit fragment's four state fields in a Bundle for Icepick. This lets the
 * initial item, the edited copy, the offering flag and the offering survive recreation. The base
 * class handles its own fields through the super calls.
 */
package com.android.messaging.ui.profile;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.offering.OfferingProfileItem;
import com.belravan.client.sdk.dataobjects.user.UserCollectionItem;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EditUserCollectionItemFragment$$Icepick<T extends EditUserCollectionItemFragment> extends BaseFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  /**
   * Keys get this class name as a prefix so they cannot clash with other entries in the same
   * Bundle.
   */
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.profile.EditUserCollectionItemFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means a fresh start, so nothing is restored, not even the base fields.
    if (state == null) {
      return;
    }
    target.mInitialItem = H.getParcelable(state, "mInitialItem");
    target.mItem = H.getParcelable(state, "mItem");
    target.isEditOffering = H.getBoolean(state, "isEditOffering");
    target.mOfferingProfileItem = H.getParcelable(state, "mOfferingProfileItem");
    // Own fields are restored before the base ones, while save writes the base ones first. Since
    // the keys are distinct, the order does not change any values.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putParcelable(state, "mInitialItem", target.mInitialItem);
    H.putParcelable(state, "mItem", target.mItem);
    H.putBoolean(state, "isEditOffering", target.isEditOffering);
    H.putParcelable(state, "mOfferingProfileItem", target.mOfferingProfileItem);
  }
}

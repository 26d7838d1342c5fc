/*
 * Saves and restores this fragment's instance state with Icepick. save writes each listed field
 * into the Bundle under a key equal to the field name, and restore reads the same keys back into
 * the target, so the two lists must stay in step. The helper H does the typed Bundle reads and
 * writes, and the BaseFragment companion handles inherited fields.
 */
package com.android.messaging.ui.assistant;

import android.net.Uri;
import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;
import com.belravan.client.sdk.dataobjects.user.User;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserDetailsFragment$$Icepick<T extends UserDetailsFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Custom bundler map given to the helper; nothing in this class adds an entry, so every field
   * uses the helper's typed get and put calls.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.assistant.UserDetailsFragment$$Icepick.", BUNDLERS);

  /**
   * A null Bundle means there is nothing saved, so every field keeps the value it already has.
   */
  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mImagePath = H.getString(state, "mImagePath");
    target.mCameraOutputUri = H.getParcelable(state, "mCameraOutputUri");
    target.mCroppedPath = H.getString(state, "mCroppedPath");
    target.isPickingAvatar = H.getBoolean(state, "isPickingAvatar");
    target.updateInProgress = H.getBoolean(state, "updateInProgress");
    target.wantsToBecomeProvider = H.getBoolean(state, "wantsToBecomeProvider");
    target.becomeProviderInProgress = H.getBoolean(state, "becomeProviderInProgress");
    target.unbecomeProviderInProgress = H.getBoolean(state, "unbecomeProviderInProgress");
    target.mUser = H.getParcelable(state, "mUser");
    target.isWaitingForSelectBusinessLocation = H.getBoolean(state, "isWaitingForSelectBusinessLocation");
    // Inherited fields are restored by the BaseFragment companion after this class's own fields.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Inherited fields are written first. Each key below matches the one restore reads; renaming a
    // field on one side only would lose that value on recreation.
    super.save(target, state);
    H.putString(state, "mImagePath", target.mImagePath);
    H.putParcelable(state, "mCameraOutputUri", target.mCameraOutputUri);
    H.putString(state, "mCroppedPath", target.mCroppedPath);
    H.putBoolean(state, "isPickingAvatar", target.isPickingAvatar);
    H.putBoolean(state, "updateInProgress", target.updateInProgress);
    H.putBoolean(state, "wantsToBecomeProvider", target.wantsToBecomeProvider);
    H.putBoolean(state, "becomeProviderInProgress", target.becomeProviderInProgress);
    H.putBoolean(state, "unbecomeProviderInProgress", target.unbecomeProviderInProgress);
    H.putParcelable(state, "mUser", target.mUser);
    H.putBoolean(state, "isWaitingForSelectBusinessLocation", target.isWaitingForSelectBusinessLocation);
  }
}

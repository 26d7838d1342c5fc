/*
 * Saves and restores the fragment's six @State fields in a Bundle, with each key equal to the
 * field name. save writes the parent's state first and then these fields. restore returns at once
 * on a null Bundle, leaving every field as it was. Otherwise it reads these fields first and then
 * hands the Bundle to the parent.
 */
package com.android.messaging.ui.signup;

import android.os.Bundle;

import com.android.messaging.ui.BaseFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserAvatarFragment$$Icepick<T extends UpdateUserAvatarFragment> extends BaseFragment$$Icepick<T> {
  /**
   * Shared by every instance and passed to the helper together with this class's name as a prefix.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.android.messaging.ui.signup.UpdateUserAvatarFragment$$Icepick.", BUNDLERS);

  @Override
  public void restore(T target, Bundle state) {
    if (state == null) return;
    target.mImagePath = H.getString(state, "mImagePath");
    target.mCameraOutputUri = H.getParcelable(state, "mCameraOutputUri");
    target.mCroppedPath = H.getString(state, "mCroppedPath");
    target.isPickingAvatar = H.getBoolean(state, "isPickingAvatar");
    target.mActivationData = H.getParcelable(state, "mActivationData");
    target.isWaitingForUpdateUser = H.getBoolean(state, "isWaitingForUpdateUser");
    // The parent restore runs after the subclass fields are read, so the order in restore is the
    // reverse of save.
    super.restore(target, state);
  }

  @Override
  public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "mImagePath", target.mImagePath);
    H.putParcelable(state, "mCameraOutputUri", target.mCameraOutputUri);
    H.putString(state, "mCroppedPath", target.mCroppedPath);
    H.putBoolean(state, "isPickingAvatar", target.isPickingAvatar);
    H.putParcelable(state, "mActivationData", target.mActivationData);
    H.putBoolean(state, "isWaitingForUpdateUser", target.isWaitingForUpdateUser);
  }
}

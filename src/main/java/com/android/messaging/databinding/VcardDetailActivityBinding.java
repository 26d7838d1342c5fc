/*
 * Binds the vcard_detail_activity layout with no child fields, so the binding holds only its root
 * View; inflate builds the layout and bind wraps whatever root it is given.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class VcardDetailActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VcardDetailActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VcardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or parent.addView throws before bind runs.
    View root = inflater.inflate(R.layout.vcard_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardDetailActivityBinding bind(@NonNull View rootView) {
    // The only check in bind: no child ids are looked up, so any non-null view is accepted as the
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VcardDetailActivityBinding(rootView);
  }
}

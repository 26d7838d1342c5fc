/*
 * Binds the debug_mmsconfig_activity layout without resolving any child views; the binding only
 * carries the inflated root, typed as a plain View.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class DebugMmsconfigActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DebugMmsconfigActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugMmsconfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and attaches through addView so bind always receives the layout's root;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DebugMmsconfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_mmsconfig_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugMmsconfigActivityBinding bind(@NonNull View rootView) {
    // Fails fast on null, since with no child lookups nothing else here would dereference
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DebugMmsconfigActivityBinding(rootView);
  }
}

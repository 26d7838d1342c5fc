/*
 * Binds the host_fragment layout, whose only named view is its FrameLayout root. No child is
 * looked up, so bind cannot fail on a missing id, only on a null root or a root of another type.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class HostFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hostedFragment;

  private HostFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hostedFragment) {
    this.rootView = rootView;
    this.hostedFragment = hostedFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // hostedFragment is the root itself, so hostedFragment and getRoot() return the same
    // FrameLayout.
    FrameLayout hostedFragment = (FrameLayout) rootView;

    return new HostFragmentBinding((FrameLayout) rootView, hostedFragment);
  }
}

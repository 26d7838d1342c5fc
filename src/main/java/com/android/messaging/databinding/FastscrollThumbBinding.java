/*
 * Binds the fastscroll_thumb layout, whose root is a single ImageView; the binding keeps only that
 * view, and bind does no child lookups.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class FastscrollThumbBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FastscrollThumbBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FastscrollThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastscrollThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fastscroll_thumb, parent, false);
    // A true attachToParent needs a non-null parent; the root is appended as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastscrollThumbBinding bind(@NonNull View rootView) {
    // Guards against a null root, which the cast below would let through unchanged into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FastscrollThumbBinding((ImageView) rootView);
  }
}

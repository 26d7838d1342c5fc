/*
 * Wraps the row_spn_large layout, which consists of one com.rey.material.widget.TextView root and
 * no looked-up children. inflate creates it and bind null-checks and casts it into this object.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class RowSpnLargeBinding implements ViewBinding {
  @NonNull
  private final com.rey.material.widget.TextView rootView;

  private RowSpnLargeBinding(@NonNull com.rey.material.widget.TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public com.rey.material.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpnLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpnLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_spn_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpnLargeBinding bind(@NonNull View rootView) {
    // Rejects a null argument explicitly with the message "rootView", even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not that library TextView throws ClassCastException at this cast.
    return new RowSpnLargeBinding((com.rey.material.widget.TextView) rootView);
  }
}

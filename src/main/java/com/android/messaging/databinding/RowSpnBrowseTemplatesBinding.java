/*
 * Wraps the row_spn_browse_templates layout, whose only bound view is its FrameLayout root; no
 * child views are looked up. inflate builds the view, and bind null-checks it and casts it into
 * this object.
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

public final class RowSpnBrowseTemplatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RowSpnBrowseTemplatesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpnBrowseTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpnBrowseTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spn_browse_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpnBrowseTemplatesBinding bind(@NonNull View rootView) {
    // The parameter is marked @NonNull, but this check still turns a null argument into a
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new RowSpnBrowseTemplatesBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the edit_websites_activity layout, whose CoordinatorLayout root is the only view it
 * exposes, both through getRoot and through mainContent. With no children to find, bind cannot
 * report a missing view.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class EditWebsitesActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  private EditWebsitesActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWebsitesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWebsitesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_websites_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWebsitesActivityBinding bind(@NonNull View rootView) {
    // Checked by hand because nothing below dereferences rootView, so a null root would otherwise
    // be cast and stored without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent is the root itself, so it and getRoot always return the same object.
    CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

    // A root of any other type throws ClassCastException at the first cast.
    return new EditWebsitesActivityBinding((CoordinatorLayout) rootView, mainContent);
  }
}

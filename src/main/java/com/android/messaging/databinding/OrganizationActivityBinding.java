/*
 * Binds the organization activity layout, whose root is a CoordinatorLayout exposed both by
 * getRoot and as mainContent. inflate builds the tree and bind only null-checks and casts. With no
 * child views to look up, there is no missing-id error path here.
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

public final class OrganizationActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  private OrganizationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, which dereferences parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.organization_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationActivityBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull does not stop a null argument at runtime; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContent is the root cast once more, so it and the private root field are always the same
    // object.
    final CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

    return new OrganizationActivityBinding((CoordinatorLayout) rootView, mainContent);
  }
}

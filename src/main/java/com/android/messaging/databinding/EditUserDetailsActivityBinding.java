/*
 * Gives typed access to the views of the edit_user_details_activity layout: a CoordinatorLayout
 * root and one required pager child. Both inflate methods end in bind, and bind can also be called
 * on a root inflated elsewhere. bind looks the pager up once and keeps it in a final field, so
 * callers read the field instead of searching the view tree again.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public final class EditUserDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AHBottomNavigationViewPager bottomNavigationViewPager;

  private EditUserDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AHBottomNavigationViewPager bottomNavigationViewPager) {
    this.rootView = rootView;
    this.bottomNavigationViewPager = bottomNavigationViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.edit_user_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation_view_pager;
      AHBottomNavigationViewPager bottomNavigationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new EditUserDetailsActivityBinding((CoordinatorLayout) rootView, bottomNavigationViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the change-about activity layout, whose root is a CoordinatorLayout, to typed references
 * for its single looked-up child, the about MaterialEditText, and to the root itself. inflate
 * builds the tree from R.layout.change_about_activity and delegates to bind. bind returns a
 * binding only if the about view is found beneath the root; otherwise it throws a
 * NullPointerException naming the missing ID.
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
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class ChangeAboutActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialEditText about;

  /**
   * Aliases rootView: bind casts the root into this field instead of searching for it, so it never
   * causes the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private ChangeAboutActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText about, @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.about = about;
    this.mainContent = mainContent;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAboutActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.about;
      MaterialEditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The root is cast to the same type a second time for rootView; a root of any other class
      // has already failed at the earlier cast with ClassCastException.
      return new ChangeAboutActivityBinding((CoordinatorLayout) rootView, about, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

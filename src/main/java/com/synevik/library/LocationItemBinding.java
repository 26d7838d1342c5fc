/*
 * Binds a ConstraintLayout row holding an open-action image, an icon-progress view and a title
 * text. inflate creates it from layout_hc_location and hands its root to bind. bind finds the
 * three children in order, reuses the root as container, and throws a NullPointerException naming
 * the first id not found.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.icon_progress.HcIconProgress;

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionOpen;

  /**
   * Not a separate child: bind sets it to the cast root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HcIconProgress iconContainer;

  @NonNull
  public final AppCompatTextView locationTitle;

  private LocationItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageView actionOpen, @NonNull ConstraintLayout container,
                              @NonNull HcIconProgress iconContainer, @NonNull AppCompatTextView locationTitle) {
    this.rootView = rootView;
    this.actionOpen = actionOpen;
    this.container = container;
    this.iconContainer = iconContainer;
    this.locationTitle = locationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the row itself for bind, and a non-null parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.layout_hc_location, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hc_action_open;
      // Searches the root's descendants only; a view of another class under this id fails with
      // ClassCastException on this assignment.
      AppCompatImageView actionOpen = ViewBindings.findChildViewById(rootView, id);
      if (actionOpen == null) {
        break missingId;
      }

      id = R.id.hc_icon_container;
      HcIconProgress iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.hc_location_title;
      AppCompatTextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      // Cast after all three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LocationItemBinding((ConstraintLayout) rootView, actionOpen, container,
          iconContainer, locationTitle);
    }
    // Example: if hc_action_open is found but hc_icon_container is not, id holds
    // R.id.hc_icon_container and hc_location_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

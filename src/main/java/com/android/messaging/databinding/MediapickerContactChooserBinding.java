/*
 * Gives typed access to the contact chooser layout's enabled container and missing-permission
 * text. inflate builds R.layout.mediapicker_contact_chooser and passes it to bind, which requires
 * two children and returns a binding whose root is typed as FrameLayout. A missing child stops
 * binding with a NullPointerException that names its resource ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class MediapickerContactChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mediapickerEnabled;

  @NonNull
  public final TextView missingPermissionView;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private MediapickerContactChooserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mediapickerEnabled, @NonNull TextView missingPermissionView) {
    this.rootView = rootView;
    this.mediapickerEnabled = mediapickerEnabled;
    this.missingPermissionView = missingPermissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerContactChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerContactChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mediapicker_contact_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerContactChooserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order. If mediapicker_enabled is absent, id still equals
    // R.id.mediapicker_enabled at the break, and missing_permission_view is never searched.
    missingId: {
      id = R.id.mediapicker_enabled;
      FrameLayout mediapickerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (mediapickerEnabled == null) {
        break missingId;
      }

      id = R.id.missing_permission_view;
      TextView missingPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException is thrown
      // after both lookups pass.
      return new MediapickerContactChooserBinding((FrameLayout) rootView, mediapickerEnabled,
          missingPermissionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

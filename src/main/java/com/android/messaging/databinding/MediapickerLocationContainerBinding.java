/*
 * Binds the location container layout. bind requires one child, the missing-permission text view,
 * and exposes the FrameLayout root twice: through getRoot and as placePickerContainer. inflate
 * builds R.layout.mediapicker_location_container and delegates to bind. A missing child raises a
 * NullPointerException that names its resource ID.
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

public final class MediapickerLocationContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView missingPermissionView;

  /**
   * Always the same object as rootView, because bind passes the root for both. Changing this
   * layout's root type breaks both casts together.
   */
  @NonNull
  public final FrameLayout placePickerContainer;

  private MediapickerLocationContainerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView missingPermissionView, @NonNull FrameLayout placePickerContainer) {
    this.rootView = rootView;
    this.missingPermissionView = missingPermissionView;
    this.placePickerContainer = placePickerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerLocationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerLocationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself, which bind casts twice.
    View root = inflater.inflate(R.layout.mediapicker_location_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerLocationContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.missing_permission_view;
      TextView missingPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionView == null) {
        break missingId;
      }

      // The root view itself serves as the place picker container.
      FrameLayout placePickerContainer = (FrameLayout) rootView;

      // Both arguments come from casting the same root, so a root that is not a FrameLayout throws
      // ClassCastException at the first cast, before this line.
      return new MediapickerLocationContainerBinding((FrameLayout) rootView, missingPermissionView,
          placePickerContainer);
    }
    // Reached only when missing_permission_view is absent, since that is the only lookup here, so
    // the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gallery chooser layout, a FrameLayout root containing a GalleryGridView and a
 * missing-permission text view. inflate builds R.layout.mediapicker_gallery_chooser and hands it
 * to bind, which looks up both children in order. It throws NullPointerException naming the first
 * missing ID, or returns a binding holding the root and both views.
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
import com.android.messaging.ui.mediapicker.GalleryGridView;

public final class MediapickerGalleryChooserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by bind under R.id.gallery_grid_view; it is never null once construction succeeds.
   */
  @NonNull
  public final GalleryGridView galleryGridView;

  @NonNull
  public final TextView missingPermissionView;

  private MediapickerGalleryChooserBinding(@NonNull FrameLayout rootView,
      @NonNull GalleryGridView galleryGridView, @NonNull TextView missingPermissionView) {
    this.rootView = rootView;
    this.galleryGridView = galleryGridView;
    this.missingPermissionView = missingPermissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerGalleryChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerGalleryChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, reaches bind.
    // Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.mediapicker_gallery_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerGalleryChooserBinding bind(@NonNull View rootView) {
    int id;
    // If gallery_grid_view is missing, the first break fires with id still R.id.gallery_grid_view,
    // and the permission view is never searched.
    missingId: {
      id = R.id.gallery_grid_view;
      GalleryGridView galleryGridView = ViewBindings.findChildViewById(rootView, id);
      if (galleryGridView == null) {
        break missingId;
      }

      id = R.id.missing_permission_view;
      TextView missingPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type throws
      // ClassCastException.
      return new MediapickerGalleryChooserBinding((FrameLayout) rootView, galleryGridView,
          missingPermissionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

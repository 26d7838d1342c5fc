/*
 * Binds the two child views of the video_thumbnail_view layout, an AsyncImageView and a play
 * ImageButton. inflate places the layout's views straight into the given parent, then binds that
 * parent, so the parent becomes the binding's root. bind throws a NullPointerException naming the
 * first of the two children it cannot find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;

public final class VideoThumbnailViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AsyncImageView videoThumbnailImage;

  @NonNull
  public final ImageButton videoThumbnailPlayButton;

  private VideoThumbnailViewBinding(@NonNull View rootView,
      @NonNull AsyncImageView videoThumbnailImage,
      @NonNull ImageButton videoThumbnailPlayButton) {
    this.rootView = rootView;
    this.videoThumbnailImage = videoThumbnailImage;
    this.videoThumbnailPlayButton = videoThumbnailPlayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it needs a parent, because the inflated views are added
   * directly to it.
   */
  @NonNull
  public static VideoThumbnailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check turns a null parent into an immediate NullPointerException with the
    // message parent, rather than a failure inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument overload attaches the inflated views to parent.
    inflater.inflate(R.layout.video_thumbnail_view, parent);
    // parent, not a separate inflated view, is handed to bind, so getRoot returns the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static VideoThumbnailViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_thumbnail_image;
      AsyncImageView videoThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailImage == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_play_button;
      ImageButton videoThumbnailPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlayButton == null) {
        break missingId;
      }

      // No cast is needed because the root field is typed View, so bind accepts any view that
      // contains both ids.
      return new VideoThumbnailViewBinding(rootView, videoThumbnailImage, videoThumbnailPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

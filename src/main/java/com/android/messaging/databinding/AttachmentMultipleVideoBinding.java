/*
 * Wraps a layout whose root view is a VideoThumbnailView, exposed both as the root and as
 * attachmentVideoThumbnail. Either inflate overload inflates the layout, optionally adds it to a
 * parent, and passes it to bind, which rejects null and casts.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.VideoThumbnailView;

public final class AttachmentMultipleVideoBinding implements ViewBinding {
  /**
   * Same instance as attachmentVideoThumbnail, because bind supplies the root for both fields.
   */
  @NonNull
  private final VideoThumbnailView rootView;

  @NonNull
  public final VideoThumbnailView attachmentVideoThumbnail;

  private AttachmentMultipleVideoBinding(@NonNull VideoThumbnailView rootView,
      @NonNull VideoThumbnailView attachmentVideoThumbnail) {
    this.rootView = rootView;
    this.attachmentVideoThumbnail = attachmentVideoThumbnail;
  }

  @Override
  @NonNull
  public VideoThumbnailView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMultipleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMultipleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's own root. Adding to the
    // parent is done by hand and fails on a null parent.
    View root = inflater.inflate(R.layout.attachment_multiple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMultipleVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The thumbnail is the root, so nothing is looked up by id. A root of another type throws
    // ClassCastException.
    VideoThumbnailView attachmentVideoThumbnail = (VideoThumbnailView) rootView;

    return new AttachmentMultipleVideoBinding((VideoThumbnailView) rootView,
        attachmentVideoThumbnail);
  }
}

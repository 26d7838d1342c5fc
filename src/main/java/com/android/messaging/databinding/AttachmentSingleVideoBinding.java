/*
 * Wraps the attachment_single_video layout. Its root is itself a VideoThumbnailView, so getRoot
 * and attachmentVideoThumbnail return the same object. Both inflate overloads create the view and
 * then pass it to bind, which needs no child lookup.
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

public final class AttachmentSingleVideoBinding implements ViewBinding {
  @NonNull
  private final VideoThumbnailView rootView;

  @NonNull
  public final VideoThumbnailView attachmentVideoThumbnail;

  private AttachmentSingleVideoBinding(@NonNull VideoThumbnailView rootView,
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
  public static AttachmentSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the returned view is the layout's root
    // and not the parent, and bind receives that root. It is added to the parent afterwards only
    // on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.attachment_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSingleVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The root fills the attachmentVideoThumbnail role directly. If the root is not a
    // VideoThumbnailView, this cast throws ClassCastException.
    VideoThumbnailView attachmentVideoThumbnail = (VideoThumbnailView) rootView;

    return new AttachmentSingleVideoBinding((VideoThumbnailView) rootView,
        attachmentVideoThumbnail);
  }
}

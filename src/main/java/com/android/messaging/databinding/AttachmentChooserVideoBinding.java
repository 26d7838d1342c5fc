/*
 * Wraps a layout whose root view is itself a VideoThumbnailView, exposing it both as the root and
 * as attachmentVideoThumbnail. The inflate overloads inflate the layout, may add it to a parent,
 * and then pass it to bind, which null-checks and casts it.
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

public final class AttachmentChooserVideoBinding implements ViewBinding {
  /**
   * This is the same object as attachmentVideoThumbnail, because bind hands the single root view
   * to both parameters.
   */
  @NonNull
  private final VideoThumbnailView rootView;

  @NonNull
  public final VideoThumbnailView attachmentVideoThumbnail;

  private AttachmentChooserVideoBinding(@NonNull VideoThumbnailView rootView,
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
  public static AttachmentChooserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentChooserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the inflated root. A null
    // parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.attachment_chooser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentChooserVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The thumbnail is the root, not a child, so no id lookup can fail. A root of any other type
    // throws ClassCastException.
    VideoThumbnailView attachmentVideoThumbnail = (VideoThumbnailView) rootView;

    return new AttachmentChooserVideoBinding((VideoThumbnailView) rootView,
        attachmentVideoThumbnail);
  }
}

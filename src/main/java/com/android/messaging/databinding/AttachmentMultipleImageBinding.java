/*
 * Wraps a layout whose root is itself an AsyncImageView, giving the same view as getRoot and
 * attachmentImageView. The inflate overloads inflate it, may attach it to a parent, and then call
 * bind, which null-checks and casts the root.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;

public final class AttachmentMultipleImageBinding implements ViewBinding {
  /**
   * Refers to the same object as attachmentImageView, since bind passes one view to both
   * parameters.
   */
  @NonNull
  private final AsyncImageView rootView;

  @NonNull
  public final AsyncImageView attachmentImageView;

  private AttachmentMultipleImageBinding(@NonNull AsyncImageView rootView,
      @NonNull AsyncImageView attachmentImageView) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
  }

  @Override
  @NonNull
  public AsyncImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees this layout's root. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.attachment_multiple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMultipleImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image view is the root, so there is no child lookup to fail. An unexpected root type
    // throws ClassCastException.
    AsyncImageView attachmentImageView = (AsyncImageView) rootView;

    return new AttachmentMultipleImageBinding((AsyncImageView) rootView, attachmentImageView);
  }
}

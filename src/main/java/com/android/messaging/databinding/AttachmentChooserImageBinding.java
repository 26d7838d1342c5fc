/*
 * Wraps a layout whose root view is itself an AsyncImageView, so the binding has one view under
 * two names. Both inflate overloads end in bind, which checks and casts that root; getRoot and
 * attachmentImageView then return the same object.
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

public final class AttachmentChooserImageBinding implements ViewBinding {
  /**
   * Holds the same instance as attachmentImageView, because bind passes the root in for both
   * fields.
   */
  @NonNull
  private final AsyncImageView rootView;

  @NonNull
  public final AsyncImageView attachmentImageView;

  private AttachmentChooserImageBinding(@NonNull AsyncImageView rootView,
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
  public static AttachmentChooserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentChooserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.attachment_chooser_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentChooserImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the image view. The cast throws
    // ClassCastException if the layout's root is another type.
    AsyncImageView attachmentImageView = (AsyncImageView) rootView;

    return new AttachmentChooserImageBinding((AsyncImageView) rootView, attachmentImageView);
  }
}

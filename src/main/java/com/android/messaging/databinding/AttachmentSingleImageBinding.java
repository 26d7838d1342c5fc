/*
 * Binds the single-image attachment layout: a LinearLayout root holding an AsyncImageView and a
 * caption TextView. The inflate overloads inflate the layout, may add it to a parent, and call
 * bind. bind finds the image and then the caption by id, throwing with the first missing id's
 * name. It returns a binding only when both are present.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;

public final class AttachmentSingleImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsyncImageView attachmentImageView;

  @NonNull
  public final TextView caption;

  private AttachmentSingleImageBinding(@NonNull LinearLayout rootView,
      @NonNull AsyncImageView attachmentImageView, @NonNull TextView caption) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root. The manual addView fails if
    // attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.attachment_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSingleImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out to the shared throw. id is updated before each lookup, so it
    // names the view that was missing.
    missingId: {
      id = R.id.attachment_image_view;
      AsyncImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      // Looked up only after the image view is found. If both views are missing, the message names
      // attachment_image_view.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a wrong root type gives ClassCastException
      // instead of the missing-view message.
      return new AttachmentSingleImageBinding((LinearLayout) rootView, attachmentImageView,
          caption);
    }
    // Turns the integer id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

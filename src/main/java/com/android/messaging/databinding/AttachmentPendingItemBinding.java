/*
 * Binds the pending-attachment layout, a LinearLayout root holding a caption TextView and an
 * ImageView. The inflate overloads inflate the layout, may attach it, and pass it to bind. bind
 * looks up the caption and then the image by id, and throws an exception naming the first one it
 * cannot find. Otherwise it returns a binding holding all three views.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AttachmentPendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView pendingItemView;

  private AttachmentPendingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull ImageView pendingItemView) {
    this.rootView = rootView;
    this.caption = caption;
    this.pendingItemView = pendingItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The following addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentPendingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks here to the shared error path. id is reassigned before each
    // lookup, so it always names the one that failed.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // Reached only after the caption is found. If both views are missing, only caption is
      // reported.
      id = R.id.pending_item_view;
      ImageView pendingItemView = ViewBindings.findChildViewById(rootView, id);
      if (pendingItemView == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new AttachmentPendingItemBinding((LinearLayout) rootView, caption, pendingItemView);
    }
    // Converts the failed integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

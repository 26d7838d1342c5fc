/*
 * Holds typed references to the root and three children of the manage_user_collection_item layout,
 * one of which is a Fresco SimpleDraweeView. The inflate overloads create the tree and hand it to
 * bind. bind checks the children in the order image, iv_reorder, tv_caption and constructs the
 * holder only when all are found; otherwise it throws, naming the first id that was absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ManageUserCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final TextView tvCaption;

  private ManageUserCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull SimpleDraweeView image,
      @NonNull ImageView ivReorder, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.ivReorder = ivReorder;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageUserCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageUserCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_user_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageUserCollectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child lookup runs. After the cast, content and the root field hold the same view.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new ManageUserCollectionItemBinding((LinearLayout) rootView, content, image,
          ivReorder, tvCaption);
    }
    // id holds the last value assigned before the break. For example, if image exists but
    // tv_caption does not, getResourceName returns the full name ending in id/tv_caption, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

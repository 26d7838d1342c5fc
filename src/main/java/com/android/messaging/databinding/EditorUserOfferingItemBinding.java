/*
 * Binds the editor_user_offering_item layout, a LinearLayout root with a delete icon and a caption
 * text. bind exposes the root twice, as getRoot and as content, and finds the other two children
 * once each. Any missing child makes bind throw rather than return a binding with a null field.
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

public final class EditorUserOfferingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCaption;

  private EditorUserOfferingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDelete, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.content = content;
    this.ivDelete = ivDelete;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorUserOfferingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorUserOfferingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editor_user_offering_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorUserOfferingItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    LinearLayout content = (LinearLayout) rootView;

    // content was cast from the root before this block, so a root that is not a LinearLayout fails
    // with ClassCastException before any child is looked up.
    int id;
    missingId: {
      // iv_delete is checked before tv_caption; if both are missing, only iv_delete is named.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      return new EditorUserOfferingItemBinding((LinearLayout) rootView, content, ivDelete,
          tvCaption);
    }
    // id holds the ID whose lookup returned null, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

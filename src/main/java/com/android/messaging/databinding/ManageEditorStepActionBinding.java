/*
 * Wraps a view tree inflated from the manage_editor_step_action layout and exposes its root and
 * four child views as typed fields, so callers do not repeat lookups. Either inflate overload
 * builds the tree and passes it to bind, which finds each required child by id and builds the
 * holder through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. A missing child aborts with a NullPointerException naming its id, so any holder that
 * exists has every field set.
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

public final class ManageEditorStepActionBinding implements ViewBinding {
  /**
   * Same object as content, because bind passes the cast root for both, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvOrderNum;

  private ManageEditorStepActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDelete, @NonNull ImageView ivReorder,
      @NonNull TextView tvCaption, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.content = content;
    this.ivDelete = ivDelete;
    this.ivReorder = ivReorder;
    this.tvCaption = tvCaption;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageEditorStepActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because addView is called on it.
   * Inflating with attachToParent false first still lets the parent supply layout params, and the
   * view is added here at most once.
   */
  @NonNull
  public static ManageEditorStepActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manage_editor_step_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageEditorStepActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_delete;
      // findChildViewById searches only the views beneath rootView, not the root itself, and
      // returns null when none has this id.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      return new ManageEditorStepActionBinding((LinearLayout) rootView, content, ivDelete,
          ivReorder, tvCaption, tvOrderNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

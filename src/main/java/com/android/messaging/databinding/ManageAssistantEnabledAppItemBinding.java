/*
 * Binds the views of the manage_assistant_enabled_app_item layout, whose root is a LinearLayout,
 * to typed fields. The inflate methods inflate detached, add the root to a parent if asked, and
 * then call bind. bind casts the root into content and then looks up iv_icon, sw_enabled,
 * tv_caption and tv_order_num in that order. It builds the binding only when all four are found,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ManageAssistantEnabledAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into this field rather than looking it
   * up.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The view with id sw_enabled must be an android.widget.Switch, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch swEnabled;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvOrderNum;

  private ManageAssistantEnabledAppItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivIcon, @NonNull Switch swEnabled,
      @NonNull TextView tvCaption, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.swEnabled = swEnabled;
    this.tvCaption = tvCaption;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistantEnabledAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistantEnabledAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.manage_assistant_enabled_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistantEnabledAppItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The root cast runs before any lookup and cannot trigger the missing-id path. For example, if
    // iv_icon and sw_enabled are found but tv_caption is not, id is left at tv_caption and the
    // error names it.
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sw_enabled;
      Switch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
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

      // Reached only when every lookup above returned a non-null view.
      return new ManageAssistantEnabledAppItemBinding((LinearLayout) rootView, content, ivIcon,
          swEnabled, tvCaption, tvOrderNum);
    }
    // Looks up the resource name of the id left by the break, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

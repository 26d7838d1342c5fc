/*
 * Binds the views of the manage_assist_menu_item layout to typed fields. It uses platform widgets,
 * a Switch and the app's LinearLayoutConsumeTouch. Both inflate methods inflate detached, add the
 * root to a parent if asked, and then hand it to bind. bind looks up ten children by id in a fixed
 * order, casts the root into the content field, and calls the private constructor only after every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.android.messaging.ui.LinearLayoutConsumeTouch;

public final class ManageAssistMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with id cl_caption satisfies the binding. tvCaption
   * is declared the same way.
   */
  @NonNull
  public final View clCaption;

  /**
   * Same object as rootView. bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final ImageView ivTutorial;

  /**
   * The views with ids ll_check and ll_tutorial must be LinearLayoutConsumeTouch instances, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutConsumeTouch llCheck;

  @NonNull
  public final LinearLayoutConsumeTouch llTutorial;

  @NonNull
  public final Switch swEnabled;

  @NonNull
  public final View tvCaption;

  @NonNull
  public final TextView tvCaptionPro;

  @NonNull
  public final TextView tvOrderNum;

  private ManageAssistMenuItemBinding(@NonNull LinearLayout rootView, @NonNull View clCaption,
      @NonNull LinearLayout content, @NonNull ImageView ivCheck, @NonNull ImageView ivReorder,
      @NonNull ImageView ivTutorial, @NonNull LinearLayoutConsumeTouch llCheck,
      @NonNull LinearLayoutConsumeTouch llTutorial, @NonNull Switch swEnabled,
      @NonNull View tvCaption, @NonNull TextView tvCaptionPro, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.clCaption = clCaption;
    this.content = content;
    this.ivCheck = ivCheck;
    this.ivReorder = ivReorder;
    this.ivTutorial = ivTutorial;
    this.llCheck = llCheck;
    this.llTutorial = llTutorial;
    this.swEnabled = swEnabled;
    this.tvCaption = tvCaption;
    this.tvCaptionPro = tvCaptionPro;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and bind can cast it to
    // LinearLayout. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.manage_assist_menu_item, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it. Lookups go
    // cl_caption, iv_check, iv_reorder, iv_tutorial, ll_check, ll_tutorial, sw_enabled,
    // tv_caption, tv_caption_pro, tv_order_num. For example, if only sw_enabled and tv_order_num
    // are absent, the error names sw_enabled.
    missingId: {
      id = R.id.cl_caption;
      View clCaption = ViewBindings.findChildViewById(rootView, id);
      if (clCaption == null) {
        break missingId;
      }

      // Needs no id check. It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayoutConsumeTouch llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.ll_tutorial;
      LinearLayoutConsumeTouch llTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.sw_enabled;
      Switch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      View tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_caption_pro;
      TextView tvCaptionPro = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionPro == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ManageAssistMenuItemBinding((LinearLayout) rootView, clCaption, content, ivCheck,
          ivReorder, ivTutorial, llCheck, llTutorial, swEnabled, tvCaption, tvCaptionPro,
          tvOrderNum);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

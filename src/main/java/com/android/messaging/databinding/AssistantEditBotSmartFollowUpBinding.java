/*
 * Binds the assistant_edit_bot_smart_follow_up layout, which has a LinearLayout root and fourteen
 * required children, including views of the app's own types MaterialEditText,
 * LinearLayoutConsumeTouch and TextViewFixNewLineWrapWidth. Either inflate overload inflates the
 * tree and calls bind, which looks up each id in a fixed order and stops at the first missing
 * view. One child, tv_caption_pro, is an included layout: bind wraps it in a nested
 * ProLabelIndicatorBinding, so callers reach its inner views through that object rather than
 * through a plain view field.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.LinearLayoutConsumeTouch;
import com.android.messaging.ui.TextViewFixNewLineWrapWidth;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class AssistantEditBotSmartFollowUpBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCaption;

  @NonNull
  public final MaterialEditText etFollowUp;

  @NonNull
  public final ProgressBar etFollowUpProgress;

  @NonNull
  public final ImageView imgEditFollowUp;

  @NonNull
  public final ImageView ivSmartFollowUpArrow;

  @NonNull
  public final ImageView ivSmartFollowUpCheck;

  @NonNull
  public final LinearLayout llFollowUp;

  @NonNull
  public final LinearLayout llFollowUpContent;

  @NonNull
  public final LinearLayout llSmartFollowUpArrow;

  @NonNull
  public final LinearLayoutConsumeTouch llSmartFollowUpCheck;

  @NonNull
  public final ConstraintLayout rlParentFollowUpContent;

  @NonNull
  public final TextViewFixNewLineWrapWidth tvCaption;

  /**
   * Holds a nested binding built from the view found under tv_caption_pro, not that view itself.
   */
  @NonNull
  public final ProLabelIndicatorBinding tvCaptionPro;

  @NonNull
  public final TextView tvFollowUpTimeAfter;

  /**
   * Private so that every instance comes from bind, where each argument has already passed a null
   * check.
   */
  private AssistantEditBotSmartFollowUpBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCaption, @NonNull MaterialEditText etFollowUp,
      @NonNull ProgressBar etFollowUpProgress, @NonNull ImageView imgEditFollowUp,
      @NonNull ImageView ivSmartFollowUpArrow, @NonNull ImageView ivSmartFollowUpCheck,
      @NonNull LinearLayout llFollowUp, @NonNull LinearLayout llFollowUpContent,
      @NonNull LinearLayout llSmartFollowUpArrow,
      @NonNull LinearLayoutConsumeTouch llSmartFollowUpCheck,
      @NonNull ConstraintLayout rlParentFollowUpContent,
      @NonNull TextViewFixNewLineWrapWidth tvCaption, @NonNull ProLabelIndicatorBinding tvCaptionPro,
      @NonNull TextView tvFollowUpTimeAfter) {
    this.rootView = rootView;
    this.clCaption = clCaption;
    this.etFollowUp = etFollowUp;
    this.etFollowUpProgress = etFollowUpProgress;
    this.imgEditFollowUp = imgEditFollowUp;
    this.ivSmartFollowUpArrow = ivSmartFollowUpArrow;
    this.ivSmartFollowUpCheck = ivSmartFollowUpCheck;
    this.llFollowUp = llFollowUp;
    this.llFollowUpContent = llFollowUpContent;
    this.llSmartFollowUpArrow = llSmartFollowUpArrow;
    this.llSmartFollowUpCheck = llSmartFollowUpCheck;
    this.rlParentFollowUpContent = rlParentFollowUpContent;
    this.tvCaption = tvCaption;
    this.tvCaptionPro = tvCaptionPro;
    this.tvFollowUpTimeAfter = tvFollowUpTimeAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantEditBotSmartFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditBotSmartFollowUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root during inflation, while attachment is left to
    // addView under attachToParent; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.assistant_edit_bot_smart_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditBotSmartFollowUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break id names the first missing view; for
    // example, with both et_follow_up and tv_caption missing, et_follow_up is reported because it
    // is checked second, and the rest are skipped.
    missingId: {
      id = R.id.cl_caption;
      ConstraintLayout clCaption = ViewBindings.findChildViewById(rootView, id);
      if (clCaption == null) {
        break missingId;
      }

      id = R.id.et_follow_up;
      MaterialEditText etFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (etFollowUp == null) {
        break missingId;
      }

      id = R.id.et_follow_up_progress;
      ProgressBar etFollowUpProgress = ViewBindings.findChildViewById(rootView, id);
      if (etFollowUpProgress == null) {
        break missingId;
      }

      id = R.id.img_edit_follow_up;
      ImageView imgEditFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgEditFollowUp == null) {
        break missingId;
      }

      id = R.id.iv_smart_follow_up_arrow;
      ImageView ivSmartFollowUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartFollowUpArrow == null) {
        break missingId;
      }

      id = R.id.iv_smart_follow_up_check;
      ImageView ivSmartFollowUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartFollowUpCheck == null) {
        break missingId;
      }

      id = R.id.ll_follow_up;
      LinearLayout llFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUp == null) {
        break missingId;
      }

      id = R.id.llFollowUpContent;
      LinearLayout llFollowUpContent = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUpContent == null) {
        break missingId;
      }

      id = R.id.ll_smart_follow_up_arrow;
      LinearLayout llSmartFollowUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFollowUpArrow == null) {
        break missingId;
      }

      id = R.id.ll_smart_follow_up_check;
      // The lookup result is assigned straight to the custom type; findChildViewById is generic,
      // so a view of another class under this id would throw a ClassCastException here.
      LinearLayoutConsumeTouch llSmartFollowUpCheck = ViewBindings.findChildViewById(rootView, id);
      if (llSmartFollowUpCheck == null) {
        break missingId;
      }

      id = R.id.rlParentFollowUpContent;
      ConstraintLayout rlParentFollowUpContent = ViewBindings.findChildViewById(rootView, id);
      if (rlParentFollowUpContent == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextViewFixNewLineWrapWidth tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_caption_pro;
      // Kept as a plain View because the included layout's root is bound separately below rather
      // than stored directly.
      View tvCaptionPro = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionPro == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the last lookup runs, so callers use
      // tvCaptionPro's fields for the views inside the label.
      ProLabelIndicatorBinding binding_tvCaptionPro = ProLabelIndicatorBinding.bind(tvCaptionPro);

      id = R.id.tvFollowUpTimeAfter;
      TextView tvFollowUpTimeAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTimeAfter == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the nested binding, not the raw included
      // view, goes to the constructor.
      return new AssistantEditBotSmartFollowUpBinding((LinearLayout) rootView, clCaption,
          etFollowUp, etFollowUpProgress, imgEditFollowUp, ivSmartFollowUpArrow,
          ivSmartFollowUpCheck, llFollowUp, llFollowUpContent, llSmartFollowUpArrow,
          llSmartFollowUpCheck, rlParentFollowUpContent, tvCaption, binding_tvCaptionPro,
          tvFollowUpTimeAfter);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

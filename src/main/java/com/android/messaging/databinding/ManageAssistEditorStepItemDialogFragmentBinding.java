/*
 * Binds the views of the manage_assist_editor_step_item_dialog_fragment layout to typed fields, so
 * callers can reach them without looking each one up again. Both inflate methods inflate the
 * layout detached, add it to a parent if asked, and then pass the root to bind. Callers can also
 * pass an already inflated view straight to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every lookup has returned a view. If a
 * child is missing, it throws a NullPointerException that names that child's id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class ManageAssistEditorStepItemDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind stores the same object here and in mainLayout, so
   * getRoot() and mainLayout return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialEditText etText;

  @NonNull
  public final ImageView ivEnableState;

  @NonNull
  public final RelativeLayout llButtons;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentText;

  @NonNull
  public final LinearLayout llEnableState;

  @NonNull
  public final LinearLayout llExamples;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Not looked up by id. bind casts the root view itself to FrameLayout, so this is the same
   * object as rootView and can never be reported missing.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEnableState;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each id lookup has succeeded. It only stores the references and
   * does no checking of its own.
   */
  private ManageAssistEditorStepItemDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText etText, @NonNull ImageView ivEnableState,
      @NonNull RelativeLayout llButtons, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentText, @NonNull LinearLayout llEnableState,
      @NonNull LinearLayout llExamples, @NonNull LinearLayout mainContent,
      @NonNull FrameLayout mainLayout, @NonNull TextView tvAdvanced, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvEnableState, @NonNull TextView tvRequired,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivEnableState = ivEnableState;
    this.llButtons = llButtons;
    this.llContent = llContent;
    this.llContentText = llContentText;
    this.llEnableState = llEnableState;
    this.llExamples = llExamples;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.tvAdvanced = tvAdvanced;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEnableState = tvEnableState;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ManageAssistEditorStepItemDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistEditorStepItemDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, which bind needs for its FrameLayout cast. A non-null parent still lets the inflater
    // build matching layout params.
    View root = inflater.inflate(R.layout.manage_assist_editor_step_item_dialog_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistEditorStepItemDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the id whose lookup returned null.
    // Lookups run in field order. For example, if et_text is found but ivEnableState is not, the
    // block exits at the second check and the error names ivEnableState, even if later views are
    // missing too.
    missingId: {
      id = R.id.et_text;
      MaterialEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivEnableState;
      ImageView ivEnableState = ViewBindings.findChildViewById(rootView, id);
      if (ivEnableState == null) {
        break missingId;
      }

      id = R.id.llButtons;
      RelativeLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_text;
      LinearLayout llContentText = ViewBindings.findChildViewById(rootView, id);
      if (llContentText == null) {
        break missingId;
      }

      id = R.id.llEnableState;
      LinearLayout llEnableState = ViewBindings.findChildViewById(rootView, id);
      if (llEnableState == null) {
        break missingId;
      }

      id = R.id.llExamples;
      LinearLayout llExamples = ViewBindings.findChildViewById(rootView, id);
      if (llExamples == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Needs no lookup because the root is the argument itself. The cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.tv_advanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEnableState;
      TextView tvEnableState = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableState == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again here for
      // the root field.
      return new ManageAssistEditorStepItemDialogFragmentBinding((FrameLayout) rootView, etText,
          ivEnableState, llButtons, llContent, llContentText, llEnableState, llExamples,
          mainContent, mainLayout, tvAdvanced, tvCancel, tvDelete, tvEnableState, tvRequired,
          tvSave, tvTitle);
    }
    // Turns the numeric id into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

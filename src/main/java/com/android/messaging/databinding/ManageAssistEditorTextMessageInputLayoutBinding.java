/*
 * Binds the views of the manage_assist_editor_text_message_input_layout layout, whose root is a
 * LinearLayout, to typed fields. Both inflate methods inflate detached, add the root to a parent
 * if asked, and then hand it to bind. bind checks each required child by id in a fixed order and
 * throws a NullPointerException naming the first one that is missing. Only when every lookup
 * succeeds does it call the private constructor, which just stores the references.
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
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

public final class ManageAssistEditorTextMessageInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etMessage;

  /**
   * Same object as rootView. bind casts the root instead of looking it up, so this view can never
   * be reported missing.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMessageG;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTitleRequired;

  /**
   * Typed as MaterialButton, so the view with id tv_setup must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvSetup;

  private ManageAssistEditorTextMessageInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etMessage, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llMessageG, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvMessageTitleRequired, @NonNull MaterialButton tvSetup) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.llMessage = llMessage;
    this.llMessageG = llMessageG;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTitleRequired = tvMessageTitleRequired;
    this.tvSetup = tvSetup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistEditorTextMessageInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistEditorTextMessageInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than parent, and
    // bind can cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.manage_assist_editor_text_message_input_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistEditorTextMessageInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the view that was not found. For
    // example, if et_message is missing, the block exits at the first check and the message names
    // et_message.
    missingId: {
      id = R.id.et_message;
      MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.ll_message_g;
      LinearLayout llMessageG = ViewBindings.findChildViewById(rootView, id);
      if (llMessageG == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageTitleRequired;
      TextView tvMessageTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_setup;
      MaterialButton tvSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup == null) {
        break missingId;
      }

      return new ManageAssistEditorTextMessageInputLayoutBinding((LinearLayout) rootView, etMessage,
          llMessage, llMessageG, tvMessageTitle, tvMessageTitleRequired, tvSetup);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * bind looks up the input text, the picker indicator and the progress indicator by id, in that
 * order. The first one that is missing ends the lookup with a NullPointerException naming that
 * view's resource. Once all three are found, the root is cast to FrameLayout and the views are
 * kept in public final fields for the row to use.
 */
package com.synevik.library;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the department picker row of the pre-chat form (layout_hc_pre_chat_picker).
 */
public final class PreChatFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView inputField;

  @NonNull
  public final AppCompatImageView pickerIndicator;

  @NonNull
  public final AVLoadingIndicatorView progressIndicator;

  private PreChatFieldBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView inputField, @NonNull AppCompatImageView pickerIndicator, @NonNull AVLoadingIndicatorView progressIndicator) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.pickerIndicator = pickerIndicator;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreChatFieldBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // A break leaves this labelled block and goes on to the error. Success leaves by the return
    // inside the block.
    missingId: {
      id = R.id.input_field;
      AppCompatTextView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.picker_indicator;
      AppCompatImageView pickerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pickerIndicator == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      AVLoadingIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, even when all three
      // children were found.
      return new PreChatFieldBinding((FrameLayout) rootView, inputField, pickerIndicator, progressIndicator);
    }
    // getResourceName gives the full name of the missing id, in the form package:id/name, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

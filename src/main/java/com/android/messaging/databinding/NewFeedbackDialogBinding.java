/*
 * Binds the feedback dialog layout: a LinearLayout root holding a feedback text field, four
 * numbered option rows, an other row with its text area, an actions row with cancel and send
 * controls, and a continue progress bar. inflate produces the view tree, and bind resolves twelve
 * children by id one after another, throwing on the first that is absent. etView is the root
 * itself rather than a looked-up child, so etView and getRoot return the same LinearLayout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

public final class NewFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etFeedback;

  /**
   * Aliases the root view; no separate child lookup backs this field.
   */
  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llOption3;

  @NonNull
  public final LinearLayout llOption4;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherText;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as MaterialButton, so the view found under tv_send must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton tvSend;

  private NewFeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etFeedback, @NonNull LinearLayout etView,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llOption1,
      @NonNull LinearLayout llOption2, @NonNull LinearLayout llOption3,
      @NonNull LinearLayout llOption4, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llOtherText,
      @NonNull ProgressBar pbContinue, @NonNull TextView tvCancel,
      @NonNull MaterialButton tvSend) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.etView = etView;
    this.llActions = llActions;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.llOptions = llOptions;
    this.llOther = llOther;
    this.llOtherText = llOtherText;
    this.pbContinue = pbContinue;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while still using parent for layout params.
    // Attachment, if requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit: any null lookup breaks out, skipping the
    // constructor, and the code after the block reports whatever id was last assigned.
    missingId: {
      id = R.id.et_feedback;
      MaterialEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, and it leaves id unchanged, so this step never
      // causes a missing-view error.
      LinearLayout etView = (LinearLayout) rootView;

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      // The four option rows are checked in numeric order before their container llOptions. If
      // option 1 and the container are both missing, only R.id.llOption1 is reported.
      id = R.id.llOption1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.llOption2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.llOption3;
      LinearLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      id = R.id.llOption4;
      LinearLayout llOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llOption4 == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llOtherText;
      LinearLayout llOtherText = ViewBindings.findChildViewById(rootView, id);
      if (llOtherText == null) {
        break missingId;
      }

      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MaterialButton tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new NewFeedbackDialogBinding((LinearLayout) rootView, etFeedback, etView, llActions,
          llOption1, llOption2, llOption3, llOption4, llOptions, llOther, llOtherText, pbContinue,
          tvCancel, tvSend);
    }
    // Converts the failing numeric id into its resource name so the message identifies which
    // required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

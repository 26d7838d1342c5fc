/*
 * Binds the edit_meeting_question_text_dialog layout, a LinearLayout root with an EditText and the
 * llRequire, ivRequire and tvRequire views. etView is the root itself. Instances come only from
 * bind, which either inflate overload reaches after inflating the layout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class EditMeetingQuestionTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * The root LinearLayout itself, not the EditText, which is held in etInput.
   */
  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final ImageView ivRequire;

  @NonNull
  public final LinearLayout llRequire;

  @NonNull
  public final TextView tvRequire;

  private EditMeetingQuestionTextDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout etView, @NonNull ImageView ivRequire,
      @NonNull LinearLayout llRequire, @NonNull TextView tvRequire) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etView = etView;
    this.ivRequire = ivRequire;
    this.llRequire = llRequire;
    this.tvRequire = tvRequire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMeetingQuestionTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMeetingQuestionTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.edit_meeting_question_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMeetingQuestionTextDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order: et_input, the root cast, ivRequire, llRequire, tvRequire. If et_input is missing, the
    // block stops before the cast, so the message names et_input even when the root has the wrong
    // type.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Cast rather than looked up because the view this field refers to is the root; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout etView = (LinearLayout) rootView;

      id = R.id.ivRequire;
      ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
      if (ivRequire == null) {
        break missingId;
      }

      id = R.id.llRequire;
      LinearLayout llRequire = ViewBindings.findChildViewById(rootView, id);
      if (llRequire == null) {
        break missingId;
      }

      id = R.id.tvRequire;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView and etView are passed as the same
      // object.
      return new EditMeetingQuestionTextDialogBinding((LinearLayout) rootView, etInput, etView,
          ivRequire, llRequire, tvRequire);
    }
    // Turns the id left in id by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

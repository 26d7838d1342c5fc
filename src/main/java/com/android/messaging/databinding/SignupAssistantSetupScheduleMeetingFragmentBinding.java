/*
 * Binds the signup_assistant_setup_schedule_meeting_fragment layout into one holder: a
 * LinearLayout root, text and edit views, and five included option rows. inflate creates the tree
 * and calls bind. bind checks thirteen ids in a fixed order and stops at the first one missing.
 * Each option row is wrapped in its own AssistantSetupOptionLayoutBinding right after it is found,
 * so the row's children are reached through that nested holder. The content field is the root
 * itself, not a searched child.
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

public final class SignupAssistantSetupScheduleMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final LinearLayout llMessage0;

  /**
   * Nested holders for the five included option rows. Each wraps one found row view, and their
   * order matches ll_option1 through ll_option5.
   */
  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption1;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption2;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption3;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption4;

  @NonNull
  public final AssistantSetupOptionLayoutBinding llOption5;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView message0;

  @NonNull
  public final MaterialEditText messageSelect;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final View vFocusStub;

  /**
   * Private, so instances come only from bind, which has already checked every view. All fields
   * are final and never reassigned.
   */
  private SignupAssistantSetupScheduleMeetingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull LinearLayout content,
      @NonNull LinearLayout detailsArea, @NonNull LinearLayout llMessage0,
      @NonNull AssistantSetupOptionLayoutBinding llOption1,
      @NonNull AssistantSetupOptionLayoutBinding llOption2,
      @NonNull AssistantSetupOptionLayoutBinding llOption3,
      @NonNull AssistantSetupOptionLayoutBinding llOption4,
      @NonNull AssistantSetupOptionLayoutBinding llOption5, @NonNull LinearLayout llSelect,
      @NonNull TextView message0, @NonNull MaterialEditText messageSelect,
      @NonNull TextView tvNotnow, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.detailsArea = detailsArea;
    this.llMessage0 = llMessage0;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOption4 = llOption4;
    this.llOption5 = llOption5;
    this.llSelect = llSelect;
    this.message0 = message0;
    this.messageSelect = messageSelect;
    this.tvNotnow = tvNotnow;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAssistantSetupScheduleMeetingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAssistantSetupScheduleMeetingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // LinearLayout. parent must be non-null when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.signup_assistant_setup_schedule_meeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAssistantSetupScheduleMeetingFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Not searched for: content is the root itself cast to LinearLayout. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.ll_message0;
      LinearLayout llMessage0 = ViewBindings.findChildViewById(rootView, id);
      if (llMessage0 == null) {
        break missingId;
      }

      id = R.id.ll_option1;
      View llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }
      // The row is found as a plain View and passed to AssistantSetupOptionLayoutBinding.bind,
      // which treats it as the root of that nested holder.
      AssistantSetupOptionLayoutBinding binding_llOption1 = AssistantSetupOptionLayoutBinding.bind(llOption1);

      id = R.id.ll_option2;
      View llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption2 = AssistantSetupOptionLayoutBinding.bind(llOption2);

      id = R.id.ll_option3;
      View llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption3 = AssistantSetupOptionLayoutBinding.bind(llOption3);

      id = R.id.ll_option4;
      View llOption4 = ViewBindings.findChildViewById(rootView, id);
      if (llOption4 == null) {
        break missingId;
      }
      AssistantSetupOptionLayoutBinding binding_llOption4 = AssistantSetupOptionLayoutBinding.bind(llOption4);

      id = R.id.ll_option5;
      View llOption5 = ViewBindings.findChildViewById(rootView, id);
      if (llOption5 == null) {
        break missingId;
      }
      // All five rows are handled the same way. A sixth row would need a field, a constructor
      // parameter and a block like these.
      AssistantSetupOptionLayoutBinding binding_llOption5 = AssistantSetupOptionLayoutBinding.bind(llOption5);

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.message0;
      TextView message0 = ViewBindings.findChildViewById(rootView, id);
      if (message0 == null) {
        break missingId;
      }

      id = R.id.message_select;
      MaterialEditText messageSelect = ViewBindings.findChildViewById(rootView, id);
      if (messageSelect == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the five nested holders
      // passed in place of the raw row views.
      return new SignupAssistantSetupScheduleMeetingFragmentBinding((LinearLayout) rootView, btnNext,
          content, detailsArea, llMessage0, binding_llOption1, binding_llOption2, binding_llOption3,
          binding_llOption4, binding_llOption5, llSelect, message0, messageSelect, tvNotnow,
          vFocusStub);
    }
    // Example: if ll_option1 and ll_option2 were found but ll_option3 was not, id is
    // R.id.ll_option3 here and the exception names that view. The two nested holders already built
    // are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

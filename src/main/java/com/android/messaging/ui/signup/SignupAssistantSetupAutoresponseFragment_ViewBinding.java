/*
 * Connects the autoresponse setup fragment to its inflated layout. The constructor looks up each
 * view by id in the source view, casts it where a typed field needs it, and stores it in the
 * fragment's fields. It also attaches debounced click listeners that forward taps to the
 * fragment's nextClick, welcomeEditClick and messageEditClick. unbind reverses all of this and
 * must be called at most once per instance.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public class SignupAssistantSetupAutoresponseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SignupAssistantSetupAutoresponseFragment target;

  /**
   * Views that received click listeners are kept here so unbind can detach those listeners later.
   */
  private View nextView;

  private View welcomeEditView;

  private View messageEditView;

  public SignupAssistantSetupAutoresponseFragment_ViewBinding(SignupAssistantSetupAutoresponseFragment target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error that includes the quoted description if the id is
    // missing from the layout, so every id here must exist in the inflated view.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mainContent'", NestedScrollView.class);
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    View view;
    // btn_next is both a field and a click target, so it is found once as a plain View and then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'nextClick'");
    target.nextButton = Utils.castView(view, R.id.btn_next, "field 'nextButton'", Button.class);
    nextView = view;
    // The debouncing listener drops repeat taps that arrive before its debounce resets, which
    // keeps rapid double taps from calling nextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    target.mWelcomeEditText = Utils.findRequiredViewAsType(source, R.id.message_hi, "field 'mWelcomeEditText'", MaterialEditText.class);
    target.mSelectEditText = Utils.findRequiredViewAsType(source, R.id.message_select, "field 'mSelectEditText'", MaterialEditText.class);
    target.mOptionGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'mOptionGroup1'", ViewGroup.class);
    target.mOptionGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'mOptionGroup2'", ViewGroup.class);
    target.mOptionGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'mOptionGroup3'", ViewGroup.class);
    target.mOptionGroup4 = Utils.findRequiredViewAsType(source, R.id.ll_option4, "field 'mOptionGroup4'", ViewGroup.class);
    target.mOptionGroup5 = Utils.findRequiredViewAsType(source, R.id.ll_option5, "field 'mOptionGroup5'", ViewGroup.class);
    // The two edit icons only get click listeners; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.iv_edit1, "method 'welcomeEditClick'");
    welcomeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.welcomeEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit2, "method 'messageEditClick'");
    messageEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignupAssistantSetupAutoresponseFragment target = this.target;
    // Without this guard a second unbind would clear fields on a fragment that may already be
    // bound again, so it fails instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.focusStubView = null;
    target.nextButton = null;
    target.mWelcomeEditText = null;
    target.mSelectEditText = null;
    target.mOptionGroup1 = null;
    target.mOptionGroup2 = null;
    target.mOptionGroup3 = null;
    target.mOptionGroup4 = null;
    target.mOptionGroup5 = null;

    // Clearing the listeners stops these views from keeping the anonymous listeners alive, and
    // those listeners refer to the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    welcomeEditView.setOnClickListener(null);
    welcomeEditView = null;
    messageEditView.setOnClickListener(null);
    messageEditView = null;
  }
}

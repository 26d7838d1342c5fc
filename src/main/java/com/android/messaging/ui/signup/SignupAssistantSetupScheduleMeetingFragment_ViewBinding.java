/*
 * Binds the fragment's views from its layout, wires the two buttons to nextClick and laterClick,
 * and undoes all of it in unbind. The constructor must run against an inflated layout, and unbind
 * may be called only once.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public class SignupAssistantSetupScheduleMeetingFragment_ViewBinding implements Unbinder {
  private SignupAssistantSetupScheduleMeetingFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View nextButtonView;
  private View laterButtonView;

  public SignupAssistantSetupScheduleMeetingFragment_ViewBinding(SignupAssistantSetupScheduleMeetingFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the field description is used in the error message.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mainContent'", LinearLayout.class);
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    View nextButtonView = Utils.findRequiredView(source, R.id.btn_next, "field 'nextButton' and method 'nextClick'");
    target.nextButton = Utils.castView(nextButtonView, R.id.btn_next, "field 'nextButton'", Button.class);
    this.nextButtonView = nextButtonView;
    // The debouncing listener adds its own click filtering on top of the 500 ms check inside the
    // fragment's handlers.
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextClick();
      }
    });
    View laterButtonView = Utils.findRequiredView(source, R.id.tv_notnow, "field 'laterButton' and method 'laterClick'");
    target.laterButton = Utils.castView(laterButtonView, R.id.tv_notnow, "field 'laterButton'", TextView.class);
    this.laterButtonView = laterButtonView;
    laterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.laterClick();
      }
    });
    // The five option TextViews are not bound here; the fragment finds them inside each option
    // group in onViewCreated.
    target.mSelectEditText = Utils.findRequiredViewAsType(source, R.id.message_select, "field 'mSelectEditText'", MaterialEditText.class);
    target.mOption0 = Utils.findRequiredViewAsType(source, R.id.message0, "field 'mOption0'", TextView.class);
    target.mOptionGroup0 = Utils.findRequiredViewAsType(source, R.id.ll_message0, "field 'mOptionGroup0'", ViewGroup.class);
    target.mOptionGroup1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'mOptionGroup1'", ViewGroup.class);
    target.mOptionGroup2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'mOptionGroup2'", ViewGroup.class);
    target.mOptionGroup3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'mOptionGroup3'", ViewGroup.class);
    target.mOptionGroup4 = Utils.findRequiredViewAsType(source, R.id.ll_option4, "field 'mOptionGroup4'", ViewGroup.class);
    target.mOptionGroup5 = Utils.findRequiredViewAsType(source, R.id.ll_option5, "field 'mOptionGroup5'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SignupAssistantSetupScheduleMeetingFragment target = this.target;
    // A second unbind throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means fragment code that runs after unbinding sees null rather than
    // views from a destroyed layout.
    target.mainContent = null;
    target.focusStubView = null;
    target.nextButton = null;
    target.laterButton = null;
    target.mSelectEditText = null;
    target.mOption0 = null;
    target.mOptionGroup0 = null;
    target.mOptionGroup1 = null;
    target.mOptionGroup2 = null;
    target.mOptionGroup3 = null;
    target.mOptionGroup4 = null;
    target.mOptionGroup5 = null;

    // Removing the listeners stops late clicks from calling into the fragment after unbinding.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}

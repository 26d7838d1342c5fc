/*
 * Binds the views of the inline login fragment to its fields and forwards taps on seven of them to
 * the fragment's handlers through debouncing listeners. The constructor finds every id under
 * source, writes the typed view into the fragment, and keeps each clickable view in a private
 * field. unbind first nulls the fragment's fields, then detaches and forgets those stored views.
 * It must follow the constructor and run only once. The id set matches the dialog binding except
 * that there is no title image and no support link.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;

public class InlineLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. The null check in unbind relies on this to
   * reject a second call.
   */
  private InlineLoginFragment target;

  /**
   * Kept only so unbind can reach the clickable views and remove their listeners. The fragment's
   * own copies are already null by then.
   */
  private View phoneLayoutView;

  private View resendView;

  private View callMeView;

  private View notNowView;

  private View phoneInputOverlayView;

  private View editPhoneView;

  private View submitGroupView;

  /**
   * The anonymous listeners capture the final target parameter, not this.target. Taps reach the
   * fragment until unbind explicitly removes the listeners.
   */
  public InlineLoginFragment_ViewBinding(final InlineLoginFragment target, View source) {
    this.target = target;

    View view;
    target.mContentMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mContentMain'", ViewGroup.class);
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.question_title_view, "field 'mTitleGroup'", ViewGroup.class);
    // The untyped lookup is kept for the listener and the private field, while the cast result
    // goes to the fragment. A missing phone_layout, or one that is not a ViewGroup, throws with a
    // message naming mPhoneGroup and clickPhoneBg.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'mPhoneGroup' and method 'clickPhoneBg'");
    target.mPhoneGroup = Utils.castView(view, R.id.phone_layout, "field 'mPhoneGroup'", ViewGroup.class);
    phoneLayoutView = view;
    // Debouncing drops a click that arrives before the previous debounced click has been
    // processed, so rapid taps call clickPhoneBg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhoneBg();
      }
    });
    target.mCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'mCountryCodePicker'", CountryCodePicker.class);
    target.mEnterCodeGroup = Utils.findRequiredViewAsType(source, R.id.enter_code_layout, "field 'mEnterCodeGroup'", ViewGroup.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'mFirstName'", MaterialEditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastName'", MaterialEditText.class);
    target.mPinCodeGroup = Utils.findRequiredViewAsType(source, R.id.ll_pin, "field 'mPinCodeGroup'", ViewGroup.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.pin_view, "field 'mCodeView'", PinView.class);
    // Resend, call-me and not-now follow the same lookup, cast, store and listen steps, each with
    // its own handler.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendView' and method 'resendClick'");
    target.mResendView = Utils.castView(view, R.id.tv_resend, "field 'mResendView'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_me, "field 'mCallmeView' and method 'callMeClick'");
    target.mCallmeView = Utils.castView(view, R.id.tv_call_me, "field 'mCallmeView'", TextView.class);
    callMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callMeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notnow, "field 'mNotNowView' and method 'cancelClick'");
    target.mNotNowView = Utils.castView(view, R.id.tv_notnow, "field 'mNotNowView'", TextView.class);
    notNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    // Only the ll_continue group below gets a submit listener. The tv_continue label and the
    // c_progress bar are plain field lookups.
    target.mSubmitView = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mSubmitView'", TextView.class);
    target.mSubmitProgress = Utils.findRequiredViewAsType(source, R.id.c_progress, "field 'mSubmitProgress'", ProgressBar.class);
    target.mInputFromKeyboard = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mInputFromKeyboard'", EditText.class);
    // The overlay on the phone input calls clickEditPhone, while tv_edit further down calls
    // editClick. These are two separate handlers.
    view = Utils.findRequiredView(source, R.id.llPhoneInput, "field 'mPhoneInputOverlay' and method 'clickEditPhone'");
    target.mPhoneInputOverlay = Utils.castView(view, R.id.llPhoneInput, "field 'mPhoneInputOverlay'", ViewGroup.class);
    phoneInputOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditPhone();
      }
    });
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEditPhone' and method 'editClick'");
    target.mEditPhone = Utils.castView(view, R.id.tv_edit, "field 'mEditPhone'", TextView.class);
    editPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_continue, "field 'mSubmitGroup' and method 'submitButtonClick'");
    target.mSubmitGroup = Utils.castView(view, R.id.ll_continue, "field 'mSubmitGroup'", ViewGroup.class);
    submitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick();
      }
    });
    // The progress and vendor fields are bound without listeners. They are assigned here and
    // cleared in unbind.
    target.mProgressGroup = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgressGroup'", ViewGroup.class);
    target.mVendorInfoGroup = Utils.findRequiredViewAsType(source, R.id.vendor_view, "field 'mVendorInfoGroup'", ViewGroup.class);
    target.mVendorInfoContent = Utils.findRequiredViewAsType(source, R.id.ll_vendor_content, "field 'mVendorInfoContent'", ViewGroup.class);
    target.mVendorProgress = Utils.findRequiredViewAsType(source, R.id.v_progress, "field 'mVendorProgress'", ProgressBar.class);
    target.lblProviderName = Utils.findRequiredViewAsType(source, R.id.tv_vendor_name, "field 'lblProviderName'", TextView.class);
    target.lblProviderCategs = Utils.findRequiredViewAsType(source, R.id.tv_vendor_cat, "field 'lblProviderCategs'", TextView.class);
    target.lblProviderAddress = Utils.findRequiredViewAsType(source, R.id.tv_vendor_address, "field 'lblProviderAddress'", TextView.class);
    target.lblProviderPhone = Utils.findRequiredViewAsType(source, R.id.tv_vendor_phone, "field 'lblProviderPhone'", TextView.class);
    target.lblProviderRefference = Utils.findRequiredViewAsType(source, R.id.tv_vendor_ref, "field 'lblProviderRefference'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is nulled, so the fragment fields can still be cleared.
    // A repeat call finds null and throws.
    InlineLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the view tree, so it can be collected even
    // while the fragment object lives on.
    target.mContentMain = null;
    target.mTitleGroup = null;
    target.mPhoneGroup = null;
    target.mCountryCodePicker = null;
    target.mEnterCodeGroup = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mPinCodeGroup = null;
    target.mCodeView = null;
    target.mResendView = null;
    target.mCallmeView = null;
    target.mNotNowView = null;
    target.mSubmitView = null;
    target.mSubmitProgress = null;
    target.mInputFromKeyboard = null;
    target.mPhoneInputOverlay = null;
    target.mSubtitle = null;
    target.mEditPhone = null;
    target.mSubmitGroup = null;
    target.mProgressGroup = null;
    target.mVendorInfoGroup = null;
    target.mVendorInfoContent = null;
    target.mVendorProgress = null;
    target.lblProviderName = null;
    target.lblProviderCategs = null;
    target.lblProviderAddress = null;
    target.lblProviderPhone = null;
    target.lblProviderRefference = null;

    // Each listener still holds the fragment through the captured target. Removing it stops taps
    // reaching the fragment after unbind, and nulling the stored view releases it from this
    // object.
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    resendView.setOnClickListener(null);
    resendView = null;
    callMeView.setOnClickListener(null);
    callMeView = null;
    notNowView.setOnClickListener(null);
    notNowView = null;
    phoneInputOverlayView.setOnClickListener(null);
    phoneInputOverlayView = null;
    editPhoneView.setOnClickListener(null);
    editPhoneView = null;
    submitGroupView.setOnClickListener(null);
    submitGroupView = null;
  }
}

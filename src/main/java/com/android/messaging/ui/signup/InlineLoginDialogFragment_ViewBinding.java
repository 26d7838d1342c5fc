/*
 * Binds the views of the inline login dialog to fields of the fragment and routes taps on eight of
 * them to the fragment's click handlers. For each id under source, the constructor assigns the
 * typed view to the fragment. For clickable views it also keeps the raw View in a private field
 * and installs a debouncing listener. unbind reverses both steps: it nulls every fragment field,
 * then detaches each stored listener. It must be called once, after construction.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;

public class InlineLoginDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null by the first unbind, so a second unbind throws instead
   * of clearing views twice.
   */
  private InlineLoginDialogFragment target;

  /**
   * Views that carry a click listener are kept here, apart from the fragment's fields. This lets
   * unbind still reach them to remove the listener after the fragment fields are nulled.
   */
  private View phoneLayoutView;

  private View resendView;

  private View callMeView;

  private View notNowView;

  private View phoneInputOverlayView;

  private View editPhoneView;

  private View supportView;

  private View submitGroupView;

  /**
   * target is final because each anonymous listener captures this parameter directly rather than
   * reading this.target. The listeners therefore keep calling into the fragment until unbind
   * removes them.
   */
  public InlineLoginDialogFragment_ViewBinding(final InlineLoginDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mContentMain'", ViewGroup.class);
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.question_title_view, "field 'mTitleGroup'", ViewGroup.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_details, "field 'mTitleImage'", ImageView.class);
    // Views with a handler take two steps: findRequiredView, then castView. The untyped View is
    // needed for setOnClickListener and for the private field, and the cast view goes to the
    // fragment. The description names both the field and the method, so a missing id reports both
    // in the exception.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'mPhoneGroup' and method 'clickPhoneBg'");
    target.mPhoneGroup = Utils.castView(view, R.id.phone_layout, "field 'mPhoneGroup'", ViewGroup.class);
    phoneLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled on the main thread. A quick double tap on the phone area therefore calls
    // clickPhoneBg once. The tapped view passed in as p0 is not forwarded.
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
    // The same pattern applies to resend. Debouncing keeps a burst of taps from requesting several
    // codes through resendClick.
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
    // The submit label and its progress bar are plain lookups. Only the surrounding ll_continue
    // group gets a listener, bound below to submitButtonClick.
    target.mSubmitView = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mSubmitView'", TextView.class);
    target.mSubmitProgress = Utils.findRequiredViewAsType(source, R.id.c_progress, "field 'mSubmitProgress'", ProgressBar.class);
    target.mInputFromKeyboard = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mInputFromKeyboard'", EditText.class);
    // The overlay over the phone input has its own handler, clickEditPhone. It is separate from
    // editClick, which is bound to tv_edit further down.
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
    // tv_support is bound to onSupportClick. It is the one clickable view here that has no
    // counterpart in the non-dialog login binding.
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'mSupport' and method 'onSupportClick'");
    target.mSupport = Utils.castView(view, R.id.tv_support, "field 'mSupport'", TextView.class);
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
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
    // The progress and vendor-info fields are bound without listeners. They are only assigned here
    // and nulled in unbind.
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
    // The reference is copied into a local before the field is nulled, so the fragment's fields
    // can still be cleared. Any repeat call meets a null field and throws.
    InlineLoginDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. Listener removal afterwards uses the views stored in
    // this class, which is why those are kept separately.
    target.mContentMain = null;
    target.mTitleGroup = null;
    target.mTitleImage = null;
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
    target.mSupport = null;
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

    // Each listener holds the final target from the constructor. Leaving it set would keep the
    // fragment reachable from the view and route later taps to it. After detaching, the stored
    // view reference is dropped too, for all eight views.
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
    supportView.setOnClickListener(null);
    supportView = null;
    submitGroupView.setOnClickListener(null);
    submitGroupView = null;
  }
}

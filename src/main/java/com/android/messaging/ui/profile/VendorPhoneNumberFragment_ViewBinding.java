/*
 * Fills the fragment's six view fields and three colour fields from an inflated view, and clears
 * the view fields again on unbind. The constructor looks up each view by id and resolves the
 * colours through the view's context. unbind works once: it drops the stored target first, so a
 * second call throws IllegalStateException. The colour ints are not reset by unbind.
 */
package com.android.messaging.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.hbb20.CountryCodePicker;

public class VendorPhoneNumberFragment_ViewBinding implements Unbinder {
  private VendorPhoneNumberFragment target;

  @UiThread
  public VendorPhoneNumberFragment_ViewBinding(VendorPhoneNumberFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and the
    // quoted field name goes into the error message.
    target.mCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'mCountryCodePicker'", CountryCodePicker.class);
    target.mInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mInputPhoneNumber'", EditText.class);
    target.mInputPhoneValidity = Utils.findRequiredViewAsType(source, R.id.img_validity, "field 'mInputPhoneValidity'", ImageView.class);
    target.mInputImageFlag = Utils.findRequiredViewAsType(source, R.id.image_flag, "field 'mInputImageFlag'", ImageView.class);
    target.mUsePhone = Utils.findRequiredViewAsType(source, R.id.tv_use_phone, "field 'mUsePhone'", TextView.class);
    target.mRemovePhone = Utils.findRequiredViewAsType(source, R.id.tv_remove_phone, "field 'mRemovePhone'", TextView.class);
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.grey = ContextCompat.getColor(context, R.color.gray_disabled);
    target.red = ContextCompat.getColor(context, R.color.red);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendorPhoneNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the views is what makes any later unbind call fail the check
    // above.
    this.target = null;

    target.mCountryCodePicker = null;
    target.mInputPhoneNumber = null;
    target.mInputPhoneValidity = null;
    target.mInputImageFlag = null;
    target.mUsePhone = null;
    target.mRemovePhone = null;
  }
}

/*
 * Binds the WhatsApp editor's phone row, country code picker, phone input and error text to the
 * fragment's fields after the parent binds its own. It clears them again on unbind.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.messaging.R;
import com.hbb20.CountryCodePicker;

public class ManageAssistEditorWhatsappFragment_ViewBinding extends ManageAssistEditorStepItemFragment_ViewBinding {
  private ManageAssistEditorWhatsappFragment target;

  public ManageAssistEditorWhatsappFragment_ViewBinding(ManageAssistEditorWhatsappFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view id is missing or has another type; the quoted field name goes
    // into that error message.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'mPhone'", ViewGroup.class);
    target.mCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'mCountryCodePicker'", CountryCodePicker.class);
    target.mInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'mInputPhoneNumber'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
  }

  @Override public void unbind() {
    ManageAssistEditorWhatsappFragment target = this.target;
    // A second unbind fails fast, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's fields are cleared before the parent unbinds, the reverse of the constructor,
    // where the parent binds first.
    target.mPhone = null;
    target.mCountryCodePicker = null;
    target.mInputPhoneNumber = null;
    target.tvError = null;

    super.unbind();
  }
}

/*
 * Butter Knife view binding for the contact-form fragment. The constructor binds the inherited
 * views through super, then looks up each of the eight MaterialEditText fields by id. unbind
 * clears those fields, then delegates to super.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public class ManageAssistEditorContactFormFragment_ViewBinding extends ManageAssistEditorStepItemFragment_ViewBinding {
  private ManageAssistEditorContactFormFragment target;

  public ManageAssistEditorContactFormFragment_ViewBinding(
      ManageAssistEditorContactFormFragment target, View source) {
    // Runs first so the parent fragment's views are bound before the contact fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a MaterialEditText;
    // the quoted field name appears in that error.
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'mFirstName'", MaterialEditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'mLastName'", MaterialEditText.class);
    target.mBusinessName = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'mBusinessName'", MaterialEditText.class);
    target.mJobTitle = Utils.findRequiredViewAsType(source, R.id.et_jobtitle, "field 'mJobTitle'", MaterialEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_jobemail, "field 'mEmail'", MaterialEditText.class);
    target.mMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobilephone, "field 'mMobilePhone'", MaterialEditText.class);
    target.mOfficePhone = Utils.findRequiredViewAsType(source, R.id.et_officephone, "field 'mOfficePhone'", MaterialEditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mAddress'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    ManageAssistEditorContactFormFragment target = this.target;
    // A second unbind on the same binding throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstName = null;
    target.mLastName = null;
    target.mBusinessName = null;
    target.mJobTitle = null;
    target.mEmail = null;
    target.mMobilePhone = null;
    target.mOfficePhone = null;
    target.mAddress = null;

    // The subclass fields are cleared before the parent's, which reverses the binding order.
    super.unbind();
  }
}

/*
 * Binds the form fragment's email row and email input after the superclass binding has bound the
 * inherited views, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails if the id is absent or the view has another type.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;

public class ManageAssistEditorWebsiteFormFragment_ViewBinding extends ManageAssistEditorStepItemFragment_ViewBinding {
  private ManageAssistEditorWebsiteFormFragment target;

  public ManageAssistEditorWebsiteFormFragment_ViewBinding(ManageAssistEditorWebsiteFormFragment target,
                                                           View source) {
    super(target, source);

    this.target = target;

    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", ViewGroup.class);
    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailText'", InputWithLabel.class);
  }

  @Override
  public void unbind() {
    ManageAssistEditorWebsiteFormFragment target = this.target;
    // A second unbind throws because target is nulled on the first; this class's fields are
    // cleared before super.unbind clears the inherited ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmail = null;
    target.mEmailText = null;

    super.unbind();
  }
}

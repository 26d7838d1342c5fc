/*
 * Binds the finish screen's done label to tvWizardDone and clears it on unbind. A layout without
 * that view fails at construction, and a second unbind throws.
 */
package com.android.messaging.ui.wizard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DigitalBusinessCardWizardFinish_ViewBinding implements Unbinder {
  private DigitalBusinessCardWizardFinish target;

  public DigitalBusinessCardWizardFinish_ViewBinding(DigitalBusinessCardWizardFinish target,
      View source) {
    this.target = target;

    target.tvWizardDone = Utils.findRequiredViewAsType(source, R.id.tvWizardDone, "field 'tvWizardDone'", TextView.class);
  }

  @Override
  public void unbind() {
    DigitalBusinessCardWizardFinish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWizardDone = null;
  }
}

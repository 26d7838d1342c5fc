/*
 * Binds the schedule container from the fragment's view onto the fragment, and clears it again on
 * unbind.
 */
package com.android.messaging.ui.wizard;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DigitalBusinessCardWizardSchedule_ViewBinding implements Unbinder {
  private DigitalBusinessCardWizardSchedule target;

  public DigitalBusinessCardWizardSchedule_ViewBinding(DigitalBusinessCardWizardSchedule target,
      View source) {
    this.target = target;

    // This fails at bind time if the view with this id is missing or is not a ViewGroup.
    target.mScheduleContainer = Utils.findRequiredViewAsType(source, R.id.step_container_schedule, "field 'mScheduleContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DigitalBusinessCardWizardSchedule target = this.target;
    // Calling unbind a second time is an error, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleContainer = null;
  }
}

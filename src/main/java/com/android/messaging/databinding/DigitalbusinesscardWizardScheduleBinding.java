/*
 * Binds the digitalbusinesscard_wizard_schedule layout, whose root is a NestedScrollView, and
 * exposes the single step_container_schedule LinearLayout found under it. The inflate overloads
 * inflate the layout and pass its root to bind. Only bind constructs instances, and it does so
 * after checking that the container exists.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class DigitalbusinesscardWizardScheduleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container found under the scroll view root; this class only stores it.
   */
  @NonNull
  public final LinearLayout stepContainerSchedule;

  private DigitalbusinesscardWizardScheduleBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout stepContainerSchedule) {
    this.rootView = rootView;
    this.stepContainerSchedule = stepContainerSchedule;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalbusinesscardWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalbusinesscardWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the NestedScrollView root itself; when
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.digitalbusinesscard_wizard_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalbusinesscardWizardScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With only one required child, the only id this block can report is step_container_schedule.
    missingId: {
      id = R.id.step_container_schedule;
      LinearLayout stepContainerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (stepContainerSchedule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a NestedScrollView,
      // for example when bind is called on a child view.
      return new DigitalbusinesscardWizardScheduleBinding((NestedScrollView) rootView,
          stepContainerSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

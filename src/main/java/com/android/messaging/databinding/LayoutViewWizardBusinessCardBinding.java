/*
 * Binds layout_view_wizard_business_card, a LinearLayout with two MaterialButtons, btnStartWizard
 * and btnViewSample. Both inflate overloads end in bind. bind checks the two ids in order and
 * throws naming the first one missing.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutViewWizardBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStartWizard;

  @NonNull
  public final MaterialButton btnViewSample;

  private LayoutViewWizardBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartWizard, @NonNull MaterialButton btnViewSample) {
    this.rootView = rootView;
    this.btnStartWizard = btnStartWizard;
    this.btnViewSample = btnViewSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewWizardBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewWizardBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, and the manual addView covers the attach case.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_wizard_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewWizardBusinessCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_start_wizard;
      // The lookup covers the root's descendants only, so a button placed as the root itself would
      // not be found.
      MaterialButton btnStartWizard = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWizard == null) {
        break missingId;
      }

      id = R.id.btn_view_sample;
      MaterialButton btnViewSample = ViewBindings.findChildViewById(rootView, id);
      if (btnViewSample == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after both buttons are found.
      return new LayoutViewWizardBusinessCardBinding((LinearLayout) rootView, btnStartWizard,
          btnViewSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

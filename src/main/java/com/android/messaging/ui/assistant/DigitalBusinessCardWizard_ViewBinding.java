/*
 * Connects the wizard's eight views from its inflated layout to its fields and wires five of them
 * to click handlers through debouncing listeners. The wizard's setupDialog creates this binding
 * via ButterKnife.bind. Required lookups throw if an id is missing or has the wrong type, and the
 * quoted strings name the field and method in that error. Clickable views are kept in fields so
 * unbind can detach their listeners.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class DigitalBusinessCardWizard_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a second unbind.
   */
  private DigitalBusinessCardWizard target;

  private View btnNextView;

  private View removeBusinessView;

  private View btnSkipView;

  private View btnCancelView;

  private View btnSkipBottomView;

  @UiThread
  public DigitalBusinessCardWizard_ViewBinding(final DigitalBusinessCardWizard target, View source) {
    this.target = target;

    View view;
    target.mMainActions = Utils.findRequiredViewAsType(source, R.id.llMainActions, "field 'mMainActions'", ViewGroup.class);
    // The same view is both assigned to mBtnNext and given the nextStep click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'nextStep'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", MaterialButton.class);
    btnNextView = view;
    // Debouncing listeners drop rapid repeat clicks before they reach the wizard's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mRemoveBusiness' and method 'removeBusinessClick'");
    target.mRemoveBusiness = Utils.castView(view, R.id.tv_remove, "field 'mRemoveBusiness'", TextView.class);
    removeBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeBusinessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'skipStep'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipStep();
      }
    });
    target.mStepIcon = Utils.findRequiredViewAsType(source, R.id.step_icon, "field 'mStepIcon'", ImageView.class);
    target.mStepTitle = Utils.findRequiredViewAsType(source, R.id.step_title, "field 'mStepTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_wizard, "field 'mBtnCancel' and method 'cancelPreview'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel_wizard, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_bottom, "field 'mBtnSkipBottom' and method 'skipStepBottom'");
    target.mBtnSkipBottom = Utils.castView(view, R.id.btn_skip_bottom, "field 'mBtnSkipBottom'", Button.class);
    btnSkipBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipStepBottom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DigitalBusinessCardWizard target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields on the wizard are nulled so it no longer holds the views.
    target.mMainActions = null;
    target.mBtnNext = null;
    target.mRemoveBusiness = null;
    target.mBtnSkip = null;
    target.mStepIcon = null;
    target.mStepTitle = null;
    target.mBtnCancel = null;
    target.mBtnSkipBottom = null;

    // Detaching the listeners stops the views from reaching the wizard through the anonymous
    // listener classes.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    removeBusinessView.setOnClickListener(null);
    removeBusinessView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSkipBottomView.setOnClickListener(null);
    btnSkipBottomView = null;
  }
}

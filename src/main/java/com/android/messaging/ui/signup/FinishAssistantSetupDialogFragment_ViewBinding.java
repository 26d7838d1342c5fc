/*
 * Fills FinishAssistantSetupDialogFragment's view fields from the inflated source view by id. It
 * also attaches a debounced click listener to the not-now text that calls noIntrClick. Every
 * lookup is required, so a missing id or a view of the wrong type throws while binding. unbind
 * nulls every field and detaches that listener, and it may run only once.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class FinishAssistantSetupDialogFragment_ViewBinding implements Unbinder {
  private FinishAssistantSetupDialogFragment target;

  /**
   * Kept so unbind can remove the click listener after the tvLater field is cleared.
   */
  private View notNowView;

  public FinishAssistantSetupDialogFragment_ViewBinding(final FinishAssistantSetupDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mWelcomeTitle'", TextView.class);
    target.mWelcomeSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'mWelcomeSubTitle1'", TextView.class);
    target.mWelcomeSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'mWelcomeSubTitle2'", TextView.class);
    // The single not-now view both fills tvLater, after a checked cast, and becomes the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_notnow, "field 'tvLater' and method 'noIntrClick'");
    target.tvLater = Utils.castView(view, R.id.tv_notnow, "field 'tvLater'", TextView.class);
    notNowView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of taps reaches
    // noIntrClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noIntrClick();
      }
    });
    // No click listener is attached to tv_continue here; setupDialog installs its handler
    // directly.
    target.mGroupButtons = Utils.findRequiredViewAsType(source, R.id.rl_exp, "field 'mGroupButtons'", ViewGroup.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", MaterialButton.class);
    target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue, "field 'ivContinue'", ImageView.class);
    target.pbContinue = Utils.findRequiredViewAsType(source, R.id.pb_continue, "field 'pbContinue'", ProgressBar.class);
    target.mGroupAssistantTitle = Utils.findRequiredViewAsType(source, R.id.ll_assistant, "field 'mGroupAssistantTitle'", ViewGroup.class);
    target.mGroupAssistantButtons = Utils.findRequiredViewAsType(source, R.id.rl_assistant, "field 'mGroupAssistantButtons'", ViewGroup.class);
    target.mAssistantSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_assistant_subtitle1, "field 'mAssistantSubTitle1'", TextView.class);
    target.mAssistantSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_assistant_subtitle2, "field 'mAssistantSubTitle2'", TextView.class);
    target.tvAssitantContinue = Utils.findRequiredViewAsType(source, R.id.tv_assistant_continue, "field 'tvAssitantContinue'", MaterialButton.class);
    target.ivAssitantContinue = Utils.findRequiredViewAsType(source, R.id.iv_assistant_continue, "field 'ivAssitantContinue'", ImageView.class);
    target.pbAssitantContinue = Utils.findRequiredViewAsType(source, R.id.pb_assistant_continue, "field 'pbAssitantContinue'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FinishAssistantSetupDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw above rather than null the fields
    // again.
    this.target = null;

    target.mWelcomeTitle = null;
    target.mWelcomeSubTitle1 = null;
    target.mWelcomeSubTitle2 = null;
    target.tvLater = null;
    target.mGroupButtons = null;
    target.tvContinue = null;
    target.ivContinue = null;
    target.pbContinue = null;
    target.mGroupAssistantTitle = null;
    target.mGroupAssistantButtons = null;
    target.mAssistantSubTitle1 = null;
    target.mAssistantSubTitle2 = null;
    target.tvAssitantContinue = null;
    target.ivAssitantContinue = null;
    target.pbAssitantContinue = null;

    // Removing the listener stops the view from calling back into a fragment whose fields are now
    // null.
    notNowView.setOnClickListener(null);
    notNowView = null;
  }
}

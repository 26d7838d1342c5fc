/*
 * Binds the views of the assistant permissions dialog layout to the fragment's fields and clears
 * them again. The constructor looks up each of the twenty view ids in the given root and assigns
 * the result to the matching field on the fragment. unbind nulls those same fields and forgets the
 * fragment, so it can run once per binding and must come after the constructor.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class FixAssistantPermissionsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it becomes null once unbind runs, and that is how
   * a second unbind is detected.
   */
  private FixAssistantPermissionsDialogFragment target;

  public FixAssistantPermissionsDialogFragment_ViewBinding(FixAssistantPermissionsDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the source
    // view, using the quoted field name in the message, and casts the view to the given class, so
    // a layout without any of these ids fails here, not later.
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mMainContent'", ViewGroup.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mAppIcon'", ImageView.class);
    target.mWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mWelcomeTitle'", TextView.class);
    target.mWelcomeSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle1, "field 'mWelcomeSubTitle1'", TextView.class);
    target.mWelcomeSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle2, "field 'mWelcomeSubTitle2'", TextView.class);
    // The three ViewGroup sections and their continue buttons, check icons and progress bars are
    // bound as separate sets: the suffix 1, 2 or instruction ids map one-to-one to fields.
    target.section1 = Utils.findRequiredViewAsType(source, R.id.section1, "field 'section1'", ViewGroup.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue1, "field 'tvContinue'", MaterialButton.class);
    target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue1, "field 'ivContinue'", ImageView.class);
    target.pbContinue = Utils.findRequiredViewAsType(source, R.id.pb_continue1, "field 'pbContinue'", ProgressBar.class);
    target.section2 = Utils.findRequiredViewAsType(source, R.id.section2, "field 'section2'", ViewGroup.class);
    target.tvContinue2 = Utils.findRequiredViewAsType(source, R.id.tv_continue2, "field 'tvContinue2'", MaterialButton.class);
    target.ivContinue2 = Utils.findRequiredViewAsType(source, R.id.iv_continue2, "field 'ivContinue2'", ImageView.class);
    target.pbContinue2 = Utils.findRequiredViewAsType(source, R.id.pb_continue2, "field 'pbContinue2'", ProgressBar.class);
    target.sectionInstructions = Utils.findRequiredViewAsType(source, R.id.section_instructions, "field 'sectionInstructions'", ViewGroup.class);
    target.mInstructionsView = Utils.findRequiredViewAsType(source, R.id.sv_instructions, "field 'mInstructionsView'", SimpleDraweeView.class);
    target.tvContinueInstructions = Utils.findRequiredViewAsType(source, R.id.tv_continue_i, "field 'tvContinueInstructions'", MaterialButton.class);
    target.ivContinueInstructions = Utils.findRequiredViewAsType(source, R.id.iv_continue_i, "field 'ivContinueInstructions'", ImageView.class);
    target.pbContinueInstructions = Utils.findRequiredViewAsType(source, R.id.pb_continue_i, "field 'pbContinueInstructions'", ProgressBar.class);
    target.pbCheckRcs = Utils.findRequiredViewAsType(source, R.id.pb_rcs_check, "field 'pbCheckRcs'", ProgressBar.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still reaches the
    // fragment.
    FixAssistantPermissionsDialogFragment target = this.target;
    // A second unbind, or an unbind after the fragment was already released, fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view tree be collected while the fragment
    // instance itself lives on.
    target.mMainContent = null;
    target.mAppIcon = null;
    target.mWelcomeTitle = null;
    target.mWelcomeSubTitle1 = null;
    target.mWelcomeSubTitle2 = null;
    target.section1 = null;
    target.tvContinue = null;
    target.ivContinue = null;
    target.pbContinue = null;
    target.section2 = null;
    target.tvContinue2 = null;
    target.ivContinue2 = null;
    target.pbContinue2 = null;
    target.sectionInstructions = null;
    target.mInstructionsView = null;
    target.tvContinueInstructions = null;
    target.ivContinueInstructions = null;
    target.pbContinueInstructions = null;
    target.pbCheckRcs = null;
    target.tvTryAgain = null;
  }
}

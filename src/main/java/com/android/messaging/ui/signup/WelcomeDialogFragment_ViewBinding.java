/*
 * Wires WelcomeDialogFragment's views and clicks, and is what ButterKnife.bind in its setupDialog
 * reaches. The constructor fills the title, message bubble, two message texts and continue button
 * from source, and routes clicks on the continue and not-now views to continueClick and
 * noIntrClick through debouncing listeners. Those two views are kept so unbind can remove their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class WelcomeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked to reject a second unbind.
   */
  private WelcomeDialogFragment target;

  private View continueButtonView;

  private View notNowButtonView;

  public WelcomeDialogFragment_ViewBinding(final WelcomeDialogFragment target, View source) {
    this.target = target;

    target.mWelcomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mWelcomeTitle'", TextView.class);
    target.mMessageBubble = Utils.findRequiredViewAsType(source, R.id.details_area, "field 'mMessageBubble'", ViewGroup.class);
    target.mMessageHi = Utils.findRequiredViewAsType(source, R.id.message_hi, "field 'mMessageHi'", TextView.class);
    target.mMessageSelect = Utils.findRequiredViewAsType(source, R.id.message_select, "field 'mMessageSelect'", TextView.class);
    View view;
    // The continue button is both a field and a click source, so one lookup serves the cast, the
    // stored reference and the listener.
    target.tvContinue = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'continueClick'"), R.id.tv_continue, "field 'tvContinue'", MaterialButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // continueClick is package-private in the fragment, so this class must stay in the same
        // package.
        target.continueClick();
      }
    });
    // The not-now view has only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_notnow, "method 'noIntrClick'");
    notNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noIntrClick();
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeDialogFragment target = this.target;
    // A repeat unbind throws, since the fields and stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeTitle = null;
    target.mMessageBubble = null;
    target.mMessageHi = null;
    target.mMessageSelect = null;
    target.tvContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    notNowButtonView.setOnClickListener(null);
    notNowButtonView = null;
  }
}

/*
 * Binds the no-login onboarding fragment. The constructor finds eight required views by id and
 * connects the continue, fresh-guest and policy views to the fragment's click methods through
 * debouncing listeners. It also resolves the blue color. unbind nulls the view fields and detaches
 * the three listeners.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DelegatoFragmentWithoutLogin_ViewBinding implements Unbinder {
  private DelegatoFragmentWithoutLogin target;

  /**
   * These views are kept only so that unbind can remove the click listeners set on them.
   */
  private View continueClickView;

  private View freshClickView;

  private View policyClickView;

  public DelegatoFragmentWithoutLogin_ViewBinding(final DelegatoFragmentWithoutLogin target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbContinue = Utils.findRequiredViewAsType(source, R.id.pb_continue, "field 'pbContinue'", ProgressBar.class);
    // Each clickable view is found once, cast for its field, then reused for its listener. The
    // error text names both the field and the method, so a missing id points to both.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'submitClick'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", Button.class);
    continueClickView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its queued re-enable. This adds to the fragment's own 200 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick();
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fresh, "field 'btnFreshGuest' and method 'freshClick'");
    target.btnFreshGuest = Utils.castView(view, R.id.btn_fresh, "field 'btnFreshGuest'", Button.class);
    freshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.freshClick();
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mPolicy' and method 'onPolicyInClick'");
    target.mPolicy = Utils.castView(view, R.id.tv_policy, "field 'mPolicy'", TextView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPolicyInClick();
      }
    });
    // The color is resolved through the root view's context when binding happens.
    target.blue = ContextCompat.getColor(source.getContext(), R.color.blue);
  }

  @Override
  public void unbind() {
    DelegatoFragmentWithoutLogin target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pbContinue = null;
    target.btnContinue = null;
    target.llBtn = null;
    target.btnFreshGuest = null;
    target.imgBg = null;
    target.imgHead = null;
    target.mPolicy = null;

    // The listeners are detached so that the views stop calling into the fragment after unbind.
    continueClickView.setOnClickListener(null);
    continueClickView = null;
    freshClickView.setOnClickListener(null);
    freshClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
  }
}

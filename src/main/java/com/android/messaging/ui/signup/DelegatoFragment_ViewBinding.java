/*
 * Connects a DelegatoFragment to its inflated view. It looks up the info and policy text views,
 * routes debounced clicks on the policy text and the sign-up button to the fragment's handlers,
 * and copies two colors resolved from the view's context into the fragment. unbind reverses this
 * and may run only once per binding.
 */
package com.android.messaging.ui.signup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DelegatoFragment_ViewBinding implements Unbinder {
  private DelegatoFragment target;

  /**
   * Held apart from the fragment's field so unbind can still detach the click listener after that
   * field is nulled.
   */
  private View policyView;

  private View signUpView;

  public DelegatoFragment_ViewBinding(final DelegatoFragment target, View source) {
    this.target = target;

    View view;
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTextView'", TextView.class);
    // A required lookup throws if tv_policy is absent; the one view fills the field and receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mPolicy' and method 'onPolicyInClick'");
    target.mPolicy = Utils.castView(view, R.id.tv_policy, "field 'mPolicy'", TextView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPolicyInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sign_up, "method 'submitClick'");
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    // The colors come from the source view's context, resolved once when the binding is created.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.gray = ContextCompat.getColor(context, R.color.gray_disabled);
  }

  @Override
  public void unbind() {
    DelegatoFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
    target.mPolicy = null;

    policyView.setOnClickListener(null);
    policyView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}

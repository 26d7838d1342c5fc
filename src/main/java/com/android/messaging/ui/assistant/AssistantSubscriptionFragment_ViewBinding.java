/*
 * Connects the subscription plans fragment to its inflated layout. The constructor looks up each
 * required view by id and assigns it to a fragment field, and the three buttons get debounced
 * click listeners that call nextClick, optionsClick and closeClick. unbind clears the fields and
 * listeners and may run only once per binding.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the view fields and click handlers of AssistantSubscriptionFragment
 * to its layout, and releases them again in unbind().
 */
public class AssistantSubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Set from the constructor until unbind; null means the bindings have already been released.
   */
  private AssistantSubscriptionFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewBtnOptions;

  private View viewBtnClose;

  public AssistantSubscriptionFragment_ViewBinding(final AssistantSubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.mBtnOptions = Utils.findRequiredViewAsType(source, R.id.btn_options, "field 'mBtnOptions'", Button.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", Button.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", MaterialButton.class);
    // The radio group and its three buttons are bound only as fields; no listeners are attached to
    // them here.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_prices, "field 'mRadioGroup'", RadioGroup.class);
    target.mButtonYearly = Utils.findRequiredViewAsType(source, R.id.radio_yearly, "field 'mButtonYearly'", RadioButton.class);
    target.mButtonLifetime = Utils.findRequiredViewAsType(source, R.id.radio_lifetime, "field 'mButtonLifetime'", RadioButton.class);
    target.mButtonPaypalLifetime = Utils.findRequiredViewAsType(source, R.id.radio_paypal_lifetime, "field 'mButtonPaypalLifetime'", RadioButton.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_working, "field 'mProgressBar'", ProgressBar.class);
    target.mOverTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_overtitle, "field 'mOverTitle'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'mTitle'", TextView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_subtitle, "field 'mSubTitle'", TextView.class);
    target.mRadioLayout = Utils.findRequiredViewAsType(source, R.id.ll_radio, "field 'mRadioLayout'", ConstraintLayout.class);
    // focusStubView is bound as a plain View, so no type check is made for it.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    // btn_next is looked up again for its click handler, though mBtnNext already holds it;
    // btn_options and btn_close are handled the same way.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    viewBtnNext = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on a plan or purchase button calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_options, "method 'optionsClick'");
    viewBtnOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssistantSubscriptionFragment target = this.target;
    // A second unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to a destroyed view hierarchy.
    target.mBtnOptions = null;
    target.mBtnClose = null;
    target.mBtnNext = null;
    target.mRadioGroup = null;
    target.mButtonYearly = null;
    target.mButtonLifetime = null;
    target.mButtonPaypalLifetime = null;
    target.mProgressBar = null;
    target.mOverTitle = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mRadioLayout = null;
    target.focusStubView = null;

    // Listeners are removed because each one captures the fragment.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnOptions.setOnClickListener(null);
    viewBtnOptions = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}

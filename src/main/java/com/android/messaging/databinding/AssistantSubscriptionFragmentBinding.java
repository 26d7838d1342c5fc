/*
 * Holds typed references to the sixteen required child views of the
 * assistant_subscription_fragment layout, whose root is a LinearLayout. Callers inflate through
 * either overload, which passes the created root to bind. bind resolves each id in the order the
 * fields are declared and constructs the binding only when all are present. The first absent id
 * stops the sequence and is reported by resource name in a NullPointerException, so a partially
 * filled binding is never returned.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantSubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Typed as MaterialButton while btnClose and btnOptions are plain Button; the btn_next view must
   * be a MaterialButton or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Button btnOptions;

  @NonNull
  public final FrameLayout llBtnNext;

  @NonNull
  public final LinearLayout llLearnMoreSection;

  /**
   * The ll prefix does not imply LinearLayout here or in llBtnNext: bind expects ll_radio to be a
   * ConstraintLayout and ll_btn_next a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout llRadio;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbWorking;

  @NonNull
  public final RadioButton radioLifetime;

  @NonNull
  public final RadioButton radioPaypalLifetime;

  @NonNull
  public final RadioButton radioYearly;

  @NonNull
  public final RadioGroup radiogroupPrices;

  @NonNull
  public final TextView tvInfoOvertitle;

  @NonNull
  public final TextView tvInfoSubtitle;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Typed only as View, so any kind of view under v_focus_stub satisfies bind, but its presence is
   * still required.
   */
  @NonNull
  public final View vFocusStub;

  private AssistantSubscriptionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull MaterialButton btnNext, @NonNull Button btnOptions,
      @NonNull FrameLayout llBtnNext, @NonNull LinearLayout llLearnMoreSection,
      @NonNull ConstraintLayout llRadio, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbWorking, @NonNull RadioButton radioLifetime,
      @NonNull RadioButton radioPaypalLifetime, @NonNull RadioButton radioYearly,
      @NonNull RadioGroup radiogroupPrices, @NonNull TextView tvInfoOvertitle,
      @NonNull TextView tvInfoSubtitle, @NonNull TextView tvInfoTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnOptions = btnOptions;
    this.llBtnNext = llBtnNext;
    this.llLearnMoreSection = llLearnMoreSection;
    this.llRadio = llRadio;
    this.nsvMain = nsvMain;
    this.pbWorking = pbWorking;
    this.radioLifetime = radioLifetime;
    this.radioPaypalLifetime = radioPaypalLifetime;
    this.radioYearly = radioYearly;
    this.radiogroupPrices = radiogroupPrices;
    this.tvInfoOvertitle = tvInfoOvertitle;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvInfoTitle = tvInfoTitle;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's LinearLayout rather than
    // parent; parent only supplies layout params, and addView performs any requested attachment.
    View root = inflater.inflate(R.layout.assistant_subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSubscriptionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_options;
      Button btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.ll_btn_next;
      FrameLayout llBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNext == null) {
        break missingId;
      }

      // Camel-case id llLearnMoreSection; the lookup depends on the layout keeping exactly this
      // spelling.
      id = R.id.llLearnMoreSection;
      LinearLayout llLearnMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreSection == null) {
        break missingId;
      }

      id = R.id.ll_radio;
      ConstraintLayout llRadio = ViewBindings.findChildViewById(rootView, id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pb_working;
      ProgressBar pbWorking = ViewBindings.findChildViewById(rootView, id);
      if (pbWorking == null) {
        break missingId;
      }

      id = R.id.radio_lifetime;
      RadioButton radioLifetime = ViewBindings.findChildViewById(rootView, id);
      if (radioLifetime == null) {
        break missingId;
      }

      // All three radio buttons are required along with their RadioGroup; removing any one from
      // the layout makes bind throw instead of returning a binding with a gap.
      id = R.id.radio_paypal_lifetime;
      RadioButton radioPaypalLifetime = ViewBindings.findChildViewById(rootView, id);
      if (radioPaypalLifetime == null) {
        break missingId;
      }

      id = R.id.radio_yearly;
      RadioButton radioYearly = ViewBindings.findChildViewById(rootView, id);
      if (radioYearly == null) {
        break missingId;
      }

      id = R.id.radiogroup_prices;
      RadioGroup radiogroupPrices = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupPrices == null) {
        break missingId;
      }

      id = R.id.tv_info_overtitle;
      TextView tvInfoOvertitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOvertitle == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen lookups succeed; a different
      // root type throws ClassCastException instead of the missing-view error.
      return new AssistantSubscriptionFragmentBinding((LinearLayout) rootView, btnClose, btnNext,
          btnOptions, llBtnNext, llLearnMoreSection, llRadio, nsvMain, pbWorking, radioLifetime,
          radioPaypalLifetime, radioYearly, radiogroupPrices, tvInfoOvertitle, tvInfoSubtitle,
          tvInfoTitle, vFocusStub);
    }
    // Example: if btn_close, btn_next and btn_options resolve but ll_btn_next does not, id equals
    // R.id.ll_btn_next at the break and getResourceName turns it into the package:id/ll_btn_next
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assistant_subscription_fragment_old layout, a LinearLayout root with fifteen required
 * descendants, including a price RadioGroup with monthly and yearly buttons. Both inflate
 * overloads pass the created root to bind, which tries each id in field order. bind keeps the id
 * under test so that the first absent one can be named in the NullPointerException it throws. A
 * binding object exists only when every lookup has succeeded, so each public field can be read
 * without null checks.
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

public final class AssistantSubscriptionFragmentOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final Button btnOptions;

  /**
   * Resolved by the id content and required to be a LinearLayout; getRoot, not this field, returns
   * the layout root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout llBtnNext;

  /**
   * A ConstraintLayout despite the ll prefix; bind's assignment checks the real type.
   */
  @NonNull
  public final ConstraintLayout llRadio;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pbWorking;

  @NonNull
  public final RadioButton radioMonthly;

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

  @NonNull
  public final View vFocusStub;

  private AssistantSubscriptionFragmentOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull MaterialButton btnNext, @NonNull Button btnOptions,
      @NonNull LinearLayout content, @NonNull FrameLayout llBtnNext,
      @NonNull ConstraintLayout llRadio, @NonNull NestedScrollView nsvMain,
      @NonNull ProgressBar pbWorking, @NonNull RadioButton radioMonthly,
      @NonNull RadioButton radioYearly, @NonNull RadioGroup radiogroupPrices,
      @NonNull TextView tvInfoOvertitle, @NonNull TextView tvInfoSubtitle,
      @NonNull TextView tvInfoTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnOptions = btnOptions;
    this.content = content;
    this.llBtnNext = llBtnNext;
    this.llRadio = llRadio;
    this.nsvMain = nsvMain;
    this.pbWorking = pbWorking;
    this.radioMonthly = radioMonthly;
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
  public static AssistantSubscriptionFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the result is detached, and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSubscriptionFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when parent
    // is given, so bind's cast to LinearLayout sees the right object; addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.assistant_subscription_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSubscriptionFragmentOldBinding bind(@NonNull View rootView) {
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

      // The search is scoped to rootView, so a view with this id outside the inflated layout does
      // not satisfy it.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_btn_next;
      FrameLayout llBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (llBtnNext == null) {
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

      // radio_monthly and radio_yearly are checked before radiogroup_prices, so a layout missing
      // one of the buttons reports that button's id rather than the group's.
      id = R.id.radio_monthly;
      RadioButton radioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (radioMonthly == null) {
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

      // Checked last; any kind of View under v_focus_stub is accepted because the variable is
      // typed as View.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // All fifteen children are non-null here; the root cast to LinearLayout is the final check
      // and throws ClassCastException for any other root type.
      return new AssistantSubscriptionFragmentOldBinding((LinearLayout) rootView, btnClose, btnNext,
          btnOptions, content, llBtnNext, llRadio, nsvMain, pbWorking, radioMonthly, radioYearly,
          radiogroupPrices, tvInfoOvertitle, tvInfoSubtitle, tvInfoTitle, vFocusStub);
    }
    // Example: a layout lacking only radio_yearly breaks with id equal to R.id.radio_yearly, since
    // every earlier lookup succeeded, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

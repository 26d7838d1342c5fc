/*
 * Wraps the follow_up_setup_dialog_fragment layout so that callers can reach its views through
 * typed final fields instead of repeated lookups. Callers use one of the two inflate overloads to
 * build the view tree, or call bind on a tree they already have. Either way, bind resolves every
 * required child by ID before the constructor runs. So once a binding exists, each field holds a
 * live view from the same tree as getRoot. The binding owns no other state, and nothing in it
 * changes after construction.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder for one inflated tree; all fields are set once in the private constructor and
 * only bind calls it.
 */
public final class FollowUpSetupDialogFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout, which bind casts to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etWelcome;

  @NonNull
  public final FrameLayout flLearnMore;

  @NonNull
  public final ImageView ivFollowIgnore;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llFollowIgnore;

  @NonNull
  public final LinearLayout llFollowSms;

  @NonNull
  public final LinearLayout llFollowWhatsapp;

  /**
   * Declared as a FrameLayout despite its prefix; bind looks it up by ll_main as a FrameLayout, so
   * the layout element must be that type.
   */
  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final LinearLayout llSubscriptionError;

  @NonNull
  public final LinearLayout llWelcomeMessage;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final ProgressBar pbFollowLoading;

  @NonNull
  public final TextView tvFollowIgnore;

  @NonNull
  public final MaterialButton tvLearnMore;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvSubscriptionError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFocusStub;

  /**
   * Only stores references; callers must pass views that belong to rootView's tree, which bind
   * guarantees.
   */
  private FollowUpSetupDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etWelcome, @NonNull FrameLayout flLearnMore,
      @NonNull ImageView ivFollowIgnore, @NonNull ImageView ivWelcome,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llFollowIgnore,
      @NonNull LinearLayout llFollowSms, @NonNull LinearLayout llFollowWhatsapp,
      @NonNull FrameLayout llMain, @NonNull LinearLayout llSubscriptionError,
      @NonNull LinearLayout llWelcomeMessage, @NonNull ProgressBar pbContinue,
      @NonNull ProgressBar pbFollowLoading, @NonNull TextView tvFollowIgnore,
      @NonNull MaterialButton tvLearnMore, @NonNull TextView tvNotnow, @NonNull TextView tvOptions,
      @NonNull TextView tvSubscriptionError, @NonNull TextView tvTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.etWelcome = etWelcome;
    this.flLearnMore = flLearnMore;
    this.ivFollowIgnore = ivFollowIgnore;
    this.ivWelcome = ivWelcome;
    this.llActions = llActions;
    this.llFollowIgnore = llFollowIgnore;
    this.llFollowSms = llFollowSms;
    this.llFollowWhatsapp = llFollowWhatsapp;
    this.llMain = llMain;
    this.llSubscriptionError = llSubscriptionError;
    this.llWelcomeMessage = llWelcomeMessage;
    this.pbContinue = pbContinue;
    this.pbFollowLoading = pbFollowLoading;
    this.tvFollowIgnore = tvFollowIgnore;
    this.tvLearnMore = tvLearnMore;
    this.tvNotnow = tvNotnow;
    this.tvOptions = tvOptions;
    this.tvSubscriptionError = tvSubscriptionError;
    this.tvTitle = tvTitle;
    this.vFocusStub = vFocusStub;
  }

  /**
   * Returns the same LinearLayout instance on every call, so a fragment can use it as its content
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUpSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUpSetupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach, so that root is the
    // layout's own top view rather than the parent; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.follow_up_setup_dialog_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, so a missing ID still throws even though the view is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FollowUpSetupDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break it names the first view that was not
    // found.
    int id;
    // Each lookup breaks out of this block on the first null, skipping all later lookups and the
    // constructor. For example, if et_welcome and fl_learn_more are found but iv_follow_ignore is
    // not, id still holds R.id.iv_follow_ignore when control reaches the throw below.
    missingId: {
      id = R.id.et_welcome;
      // ViewBindings.findChildViewById searches the descendants of rootView; the result is
      // assigned without a check, so a view of the wrong class under this ID fails with
      // ClassCastException rather than the missing-view error.
      MaterialEditText etWelcome = ViewBindings.findChildViewById(rootView, id);
      if (etWelcome == null) {
        break missingId;
      }

      id = R.id.fl_learn_more;
      FrameLayout flLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (flLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_follow_ignore;
      ImageView ivFollowIgnore = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIgnore == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_follow_ignore;
      LinearLayout llFollowIgnore = ViewBindings.findChildViewById(rootView, id);
      if (llFollowIgnore == null) {
        break missingId;
      }

      id = R.id.ll_follow_sms;
      LinearLayout llFollowSms = ViewBindings.findChildViewById(rootView, id);
      if (llFollowSms == null) {
        break missingId;
      }

      id = R.id.ll_follow_whatsapp;
      LinearLayout llFollowWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llFollowWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_main;
      FrameLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_subscription_error;
      LinearLayout llSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionError == null) {
        break missingId;
      }

      id = R.id.llWelcomeMessage;
      LinearLayout llWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (llWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.pb_follow_loading;
      ProgressBar pbFollowLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbFollowLoading == null) {
        break missingId;
      }

      id = R.id.tv_follow_ignore;
      TextView tvFollowIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowIgnore == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      MaterialButton tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_subscription_error;
      TextView tvSubscriptionError = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed, so every @NonNull argument really is
      // non-null here.
      return new FollowUpSetupDialogFragmentBinding((LinearLayout) rootView, etWelcome, flLearnMore,
          ivFollowIgnore, ivWelcome, llActions, llFollowIgnore, llFollowSms, llFollowWhatsapp,
          llMain, llSubscriptionError, llWelcomeMessage, pbContinue, pbFollowLoading,
          tvFollowIgnore, tvLearnMore, tvNotnow, tvOptions, tvSubscriptionError, tvTitle,
          vFocusStub);
    }
    // Turns the numeric ID into its full resource name so the message identifies the failing view;
    // this requires the ID to exist in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; it is thrown as a NullPointerException,
    // not returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

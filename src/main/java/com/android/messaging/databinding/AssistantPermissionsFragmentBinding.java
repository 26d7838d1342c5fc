/*
 * Wraps the views of the assistant permissions screen layout in typed, non-null fields so callers
 * can use them without looking them up again. Callers get an instance from one of the two inflate
 * methods or from bind. The inflate methods build the view tree and then always pass it to bind.
 * bind finds fifteen child views by id in a fixed order. It fails on the first one it cannot find,
 * so an instance only exists once every field has been filled. After that, the object holds only
 * final references and keeps no other state.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantPermissionsFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the root to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSetDefault;

  @NonNull
  public final FrameLayout flHaveAccount;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSteps;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final LinearLayout llDeactivatedSteps;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final Switch swCallLog;

  @NonNull
  public final Switch swContacts;

  @NonNull
  public final Switch swSms;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final TextView tvPermTitle;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  /**
   * Private, so bind is the only place that builds an instance, and it does so only after every
   * lookup has returned non-null.
   */
  private AssistantPermissionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSetDefault, @NonNull FrameLayout flHaveAccount,
      @NonNull ImageView ivCheck, @NonNull ImageView ivSteps, @NonNull LinearLayout llContacts,
      @NonNull NestedScrollView llContent, @NonNull LinearLayout llDeactivatedSteps,
      @NonNull LinearLayout llSms, @NonNull Switch swCallLog, @NonNull Switch swContacts,
      @NonNull Switch swSms, @NonNull TextView tvHaveAccount, @NonNull TextView tvPermTitle,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2) {
    this.rootView = rootView;
    this.btnSetDefault = btnSetDefault;
    this.flHaveAccount = flHaveAccount;
    this.ivCheck = ivCheck;
    this.ivSteps = ivSteps;
    this.llContacts = llContacts;
    this.llContent = llContent;
    this.llDeactivatedSteps = llDeactivatedSteps;
    this.llSms = llSms;
    this.swCallLog = swCallLog;
    this.swContacts = swContacts;
    this.swSms = swSms;
    this.tvHaveAccount = tvHaveAccount;
    this.tvPermTitle = tvPermTitle;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * LayoutParams and the result is not attached anywhere.
   */
  @NonNull
  public static AssistantPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can produce matching LayoutParams; attaching
    // is always done below by addView, never by the inflater.
    View root = inflater.inflate(R.layout.assistant_permissions_fragment, parent, false);
    // Passing true requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one lookup per field, each searching the views beneath rootView, and stops at the first
   * id that has no match.
   */
  @NonNull
  public static AssistantPermissionsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Every break leaves this labeled block early and lands on the exception below; only falling
    // through to the return inside it produces a binding.
    missingId: {
      id = R.id.btn_set_default;
      MaterialButton btnSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDefault == null) {
        break missingId;
      }

      id = R.id.fl_have_account;
      FrameLayout flHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (flHaveAccount == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_steps;
      ImageView ivSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivSteps == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_content;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_deactivated_steps;
      LinearLayout llDeactivatedSteps = ViewBindings.findChildViewById(rootView, id);
      if (llDeactivatedSteps == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.sw_call_log;
      Switch swCallLog = ViewBindings.findChildViewById(rootView, id);
      if (swCallLog == null) {
        break missingId;
      }

      id = R.id.sw_contacts;
      Switch swContacts = ViewBindings.findChildViewById(rootView, id);
      if (swContacts == null) {
        break missingId;
      }

      id = R.id.sw_sms;
      Switch swSms = ViewBindings.findChildViewById(rootView, id);
      if (swSms == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_perm_title;
      TextView tvPermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every constructor argument is
      // non-null.
      return new AssistantPermissionsFragmentBinding((LinearLayout) rootView, btnSetDefault,
          flHaveAccount, ivCheck, ivSteps, llContacts, llContent, llDeactivatedSteps, llSms,
          swCallLog, swContacts, swSms, tvHaveAccount, tvPermTitle, tvStep1, tvStep2);
    }
    // Only the first failure in lookup order is reported: if both iv_check and sw_sms are absent,
    // the loop stops at iv_check and the message names that id alone, as package:id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

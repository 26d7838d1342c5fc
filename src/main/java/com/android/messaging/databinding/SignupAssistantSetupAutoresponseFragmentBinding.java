/*
 * Binds the signup_assistant_setup_autoresponse_fragment layout, whose root is a NestedScrollView,
 * into one holder of seven required child views plus the root. inflate creates the tree and calls
 * bind. bind checks the children one at a time in a fixed order, stops at the first one it cannot
 * find, and reports that id by resource name. The content field is not looked up at all; it is the
 * root itself, so content and getRoot return the same object.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;

public final class SignupAssistantSetupAutoresponseFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final ImageButton ivEdit1;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final MaterialEditText messageHi;

  @NonNull
  public final TextView tvHaveAccount;

  /**
   * Plain View with no narrower type, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vFocusStub;

  private SignupAssistantSetupAutoresponseFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnNext, @NonNull NestedScrollView content,
      @NonNull LinearLayout detailsArea, @NonNull ImageButton ivEdit1, @NonNull LinearLayout llHi,
      @NonNull MaterialEditText messageHi, @NonNull TextView tvHaveAccount,
      @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.detailsArea = detailsArea;
    this.ivEdit1 = ivEdit1;
    this.llHi = llHi;
    this.messageHi = messageHi;
    this.tvHaveAccount = tvHaveAccount;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAssistantSetupAutoresponseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAssistantSetupAutoresponseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. With true it would return parent,
    // which bind could not cast to NestedScrollView.
    View root = inflater.inflate(R.layout.signup_assistant_setup_autoresponse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAssistantSetupAutoresponseFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // content is taken from the root directly rather than searched for, so this field refers to
      // the same view as rootView. A root of any other type throws ClassCastException here.
      NestedScrollView content = (NestedScrollView) rootView;

      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.iv_edit1;
      ImageButton ivEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit1 == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      LinearLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.message_hi;
      MaterialEditText messageHi = ViewBindings.findChildViewById(rootView, id);
      if (messageHi == null) {
        break missingId;
      }

      id = R.id.tv_have_account;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      return new SignupAssistantSetupAutoresponseFragmentBinding((NestedScrollView) rootView,
          btnNext, content, detailsArea, ivEdit1, llHi, messageHi, tvHaveAccount, vFocusStub);
    }
    // id still holds the last id tried. For example, if details_area and iv_edit1 were found but
    // ll_hi was not, id is R.id.ll_hi, so the message names the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bot state button layout, whose root is a LinearLayout containing one MaterialButton.
 * The inflate overloads create the tree and delegate to bind, which looks up the button by id and
 * throws if it is absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class BotStateBtnActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnState;

  @NonNull
  public final LinearLayout llBtnState;

  private BotStateBtnActiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnState, @NonNull LinearLayout llBtnState) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.llBtnState = llBtnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotStateBtnActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotStateBtnActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bot_state_btn_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotStateBtnActiveLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing view.
    int id;
    missingId: {
      // The button is the only view found by id, so it is the only possible cause of the
      // missing-view error.
      id = R.id.btn_state;
      MaterialButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      // The root itself serves as llBtnState. Both fields therefore refer to the same
      // LinearLayout, and a view that is not a LinearLayout fails on this cast.
      LinearLayout llBtnState = (LinearLayout) rootView;

      return new BotStateBtnActiveLayoutBinding((LinearLayout) rootView, btnState, llBtnState);
    }
    // This line is reached only when btn_state is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

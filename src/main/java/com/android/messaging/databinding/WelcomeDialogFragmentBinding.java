/*
 * Gives typed access to the views of the welcome_dialog_fragment layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree and hands it to bind, which looks
 * up seven required children by id and passes them, with the cast root, to the private
 * constructor. Callers that inflated the tree themselves can call bind directly. The result holds
 * only final references and does no later lookups, so each field is the view found at bind time.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class WelcomeDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView rather than a
   * plain View, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView messageHi;

  @NonNull
  public final TextView messageSelect;

  @NonNull
  public final MaterialButton tvContinue;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvTitle;

  private WelcomeDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout detailsArea, @NonNull LinearLayout llMain,
      @NonNull TextView messageHi, @NonNull TextView messageSelect,
      @NonNull MaterialButton tvContinue, @NonNull TextView tvNotnow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailsArea = detailsArea;
    this.llMain = llMain;
    this.messageHi = messageHi;
    this.messageSelect = messageSelect;
    this.tvContinue = tvContinue;
    this.tvNotnow = tvNotnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is left to the next step. A null parent with attachToParent true therefore fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.welcome_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.message_hi;
      TextView messageHi = ViewBindings.findChildViewById(rootView, id);
      if (messageHi == null) {
        break missingId;
      }

      id = R.id.message_select;
      TextView messageSelect = ViewBindings.findChildViewById(rootView, id);
      if (messageSelect == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      MaterialButton tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new WelcomeDialogFragmentBinding((NestedScrollView) rootView, detailsArea, llMain,
          messageHi, messageSelect, tvContinue, tvNotnow, tvTitle);
    }
    // Only the first missing id in lookup order is reported: if both ll_main and tv_title are
    // absent, id still holds R.id.ll_main and the message ends in id/ll_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

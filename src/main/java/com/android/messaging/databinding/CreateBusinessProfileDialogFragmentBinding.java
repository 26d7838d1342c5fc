/*
 * Binds the create_business_profile_dialog_fragment layout: inflate builds the tree from that
 * resource, and bind resolves three required children, a LinearLayout, a MaterialButton and a
 * TextView, under a NestedScrollView root. Both inflate overloads funnel into bind, which either
 * returns a fully populated binding or throws a NullPointerException that names the first missing
 * ID.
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

public final class CreateBusinessProfileDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialButton tvContinue;

  @NonNull
  public final TextView tvSubtitle1;

  private CreateBusinessProfileDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llMain, @NonNull MaterialButton tvContinue,
      @NonNull TextView tvSubtitle1) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvContinue = tvContinue;
    this.tvSubtitle1 = tvSubtitle1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBusinessProfileDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the root's layout parameters are resolved against it, but attaches only
   * through addView so that bind gets the new root; a null parent with attachToParent true fails
   * in addView.
   */
  @NonNull
  public static CreateBusinessProfileDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_business_profile_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_main, then tv_continue, then tv_subtitle1. The first null breaks out of the labelled
   * block with id still set to that lookup, so if only tv_subtitle1 is absent the message names
   * tv_subtitle1. The NestedScrollView cast runs only after all three are found.
   */
  @NonNull
  public static CreateBusinessProfileDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      MaterialButton tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_subtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      return new CreateBusinessProfileDialogFragmentBinding((NestedScrollView) rootView, llMain,
          tvContinue, tvSubtitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

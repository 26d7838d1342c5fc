/*
 * Wraps the views of the assistant_state_btn_active_layout layout in typed fields so callers avoid
 * repeated id lookups. Both inflate overloads end in bind, which resolves the required children in
 * a fixed order and builds an instance only when all are found; otherwise it throws a
 * NullPointerException naming the absent id. The root itself doubles as llBtnState, so that field
 * and getRoot return the same RelativeLayout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantStateBtnActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnState;

  @NonNull
  public final ImageView ivCrown;

  /**
   * Not looked up by id: bind assigns the root view here, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout llBtnState;

  @NonNull
  public final ProgressBar pbStatusLoading;

  private AssistantStateBtnActiveLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnState,
      @NonNull ImageView ivCrown, @NonNull RelativeLayout llBtnState,
      @NonNull ProgressBar pbStatusLoading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnState = btnState;
    this.ivCrown = ivCrown;
    this.llBtnState = llBtnState;
    this.pbStatusLoading = pbStatusLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantStateBtnActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantStateBtnActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still supplies the root's layout params, but the inflater
    // returns the layout root rather than parent; attaching is left to addView so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.assistant_state_btn_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantStateBtnActiveLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_state;
      MaterialButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      // The cast runs before the pb_status_loading lookup, so a root that is not a RelativeLayout
      // raises ClassCastException ahead of any missing-view error for that progress bar.
      RelativeLayout llBtnState = (RelativeLayout) rootView;

      id = R.id.pb_status_loading;
      ProgressBar pbStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbStatusLoading == null) {
        break missingId;
      }

      return new AssistantStateBtnActiveLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnState, ivCrown, llBtnState, pbStatusLoading);
    }
    // Example: if btn_cancel and btn_state resolve but iv_crown does not, id equals R.id.iv_crown
    // here and the message ends with its full resource name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the required-text dialog input layout: a LinearLayout root with an EditText and a
 * check-required row holding an image and a requires label. inflate builds the tree and bind
 * resolves four children by id in order, failing on the first absent one. etView is the root cast
 * in place, so it shares identity with getRoot.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class NewTextRequiredDialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final ImageView ivCheckRequired;

  @NonNull
  public final LinearLayout llCheckRequired;

  @NonNull
  public final TextView tvRequires;

  private NewTextRequiredDialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull LinearLayout etView,
      @NonNull ImageView ivCheckRequired, @NonNull LinearLayout llCheckRequired,
      @NonNull TextView tvRequires) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etView = etView;
    this.ivCheckRequired = ivCheckRequired;
    this.llCheckRequired = llCheckRequired;
    this.tvRequires = tvRequires;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTextRequiredDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTextRequiredDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so attaching happens only through the addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.new_text_required_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTextRequiredDialogInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break tells the code after the block
    // which view was missing.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Casting the root instead of looking it up means etView can never be missing; the cast only
      // fails, with ClassCastException, if the root is not a LinearLayout.
      LinearLayout etView = (LinearLayout) rootView;

      id = R.id.iv_check_required;
      ImageView ivCheckRequired = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckRequired == null) {
        break missingId;
      }

      id = R.id.ll_check_required;
      LinearLayout llCheckRequired = ViewBindings.findChildViewById(rootView, id);
      if (llCheckRequired == null) {
        break missingId;
      }

      id = R.id.tv_requires;
      TextView tvRequires = ViewBindings.findChildViewById(rootView, id);
      if (tvRequires == null) {
        break missingId;
      }

      return new NewTextRequiredDialogInputBinding((LinearLayout) rootView, etInput, etView,
          ivCheckRequired, llCheckRequired, tvRequires);
    }
    // getResourceName renders the stored id as a resource name, so a missing check-required image
    // yields a message naming iv_check_required.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

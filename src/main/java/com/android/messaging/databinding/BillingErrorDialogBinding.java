/*
 * Binds the billing_error_dialog layout. Its LinearLayout root, also exposed as etView, holds a
 * close control and an options container with three option rows. inflate builds the root
 * unattached, adds it to parent only if attachToParent is true, and hands it to bind. bind
 * resolves the children by ID in a fixed order and throws on the first one that is missing.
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

public final class BillingErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llOption3;

  @NonNull
  public final LinearLayout llOptions;

  private BillingErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout etView,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llOption1,
      @NonNull LinearLayout llOption2, @NonNull LinearLayout llOption3,
      @NonNull LinearLayout llOptions) {
    this.rootView = rootView;
    this.etView = etView;
    this.llClose = llClose;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.llOptions = llOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the dialog's own LinearLayout. Attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.billing_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // etView is the root rather than a child found by ID, so no id is set for it. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout etView = (LinearLayout) rootView;

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.llOption1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.llOption2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.llOption3;
      LinearLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      // llOptions is looked up last, after the three option rows. If llOptions is the only view
      // absent, all three rows have been found before the error.
      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      return new BillingErrorDialogBinding((LinearLayout) rootView, etView, llClose, llOption1,
          llOption2, llOption3, llOptions);
    }
    // id names the first absent view in lookup order. For example, with llOption2 and llOption3
    // both missing, only llOption2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the enable_read_notif_dialog_fragment layout, whose NestedScrollView root contains a
 * LinearLayout, a MaterialButton and a subtitle TextView. Both inflate overloads route into bind,
 * which resolves the three children in a fixed order and stores them in final fields. If any child
 * is absent, bind throws a NullPointerException naming it, so a returned binding never has a null
 * field.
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

public final class EnableReadNotifDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialButton tvContinue;

  @NonNull
  public final TextView tvSubtitle1;

  private EnableReadNotifDialogFragmentBinding(@NonNull NestedScrollView rootView,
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
  public static EnableReadNotifDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableReadNotifDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enable_read_notif_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableReadNotifDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Order is ll_main, tv_continue, tv_subtitle1; the first absent child stops the block and is
      // the one reported.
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

      // The root must be a NestedScrollView or the cast throws ClassCastException after all
      // lookups succeed.
      return new EnableReadNotifDialogFragmentBinding((NestedScrollView) rootView, llMain,
          tvContinue, tvSubtitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the failure signal, carrying the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

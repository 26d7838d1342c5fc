/*
 * Binds the back_btn_menu_layout layout, whose LinearLayout root contains the btn_cancel text
 * view. inflate creates the root without attaching it, adds it to parent only when asked, and
 * passes it to bind. bind finds the text view by ID and exposes the root under two names, getRoot
 * and llBtnCancel.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class BackBtnMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llBtnCancel;

  private BackBtnMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llBtnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llBtnCancel = llBtnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.back_btn_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackBtnMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // llBtnCancel is the root rather than a child, so no lookup is made. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llBtnCancel = (LinearLayout) rootView;

      return new BackBtnMenuLayoutBinding((LinearLayout) rootView, btnCancel, llBtnCancel);
    }
    // Reached only when btn_cancel is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the send_to_btn_menu_layout, a LinearLayout root returned both by getRoot and as llBtnSend
 * around one required MaterialButton under btn_send. inflate builds the tree and calls bind, which
 * throws NullPointerException naming btn_send when that child is absent.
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

public final class SendToBtnMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final LinearLayout llBtnSend;

  private SendToBtnMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull LinearLayout llBtnSend) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.llBtnSend = llBtnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendToBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendToBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; when attachToParent is true
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.send_to_btn_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendToBtnMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, because findChildViewById only looks below
      // the root; llBtnSend and getRoot return one object.
      LinearLayout llBtnSend = (LinearLayout) rootView;

      return new SendToBtnMenuLayoutBinding((LinearLayout) rootView, btnSend, llBtnSend);
    }
    // The only id that can reach here is btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds save_btn_menu_layout, a LinearLayout root holding a MaterialButton with id btn_save. bind
 * looks up the button, then reuses the root as llBtnSave, so llBtnSave and getRoot() are the same
 * view.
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

public final class SaveBtnMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout llBtnSave;

  private SaveBtnMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout llBtnSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llBtnSave = llBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveBtnMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; attaching is done by the addView call, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.save_btn_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveBtnMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Only the button is looked up. If it is absent, the break leaves id as btn_save and the
      // exception names that resource.
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // No lookup for llBtnSave: the root itself is used, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout llBtnSave = (LinearLayout) rootView;

      return new SaveBtnMenuLayoutBinding((LinearLayout) rootView, btnSave, llBtnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

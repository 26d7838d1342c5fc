/*
 * Binds the three required children of the manage_assist_editor_time_input_layout layout, plus its
 * LinearLayout root, to typed fields. The inflate methods inflate detached, add the root to a
 * parent if asked, and then call bind. bind looks up et_custom, ll_custom and tvMinHour in that
 * order and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class ManageAssistEditorTimeInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText etCustom;

  @NonNull
  public final LinearLayout llCustom;

  /**
   * Not looked up. bind casts the root into this field, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMinHour;

  private ManageAssistEditorTimeInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText etCustom, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llMessage, @NonNull TextView tvMinHour) {
    this.rootView = rootView;
    this.etCustom = etCustom;
    this.llCustom = llCustom;
    this.llMessage = llMessage;
    this.tvMinHour = tvMinHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistEditorTimeInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistEditorTimeInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's own root. Attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.manage_assist_editor_time_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistEditorTimeInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress. For example, if et_custom and ll_custom
    // are found but tvMinHour is not, the break leaves id at tvMinHour and the error names it.
    missingId: {
      id = R.id.et_custom;
      MaterialEditText etCustom = ViewBindings.findChildViewById(rootView, id);
      if (etCustom == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      // Placed between lookups, but it cannot fail for a missing id. It can only throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.tvMinHour;
      TextView tvMinHour = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHour == null) {
        break missingId;
      }

      return new ManageAssistEditorTimeInputLayoutBinding((LinearLayout) rootView, etCustom,
          llCustom, llMessage, tvMinHour);
    }
    // Turns the failed id into its resource name before throwing, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

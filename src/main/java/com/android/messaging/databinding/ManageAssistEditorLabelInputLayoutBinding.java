/*
 * Binds manage_assist_editor_label_input_layout, a LinearLayout holding a FrameLayout, an inner
 * LinearLayout and an InputWithLabel view. bind finds those three children by id and reuses the
 * root itself as llCustomInput. It throws with the name of the first missing id. Both inflate
 * overloads end in bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;

public final class ManageAssistEditorLabelInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInput;

  /**
   * llCustomInput is the root view under another name, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llCustomInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final InputWithLabel tvInput;

  private ManageAssistEditorLabelInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInput, @NonNull LinearLayout llCustomInput,
      @NonNull LinearLayout llInput, @NonNull InputWithLabel tvInput) {
    this.rootView = rootView;
    this.flInput = flInput;
    this.llCustomInput = llCustomInput;
    this.llInput = llInput;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistEditorLabelInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistEditorLabelInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.manage_assist_editor_label_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistEditorLabelInputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.flInput;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      // No lookup here: findChildViewById never matches the root itself, so the root is assigned
      // directly. It cannot be missing and never triggers the break.
      LinearLayout llCustomInput = (LinearLayout) rootView;

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tvInput;
      // The layout must use InputWithLabel at this id, or this assignment fails with
      // ClassCastException instead of the missing-view error.
      InputWithLabel tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      return new ManageAssistEditorLabelInputLayoutBinding((LinearLayout) rootView, flInput,
          llCustomInput, llInput, tvInput);
    }
    // Reports the first of flInput, llInput and tvInput that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-field text input dialog layout, a FrameLayout root wrapping one EditText. bind
 * performs a single id lookup for that EditText. It exposes the root twice, as the private root
 * and as the public etView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class NewTextDialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout etView;

  private NewTextDialogInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout etView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etView = etView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTextDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTextDialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below; parent still supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.new_text_dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewTextDialogInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so the exception below always names et_input.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // etView is the root cast in place, so etView and getRoot always return the same
      // FrameLayout.
      FrameLayout etView = (FrameLayout) rootView;

      return new NewTextDialogInputBinding((FrameLayout) rootView, etInput, etView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

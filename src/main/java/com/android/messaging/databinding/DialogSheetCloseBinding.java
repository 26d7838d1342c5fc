/*
 * Binds the dialog_sheet_close layout, a LinearLayout root with a floating close button and an
 * action button. inflate creates the tree and hands it to bind, which looks up both buttons by ID.
 * bind returns the binding only when both buttons are present, and otherwise throws with the
 * missing ID's name.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogSheetCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnCloseDialog;

  @NonNull
  public final MaterialButton btnDialogAction;

  private DialogSheetCloseBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnCloseDialog, @NonNull MaterialButton btnDialogAction) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnDialogAction = btnDialogAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. Attaching happens on the next lines, and
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_sheet_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetCloseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The close button is looked up before the action button, so when both are missing the error
    // names btn_close_dialog.
    missingId: {
      id = R.id.btn_close_dialog;
      FloatingActionButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_dialog_action;
      MaterialButton btnDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogAction == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the root to be a LinearLayout.
      return new DialogSheetCloseBinding((LinearLayout) rootView, btnCloseDialog, btnDialogAction);
    }
    // id still holds the ID that failed, so the exception can name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

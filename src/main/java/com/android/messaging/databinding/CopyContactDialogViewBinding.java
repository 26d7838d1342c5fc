/*
 * Binds the copy_contact_dialog_view layout, whose root is itself a TextView with no child views
 * to look up, so the binding holds only that root.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class CopyContactDialogViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CopyContactDialogViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyContactDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating unattached so bind receives the inflated TextView, not
   * parent; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CopyContactDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_contact_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyContactDialogViewBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null would succeed silently; a root that is not
    // a TextView fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CopyContactDialogViewBinding((TextView) rootView);
  }
}

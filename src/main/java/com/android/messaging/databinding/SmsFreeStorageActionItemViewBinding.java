/*
 * Wraps the sms_free_storage_action_item_view layout, whose root is itself a TextView. The binding
 * therefore has no child lookups, and its single action field is the root view. inflate creates
 * the view and bind only checks and casts it.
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

public final class SmsFreeStorageActionItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changes made through it change the root itself.
   */
  @NonNull
  public final TextView action;

  private SmsFreeStorageActionItemViewBinding(@NonNull TextView rootView,
      @NonNull TextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsFreeStorageActionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsFreeStorageActionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_free_storage_action_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsFreeStorageActionItemViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView action = (TextView) rootView;

    return new SmsFreeStorageActionItemViewBinding((TextView) rootView, action);
  }
}

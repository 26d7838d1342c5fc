/*
 * Binds the sms_storage_low_warning_dialog layout, a FrameLayout root that holds one required
 * ListView. inflate builds the tree, and bind looks up the list by the id
 * free_storage_action_list. bind returns the binding, or throws a NullPointerException whose
 * message carries the resource name of the missing id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SmsStorageLowWarningDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants; the root itself is not matched even if it carries this id.
   */
  @NonNull
  public final ListView freeStorageActionList;

  private SmsStorageLowWarningDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ListView freeStorageActionList) {
    this.rootView = rootView;
    this.freeStorageActionList = freeStorageActionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsStorageLowWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsStorageLowWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind runs on a tree not yet in the parent; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.sms_storage_low_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsStorageLowWarningDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.free_storage_action_list;
      // The list is cast to ListView at this assignment, so any other view type under this id
      // throws ClassCastException.
      ListView freeStorageActionList = ViewBindings.findChildViewById(rootView, id);
      if (freeStorageActionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new SmsStorageLowWarningDialogBinding((FrameLayout) rootView, freeStorageActionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group_mms_setting_dialog layout, whose root is a RadioGroup that holds two required
 * RadioButtons, one to enable and one to disable. inflate builds the tree and delegates to bind.
 * bind looks up both buttons and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class GroupMmsSettingDialogBinding implements ViewBinding {
  /**
   * The root is typed as RadioGroup, so callers can use getRoot to read or set the checked button
   * without a cast.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton disableGroupMmsButton;

  @NonNull
  public final RadioButton enableGroupMmsButton;

  private GroupMmsSettingDialogBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton disableGroupMmsButton, @NonNull RadioButton enableGroupMmsButton) {
    this.rootView = rootView;
    this.disableGroupMmsButton = disableGroupMmsButton;
    this.enableGroupMmsButton = enableGroupMmsButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMmsSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMmsSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.group_mms_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMmsSettingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The disable button is checked first, so if both buttons are missing the message names
    // disable_group_mms_button.
    missingId: {
      id = R.id.disable_group_mms_button;
      RadioButton disableGroupMmsButton = ViewBindings.findChildViewById(rootView, id);
      if (disableGroupMmsButton == null) {
        break missingId;
      }

      id = R.id.enable_group_mms_button;
      RadioButton enableGroupMmsButton = ViewBindings.findChildViewById(rootView, id);
      if (enableGroupMmsButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // RadioGroup.
      return new GroupMmsSettingDialogBinding((RadioGroup) rootView, disableGroupMmsButton,
          enableGroupMmsButton);
    }
    // Only a break reaches this point, so id is the resource id of the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

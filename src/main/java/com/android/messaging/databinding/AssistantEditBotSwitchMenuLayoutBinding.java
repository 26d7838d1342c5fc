/*
 * Binds the views of assistant_edit_bot_switch_menu_layout: a LinearLayout root and one
 * SwitchMaterial child. inflate builds the tree and passes it to bind, which checks for the switch
 * and throws, naming its id, if it is absent.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AssistantEditBotSwitchMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llBotSwitch;

  @NonNull
  public final SwitchMaterial swSmsBotEnabled;

  private AssistantEditBotSwitchMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBotSwitch, @NonNull SwitchMaterial swSmsBotEnabled) {
    this.rootView = rootView;
    this.llBotSwitch = llBotSwitch;
    this.swSmsBotEnabled = swSmsBotEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantEditBotSwitchMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditBotSwitchMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.assistant_edit_bot_switch_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditBotSwitchMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is used as llBotSwitch directly instead of being looked up, because
      // findChildViewById searches only the root's descendants; a root that is not a LinearLayout
      // throws a ClassCastException here, before any id check.
      LinearLayout llBotSwitch = (LinearLayout) rootView;

      id = R.id.sw_sms_bot_enabled;
      SwitchMaterial swSmsBotEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swSmsBotEnabled == null) {
        break missingId;
      }

      return new AssistantEditBotSwitchMenuLayoutBinding((LinearLayout) rootView, llBotSwitch,
          swSmsBotEnabled);
    }
    // Only sw_sms_bot_enabled can set id, so this message always names the switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

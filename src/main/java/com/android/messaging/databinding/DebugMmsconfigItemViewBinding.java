/*
 * Binds the debug_mmsconfig_item_view layout, whose root is a DebugMmsConfigItemView holding a
 * Switch and two TextViews. inflate builds the tree and hands its root to bind, which resolves
 * switch_button, text_value and title in that order. It either returns a binding holding all three
 * or throws a NullPointerException that names the first absent ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.debug.DebugMmsConfigItemView;

public final class DebugMmsconfigItemViewBinding implements ViewBinding {
  @NonNull
  private final DebugMmsConfigItemView rootView;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView title;

  private DebugMmsconfigItemViewBinding(@NonNull DebugMmsConfigItemView rootView,
      @NonNull Switch switchButton, @NonNull TextView textValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.textValue = textValue;
    this.title = title;
  }

  @Override
  @NonNull
  public DebugMmsConfigItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugMmsconfigItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; attaching by hand after inflating unattached
   * keeps bind pointed at the new root.
   */
  @NonNull
  public static DebugMmsconfigItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_mmsconfig_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If switch_button and text_value resolve but title does not, id still equals R.id.title at the
   * break and the thrown message names that resource. The DebugMmsConfigItemView cast is reached
   * only when all three are present.
   */
  @NonNull
  public static DebugMmsconfigItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_button;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DebugMmsconfigItemViewBinding((DebugMmsConfigItemView) rootView, switchButton,
          textValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one option row from assistant_setup_option_layout: a LinearLayout root holding a message
 * TextView and a swEnabled Switch. inflate builds a standalone row. bind is also called by
 * AssistantSetupEnableMenuItemsLayoutBinding for each of its five option slots, so changing the
 * IDs checked here affects that parent binding too.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantSetupOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Switch swEnabled;

  private AssistantSetupOptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull Switch swEnabled) {
    this.rootView = rootView;
    this.message = message;
    this.swEnabled = swEnabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSetupOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSetupOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.assistant_setup_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSetupOptionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sw_enabled;
      // The element under sw_enabled must be an android.widget.Switch or a subclass, or the
      // assignment throws ClassCastException.
      Switch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      // Throws ClassCastException when the row root is not a LinearLayout; for a nested slot, this
      // comes out of the parent's bind call.
      return new AssistantSetupOptionLayoutBinding((LinearLayout) rootView, message, swEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the assistant_subscription_dialog layout: a NestedScrollView root holding one required
 * LinearLayout, stepContainer. The inflate overloads build the layout and defer to bind, which
 * either returns the binding or throws naming step_container when that view is absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child reference kept; getRoot gives the scroll view that contains it.
   */
  @NonNull
  public final LinearLayout stepContainer;

  private AssistantSubscriptionDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout stepContainer) {
    this.rootView = rootView;
    this.stepContainer = stepContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assistant_subscription_dialog, parent, false);
    // Because inflation did not attach, root is the layout's own NestedScrollView rather than
    // parent, which is what bind later casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSubscriptionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.step_container;
      LinearLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepContainer == null) {
        break missingId;
      }

      return new AssistantSubscriptionDialogBinding((NestedScrollView) rootView, stepContainer);
    }
    // With a single lookup, id here is always R.id.step_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

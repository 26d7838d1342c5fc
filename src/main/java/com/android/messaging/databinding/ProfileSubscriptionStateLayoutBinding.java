/*
 * Wraps the views of the profile_subscription_state_layout resource so callers get a typed upgrade
 * button and text view without looking them up. Both inflate overloads end in bind. bind finds
 * each child by id, casts the root to FrameLayout and builds the object, whose fields are final
 * after that.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class ProfileSubscriptionStateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnProfileUpgrade;

  @NonNull
  public final TextView tvProfilePro;

  private ProfileSubscriptionStateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnProfileUpgrade, @NonNull TextView tvProfilePro) {
    this.rootView = rootView;
    this.btnProfileUpgrade = btnProfileUpgrade;
    this.tvProfilePro = tvProfilePro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSubscriptionStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to produce layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSubscriptionStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout parameters, and attaches by hand below.
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_subscription_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSubscriptionStateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block breaks, id
    // still holds that view's id. For example, if btnProfileUpgrade is found but tvProfilePro is
    // not, the message names tvProfilePro.
    missingId: {
      id = R.id.btnProfileUpgrade;
      MaterialButton btnProfileUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileUpgrade == null) {
        break missingId;
      }

      id = R.id.tvProfilePro;
      TextView tvProfilePro = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePro == null) {
        break missingId;
      }

      return new ProfileSubscriptionStateLayoutBinding((FrameLayout) rootView, btnProfileUpgrade,
          tvProfilePro);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

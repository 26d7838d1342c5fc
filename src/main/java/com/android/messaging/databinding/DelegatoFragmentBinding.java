/*
 * Wraps the delegato_fragment layout, whose root is a FrameLayout, in a ViewBinding that exposes a
 * sign-up button, a details area, the root itself and three text views as final fields. The two
 * inflate methods create the view tree and pass it to bind, and callers that already hold an
 * inflated view can call bind directly. bind is the only place an instance is made, and it makes
 * one only when every required child is found. The fields are set once in the constructor and
 * never change after that.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class DelegatoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btSignUp;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final FrameLayout fragmentRootLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Private, so bind is the only caller, which means every field holds a view that was actually
   * found.
   */
  private DelegatoFragmentBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btSignUp,
      @NonNull LinearLayout detailsArea, @NonNull FrameLayout fragmentRootLayout,
      @NonNull TextView tvInfo, @NonNull TextView tvLogo, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btSignUp = btSignUp;
    this.detailsArea = detailsArea;
    this.fragmentRootLayout = fragmentRootLayout;
    this.tvInfo = tvInfo;
    this.tvLogo = tvLogo;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters, and false
    // stops the inflater from attaching the view. When attachToParent is true, the view is added
    // below instead, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.delegato_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatoFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first stores its ID in id, so a failed lookup can break out to the throw with id
    // naming that view. Lookups run in a fixed order and the first missing view is the one
    // reported: if bt_sign_up is found but details_area is not, the message names details_area.
    missingId: {
      id = R.id.bt_sign_up;
      MaterialButton btSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btSignUp == null) {
        break missingId;
      }

      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      // The root doubles as fragmentRootLayout, so no lookup is needed for it. If the root is not
      // a FrameLayout, this cast throws ClassCastException rather than the missing-view error.
      FrameLayout fragmentRootLayout = (FrameLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      return new DelegatoFragmentBinding((FrameLayout) rootView, btSignUp, detailsArea,
          fragmentRootLayout, tvInfo, tvLogo, tvPolicy);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example
    // com.android.messaging:id/tv_info, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

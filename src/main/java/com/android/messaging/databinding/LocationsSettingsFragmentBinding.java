/*
 * Binds locations_settings_fragment, a LinearLayout holding four sections: area, business
 * delivery, business pickup and personal. Each section is exposed as a container, a content
 * container and a TextView. Callers inflate through one of the overloads or bind an existing root.
 * bind resolves all twelve ids in a fixed order and throws on the first one missing, so a returned
 * binding never has a null field. Every field is final and set once, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class LocationsSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each section contributes three fields with a shared stem, llX, llXContent and tvX, and bind
   * requires all three for every section.
   */
  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llAreaContent;

  @NonNull
  public final LinearLayout llBusinessDelivery;

  @NonNull
  public final LinearLayout llBusinessDeliveryContent;

  @NonNull
  public final LinearLayout llBusinessPickup;

  @NonNull
  public final LinearLayout llBusinessPickupContent;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llPersonalContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBusinessDelivery;

  @NonNull
  public final TextView tvBusinessPickup;

  @NonNull
  public final TextView tvPersonal;

  /**
   * Parameter order must match the argument order in bind. All twelve are LinearLayout or
   * TextView, so swapping two of the same type would still compile but bind the wrong views.
   */
  private LocationsSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llAreaContent,
      @NonNull LinearLayout llBusinessDelivery, @NonNull LinearLayout llBusinessDeliveryContent,
      @NonNull LinearLayout llBusinessPickup, @NonNull LinearLayout llBusinessPickupContent,
      @NonNull LinearLayout llPersonal, @NonNull LinearLayout llPersonalContent,
      @NonNull TextView tvArea, @NonNull TextView tvBusinessDelivery,
      @NonNull TextView tvBusinessPickup, @NonNull TextView tvPersonal) {
    this.rootView = rootView;
    this.llArea = llArea;
    this.llAreaContent = llAreaContent;
    this.llBusinessDelivery = llBusinessDelivery;
    this.llBusinessDeliveryContent = llBusinessDeliveryContent;
    this.llBusinessPickup = llBusinessPickup;
    this.llBusinessPickupContent = llBusinessPickupContent;
    this.llPersonal = llPersonal;
    this.llPersonalContent = llPersonalContent;
    this.tvArea = tvArea;
    this.tvBusinessDelivery = tvBusinessDelivery;
    this.tvBusinessPickup = tvBusinessPickup;
    this.tvPersonal = tvPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.locations_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run grouped by type, all containers first and then the text views, not section by
      // section. A layout missing both llPersonal and tvArea therefore reports llPersonal.
      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llAreaContent;
      LinearLayout llAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (llAreaContent == null) {
        break missingId;
      }

      id = R.id.llBusinessDelivery;
      LinearLayout llBusinessDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDelivery == null) {
        break missingId;
      }

      id = R.id.llBusinessDeliveryContent;
      LinearLayout llBusinessDeliveryContent = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDeliveryContent == null) {
        break missingId;
      }

      id = R.id.llBusinessPickup;
      LinearLayout llBusinessPickup = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPickup == null) {
        break missingId;
      }

      id = R.id.llBusinessPickupContent;
      LinearLayout llBusinessPickupContent = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPickupContent == null) {
        break missingId;
      }

      id = R.id.llPersonal;
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.llPersonalContent;
      LinearLayout llPersonalContent = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalContent == null) {
        break missingId;
      }

      // The text views are looked up only after all eight containers are found.
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBusinessDelivery;
      TextView tvBusinessDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessDelivery == null) {
        break missingId;
      }

      id = R.id.tvBusinessPickup;
      TextView tvBusinessPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPickup == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrong root type surfaces only after all twelve
      // lookups succeed.
      return new LocationsSettingsFragmentBinding((LinearLayout) rootView, llArea, llAreaContent,
          llBusinessDelivery, llBusinessDeliveryContent, llBusinessPickup,
          llBusinessPickupContent, llPersonal, llPersonalContent, tvArea, tvBusinessDelivery,
          tvBusinessPickup, tvPersonal);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the vendor_phone_number_activity layout, whose root is the app's ImeDetectFrameLayout.
 * inflate builds the layout and passes its root to bind. bind finds one FrameLayout container
 * beneath the root and stores it together with the root. The root is exposed under two fields that
 * always refer to the same object.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ImeDetectFrameLayout;

public final class VendorPhoneNumberActivityBinding implements ViewBinding {
  @NonNull
  private final ImeDetectFrameLayout rootView;

  @NonNull
  public final FrameLayout frgSettingsPhoneNumberContainer;

  @NonNull
  public final ImeDetectFrameLayout settingsPhoneNumberMain;

  private VendorPhoneNumberActivityBinding(@NonNull ImeDetectFrameLayout rootView,
      @NonNull FrameLayout frgSettingsPhoneNumberContainer,
      @NonNull ImeDetectFrameLayout settingsPhoneNumberMain) {
    this.rootView = rootView;
    this.frgSettingsPhoneNumberContainer = frgSettingsPhoneNumberContainer;
    this.settingsPhoneNumberMain = settingsPhoneNumberMain;
  }

  @Override
  @NonNull
  public ImeDetectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorPhoneNumberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root can be bound before it is placed; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.vendor_phone_number_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorPhoneNumberActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This container is the only child view that is looked up; if it is absent, control jumps to
      // the NullPointerException below.
      id = R.id.frg_settings_phone_number_container;
      FrameLayout frgSettingsPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgSettingsPhoneNumberContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive an ImeDetectFrameLayout or it
      // throws ClassCastException.
      ImeDetectFrameLayout settingsPhoneNumberMain = (ImeDetectFrameLayout) rootView;

      return new VendorPhoneNumberActivityBinding((ImeDetectFrameLayout) rootView,
          frgSettingsPhoneNumberContainer, settingsPhoneNumberMain);
    }
    // id still holds the container's resource at this point, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

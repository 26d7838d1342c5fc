/*
 * Binds locations_settings_activity, whose root is a CoordinatorLayout that also serves as
 * mainContent, so bind makes no id lookups. Inflation goes through bind, which rejects a null root
 * and casts it.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class LocationsSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * mainContent refers to the same object as rootView, so changes through either field affect
   * both.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  private LocationsSettingsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.locations_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsSettingsActivityBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
    CoordinatorLayout mainContent = (CoordinatorLayout) rootView;
    return new LocationsSettingsActivityBinding((CoordinatorLayout) rootView, mainContent);
  }
}

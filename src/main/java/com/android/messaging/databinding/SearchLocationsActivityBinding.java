/*
 * Wraps the root of the search_locations_activity layout with no child fields. Binding therefore
 * never looks anything up and accepts a root of any View class.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class SearchLocationsActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SearchLocationsActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind receives the inflated root; a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.search_locations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationsActivityBinding bind(@NonNull View rootView) {
    // The only check bind makes, since this layout has no required children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchLocationsActivityBinding(rootView);
  }
}

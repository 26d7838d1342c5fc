/*
 * Wraps a layout whose root is itself an ImageButton, so the binding holds no child views. inflate
 * builds R.layout.mediapicker_tab_button, and bind null-checks the root and casts it.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class MediapickerTabButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private MediapickerTabButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the returned view is the ImageButton root rather than the
    // parent.
    View root = inflater.inflate(R.layout.mediapicker_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerTabButtonBinding bind(@NonNull View rootView) {
    // The check is explicit because no child lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new MediapickerTabButtonBinding((ImageButton) rootView);
  }
}

/*
 * Wraps the play layout, whose root FrameLayout serves both as the binding root and as ivPlay.
 * inflate builds the view tree and bind wraps an existing one.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class ViewPlayBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ivPlay;

  private ViewPlayBigBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ivPlay) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, not parent,
    // which bind needs. A non-null parent still supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.view_play_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayBigBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivPlay is the root itself, so both fields hold the same view. A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout iv_play = (FrameLayout) rootView;

    return new ViewPlayBigBinding((FrameLayout) rootView, iv_play);
  }
}

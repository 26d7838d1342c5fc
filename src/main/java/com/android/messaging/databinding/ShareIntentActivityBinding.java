/*
 * Wraps the share_intent_activity layout. The layout exposes no child views, so the holder keeps
 * only the root that getRoot returns.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class ShareIntentActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShareIntentActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIntentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIntentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.share_intent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIntentActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time. A null view is therefore rejected here
    // with an exception naming the parameter, instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShareIntentActivityBinding(rootView);
  }
}

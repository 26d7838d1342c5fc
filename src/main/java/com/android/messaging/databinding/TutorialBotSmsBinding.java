/*
 * Wraps the tutorial_bot_sms layout, whose root is a LinearLayout with no child views bound here,
 * so the binding holds only that root. Both inflate methods end in bind, which does the null check
 * and the cast, and callers reach the view through getRoot.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class TutorialBotSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TutorialBotSmsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBotSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBotSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching, so the view is
    // added at most once, by the addView below.
    View root = inflater.inflate(R.layout.tutorial_bot_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBotSmsBinding bind(@NonNull View rootView) {
    // Covers callers that ignore the annotation, so a null is never stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new TutorialBotSmsBinding((LinearLayout) rootView);
  }
}

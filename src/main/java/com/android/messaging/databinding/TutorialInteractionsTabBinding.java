/*
 * Binds the tutorial_interactions_tab layout, a LinearLayout root with no id-bound children, so
 * getRoot is the only view this binding exposes. The one-argument inflate delegates with no
 * parent. The three-argument form inflates the view unattached, adds it to the parent only when
 * asked, then hands the root to bind for the null check and the cast.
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

public final class TutorialInteractionsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TutorialInteractionsTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialInteractionsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialInteractionsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and false keeps the inflater from attaching,
    // so the addView below is the only attach.
    View root = inflater.inflate(R.layout.tutorial_interactions_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialInteractionsTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any view, but this cast requires the root to be a LinearLayout.
    return new TutorialInteractionsTabBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a layout with a LinearLayout root and one required child, llTutorialMissedCall, exposing
 * that child as a field; inflate builds the tree and passes its root to bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class TutorialAssistantTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTutorialMissedCall;

  private TutorialAssistantTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTutorialMissedCall) {
    this.rootView = rootView;
    this.llTutorialMissedCall = llTutorialMissedCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialAssistantTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialAssistantTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_assistant_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialAssistantTabBinding bind(@NonNull View rootView) {
      // With a single required id the missing-view check is done inline, throwing a
      // NullPointerException that carries the id's resource name.
      int id = R.id.llTutorialMissedCall;
      LinearLayout llTutorialMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (llTutorialMissedCall == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root cast comes after the lookup, so a layout lacking the child reports the missing id
      // even if its root is not a LinearLayout.
      return new TutorialAssistantTabBinding((LinearLayout) rootView, llTutorialMissedCall);
  }
}

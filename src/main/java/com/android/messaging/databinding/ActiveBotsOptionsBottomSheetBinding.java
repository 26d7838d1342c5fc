/*
 * Binds a bottom-sheet layout whose FrameLayout root holds two LinearLayout containers,
 * llMoreOptionsContent and llOptions. inflate creates the tree from the layout resource and hands
 * its root to bind. bind resolves both containers by id and keeps them in public final fields for
 * callers to fill.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ActiveBotsOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  @NonNull
  public final LinearLayout llOptions;

  private ActiveBotsOptionsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMoreOptionsContent, @NonNull LinearLayout llOptions) {
    this.rootView = rootView;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.llOptions = llOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveBotsOptionsBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveBotsOptionsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attachment happens in the next
    // step, so the returned binding always wraps the inflated FrameLayout.
    View root = inflater.inflate(R.layout.active_bots_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveBotsOptionsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The containers are looked up in order. On the first null the block is left with id still
    // holding that lookup's id, which the code after the block turns into an exception message.
    missingId: {
      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      return new ActiveBotsOptionsBottomSheetBinding((FrameLayout) rootView, llMoreOptionsContent,
          llOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

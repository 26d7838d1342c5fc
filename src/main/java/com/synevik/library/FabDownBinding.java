/*
 * Wraps the scroll-down button layout: a FrameLayout root holding an image button and a text view
 * named fabBatch. inflate creates R.layout.layout_fab_down and passes the view to bind, which
 * requires both children before building the binding.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabDownBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView fabBatch;

  public final AppCompatImageButton fabButton;

  private FabDownBinding(FrameLayout rootView, AppCompatTextView fabBatch,
      AppCompatImageButton fabButton) {
    this.rootView = rootView;
    this.fabBatch = fabBatch;
    this.fabButton = fabButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FabDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching and added afterwards only on request, so
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_fab_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FabDownBinding bind(View rootView) {
    int id;
    // fab_batch is checked first, so if both children are missing, the exception names fab_batch.
    missingId: {
      id = R.id.fab_batch;
      AppCompatTextView fabBatch = ViewBindings.findChildViewById(rootView, id);
      if (fabBatch == null) {
        break missingId;
      }

      id = R.id.fab_button;
      AppCompatImageButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      return new FabDownBinding((FrameLayout) rootView, fabBatch, fabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

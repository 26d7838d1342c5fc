/*
 * Wraps the views of the vcard_detail_fragment layout in one holder object. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up the expandable list beneath that root
 * and stores it next to the root. If the list is absent, binding stops with a NullPointerException
 * that names the missing resource.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class VcardDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableListView list;

  /**
   * Always the same object as rootView, because bind fills it by casting the root view itself.
   */
  @NonNull
  public final FrameLayout listLayoutParent;

  private VcardDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableListView list, @NonNull FrameLayout listLayoutParent) {
    this.rootView = rootView;
    this.list = list;
    this.listLayoutParent = listLayoutParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcardDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and is not yet the view's
    // parent; it must be non-null whenever attachToParent is true, or addView below fails.
    View root = inflater.inflate(R.layout.vcard_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcardDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the resource being
    // sought, so the exception after the block names that exact view.
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless bind is given the FrameLayout root of the
      // layout, not some other view.
      FrameLayout listLayoutParent = (FrameLayout) rootView;

      return new VcardDetailFragmentBinding((FrameLayout) rootView, list, listLayoutParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

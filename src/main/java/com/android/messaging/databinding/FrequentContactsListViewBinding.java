/*
 * Binds the frequent_contacts_list_view layout: a root FrameLayout with a ListView and an included
 * empty-state view. Bind finds the include by its ID and wraps it in its own ListEmptyViewBinding,
 * so one binding contains another. The list view is then checked, and any missing ID aborts the
 * whole bind with an exception.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class FrequentContactsListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding, not a raw view; reach the empty-state view itself through
   * emptyView.getRoot().
   */
  @NonNull
  public final ListEmptyViewBinding emptyView;

  @NonNull
  public final ListView frequentContactsList;

  private FrequentContactsListViewBinding(@NonNull FrameLayout rootView,
      @NonNull ListEmptyViewBinding emptyView, @NonNull ListView frequentContactsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.frequentContactsList = frequentContactsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequentContactsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequentContactsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; inflation itself never attaches, so that
    // bind gets the layout's own root.
    View root = inflater.inflate(R.layout.frequent_contacts_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequentContactsListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      // Found as a plain View because it stands for an included layout; its children are resolved
      // by ListEmptyViewBinding.bind on the next line.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the list lookup, so if the included layout lacks one of its own required
      // views, ListEmptyViewBinding.bind throws first, and the frequent_contacts_list check never
      // runs.
      ListEmptyViewBinding binding_emptyView = ListEmptyViewBinding.bind(emptyView);

      id = R.id.frequent_contacts_list;
      ListView frequentContactsList = ViewBindings.findChildViewById(rootView, id);
      if (frequentContactsList == null) {
        break missingId;
      }

      // Only reached when the include and the list were both found; the first argument's cast
      // requires the root to be a FrameLayout.
      return new FrequentContactsListViewBinding((FrameLayout) rootView, binding_emptyView,
          frequentContactsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

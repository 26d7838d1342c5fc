/*
 * Binds a contacts list layout: a ListView plus an included empty-state layout, both under a
 * FrameLayout root. inflate builds the tree and bind resolves all_contacts_list. bind then finds
 * the empty_view root and wraps it with ListEmptyViewBinding.bind, so the empty state is exposed
 * as a nested binding.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AllContactsListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView allContactsList;

  /**
   * A nested binding wrapping the view found under empty_view, rather than the view itself.
   */
  @NonNull
  public final ListEmptyViewBinding emptyView;

  private AllContactsListViewBinding(@NonNull FrameLayout rootView,
      @NonNull ListView allContactsList, @NonNull ListEmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.allContactsList = allContactsList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllContactsListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllContactsListViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the FrameLayout root, not the parent, goes to bind. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.all_contacts_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllContactsListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_contacts_list;
      ListView allContactsList = ViewBindings.findChildViewById(rootView, id);
      if (allContactsList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Only the included root's presence is checked here; its content is left to
      // ListEmptyViewBinding.bind below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ListEmptyViewBinding binding_emptyView = ListEmptyViewBinding.bind(emptyView);

      return new AllContactsListViewBinding((FrameLayout) rootView, allContactsList,
          binding_emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

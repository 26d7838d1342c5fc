/*
 * Binds the search_locations_fragment layout: a LinearLayout root with a toolbar, a SearchView, a
 * RecyclerView and an empty-list view wrapped in its own binding. inflate builds the tree and
 * passes its root to bind. bind resolves the four children in order and either returns a binding
 * holding all of them or throws a NullPointerException naming the first missing id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SearchLocationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the empty-list subtree; its view is reached through getRoot.
   */
  @NonNull
  public final ListEmptyViewBinding emptyView;

  /**
   * Found by the framework id android.R.id.list rather than an app id, so the layout must declare
   * it with that id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView recipientTextView;

  @NonNull
  public final Toolbar toolbar;

  private SearchLocationsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListEmptyViewBinding emptyView, @NonNull RecyclerView list,
      @NonNull SearchView recipientTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.list = list;
    this.recipientTextView = recipientTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so bind sees this layout's root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_locations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built before the list, search and toolbar lookups, so it exists even if one of those then
      // fails.
      ListEmptyViewBinding binding_emptyView = ListEmptyViewBinding.bind(emptyView);

      // A framework id, so if it is absent the error names it in the android package, as
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.recipient_text_view;
      SearchView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after every lookup succeeded.
      return new SearchLocationsFragmentBinding((LinearLayout) rootView, binding_emptyView, list,
          recipientTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

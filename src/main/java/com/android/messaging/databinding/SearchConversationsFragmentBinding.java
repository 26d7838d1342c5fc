/*
 * Binds the search_conversations_fragment layout: a LinearLayout root holding a header TextView,
 * an empty-list view and a RecyclerView. inflate creates the tree and calls bind. bind resolves
 * the three children by id in order and either returns a binding holding all of them or throws
 * with the first id it could not find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SearchConversationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView conversationsHeader;

  /**
   * A nested binding over the empty-list subtree; its view is reached through getRoot.
   */
  @NonNull
  public final ListEmptyViewBinding emptySearchConversationsList;

  @NonNull
  public final RecyclerView searchConversationsList;

  private SearchConversationsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView conversationsHeader,
      @NonNull ListEmptyViewBinding emptySearchConversationsList,
      @NonNull RecyclerView searchConversationsList) {
    this.rootView = rootView;
    this.conversationsHeader = conversationsHeader;
    this.emptySearchConversationsList = emptySearchConversationsList;
    this.searchConversationsList = searchConversationsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no matching layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind must
    // receive; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_conversations_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchConversationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conversations_header;
      TextView conversationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (conversationsHeader == null) {
        break missingId;
      }

      id = R.id.empty_search_conversations_list;
      View emptySearchConversationsList = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchConversationsList == null) {
        break missingId;
      }
      // Wrapping happens before the RecyclerView lookup, so it runs even when that lookup then
      // fails.
      ListEmptyViewBinding binding_emptySearchConversationsList = ListEmptyViewBinding.bind(emptySearchConversationsList);

      id = R.id.search_conversations_list;
      RecyclerView searchConversationsList = ViewBindings.findChildViewById(rootView, id);
      if (searchConversationsList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step; a root of another class throws
      // ClassCastException.
      return new SearchConversationsFragmentBinding((LinearLayout) rootView, conversationsHeader,
          binding_emptySearchConversationsList, searchConversationsList);
    }
    // id is the lookup that broke out, so if only the list is missing the message names
    // search_conversations_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

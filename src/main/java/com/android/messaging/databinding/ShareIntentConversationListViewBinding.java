/*
 * Binds the share_intent_conversation_list_view layout: a RecyclerView with a platform id and an
 * included empty-state layout, both required under a LinearLayout root. bind finds each view in
 * order, wraps the included subtree in its own ListEmptyViewBinding, and throws if either view is
 * absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ShareIntentConversationListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Nested holder for the included layout; its children are reached through this field.
   */
  @NonNull
  public final ListEmptyViewBinding noConversationsView;

  private ShareIntentConversationListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull ListEmptyViewBinding noConversationsView) {
    this.rootView = rootView;
    this.list = list;
    this.noConversationsView = noConversationsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareIntentConversationListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareIntentConversationListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_intent_conversation_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareIntentConversationListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The list uses the platform id android.R.id.list, not an id from the app's R class, so the
      // layout must declare it with that id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_conversations_view;
      View noConversationsView = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsView == null) {
        break missingId;
      }
      // The found view becomes the root passed to ListEmptyViewBinding.bind, which does its own
      // lookups below it.
      ListEmptyViewBinding binding_noConversationsView = ListEmptyViewBinding.bind(noConversationsView);

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ShareIntentConversationListViewBinding((LinearLayout) rootView, list,
          binding_noConversationsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

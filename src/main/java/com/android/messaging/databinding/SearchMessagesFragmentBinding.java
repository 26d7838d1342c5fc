/*
 * Binds the search_messages_fragment layout: its LinearLayout root, also exposed as
 * searchListMain, a nested ListEmptyViewBinding, a RecyclerView and a header TextView found
 * beneath it. inflate builds the tree and delegates to bind, which checks each id in order and
 * throws NullPointerException carrying the resource name of the first one absent.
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

public final class SearchMessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListEmptyViewBinding emptyMessagesView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView messagesHeader;

  @NonNull
  public final LinearLayout searchListMain;

  private SearchMessagesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListEmptyViewBinding emptyMessagesView, @NonNull RecyclerView list,
      @NonNull TextView messagesHeader, @NonNull LinearLayout searchListMain) {
    this.rootView = rootView;
    this.emptyMessagesView = emptyMessagesView;
    this.list = list;
    this.messagesHeader = messagesHeader;
    this.searchListMain = searchListMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessagesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_messages_view;
      View emptyMessagesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessagesView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the empty view is found, before list and
      // messages_header are checked, so a later missing id discards it.
      ListEmptyViewBinding binding_emptyMessagesView = ListEmptyViewBinding.bind(emptyMessagesView);

      // This id comes from the platform's android.R rather than the app's R, so the layout must
      // give the RecyclerView the android-namespace list id for the lookup to succeed.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messages_header;
      TextView messagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (messagesHeader == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById only searches
      // descendants; searchListMain and getRoot therefore return one object.
      LinearLayout searchListMain = (LinearLayout) rootView;

      return new SearchMessagesFragmentBinding((LinearLayout) rootView,
          binding_emptyMessagesView, list, messagesHeader, searchListMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

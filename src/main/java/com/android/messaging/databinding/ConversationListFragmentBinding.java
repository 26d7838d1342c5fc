/*
 * Binds the conversation list layout. Its LinearLayout root holds a RecyclerView under the
 * framework list ID, a setup assistant LinearLayout with title and action TextViews, an included
 * empty-list view wrapped as a ListEmptyViewBinding, and an ImageView for starting a new
 * conversation. bind resolves these six children in a fixed order and constructs the binding only
 * after all are found, so every public field is non-null. The first missing ID is reported through
 * a NullPointerException; inflate only creates the tree and hands its root to bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ConversationListFragmentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView llSetupAction;

  @NonNull public final LinearLayout llSetupAssistant;

  @NonNull public final TextView llSetupTitle;

  /**
   * Holds a nested binding built over the view found under no_conversations_view, not the view
   * itself.
   */
  @NonNull public final ListEmptyViewBinding noConversationsView;

  @NonNull public final ImageView startNewConversationButton;

  private ConversationListFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView list, @NonNull final TextView llSetupAction,
      @NonNull final LinearLayout llSetupAssistant, @NonNull final TextView llSetupTitle,
      @NonNull final ListEmptyViewBinding noConversationsView,
      @NonNull final ImageView startNewConversationButton) {
    this.rootView = rootView;
    this.list = list;
    this.llSetupAction = llSetupAction;
    this.llSetupAssistant = llSetupAssistant;
    this.llSetupTitle = llSetupTitle;
    this.noConversationsView = noConversationsView;
    this.startNewConversationButton = startNewConversationButton;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true, the root is added
    // afterwards, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.conversation_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // android.R.id.list is the platform ID, so a missing list is reported under the android
      // package name.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.ll_setup_action;
      TextView llSetupAction = ViewBindings.findChildViewById(rootView, id);
      if (llSetupAction == null) {
        break missingId;
      }
      id = R.id.ll_setup_assistant;
      LinearLayout llSetupAssistant = ViewBindings.findChildViewById(rootView, id);
      if (llSetupAssistant == null) {
        break missingId;
      }
      id = R.id.ll_setup_title;
      TextView llSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSetupTitle == null) {
        break missingId;
      }
      id = R.id.no_conversations_view;
      View noConversationsView = ViewBindings.findChildViewById(rootView, id);
      if (noConversationsView == null) {
        break missingId;
      }
      // ListEmptyViewBinding.bind runs only after the empty view passes its null check. If it
      // throws, this method is left before start_new_conversation_button is searched.
      ListEmptyViewBinding binding_noConversationsView = ListEmptyViewBinding.bind(noConversationsView);
      id = R.id.start_new_conversation_button;
      ImageView startNewConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (startNewConversationButton == null) {
        break missingId;
      }
      // The root is cast only now, after all six lookups succeed, so a root of another type
      // surfaces as a ClassCastException, not a missing-ID error.
      return new ConversationListFragmentBinding((LinearLayout) rootView, list, llSetupAction, llSetupAssistant, llSetupTitle, binding_noConversationsView, startNewConversationButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

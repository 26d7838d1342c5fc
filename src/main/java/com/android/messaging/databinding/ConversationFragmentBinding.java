/*
 * Binds the conversation layout: a LinearLayout root holding a divider, a RecyclerView under the
 * framework list ID, a horizontally scrolling row of action views, and two included sub-layouts,
 * the message compose view and the SIM selector. bind locates the six children in a fixed order
 * and wraps each included view in its own binding through that binding's bind method, so the whole
 * tree is resolved in one call. A missing child stops the walk and throws a NullPointerException
 * naming the first absent ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ConversationFragmentBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final View conversationComposeDivider;

  @NonNull public final RecyclerView list;

  @NonNull public final LinearLayout llConversationActions;

  /**
   * A nested binding built over the view found under message_compose_view_container, not the view
   * itself.
   */
  @NonNull public final ComposeMessageViewBinding messageComposeViewContainer;

  @NonNull public final SimSelectorViewBinding simSelector;

  @NonNull public final HorizontalScrollView svConversationActions;

  private ConversationFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final View conversationComposeDivider,
      @NonNull final RecyclerView list,
      @NonNull final LinearLayout llConversationActions,
      @NonNull final ComposeMessageViewBinding messageComposeViewContainer,
      @NonNull final SimSelectorViewBinding simSelector,
      @NonNull final HorizontalScrollView svConversationActions) {
    this.rootView = rootView;
    this.conversationComposeDivider = conversationComposeDivider;
    this.list = list;
    this.llConversationActions = llConversationActions;
    this.messageComposeViewContainer = messageComposeViewContainer;
    this.simSelector = simSelector;
    this.svConversationActions = svConversationActions;
  }

  @Override
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_compose_divider;
      View conversationComposeDivider = ViewBindings.findChildViewById(rootView, id);
      if (conversationComposeDivider == null) {
        break missingId;
      }
      // This ID comes from the platform's android.R, not the app's R. If the list is missing, the
      // reported name is therefore in the android package rather than the app's.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.ll_conversation_actions;
      LinearLayout llConversationActions = ViewBindings.findChildViewById(rootView, id);
      if (llConversationActions == null) {
        break missingId;
      }
      id = R.id.message_compose_view_container;
      View messageComposeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageComposeViewContainer == null) {
        break missingId;
      }
      // The compose container is wrapped only after its null check passes. Anything
      // ComposeMessageViewBinding.bind throws leaves this method unchanged, since nothing here
      // catches it.
      ComposeMessageViewBinding binding_messageComposeViewContainer = ComposeMessageViewBinding.bind(messageComposeViewContainer);
      id = R.id.sim_selector;
      View simSelector = ViewBindings.findChildViewById(rootView, id);
      if (simSelector == null) {
        break missingId;
      }
      SimSelectorViewBinding binding_simSelector = SimSelectorViewBinding.bind(simSelector);
      // This lookup runs only if both nested bind calls returned, so a failure inside either of
      // them means sv_conversation_actions is never searched.
      id = R.id.sv_conversation_actions;
      HorizontalScrollView svConversationActions = ViewBindings.findChildViewById(rootView, id);
      if (svConversationActions == null) {
        break missingId;
      }
      return new ConversationFragmentBinding((LinearLayout) rootView, conversationComposeDivider, list, llConversationActions, binding_messageComposeViewContainer, binding_simSelector, svConversationActions);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

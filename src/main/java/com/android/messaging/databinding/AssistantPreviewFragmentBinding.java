/*
 * Gives typed access to the views of the assistant preview layout. It uses the same
 * inflate-then-bind path as its sibling bindings. Two of its children are wrapped in their own
 * nested binding objects instead of being stored as plain views. bind looks up seven ids in order
 * and throws at the first one that cannot be found. Otherwise it returns a binding whose fields
 * never change afterwards.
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

public final class AssistantPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, since only its presence is checked and no narrower class is cast to.
   */
  @NonNull
  public final View conversationComposeDivider;

  @NonNull
  public final ImageView ivPreviewSubtitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llPreviewSubtitle;

  /**
   * Holds a nested binding built from the container view, so its children are reached through this
   * object rather than by id on this root.
   */
  @NonNull
  public final ComposeMessageViewBinding messageComposeViewContainer;

  @NonNull
  public final SimSelectorViewBinding simSelector;

  @NonNull
  public final TextView tvPreviewSubtitle;

  private AssistantPreviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View conversationComposeDivider, @NonNull ImageView ivPreviewSubtitle,
      @NonNull RecyclerView list, @NonNull LinearLayout llPreviewSubtitle,
      @NonNull ComposeMessageViewBinding messageComposeViewContainer,
      @NonNull SimSelectorViewBinding simSelector, @NonNull TextView tvPreviewSubtitle) {
    this.rootView = rootView;
    this.conversationComposeDivider = conversationComposeDivider;
    this.ivPreviewSubtitle = ivPreviewSubtitle;
    this.list = list;
    this.llPreviewSubtitle = llPreviewSubtitle;
    this.messageComposeViewContainer = messageComposeViewContainer;
    this.simSelector = simSelector;
    this.tvPreviewSubtitle = tvPreviewSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for LayoutParams; attachment, when asked for, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantPreviewFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block can name the first one
    // absent.
    int id;
    missingId: {
      id = R.id.conversation_compose_divider;
      View conversationComposeDivider = ViewBindings.findChildViewById(rootView, id);
      if (conversationComposeDivider == null) {
        break missingId;
      }

      id = R.id.iv_preview_subtitle;
      ImageView ivPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSubtitle == null) {
        break missingId;
      }

      // Uses the platform's list id rather than an app id, so the layout must declare the
      // RecyclerView with the android namespace id.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_preview_subtitle;
      LinearLayout llPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewSubtitle == null) {
        break missingId;
      }

      id = R.id.message_compose_view_container;
      View messageComposeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageComposeViewContainer == null) {
        break missingId;
      }
      // The container is bound in turn by ComposeMessageViewBinding.bind, which is only reached
      // after the lookup above found the view.
      ComposeMessageViewBinding binding_messageComposeViewContainer = ComposeMessageViewBinding.bind(messageComposeViewContainer);

      id = R.id.sim_selector;
      View simSelector = ViewBindings.findChildViewById(rootView, id);
      if (simSelector == null) {
        break missingId;
      }
      // Same nesting as the compose container: the found view is passed to
      // SimSelectorViewBinding.bind and the resulting binding is stored.
      SimSelectorViewBinding binding_simSelector = SimSelectorViewBinding.bind(simSelector);

      id = R.id.tv_preview_subtitle;
      TextView tvPreviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even though all seven lookups
      // succeeded.
      return new AssistantPreviewFragmentBinding((LinearLayout) rootView,
          conversationComposeDivider, ivPreviewSubtitle, list, llPreviewSubtitle,
          binding_messageComposeViewContainer, binding_simSelector, tvPreviewSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

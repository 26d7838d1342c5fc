/*
 * Binds the action bar conversation-name layout to typed fields. inflate builds the view tree from
 * its layout resource and passes the root to bind. bind looks up the subtitle and title TextViews
 * below that root and stores them with the root in final fields. Callers then read those fields
 * directly.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class ActionBarConversationNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conversationSubtitle;

  @NonNull
  public final TextView conversationTitle;

  /**
   * Same object as rootView, because bind assigns the root itself here; it is not a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout conversationTitleContainer;

  private ActionBarConversationNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conversationSubtitle, @NonNull TextView conversationTitle,
      @NonNull RelativeLayout conversationTitleContainer) {
    this.rootView = rootView;
    this.conversationSubtitle = conversationSubtitle;
    this.conversationTitle = conversationTitle;
    this.conversationTitleContainer = conversationTitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarConversationNameBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-based layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarConversationNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent only supplies
    // layout params, and attaching is done explicitly below, so bind always receives the layout
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.action_bar_conversation_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarConversationNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this labeled block
    // therefore leaves id naming the first view not found; subtitle is checked first, then title.
    missingId: {
      id = R.id.conversation_subtitle;
      TextView conversationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubtitle == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      RelativeLayout conversationTitleContainer = (RelativeLayout) rootView;

      return new ActionBarConversationNameBinding((RelativeLayout) rootView, conversationSubtitle,
          conversationTitle, conversationTitleContainer);
    }
    // getResourceName turns the int id into its full resource name for the message. A root that is
    // not a RelativeLayout fails earlier, with a ClassCastException at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

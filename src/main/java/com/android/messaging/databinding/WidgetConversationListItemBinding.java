/*
 * Binds one row of the widget_conversation_list_item layout: avatar, sender, snippet, date, status
 * icons and an error block inside a RelativeLayout root. inflate builds the row and calls bind,
 * which looks up ten required children in a fixed order. bind then uses the root itself as an
 * eleventh field. Only a root with all ten children present yields a binding; the first absent one
 * aborts bind with its resource name.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class WidgetConversationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView conversationFailedStatusIcon;

  @NonNull
  public final ImageView conversationNotificationBell;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout errorBlock;

  @NonNull
  public final TextView errorSnippet;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView snippet;

  /**
   * Same object as rootView and as getRoot(): bind fills it by casting the root, not by a lookup,
   * so it is never a separate child.
   */
  @NonNull
  public final RelativeLayout widgetConversationListItem;

  /**
   * Private; bind is the only caller, so every field has passed its null check.
   */
  private WidgetConversationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView avatarView,
      @NonNull ImageView conversationFailedStatusIcon,
      @NonNull ImageView conversationNotificationBell, @NonNull TextView date,
      @NonNull LinearLayout errorBlock, @NonNull TextView errorSnippet, @NonNull TextView errorText,
      @NonNull TextView from, @NonNull TextView snippet,
      @NonNull RelativeLayout widgetConversationListItem) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarView = avatarView;
    this.conversationFailedStatusIcon = conversationFailedStatusIcon;
    this.conversationNotificationBell = conversationNotificationBell;
    this.date = date;
    this.errorBlock = errorBlock;
    this.errorSnippet = errorSnippet;
    this.errorText = errorText;
    this.from = from;
    this.snippet = snippet;
    this.widgetConversationListItem = widgetConversationListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root gets no layout parameters from a list or other
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, but it still uses the parent, if any, to
    // build layout parameters. Attaching is then done explicitly, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_conversation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConversationListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_failed_status_icon;
      ImageView conversationFailedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationFailedStatusIcon == null) {
        break missingId;
      }

      id = R.id.conversation_notification_bell;
      ImageView conversationNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (conversationNotificationBell == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.errorBlock;
      LinearLayout errorBlock = ViewBindings.findChildViewById(rootView, id);
      if (errorBlock == null) {
        break missingId;
      }

      id = R.id.errorSnippet;
      TextView errorSnippet = ViewBindings.findChildViewById(rootView, id);
      if (errorSnippet == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root that is not a RelativeLayout fails
      // with ClassCastException, but only after all ten children were found.
      RelativeLayout widgetConversationListItem = (RelativeLayout) rootView;

      return new WidgetConversationListItemBinding((RelativeLayout) rootView, avatarFrame,
          avatarView, conversationFailedStatusIcon, conversationNotificationBell, date, errorBlock,
          errorSnippet, errorText, from, snippet, widgetConversationListItem);
    }
    // Example: if errorBlock is absent, the five lookups before it succeed and id holds
    // R.id.errorBlock. The message ends in id/errorBlock, and errorSnippet and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an incoming message row from widget_message_item_incoming: avatar views, an attachment
 * image with a play button, the message text, date and a failure icon inside a RelativeLayout
 * root. Both inflate overloads build the row and pass it to bind. bind looks up nine required
 * children in a fixed order and then uses the root itself for the last field. A binding exists
 * only if every lookup succeeded; otherwise bind throws, naming the first missing id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class WidgetMessageItemIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final FrameLayout attachmentFrame;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView avatarShadow;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView conversationFailedStatusIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView playButton;

  /**
   * Filled from the root by a cast, not a lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout widgetMessageItemIncoming;

  /**
   * Only bind constructs instances, which keeps every field non-null.
   */
  private WidgetMessageItemIncomingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachment, @NonNull FrameLayout attachmentFrame,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView avatarShadow,
      @NonNull ImageView avatarView, @NonNull ImageView conversationFailedStatusIcon,
      @NonNull TextView date, @NonNull TextView message, @NonNull ImageView playButton,
      @NonNull RelativeLayout widgetMessageItemIncoming) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentFrame = attachmentFrame;
    this.avatarFrame = avatarFrame;
    this.avatarShadow = avatarShadow;
    this.avatarView = avatarView;
    this.conversationFailedStatusIcon = conversationFailedStatusIcon;
    this.date = date;
    this.message = message;
    this.playButton = playButton;
    this.widgetMessageItemIncoming = widgetMessageItemIncoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the row root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent, when present, shape the root's layout
    // parameters, while attaching is left to addView below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_message_item_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageItemIncomingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachmentFrame;
      FrameLayout attachmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFrame == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarShadow;
      ImageView avatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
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

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after all nine children were found.
      RelativeLayout widgetMessageItemIncoming = (RelativeLayout) rootView;

      return new WidgetMessageItemIncomingBinding((RelativeLayout) rootView, attachment,
          attachmentFrame, avatarFrame, avatarShadow, avatarView, conversationFailedStatusIcon,
          date, message, playButton, widgetMessageItemIncoming);
    }
    // Example: with playButton the only absent view, eight lookups succeed and id ends as
    // R.id.playButton. The message then ends in id/playButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

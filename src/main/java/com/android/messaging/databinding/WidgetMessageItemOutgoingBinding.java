/*
 * Gives typed access to the views of the outgoing widget message item layout. Either inflate
 * method loads that layout and hands the new root to bind, which looks up each required child by
 * ID in a fixed order and stops at the first one absent, throwing with that ID's resource name.
 * Only bind calls the private constructor, so every instance holds non-null views. The root
 * RelativeLayout is reachable both through getRoot and through the widgetMessageItemOutgoing
 * field, which name the same object.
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

public final class WidgetMessageItemOutgoingBinding implements ViewBinding {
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
   * Always the same object as rootView, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout widgetMessageItemOutgoing;

  /**
   * Private so that instances exist only after bind has found every child view.
   */
  private WidgetMessageItemOutgoingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachment, @NonNull FrameLayout attachmentFrame,
      @NonNull FrameLayout avatarFrame, @NonNull ImageView avatarShadow,
      @NonNull ImageView avatarView, @NonNull ImageView conversationFailedStatusIcon,
      @NonNull TextView date, @NonNull TextView message, @NonNull ImageView playButton,
      @NonNull RelativeLayout widgetMessageItemOutgoing) {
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
    this.widgetMessageItemOutgoing = widgetMessageItemOutgoing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMessageItemOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so the returned View is the layout root, not
    // the parent; attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.widget_message_item_outgoing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMessageItemOutgoingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID; the
    // block's only normal exit is the return, so reaching the code after it always means a view
    // was missing.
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

      // The root itself is not searched for but cast directly, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout widgetMessageItemOutgoing = (RelativeLayout) rootView;

      return new WidgetMessageItemOutgoingBinding((RelativeLayout) rootView, attachment,
          attachmentFrame, avatarFrame, avatarShadow, avatarView, conversationFailedStatusIcon,
          date, message, playButton, widgetMessageItemOutgoing);
    }
    // For example, a missing date view gives a message ending in the full resource name of
    // R.id.date, in package:id/date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated conversation-list row so callers reach its child views through typed final
 * fields instead of repeated lookups. Either inflate overload inflates
 * R.layout.conversation_list_item_view and hands the result to bind. bind looks up every required
 * child by id in a fixed order and stops at the first one it cannot find; otherwise it builds the
 * instance through the private constructor. Nothing is kept outside the instance, and no field
 * changes after construction. Code that already holds an inflated row can call bind directly.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;
import com.android.messaging.ui.AudioAttachmentView;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.conversationlist.ConversationListItemView;

public final class ConversationListItemViewBinding implements ViewBinding {
  /**
   * Same object passed to bind, kept under its concrete row type so that getRoot needs no cast at
   * call sites.
   */
  @NonNull
  private final ConversationListItemView rootView;

  /**
   * Each public field is non-null by construction: bind returns an instance only after every
   * lookup succeeded, so callers need no null checks.
   */
  @NonNull
  public final TextView assistantLabel;

  @NonNull
  public final AudioAttachmentView audioAttachmentView;

  @NonNull
  public final ImageView conversationCheckmark;

  @NonNull
  public final ImageView conversationFailedStatusIcon;

  @NonNull
  public final ContactIconView conversationIcon;

  @NonNull
  public final AsyncImageView conversationImagePreview;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final ImageView conversationNotificationBell;

  @NonNull
  public final TextView conversationSnippet;

  @NonNull
  public final TextView conversationStatus;

  @NonNull
  public final TextView conversationSubject;

  @NonNull
  public final TextView conversationTimestamp;

  /**
   * The two cross-swipe icons and their LinearLayout background are looked up separately from
   * swipeableContainer and swipeableContent, and all five must be present for bind to succeed.
   */
  @NonNull
  public final ImageView crossSwipeArchiveIconLeft;

  @NonNull
  public final ImageView crossSwipeArchiveIconRight;

  @NonNull
  public final LinearLayout crossSwipeBackground;

  @NonNull
  public final FrameLayout swipeableContainer;

  @NonNull
  public final LinearLayout swipeableContent;

  @NonNull
  public final TextView unreadMessageCount;

  @NonNull
  public final ImageView workProfileIcon;

  /**
   * Only bind calls this, so every argument has already been checked for null. The constructor
   * only stores each argument in the field of the same name.
   */
  private ConversationListItemViewBinding(@NonNull ConversationListItemView rootView,
      @NonNull TextView assistantLabel, @NonNull AudioAttachmentView audioAttachmentView,
      @NonNull ImageView conversationCheckmark, @NonNull ImageView conversationFailedStatusIcon,
      @NonNull ContactIconView conversationIcon,
      @NonNull AsyncImageView conversationImagePreview, @NonNull TextView conversationName,
      @NonNull ImageView conversationNotificationBell, @NonNull TextView conversationSnippet,
      @NonNull TextView conversationStatus, @NonNull TextView conversationSubject,
      @NonNull TextView conversationTimestamp, @NonNull ImageView crossSwipeArchiveIconLeft,
      @NonNull ImageView crossSwipeArchiveIconRight, @NonNull LinearLayout crossSwipeBackground,
      @NonNull FrameLayout swipeableContainer, @NonNull LinearLayout swipeableContent,
      @NonNull TextView unreadMessageCount, @NonNull ImageView workProfileIcon) {
    this.rootView = rootView;
    this.assistantLabel = assistantLabel;
    this.audioAttachmentView = audioAttachmentView;
    this.conversationCheckmark = conversationCheckmark;
    this.conversationFailedStatusIcon = conversationFailedStatusIcon;
    this.conversationIcon = conversationIcon;
    this.conversationImagePreview = conversationImagePreview;
    this.conversationName = conversationName;
    this.conversationNotificationBell = conversationNotificationBell;
    this.conversationSnippet = conversationSnippet;
    this.conversationStatus = conversationStatus;
    this.conversationSubject = conversationSubject;
    this.conversationTimestamp = conversationTimestamp;
    this.crossSwipeArchiveIconLeft = crossSwipeArchiveIconLeft;
    this.crossSwipeArchiveIconRight = crossSwipeArchiveIconRight;
    this.crossSwipeBackground = crossSwipeBackground;
    this.swipeableContainer = swipeableContainer;
    this.swipeableContent = swipeableContent;
    this.unreadMessageCount = unreadMessageCount;
    this.workProfileIcon = workProfileIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConversationListItemView, so callers get the row class
   * itself.
   */
  @Override
  @NonNull
  public ConversationListItemView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the row is meant for a list or other parent.
   */
  @NonNull
  public static ConversationListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it. With attachToParent false, parent may be null and is only used for layout params.
   */
  @NonNull
  public static ConversationListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater build layout params from parent without attaching it. The
    // returned view is therefore the inflated row root rather than parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.conversation_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and reports only the first missing one. A layout
   * lacking both conversation_name and unread_message_count therefore reports conversation_name,
   * because it is checked earlier.
   */
  @NonNull
  public static ConversationListItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the id that failed. A
    // full pass returns from inside the block and never reaches the code after it.
    missingId: {
      id = R.id.assistant_label;
      // The variable's declared type fixes the type that findChildViewById returns. A view of
      // another class under this id therefore throws ClassCastException at this assignment instead
      // of the missing-view exception.
      TextView assistantLabel = ViewBindings.findChildViewById(rootView, id);
      if (assistantLabel == null) {
        break missingId;
      }

      id = R.id.audio_attachment_view;
      AudioAttachmentView audioAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (audioAttachmentView == null) {
        break missingId;
      }

      id = R.id.conversation_checkmark;
      ImageView conversationCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (conversationCheckmark == null) {
        break missingId;
      }

      id = R.id.conversation_failed_status_icon;
      ImageView conversationFailedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationFailedStatusIcon == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ContactIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_image_preview;
      AsyncImageView conversationImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (conversationImagePreview == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversation_notification_bell;
      ImageView conversationNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (conversationNotificationBell == null) {
        break missingId;
      }

      id = R.id.conversation_snippet;
      TextView conversationSnippet = ViewBindings.findChildViewById(rootView, id);
      if (conversationSnippet == null) {
        break missingId;
      }

      id = R.id.conversation_status;
      TextView conversationStatus = ViewBindings.findChildViewById(rootView, id);
      if (conversationStatus == null) {
        break missingId;
      }

      id = R.id.conversation_subject;
      TextView conversationSubject = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubject == null) {
        break missingId;
      }

      id = R.id.conversation_timestamp;
      TextView conversationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (conversationTimestamp == null) {
        break missingId;
      }

      id = R.id.crossSwipeArchiveIconLeft;
      ImageView crossSwipeArchiveIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (crossSwipeArchiveIconLeft == null) {
        break missingId;
      }

      id = R.id.crossSwipeArchiveIconRight;
      ImageView crossSwipeArchiveIconRight = ViewBindings.findChildViewById(rootView, id);
      if (crossSwipeArchiveIconRight == null) {
        break missingId;
      }

      id = R.id.crossSwipeBackground;
      LinearLayout crossSwipeBackground = ViewBindings.findChildViewById(rootView, id);
      if (crossSwipeBackground == null) {
        break missingId;
      }

      id = R.id.swipeableContainer;
      FrameLayout swipeableContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeableContainer == null) {
        break missingId;
      }

      id = R.id.swipeableContent;
      LinearLayout swipeableContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeableContent == null) {
        break missingId;
      }

      id = R.id.unread_message_count;
      TextView unreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCount == null) {
        break missingId;
      }

      id = R.id.work_profile_icon;
      ImageView workProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (workProfileIcon == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong class fails
      // here with ClassCastException.
      return new ConversationListItemViewBinding((ConversationListItemView) rootView,
          assistantLabel, audioAttachmentView, conversationCheckmark,
          conversationFailedStatusIcon, conversationIcon, conversationImagePreview,
          conversationName, conversationNotificationBell, conversationSnippet, conversationStatus,
          conversationSubject, conversationTimestamp, crossSwipeArchiveIconLeft,
          crossSwipeArchiveIconRight, crossSwipeBackground, swipeableContainer, swipeableContent,
          unreadMessageCount, workProfileIcon);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/assistant_label, so the message names the layout entry rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing child always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

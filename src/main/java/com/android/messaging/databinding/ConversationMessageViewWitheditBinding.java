/*
 * Wraps the conversation_message_view_withedit layout as a view binding: inflate builds the view
 * tree from that layout resource and hands its root to bind, which looks up nineteen required
 * child views by ID and stores them, with the root, in final fields. Callers either inflate a
 * fresh tree or bind one already inflated, and both paths end in bind. Every field is set once in
 * the private constructor, so a binding never changes which views it points to. A missing child
 * fails the whole bind with a NullPointerException that names the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.LineWrapLayout;
import com.android.messaging.ui.MultiAttachmentLayout;
import com.android.messaging.ui.assistant.AssistantPreviewConversationMessageView;
import com.android.messaging.ui.conversation.ConversationMessageBubbleView;
import com.android.messaging.ui.conversation.MessageBubbleBackground;
import com.google.android.material.button.MaterialButton;

public final class ConversationMessageViewWitheditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * AssistantPreviewConversationMessageView type so callers need no cast.
   */
  @NonNull
  private final AssistantPreviewConversationMessageView rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ContactIconView conversationIcon;

  @NonNull
  public final LinearLayout messageAttachments;

  @NonNull
  public final ConversationMessageBubbleView messageContent;

  @NonNull
  public final AsyncImageView messageImage;

  @NonNull
  public final LineWrapLayout messageMetadata;

  @NonNull
  public final TextView messageSenderName;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MessageBubbleBackground messageTextAndInfo;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout messageTitleLayout;

  @NonNull
  public final TextView mmsInfo;

  @NonNull
  public final MultiAttachmentLayout multipleAttachments;

  @NonNull
  public final TextView simName;

  @NonNull
  public final ImageView smsDeliveredBadge;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView subjectText;

  /**
   * Private so that instances come only from bind, which has already checked that every child
   * argument is non-null; the constructor only stores references and does no lookups of its own.
   */
  private ConversationMessageViewWitheditBinding(
      @NonNull AssistantPreviewConversationMessageView rootView,
      @NonNull MaterialButton btnEdit, @NonNull ContactIconView conversationIcon,
      @NonNull LinearLayout messageAttachments, @NonNull ConversationMessageBubbleView messageContent,
      @NonNull AsyncImageView messageImage, @NonNull LineWrapLayout messageMetadata,
      @NonNull TextView messageSenderName, @NonNull TextView messageStatus,
      @NonNull TextView messageText, @NonNull MessageBubbleBackground messageTextAndInfo,
      @NonNull TextView messageTitle, @NonNull LinearLayout messageTitleLayout,
      @NonNull TextView mmsInfo, @NonNull MultiAttachmentLayout multipleAttachments,
      @NonNull TextView simName, @NonNull ImageView smsDeliveredBadge,
      @NonNull LinearLayout subjectContainer, @NonNull TextView subjectLabel,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.conversationIcon = conversationIcon;
    this.messageAttachments = messageAttachments;
    this.messageContent = messageContent;
    this.messageImage = messageImage;
    this.messageMetadata = messageMetadata;
    this.messageSenderName = messageSenderName;
    this.messageStatus = messageStatus;
    this.messageText = messageText;
    this.messageTextAndInfo = messageTextAndInfo;
    this.messageTitle = messageTitle;
    this.messageTitleLayout = messageTitleLayout;
    this.mmsInfo = mmsInfo;
    this.multipleAttachments = multipleAttachments;
    this.simName = simName;
    this.smsDeliveredBadge = smsDeliveredBadge;
    this.subjectContainer = subjectContainer;
    this.subjectLabel = subjectLabel;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public AssistantPreviewConversationMessageView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root that need a
   * parent to be resolved are not applied; use the three-argument form when the eventual parent is
   * known.
   */
  @NonNull
  public static ConversationMessageViewWitheditBinding inflate(
      @NonNull // Layout inflater
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout parameters that suit it, but always passes
   * false and attaches by hand with addView. That way inflater.inflate returns the new root rather
   * than parent, and bind searches the right tree. When attachToParent is true, parent must be
   * non-null or the addView call throws a NullPointerException.
   */
  @NonNull
  public static ConversationMessageViewWitheditBinding inflate(
      @NonNull // Layout inflater
          LayoutInflater inflater,
      @Nullable // Parent root
          ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_message_view_withedit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one
   * missing. The labelled block lets every failed check share one error path: break missingId
   * skips the constructor call and falls through to the throw, with id still holding the ID that
   * failed.
   */
  @NonNull
  public static ConversationMessageViewWitheditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if btn_edit is found but conversation_icon is absent, id holds
      // R.id.conversation_icon at the break and the message names that resource; the lookups after
      // it are never attempted.
      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ContactIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.message_attachments;
      LinearLayout messageAttachments = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachments == null) {
        break missingId;
      }

      id = R.id.message_content;
      ConversationMessageBubbleView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_image;
      AsyncImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_metadata;
      LineWrapLayout messageMetadata = ViewBindings.findChildViewById(rootView, id);
      if (messageMetadata == null) {
        break missingId;
      }

      id = R.id.message_sender_name;
      TextView messageSenderName = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderName == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_text_and_info;
      MessageBubbleBackground messageTextAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageTextAndInfo == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_layout;
      LinearLayout messageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleLayout == null) {
        break missingId;
      }

      id = R.id.mms_info;
      TextView mmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (mmsInfo == null) {
        break missingId;
      }

      id = R.id.multiple_attachments;
      MultiAttachmentLayout multipleAttachments = ViewBindings.findChildViewById(rootView, id);
      if (multipleAttachments == null) {
        break missingId;
      }

      id = R.id.sim_name;
      TextView simName = ViewBindings.findChildViewById(rootView, id);
      if (simName == null) {
        break missingId;
      }

      id = R.id.smsDeliveredBadge;
      ImageView smsDeliveredBadge = ViewBindings.findChildViewById(rootView, id);
      if (smsDeliveredBadge == null) {
        break missingId;
      }

      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast of rootView to
      // AssistantPreviewConversationMessageView comes last, so a root of another type throws
      // ClassCastException even though every child was found.
      return new ConversationMessageViewWitheditBinding((AssistantPreviewConversationMessageView) rootView,
          btnEdit, conversationIcon, messageAttachments, messageContent, messageImage,
          messageMetadata, messageSenderName, messageStatus, messageText, messageTextAndInfo,
          messageTitle, messageTitleLayout, mmsInfo, multipleAttachments, simName,
          smsDeliveredBadge, subjectContainer, subjectLabel, subjectText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // reads as a layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

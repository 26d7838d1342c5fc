/*
 * Binds the assistant-message layout, whose root is itself a ConversationMessageAssistantView, to
 * typed fields. Either inflate overload inflates R.layout.conversation_message_assistant_view and
 * passes the root to bind. bind casts the root first, then finds each required child by id in a
 * fixed order. For the message_view child it delegates to ConversationMessageViewBinding.bind, so
 * this binding owns a nested binding whose own lookups and failure rules also apply. The first
 * missing id ends the pass with an exception that names it; otherwise the private constructor
 * stores every view in final fields.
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
import com.android.messaging.ui.ContactIconView;
import com.android.messaging.ui.LineWrapLayout;
import com.android.messaging.ui.conversation.ConversationMessageAssistantView;

public final class ConversationMessageAssistantViewBinding implements ViewBinding {
  /**
   * Same object as assistantRootLayout; both come from casting the bound view.
   */
  @NonNull
  private final ConversationMessageAssistantView rootView;

  /**
   * Exposes the root under its layout id name. It is never looked up by id, because the root is
   * the bound view itself.
   */
  @NonNull
  public final ConversationMessageAssistantView assistantRootLayout;

  @NonNull
  public final ContactIconView conversationIcon;

  @NonNull
  public final FrameLayout lineDown;

  @NonNull
  public final FrameLayout lineUp;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final LinearLayout messageLines;

  @NonNull
  public final LineWrapLayout messageMetadata;

  @NonNull
  public final TextView messageSenderName;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final LinearLayout messageTitleLayout;

  /**
   * A nested binding, not a view: its getRoot gives the ConversationMessageView, and its fields
   * give that view's children.
   */
  @NonNull
  public final ConversationMessageViewBinding messageView;

  @NonNull
  public final ImageView smsDeliveredBadge;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * Called only from bind once every check has passed; it only stores its arguments.
   */
  private ConversationMessageAssistantViewBinding(
      @NonNull ConversationMessageAssistantView rootView,
      @NonNull ConversationMessageAssistantView assistantRootLayout,
      @NonNull ContactIconView conversationIcon, @NonNull FrameLayout lineDown,
      @NonNull FrameLayout lineUp, @NonNull LinearLayout messageContent,
      @NonNull LinearLayout messageLines, @NonNull LineWrapLayout messageMetadata,
      @NonNull TextView messageSenderName, @NonNull TextView messageStatus,
      @NonNull TextView messageText, @NonNull TextView messageTimestamp,
      @NonNull TextView messageTitle, @NonNull LinearLayout messageTitleLayout,
      @NonNull ConversationMessageViewBinding messageView, @NonNull ImageView smsDeliveredBadge,
      @NonNull LinearLayout subjectContainer, @NonNull TextView subjectLabel,
      @NonNull TextView subjectText, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.assistantRootLayout = assistantRootLayout;
    this.conversationIcon = conversationIcon;
    this.lineDown = lineDown;
    this.lineUp = lineUp;
    this.messageContent = messageContent;
    this.messageLines = messageLines;
    this.messageMetadata = messageMetadata;
    this.messageSenderName = messageSenderName;
    this.messageStatus = messageStatus;
    this.messageText = messageText;
    this.messageTimestamp = messageTimestamp;
    this.messageTitle = messageTitle;
    this.messageTitleLayout = messageTitleLayout;
    this.messageView = messageView;
    this.smsDeliveredBadge = smsDeliveredBadge;
    this.subjectContainer = subjectContainer;
    this.subjectLabel = subjectLabel;
    this.subjectText = subjectText;
    this.textContainer = textContainer;
  }

  /**
   * Returns the stored root, the same instance held in assistantRootLayout.
   */
  @Override
  @NonNull
  public ConversationMessageAssistantView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the three-argument overload supplies container
   * layout params.
   */
  @NonNull
  public static ConversationMessageAssistantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it;
   * otherwise it may be null.
   */
  @NonNull
  public static ConversationMessageAssistantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root rather than parent;
    // attaching is done manually afterwards.
    View root = inflater.inflate(R.layout.conversation_message_assistant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMessageAssistantViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so on a break it names the child that failed.
    missingId: {
      // Unlike the child checks, this root cast comes first. A root of the wrong class therefore
      // throws ClassCastException before any lookup is tried.
      ConversationMessageAssistantView assistantRootLayout = (ConversationMessageAssistantView) rootView;
      id = R.id.conversation_icon;
      ContactIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.line_down;
      FrameLayout lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_up;
      FrameLayout lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_lines;
      LinearLayout messageLines = ViewBindings.findChildViewById(rootView, id);
      if (messageLines == null) {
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

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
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

      id = R.id.message_view;
      // Looked up as a plain View because it is wrapped in its own binding class rather than
      // stored directly.
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the message view lacks one of its
      // children, and that message names the inner id rather than message_view. It also casts the
      // view to ConversationMessageView. Later lookups here still search from rootView, so ids
      // that also appear inside the nested view, such as message_text or subject_text, can resolve
      // to whichever match findViewById reaches first.
      ConversationMessageViewBinding binding_messageView = ConversationMessageViewBinding.bind(messageView);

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

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Casts rootView again for the root field; the result is the same object as
      // assistantRootLayout.
      return new ConversationMessageAssistantViewBinding((ConversationMessageAssistantView) rootView,
          assistantRootLayout, conversationIcon, lineDown, lineUp, messageContent, messageLines,
          messageMetadata, messageSenderName, messageStatus, messageText, messageTimestamp,
          messageTitle, messageTitleLayout, binding_messageView, smsDeliveredBadge, subjectContainer,
          subjectLabel, subjectText, textContainer);
    }
    // Converts the failing id to a name of the form package:id/line_up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing child always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the compose message view layout, whose root is itself a ComposeMessageView, to typed
 * references: nineteen children looked up by ID, plus the root. The children include the attach,
 * send and subject controls, the text fields, indicators, the media picker container and a nested
 * attachment preview. inflate builds R.layout.compose_message_view and passes the root to bind,
 * which resolves the children in field order and hands them to the private constructor. The
 * attachment draft view is not exposed as a raw View but wrapped in its own
 * AttachmentPreviewBinding. If a required child is absent, bind throws a NullPointerException
 * naming the first missing ID instead of returning a partial binding.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.PlainTextEditText;
import com.android.messaging.ui.conversation.ComposeMessageView;
import com.android.messaging.ui.conversation.SimIconView;
import com.google.android.material.button.MaterialButton;

public final class ComposeMessageViewBinding implements ViewBinding {
  /**
   * Typed as ComposeMessageView rather than a plain ViewGroup, so getRoot gives callers the custom
   * view class directly. bind casts the root to this type and fails with ClassCastException if the
   * layout's root is anything else.
   */
  @NonNull
  private final ComposeMessageView rootView;

  @NonNull
  public final ImageButton attachCameraIcon;

  @NonNull
  public final ImageButton attachExpandButton;

  @NonNull
  public final ImageButton attachGalleryButton;

  @NonNull
  public final ImageButton attachMediaButton;

  /**
   * Built from the view found under R.id.attachment_draft_view, so callers work with the preview
   * through this binding rather than through a raw View.
   */
  @NonNull
  public final AttachmentPreviewBinding attachmentDraftView;

  @NonNull
  public final PlainTextEditText composeMessageText;

  @NonNull
  public final PlainTextEditText composeSubjectText;

  @NonNull
  public final ImageButton deleteSubjectButton;

  @NonNull
  public final MaterialButton disableAssistant;

  @NonNull
  public final LinearLayout mainInputContent;

  @NonNull
  public final FrameLayout mediapickerContainer;

  @NonNull
  public final TextView messageBodySize;

  /**
   * Same object as rootView; it is assigned by casting the root, so it adds no lookup and no
   * failure path.
   */
  @NonNull
  public final ComposeMessageView messageComposeViewContainer;

  @NonNull
  public final TextView mmsIndicator;

  @NonNull
  public final ProgressBar pbSend;

  @NonNull
  public final SimIconView selfSendIcon;

  @NonNull
  public final ImageButton sendAudioButton;

  @NonNull
  public final ImageButton sendMessageButton;

  @NonNull
  public final RelativeLayout subjectView;

  /**
   * Typed as plain View, so any view class under R.id.top_margin satisfies the lookup.
   */
  @NonNull
  public final View topMargin;

  private ComposeMessageViewBinding(@NonNull ComposeMessageView rootView,
      @NonNull ImageButton attachCameraIcon, @NonNull ImageButton attachExpandButton,
      @NonNull ImageButton attachGalleryButton, @NonNull ImageButton attachMediaButton,
      @NonNull AttachmentPreviewBinding attachmentDraftView,
      @NonNull PlainTextEditText composeMessageText,
      @NonNull PlainTextEditText composeSubjectText, @NonNull ImageButton deleteSubjectButton,
      @NonNull MaterialButton disableAssistant, @NonNull LinearLayout mainInputContent,
      @NonNull FrameLayout mediapickerContainer, @NonNull TextView messageBodySize,
      @NonNull ComposeMessageView messageComposeViewContainer, @NonNull TextView mmsIndicator,
      @NonNull ProgressBar pbSend, @NonNull SimIconView selfSendIcon,
      @NonNull ImageButton sendAudioButton, @NonNull ImageButton sendMessageButton,
      @NonNull RelativeLayout subjectView, @NonNull View topMargin) {
    this.rootView = rootView;
    this.attachCameraIcon = attachCameraIcon;
    this.attachExpandButton = attachExpandButton;
    this.attachGalleryButton = attachGalleryButton;
    this.attachMediaButton = attachMediaButton;
    this.attachmentDraftView = attachmentDraftView;
    this.composeMessageText = composeMessageText;
    this.composeSubjectText = composeSubjectText;
    this.deleteSubjectButton = deleteSubjectButton;
    this.disableAssistant = disableAssistant;
    this.mainInputContent = mainInputContent;
    this.mediapickerContainer = mediapickerContainer;
    this.messageBodySize = messageBodySize;
    this.messageComposeViewContainer = messageComposeViewContainer;
    this.mmsIndicator = mmsIndicator;
    this.pbSend = pbSend;
    this.selfSendIcon = selfSendIcon;
    this.sendAudioButton = sendAudioButton;
    this.sendMessageButton = sendMessageButton;
    this.subjectView = subjectView;
    this.topMargin = topMargin;
  }

  @NonNull
  @Override
  public ComposeMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to produce layout params for its type. Attaching, when requested,
    // is the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.compose_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeMessageViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Lookups run in field order and id always holds the ID of the most recent one, which is what
    // the message after the block reports. For example, if pb_send and subject_view are both
    // absent, only pb_send is named.
    missingId: {
      id = R.id.attach_camera_icon;
      ImageButton attachCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachCameraIcon == null) {
        break missingId;
      }

      id = R.id.attach_expand_button;
      ImageButton attachExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (attachExpandButton == null) {
        break missingId;
      }

      id = R.id.attach_gallery_button;
      ImageButton attachGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (attachGalleryButton == null) {
        break missingId;
      }

      id = R.id.attach_media_button;
      ImageButton attachMediaButton = ViewBindings.findChildViewById(rootView, id);
      if (attachMediaButton == null) {
        break missingId;
      }

      id = R.id.attachment_draft_view;
      // Fetched as a plain View, since it is only checked for presence and then handed whole to
      // AttachmentPreviewBinding.bind.
      View attachmentDraftView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDraftView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // out of this method and no later child is checked. The id variable is not updated for it,
      // so this method's own missing-view message never covers the nested children.
      AttachmentPreviewBinding binding_attachmentDraftView = AttachmentPreviewBinding.bind(attachmentDraftView);

      id = R.id.compose_message_text;
      PlainTextEditText composeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (composeMessageText == null) {
        break missingId;
      }

      id = R.id.compose_subject_text;
      PlainTextEditText composeSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (composeSubjectText == null) {
        break missingId;
      }

      id = R.id.delete_subject_button;
      ImageButton deleteSubjectButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSubjectButton == null) {
        break missingId;
      }

      id = R.id.disable_assistant;
      MaterialButton disableAssistant = ViewBindings.findChildViewById(rootView, id);
      if (disableAssistant == null) {
        break missingId;
      }

      id = R.id.main_input_content;
      LinearLayout mainInputContent = ViewBindings.findChildViewById(rootView, id);
      if (mainInputContent == null) {
        break missingId;
      }

      id = R.id.mediapicker_container;
      FrameLayout mediapickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediapickerContainer == null) {
        break missingId;
      }

      id = R.id.message_body_size;
      TextView messageBodySize = ViewBindings.findChildViewById(rootView, id);
      if (messageBodySize == null) {
        break missingId;
      }

      // The root fills this field directly. It sits in field order between messageBodySize and
      // mmsIndicator, and it never breaks out of the block.
      ComposeMessageView messageComposeViewContainer = (ComposeMessageView) rootView;

      id = R.id.mms_indicator;
      TextView mmsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mmsIndicator == null) {
        break missingId;
      }

      id = R.id.pb_send;
      ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
      if (pbSend == null) {
        break missingId;
      }

      id = R.id.self_send_icon;
      SimIconView selfSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (selfSendIcon == null) {
        break missingId;
      }

      id = R.id.send_audio_button;
      ImageButton sendAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (sendAudioButton == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      ImageButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.subject_view;
      RelativeLayout subjectView = ViewBindings.findChildViewById(rootView, id);
      if (subjectView == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The nested binding, not the raw draft view, goes into the constructor. The root is cast a
      // second time for rootView, so both root fields hold the same object.
      return new ComposeMessageViewBinding((ComposeMessageView) rootView, attachCameraIcon,
          attachExpandButton, attachGalleryButton, attachMediaButton, binding_attachmentDraftView,
          composeMessageText, composeSubjectText, deleteSubjectButton, disableAssistant,
          mainInputContent, mediapickerContainer, messageBodySize, messageComposeViewContainer,
          mmsIndicator, pbSend, selfSendIcon, sendAudioButton, sendMessageButton, subjectView,
          topMargin);
    }
    // getResourceName turns the integer into a package:type/entry name, such as one ending in
    // id/send_audio_button, before it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout for one audio attachment in a multi-attachment display. The FrameLayout root
 * doubles as audioAttachmentBackground, and an AudioAttachmentView is found beneath it by id. The
 * inflate overloads feed the inflated root to bind. bind either returns a binding holding both
 * references or throws an exception naming the missing child id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AudioAttachmentView;

public final class AttachmentMultipleAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same instance as rootView, because bind casts the root once for each of the two
   * fields.
   */
  @NonNull
  public final FrameLayout audioAttachmentBackground;

  @NonNull
  public final AudioAttachmentView audioAttachmentView;

  private AttachmentMultipleAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout audioAttachmentBackground,
      @NonNull AudioAttachmentView audioAttachmentView) {
    this.rootView = rootView;
    this.audioAttachmentBackground = audioAttachmentBackground;
    this.audioAttachmentView = audioAttachmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMultipleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMultipleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.attachment_multiple_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMultipleAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The background is the root itself, so this cast cannot reach the missing-id path. A
      // non-FrameLayout root throws ClassCastException before any lookup runs.
      FrameLayout audioAttachmentBackground = (FrameLayout) rootView;

      // This is the only real lookup. If it fails, the break leaves id set to
      // audio_attachment_view for the message below.
      id = R.id.audio_attachment_view;
      AudioAttachmentView audioAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (audioAttachmentView == null) {
        break missingId;
      }

      return new AttachmentMultipleAudioBinding((FrameLayout) rootView, audioAttachmentBackground,
          audioAttachmentView);
    }
    // The exception reports the resource name of the failed id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

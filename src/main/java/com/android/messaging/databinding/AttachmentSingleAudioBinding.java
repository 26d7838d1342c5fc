/*
 * Binds the layout for a single audio attachment. The FrameLayout root also serves as
 * audioAttachmentBackground, and an AudioAttachmentView is found below it by id. Both inflate
 * overloads send the inflated root to bind. bind returns a binding with these references, or
 * throws an exception naming the missing id if the audio view is absent.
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

public final class AttachmentSingleAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view itself rather than a child, since bind casts the root for this field as
   * well as for rootView.
   */
  @NonNull
  public final FrameLayout audioAttachmentBackground;

  @NonNull
  public final AudioAttachmentView audioAttachmentView;

  private AttachmentSingleAudioBinding(@NonNull FrameLayout rootView,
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
  public static AttachmentSingleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentSingleAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_single_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentSingleAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting the root can only throw ClassCastException, never the missing-id error, and it
      // happens before the child lookup.
      FrameLayout audioAttachmentBackground = (FrameLayout) rootView;

      // The only id lookup here. If it fails, the break carries audio_attachment_view to the throw
      // below.
      id = R.id.audio_attachment_view;
      AudioAttachmentView audioAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (audioAttachmentView == null) {
        break missingId;
      }

      return new AttachmentSingleAudioBinding((FrameLayout) rootView, audioAttachmentBackground,
          audioAttachmentView);
    }
    // Resolves the failed id to its resource name so the exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

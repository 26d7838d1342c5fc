/*
 * Gives typed access to a layout whose root is an AudioAttachmentView and which has no id-bound
 * children. inflate loads the layout and optionally adds it to a parent, and bind only checks for
 * null and casts the root.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.AudioAttachmentView;

public final class MessageAudioAttachmentBinding implements ViewBinding {
  @NonNull
  private final AudioAttachmentView rootView;

  private MessageAudioAttachmentBinding(@NonNull AudioAttachmentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AudioAttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAudioAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAudioAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attaching left false and added by hand, so the view passed to bind
    // is the attachment view itself.
    View root = inflater.inflate(R.layout.message_audio_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAudioAttachmentBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit null check is the only guard
    // before the cast. A root of any other type throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageAudioAttachmentBinding((AudioAttachmentView) rootView);
  }
}

/*
 * Gathers the audio player controls of the audio_attachment_view layout into one object. The
 * layout has no root of its own here: inflate requires a non-null parent, inflates the layout into
 * it, and binds against that parent, so getRoot returns the parent. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AudioAttachmentPlayPauseButton;
import com.android.messaging.ui.AudioPlaybackProgressBar;
import com.android.messaging.ui.mediapicker.PausableChronometer;

public final class AudioAttachmentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AudioAttachmentPlayPauseButton playPauseButton;

  @NonNull
  public final AudioPlaybackProgressBar progress;

  @NonNull
  public final PausableChronometer timer;

  private AudioAttachmentViewBinding(@NonNull View rootView, @NonNull ImageView pauseButton,
      @NonNull ImageView playButton, @NonNull AudioAttachmentPlayPauseButton playPauseButton,
      @NonNull AudioPlaybackProgressBar progress, @NonNull PausableChronometer timer) {
    this.rootView = rootView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.playPauseButton = playPauseButton;
    this.progress = progress;
    this.timer = timer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. bind then searches under parent
    // itself, which becomes the binding's root.
    inflater.inflate(R.layout.audio_attachment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioAttachmentViewBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break out of the labelled block it still holds
    // the ID that was not found.
    int id;
    missingId: {
      id = R.id.pause_button;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      AudioAttachmentPlayPauseButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.progress;
      AudioPlaybackProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.timer;
      PausableChronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new AudioAttachmentViewBinding(rootView, pauseButton, playButton, playPauseButton,
          progress, timer);
    }
    // Turns the numeric ID into its resource name for the error. For example, if play_button is
    // absent, lookups stop there and the message names play_button, even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mediapicker_audio_chooser layout, whose root is a custom AudioRecordView rather than a
 * standard layout, so getRoot returns that type. It exposes as typed fields the hint and
 * missing-permission texts, the enabled container, the record button and its image, a sound-level
 * display and a pausable chronometer. The inflate overloads create the tree and call bind. bind
 * resolves the seven children in declaration order and either returns a complete holder or throws
 * a NullPointerException naming the first absent id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.mediapicker.AudioRecordView;
import com.android.messaging.ui.mediapicker.PausableChronometer;
import com.android.messaging.ui.mediapicker.SoundLevels;

public final class MediapickerAudioChooserBinding implements ViewBinding {
  /**
   * Typed as AudioRecordView so callers reach that class's methods through getRoot without a cast;
   * bind performs the cast once.
   */
  @NonNull
  private final AudioRecordView rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout mediapickerEnabled;

  @NonNull
  public final TextView missingPermissionView;

  @NonNull
  public final FrameLayout recordButton;

  @NonNull
  public final ImageView recordButtonVisual;

  @NonNull
  public final SoundLevels soundLevels;

  @NonNull
  public final PausableChronometer timerText;

  private MediapickerAudioChooserBinding(@NonNull AudioRecordView rootView,
      @NonNull TextView hintText, @NonNull FrameLayout mediapickerEnabled,
      @NonNull TextView missingPermissionView, @NonNull FrameLayout recordButton,
      @NonNull ImageView recordButtonVisual, @NonNull SoundLevels soundLevels,
      @NonNull PausableChronometer timerText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.mediapickerEnabled = mediapickerEnabled;
    this.missingPermissionView = missingPermissionView;
    this.recordButton = recordButton;
    this.recordButtonVisual = recordButtonVisual;
    this.soundLevels = soundLevels;
    this.timerText = timerText;
  }

  /**
   * The override narrows the ViewBinding return type from View to AudioRecordView, which Java
   * allows through covariant return types.
   */
  @Override
  @NonNull
  public AudioRecordView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediapickerAudioChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is created detached, with no parent
    // to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediapickerAudioChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediapicker_audio_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerAudioChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // No view is cast before the lookups here, so all seven children are checked before the root's
    // type matters.
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.mediapicker_enabled;
      FrameLayout mediapickerEnabled = ViewBindings.findChildViewById(rootView, id);
      if (mediapickerEnabled == null) {
        break missingId;
      }

      id = R.id.missing_permission_view;
      TextView missingPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (missingPermissionView == null) {
        break missingId;
      }

      id = R.id.record_button;
      FrameLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_button_visual;
      ImageView recordButtonVisual = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonVisual == null) {
        break missingId;
      }

      // SoundLevels and PausableChronometer are custom view classes. The generic result of
      // findChildViewById is cast to them on assignment, so a view with this id but another class
      // fails with ClassCastException.
      id = R.id.sound_levels;
      SoundLevels soundLevels = ViewBindings.findChildViewById(rootView, id);
      if (soundLevels == null) {
        break missingId;
      }

      id = R.id.timer_text;
      PausableChronometer timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // A root that is not an AudioRecordView fails this cast with ClassCastException, and only
      // after all seven lookups have succeeded.
      return new MediapickerAudioChooserBinding((AudioRecordView) rootView, hintText,
          mediapickerEnabled, missingPermissionView, recordButton, recordButtonVisual, soundLevels,
          timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

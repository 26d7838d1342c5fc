/*
 * Holds typed references to every view of the camera chooser layout, so callers can reach them
 * without repeated lookups. Either inflate method inflates R.layout.mediapicker_camera_chooser and
 * passes the result to bind. bind looks up eighteen required child views by ID, stops at the first
 * one that is absent, and otherwise builds the binding through the private constructor. The root
 * must be a CameraMediaChooserView, because bind casts it and getRoot returns it with that type.
 * All fields are final and set once at construction, so the binding reflects the view tree as it
 * was when bound.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.mediapicker.CameraMediaChooserView;
import com.android.messaging.ui.mediapicker.HardwareCameraPreview;
import com.android.messaging.ui.mediapicker.camerafocus.RenderOverlay;

public final class MediapickerCameraChooserBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as
   * CameraMediaChooserView so callers need no cast.
   */
  @NonNull
  private final CameraMediaChooserView rootView;

  /**
   * Each public field below is a descendant of the root that bind found under the matching R.id.
   * None is null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final FrameLayout cameraButtonContainer;

  @NonNull
  public final ImageButton cameraCancelButton;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageButton cameraFullScreenButton;

  @NonNull
  public final HardwareCameraPreview cameraPreview;

  @NonNull
  public final View cameraShutterVisual;

  @NonNull
  public final ImageButton cameraSwapCameraButton;

  @NonNull
  public final ImageButton cameraSwapModeButton;

  @NonNull
  public final Chronometer cameraVideoCounter;

  @NonNull
  public final RenderOverlay focusVisual;

  @NonNull
  public final Button mediaDoneButton;

  @NonNull
  public final ImageView mediaPreview;

  @NonNull
  public final Button mediaRetryButton;

  @NonNull
  public final FrameLayout mediapickerEnabled;

  @NonNull
  public final TextView missingPermissionView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final FrameLayout retryContainer;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * arguments without further checks.
   */
  private MediapickerCameraChooserBinding(@NonNull CameraMediaChooserView rootView,
      @NonNull FrameLayout cameraButtonContainer, @NonNull ImageButton cameraCancelButton,
      @NonNull ImageButton cameraCaptureButton, @NonNull ImageButton cameraFullScreenButton,
      @NonNull HardwareCameraPreview cameraPreview, @NonNull View cameraShutterVisual,
      @NonNull ImageButton cameraSwapCameraButton, @NonNull ImageButton cameraSwapModeButton,
      @NonNull Chronometer cameraVideoCounter, @NonNull RenderOverlay focusVisual,
      @NonNull Button mediaDoneButton, @NonNull ImageView mediaPreview,
      @NonNull Button mediaRetryButton, @NonNull FrameLayout mediapickerEnabled,
      @NonNull TextView missingPermissionView, @NonNull ImageButton playButton,
      @NonNull FrameLayout retryContainer, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.cameraButtonContainer = cameraButtonContainer;
    this.cameraCancelButton = cameraCancelButton;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraFullScreenButton = cameraFullScreenButton;
    this.cameraPreview = cameraPreview;
    this.cameraShutterVisual = cameraShutterVisual;
    this.cameraSwapCameraButton = cameraSwapCameraButton;
    this.cameraSwapModeButton = cameraSwapModeButton;
    this.cameraVideoCounter = cameraVideoCounter;
    this.focusVisual = focusVisual;
    this.mediaDoneButton = mediaDoneButton;
    this.mediaPreview = mediaPreview;
    this.mediaRetryButton = mediaRetryButton;
    this.mediapickerEnabled = mediapickerEnabled;
    this.missingPermissionView = missingPermissionView;
    this.playButton = playButton;
    this.retryContainer = retryContainer;
    this.videoPreview = videoPreview;
  }

  /**
   * Returns the same view object that was passed to bind, which satisfies ViewBinding.
   */
  @Override
  @NonNull
  public CameraMediaChooserView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static MediapickerCameraChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to derive layout params, then attaches separately when asked. If
   * attachToParent is true and parent is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static MediapickerCameraChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root itself. With true, inflate would
    // return the parent instead, and bind would search for the IDs under the wrong view.
    View root = inflater.inflate(R.layout.mediapicker_camera_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediapickerCameraChooserBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the error path
    // below. Reaching the return inside means all eighteen views exist.
    missingId: {
      id = R.id.camera_button_container;
      // The generic result is cast to the declared type, so a view with this ID but of another
      // class throws ClassCastException instead of being treated as missing.
      FrameLayout cameraButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonContainer == null) {
        break missingId;
      }

      id = R.id.camera_cancel_button;
      ImageButton cameraCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCancelButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_fullScreen_button;
      ImageButton cameraFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraFullScreenButton == null) {
        break missingId;
      }

      // For example, if the first four lookups succeed but the layout lacks camera_preview, id is
      // R.id.camera_preview at the break and the exception names that ID. The later views are
      // never looked up.
      id = R.id.camera_preview;
      HardwareCameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_shutter_visual;
      View cameraShutterVisual = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutterVisual == null) {
        break missingId;
      }

      id = R.id.camera_swapCamera_button;
      ImageButton cameraSwapCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwapCameraButton == null) {
        break missingId;
      }

      id = R.id.camera_swap_mode_button;
      ImageButton cameraSwapModeButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwapModeButton == null) {
        break missingId;
      }

      id = R.id.camera_video_counter;
      Chronometer cameraVideoCounter = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoCounter == null) {
        break missingId;
      }

      id = R.id.focus_visual;
      RenderOverlay focusVisual = ViewBindings.findChildViewById(rootView, id);
      if (focusVisual == null) {
        break missingId;
      }

      id = R.id.media_done_button;
      Button mediaDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaDoneButton == null) {
        break missingId;
      }

      id = R.id.media_preview;
      ImageView mediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mediaPreview == null) {
        break missingId;
      }

      id = R.id.media_retry_button;
      Button mediaRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRetryButton == null) {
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

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.retry_container;
      FrameLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CameraMediaChooserView. Any other root type
      // throws ClassCastException here, even though every child was found.
      return new MediapickerCameraChooserBinding((CameraMediaChooserView) rootView,
          cameraButtonContainer, cameraCancelButton, cameraCaptureButton, cameraFullScreenButton,
          cameraPreview, cameraShutterVisual, cameraSwapCameraButton, cameraSwapModeButton,
          cameraVideoCounter, focusVisual, mediaDoneButton, mediaPreview, mediaRetryButton,
          mediapickerEnabled, missingPermissionView, playButton, retryContainer, videoPreview);
    }
    // Turns the numeric ID into its full resource name (package:type/entry), so the message
    // identifies the missing view. The failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorial_video_player_fragment layout: a LinearLayout root holding a cancel button, a
 * progress bar and a YouTube player view, each exposed as a final field. inflate builds the view
 * tree and passes it to bind, which looks up the three children by id in a fixed order and builds
 * the binding only when all of them are found. The first absent child stops the lookup, and its
 * resource name goes into a NullPointerException, so a binding never holds a null field.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class TutorialVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelPreview;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private TutorialVideoPlayerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelPreview, @NonNull ProgressBar pbLoading,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.btnCancelPreview = btnCancelPreview;
    this.pbLoading = pbLoading;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done explicitly below, after
    // inflation.
    View root = inflater.inflate(R.layout.tutorial_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both pb_loading and
      // youtube_player_view are absent, the search stops at pb_loading and that name is thrown.
      id = R.id.btn_cancel_preview;
      Button btnCancelPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPreview == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast, so a root of another type
      // fails with a ClassCastException.
      return new TutorialVideoPlayerFragmentBinding((LinearLayout) rootView, btnCancelPreview,
          pbLoading, youtubePlayerView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

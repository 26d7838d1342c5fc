/*
 * Binds the feed_item_gallery_1_photo layout, a ConstraintLayout root holding a thumbnail, delete
 * controls, a volume icon and an embedded play view. bind resolves each required child once, in a
 * fixed order, and wraps the play view in its own ViewPlayBigBinding so callers reach its children
 * through llPlay. The root is exposed twice, as getRoot and as rlImages. Any missing child stops
 * bind with a NullPointerException naming its ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FeedItemGallery1PhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final FrameLayout flClickArea;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final SimpleDraweeView ivThumbnail;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * Holds a nested binding built from the view found under ll_play, not that View itself.
   */
  @NonNull
  public final ViewPlayBigBinding llPlay;

  @NonNull
  public final ConstraintLayout rlImages;

  @NonNull
  public final ImageView volumeControl;

  private FeedItemGallery1PhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteButton, @NonNull FrameLayout flClickArea,
      @NonNull FrameLayout flThumbnail, @NonNull SimpleDraweeView ivThumbnail,
      @NonNull LinearLayout llDelete, @NonNull ViewPlayBigBinding llPlay,
      @NonNull ConstraintLayout rlImages, @NonNull ImageView volumeControl) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.flClickArea = flClickArea;
    this.flThumbnail = flThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.llDelete = llDelete;
    this.llPlay = llPlay;
    this.rlImages = rlImages;
    this.volumeControl = volumeControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemGallery1PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemGallery1PhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_item_gallery_1_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemGallery1PhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups go delete_button, fl_click_area, fl_thumbnail, iv_thumbnail, ll_delete, ll_play,
      // volume_control; the first absent one ends the block and is the only ID reported.
      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fl_click_area;
      FrameLayout flClickArea = ViewBindings.findChildViewById(rootView, id);
      if (flClickArea == null) {
        break missingId;
      }

      id = R.id.fl_thumbnail;
      FrameLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      SimpleDraweeView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_play;
      // Typed as a plain View because this class does not use its type; its children are bound by
      // ViewPlayBigBinding on the next line.
      View llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
        break missingId;
      }
      // Runs before volume_control is looked up, so the nested bind sees the play view even if
      // volume_control is later found missing.
      ViewPlayBigBinding binding_llPlay = ViewPlayBigBinding.bind(llPlay);

      // rlImages is the root itself, so it cannot be missing and the constructor receives the same
      // ConstraintLayout twice.
      ConstraintLayout rlImages = (ConstraintLayout) rootView;

      id = R.id.volume_control;
      ImageView volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout would already have thrown ClassCastException at the
      // rlImages cast.
      return new FeedItemGallery1PhotoBinding((ConstraintLayout) rootView, deleteButton,
          flClickArea, flThumbnail, ivThumbnail, llDelete, binding_llPlay, rlImages, volumeControl);
    }
    // id holds the last ID tried, so a missing volume_control, for example, is reported by its own
    // name and not by an earlier ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

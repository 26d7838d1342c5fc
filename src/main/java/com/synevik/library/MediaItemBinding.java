/*
 * Binds a media tile whose root is an HCRoundCornerLayout holding a preview image and a duration
 * label. inflate creates the tile from the layout resource, optionally adds it to the parent, then
 * calls bind. bind finds the duration text and the preview image by id and either returns both or
 * throws a NullPointerException with the first missing resource name.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.HCRoundCornerLayout;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  private final HCRoundCornerLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView previewImage;

  private MediaItemBinding(@NonNull HCRoundCornerLayout rootView,
      @NonNull TextView durationText, @NonNull AppCompatImageView previewImage) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public HCRoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null, as it
    // is used directly below.
    View root = inflater.inflate(R.layout.item_hc_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // The preview image is looked up by iv_photo, so a missing view is reported under that name,
      // not previewImage.
      id = R.id.iv_photo;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new MediaItemBinding((HCRoundCornerLayout) rootView, durationText, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

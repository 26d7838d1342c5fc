/*
 * Binds the gallery_grid_item_view layout, whose root is a GalleryGridItemView holding a
 * thumbnail, a checkbox, an icon and file name and type texts. Inflate creates the tree and passes
 * its root to bind. Bind checks all seven children by ID in a fixed order. It throws on the first
 * one that is missing and otherwise returns a binding whose fields point into that tree.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;
import com.android.messaging.ui.mediapicker.GalleryGridItemView;

public final class GalleryGridItemViewBinding implements ViewBinding {
  /**
   * Typed as the custom GalleryGridItemView, so getRoot gives callers that class directly, with no
   * cast.
   */
  @NonNull
  private final GalleryGridItemView rootView;

  @NonNull
  public final RelativeLayout additionalInfo;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout fileInfo;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final ImageView icon;

  /**
   * An AsyncImageView rather than a plain ImageView; bind assigns the lookup result to this type,
   * so the layout must declare that class under the thumbnail ID.
   */
  @NonNull
  public final AsyncImageView thumbnail;

  private GalleryGridItemViewBinding(@NonNull GalleryGridItemView rootView,
      @NonNull RelativeLayout additionalInfo, @NonNull CheckBox checkbox,
      @NonNull LinearLayout fileInfo, @NonNull TextView fileName, @NonNull TextView fileType,
      @NonNull ImageView icon, @NonNull AsyncImageView thumbnail) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.checkbox = checkbox;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
    this.fileType = fileType;
    this.icon = icon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public GalleryGridItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true, the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.gallery_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryGridItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order additional_info, checkbox, file_info, file_name, file_type, icon,
    // thumbnail, and break out at the first null with id still set to that view.
    missingId: {
      id = R.id.additional_info;
      RelativeLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.file_info;
      LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_type;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      // The ID is simply icon, and findChildViewById searches only descendants of rootView, so a
      // view with this ID elsewhere in the screen is never matched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AsyncImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a GalleryGridItemView; any other
      // type fails with ClassCastException, not the missing-view error.
      return new GalleryGridItemViewBinding((GalleryGridItemView) rootView, additionalInfo,
          checkbox, fileInfo, fileName, fileType, icon, thumbnail);
    }
    // Looks up the name of the ID that caused the break, for example the full resource name of
    // R.id.file_type if only that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

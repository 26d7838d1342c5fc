/*
 * Binds the user_item layout, whose root is a LinearLayout, to six typed fields. inflate builds
 * the layout, and bind fills the fields or throws a NullPointerException naming the first of five
 * child ids it cannot find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets it to the root itself, so content and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final TextView titleGroup;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDetails;

  private UserItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView ivCheck, @NonNull SimpleDraweeView profileImage,
      @NonNull TextView titleGroup, @NonNull TextView tvCheck, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.content = content;
    this.ivCheck = ivCheck;
    this.profileImage = profileImage;
    this.titleGroup = titleGroup;
    this.tvCheck = tvCheck;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the layout root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // when all five child ids exist.
    LinearLayout content = (LinearLayout) rootView;

    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Lookup is confined to this rootView, so the profile_image id shared with the user details
      // layout resolves to this item's own view.
      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.title_group;
      TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new UserItemBinding((LinearLayout) rootView, content, ivCheck, profileImage, titleGroup,
          tvCheck, tvDetails);
    }
    // Example: a missing tv_details is reported by a message ending in :id/tv_details, and only
    // the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vendor_profile_header layout, whose root is a LinearLayout, and exposes its 27 child
 * views as final fields. These are a share MaterialButton, three SimpleDraweeView images, a
 * RatingBar, and several LinearLayout, ImageView and TextView groups for email, phone, location,
 * categories, rating and link. One child is not stored as a plain view. It is handed to
 * ProfileSubscriptionStateLayoutBinding.bind, and the resulting nested binding is stored instead.
 * inflate builds the layout unattached, optionally adds it to parent, then calls bind. bind walks
 * the ids in a fixed order and builds the holder only after every lookup has succeeded. The first
 * missing id stops binding with a NullPointerException that names it.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.rey.material.widget.RelativeLayout;

public final class VendorProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShareMenuVendor;

  /**
   * A nested binding, not a view: callers reach the subscription section's views through this
   * object's own fields.
   */
  @NonNull
  public final ProfileSubscriptionStateLayoutBinding flVendorProfileSub;

  @NonNull
  public final SimpleDraweeView ivAvatarBackground;

  @NonNull
  public final ImageView ivBusinessEmail;

  @NonNull
  public final ImageView ivBusinessPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llBusinessEmail;

  @NonNull
  public final LinearLayout llBusinessPhone;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llVendorLink;

  @NonNull
  public final LinearLayout llViewLocation;

  @NonNull
  public final LinearLayout mainLinearlayoutTitle;

  @NonNull
  public final SimpleDraweeView profileImage;

  @NonNull
  public final SimpleDraweeView profileImage2;

  @NonNull
  public final LinearLayout rlAvatar;

  /**
   * This RelativeLayout is the one imported from com.rey.material.widget, not the android.widget
   * class, so the id in the layout must resolve to that widget type.
   */
  @NonNull
  public final RelativeLayout rlAvatarBackground;

  @NonNull
  public final TextView tvBusinessEmail;

  @NonNull
  public final TextView tvBusinessPhone;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * Although named like a text field, this holds a RatingBar, so it carries a rating value rather
   * than text.
   */
  @NonNull
  public final RatingBar tvRating;

  @NonNull
  public final TextView tvTotalRating;

  @NonNull
  public final TextView tvUserCategories;

  @NonNull
  public final TextView tvVendorLink;

  /**
   * Private, so instances come only from bind. The arguments follow the order bind passes them,
   * and adding a view means changing the field list, this signature and the call at the end of
   * bind together.
   */
  private VendorProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShareMenuVendor,
      @NonNull ProfileSubscriptionStateLayoutBinding flVendorProfileSub,
      @NonNull SimpleDraweeView ivAvatarBackground, @NonNull ImageView ivBusinessEmail,
      @NonNull ImageView ivBusinessPhone, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llBusinessEmail, @NonNull LinearLayout llBusinessPhone,
      @NonNull LinearLayout llCategories, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRating,
      @NonNull LinearLayout llVendorLink, @NonNull LinearLayout llViewLocation,
      @NonNull LinearLayout mainLinearlayoutTitle, @NonNull SimpleDraweeView profileImage,
      @NonNull SimpleDraweeView profileImage2, @NonNull LinearLayout rlAvatar,
      @NonNull RelativeLayout rlAvatarBackground, @NonNull TextView tvBusinessEmail,
      @NonNull TextView tvBusinessPhone, @NonNull TextView tvLocation,
      @NonNull TextView tvProfileTitle, @NonNull RatingBar tvRating,
      @NonNull TextView tvTotalRating, @NonNull TextView tvUserCategories,
      @NonNull TextView tvVendorLink) {
    this.rootView = rootView;
    this.btnShareMenuVendor = btnShareMenuVendor;
    this.flVendorProfileSub = flVendorProfileSub;
    this.ivAvatarBackground = ivAvatarBackground;
    this.ivBusinessEmail = ivBusinessEmail;
    this.ivBusinessPhone = ivBusinessPhone;
    this.ivLocation = ivLocation;
    this.llBusinessEmail = llBusinessEmail;
    this.llBusinessPhone = llBusinessPhone;
    this.llCategories = llCategories;
    this.llImages = llImages;
    this.llName = llName;
    this.llRating = llRating;
    this.llVendorLink = llVendorLink;
    this.llViewLocation = llViewLocation;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
    this.profileImage = profileImage;
    this.profileImage2 = profileImage2;
    this.rlAvatar = rlAvatar;
    this.rlAvatarBackground = rlAvatarBackground;
    this.tvBusinessEmail = tvBusinessEmail;
    this.tvBusinessPhone = tvBusinessPhone;
    this.tvLocation = tvLocation;
    this.tvProfileTitle = tvProfileTitle;
    this.tvRating = tvRating;
    this.tvTotalRating = tvTotalRating;
    this.tvUserCategories = tvUserCategories;
    this.tvVendorLink = tvVendorLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VendorProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so bind runs on a detached root as well. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.vendor_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VendorProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to that
    // view's resource, so control reaches the throw below and skips the constructor.
    missingId: {
      // The lookups run in declaration order. If both btn_share_menu_vendor and tvLocation were
      // absent, the error would name btn_share_menu_vendor, because it is checked first.
      id = R.id.btn_share_menu_vendor;
      MaterialButton btnShareMenuVendor = ViewBindings.findChildViewById(rootView, id);
      if (btnShareMenuVendor == null) {
        break missingId;
      }

      id = R.id.fl_vendor_profile_sub;
      // This child is found as a plain View because it is passed on to another binding class
      // rather than kept here directly.
      View flVendorProfileSub = ViewBindings.findChildViewById(rootView, id);
      if (flVendorProfileSub == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure it raises comes from that
      // class's own bind, which is outside this method's missing-id handling.
      ProfileSubscriptionStateLayoutBinding binding_flVendorProfileSub = ProfileSubscriptionStateLayoutBinding.bind(flVendorProfileSub);

      id = R.id.iv_avatar_background;
      SimpleDraweeView ivAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBackground == null) {
        break missingId;
      }

      id = R.id.ivBusinessEmail;
      ImageView ivBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessEmail == null) {
        break missingId;
      }

      id = R.id.ivBusinessPhone;
      ImageView ivBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessPhone == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llBusinessEmail;
      LinearLayout llBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessEmail == null) {
        break missingId;
      }

      id = R.id.llBusinessPhone;
      LinearLayout llBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPhone == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_vendor_link;
      LinearLayout llVendorLink = ViewBindings.findChildViewById(rootView, id);
      if (llVendorLink == null) {
        break missingId;
      }

      id = R.id.llViewLocation;
      LinearLayout llViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (llViewLocation == null) {
        break missingId;
      }

      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image2;
      SimpleDraweeView profileImage2 = ViewBindings.findChildViewById(rootView, id);
      if (profileImage2 == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      LinearLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // The target type is the imported third-party RelativeLayout. A view of another type with
      // this id would fail when the result is assigned.
      id = R.id.rl_avatar_background;
      RelativeLayout rlAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarBackground == null) {
        break missingId;
      }

      id = R.id.tvBusinessEmail;
      TextView tvBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessEmail == null) {
        break missingId;
      }

      id = R.id.tvBusinessPhone;
      TextView tvBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPhone == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      RatingBar tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_total_rating;
      TextView tvTotalRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRating == null) {
        break missingId;
      }

      id = R.id.tvUserCategories;
      TextView tvUserCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCategories == null) {
        break missingId;
      }

      id = R.id.tv_vendor_link;
      TextView tvVendorLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorLink == null) {
        break missingId;
      }

      // Unlike the other bindings, this one has no extra field aliasing the root. The root is cast
      // once here, which requires a LinearLayout root or throws ClassCastException.
      return new VendorProfileHeaderBinding((LinearLayout) rootView, btnShareMenuVendor,
          binding_flVendorProfileSub, ivAvatarBackground, ivBusinessEmail, ivBusinessPhone,
          ivLocation, llBusinessEmail, llBusinessPhone, llCategories, llImages, llName, llRating,
          llVendorLink, llViewLocation, mainLinearlayoutTitle, profileImage, profileImage2, rlAvatar,
          rlAvatarBackground, tvBusinessEmail, tvBusinessPhone, tvLocation, tvProfileTitle, tvRating,
          tvTotalRating, tvUserCategories, tvVendorLink);
    }
    // getResourceName turns the failing id into its resource name, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

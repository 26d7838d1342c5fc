/*
 * Binds the edit_user_collection_item_fragment layout, whose root is a CoordinatorLayout, to
 * fifteen typed final fields. Fourteen hold views found directly by id. For pb_loading, bind finds
 * the view and wraps it in a nested SimpleProgressDialogBinding, so callers reach it through that
 * binding's fields rather than a raw View. Both inflate overloads end in bind, which checks ids in
 * declaration order and throws naming the first one absent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;

public final class EditUserCollectionItemFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout. That type comes from the cast at the end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvDelete;

  @NonNull
  public final CardView cvPersonal;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final MaterialEditText etCaption;

  /**
   * Typed as SimpleDraweeView from the imported drawee library, so a plain ImageView under this id
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final SimpleDraweeView ivPictureBackground;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout lvName;

  /**
   * Holds the nested binding built in bind, not the view found under pb_loading.
   */
  @NonNull
  public final SimpleProgressDialogBinding pbLoading;

  @NonNull
  public final NestedScrollView profileScrollview;

  @NonNull
  public final TextView tvCaptionTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vFocusStub;

  /**
   * Only bind calls this, so every field arrives non-null from one tree. The nested pbLoading
   * binding is passed in already built.
   */
  private EditUserCollectionItemFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvDelete, @NonNull CardView cvPersonal, @NonNull CardView cvPhoto,
      @NonNull MaterialEditText etCaption, @NonNull SimpleDraweeView ivPictureBackground,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llPicture, @NonNull LinearLayout llShare,
      @NonNull LinearLayout lvName, @NonNull SimpleProgressDialogBinding pbLoading,
      @NonNull NestedScrollView profileScrollview, @NonNull TextView tvCaptionTitle,
      @NonNull TextView tvDelete, @NonNull TextView tvShare, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.cvDelete = cvDelete;
    this.cvPersonal = cvPersonal;
    this.cvPhoto = cvPhoto;
    this.etCaption = etCaption;
    this.ivPictureBackground = ivPictureBackground;
    this.llDelete = llDelete;
    this.llPicture = llPicture;
    this.llShare = llShare;
    this.lvName = lvName;
    this.pbLoading = pbLoading;
    this.profileScrollview = profileScrollview;
    this.tvCaptionTitle = tvCaptionTitle;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.vFocusStub = vFocusStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserCollectionItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserCollectionItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only. addView below runs on it when attachToParent is true,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.edit_user_collection_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserCollectionItemFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cvDelete;
      CardView cvDelete = ViewBindings.findChildViewById(rootView, id);
      if (cvDelete == null) {
        break missingId;
      }

      id = R.id.cvPersonal;
      CardView cvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (cvPersonal == null) {
        break missingId;
      }

      id = R.id.cvPhoto;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.et_caption;
      MaterialEditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.iv_picture_background;
      SimpleDraweeView ivPictureBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureBackground == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llPicture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.lvName;
      LinearLayout lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View. Typing what lies under it is left to
      // SimpleProgressDialogBinding.bind.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. Its
      // result, not the view, goes to the constructor.
      SimpleProgressDialogBinding binding_pbLoading = SimpleProgressDialogBinding.bind(pbLoading);

      // id is reassigned here, so any later missing view is reported by its own name and not as
      // pb_loading.
      id = R.id.profile_scrollview;
      NestedScrollView profileScrollview = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollview == null) {
        break missingId;
      }

      id = R.id.tv_caption_title;
      TextView tvCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTitle == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget with v_focus_stub satisfies the lookup.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after every lookup and the nested bind, so a different
      // root type fails only at this point.
      return new EditUserCollectionItemFragmentBinding((CoordinatorLayout) rootView, cvDelete,
          cvPersonal, cvPhoto, etCaption, ivPictureBackground, llDelete, llPicture, llShare, lvName,
          binding_pbLoading, profileScrollview, tvCaptionTitle, tvDelete, tvShare, vFocusStub);
    }
    // Converts the id left by the block into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown text names the absent id, for example one ending in id/tvShare if only that view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

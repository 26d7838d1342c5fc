/*
 * Holds typed references to the views of the group_detail_member_item layout, a FrameLayout root
 * with six required descendants. Callers get an instance from either inflate overload, which
 * builds the view tree and hands it to bind, or they call bind directly on a tree they already
 * have. bind resolves every child by id before it constructs the object, so a built instance never
 * holds a null view. A missing child ends bind with a NullPointerException that names the id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * bound views never change after construction.
 */
public final class GroupDetailMemberItemBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which narrows the return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout groupDetailMemberContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView memberDescription;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final SimpleDraweeView profileImage;

  private GroupDetailMemberItemBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteTv,
      @NonNull LinearLayout groupDetailMemberContent, @NonNull ImageView ivDelete,
      @NonNull TextView memberDescription, @NonNull TextView memberName,
      @NonNull SimpleDraweeView profileImage) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.groupDetailMemberContent = groupDetailMemberContent;
    this.ivDelete = ivDelete;
    this.memberDescription = memberDescription;
    this.memberName = memberName;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams for,
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attaching is
    // done by the explicit addView below, so when attachToParent is true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.group_detail_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailMemberItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves this labeled block while id still holds the id of the lookup that failed; for
    // example, if delete_tv is found but group_detail_member_content is not, id is
    // group_detail_member_content when the code after the block runs.
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.group_detail_member_content;
      LinearLayout groupDetailMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailMemberContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.member_description;
      TextView memberDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberDescription == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      SimpleDraweeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed, and the cast throws ClassCastException
      // if the view given to bind is not a FrameLayout.
      return new GroupDetailMemberItemBinding((FrameLayout) rootView, deleteTv,
          groupDetailMemberContent, ivDelete, memberDescription, memberName, profileImage);
    }
    // The numeric id is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

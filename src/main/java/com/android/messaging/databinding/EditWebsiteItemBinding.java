/*
 * Binds the edit_website_item layout: a FrameLayout root holding an edit field, a delete icon and
 * two LinearLayout containers. Inflation always goes through bind, which finds each child once and
 * builds a holder whose final fields are read in place of repeated lookups. Every child is
 * required; if any is absent, bind throws instead of returning a partial binding.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class EditWebsiteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialEditText etWebsite;

  @NonNull
  public final LinearLayout groupDetailMemberContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEtWebsite;

  private EditWebsiteItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText etWebsite, @NonNull LinearLayout groupDetailMemberContent,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llEtWebsite) {
    this.rootView = rootView;
    this.etWebsite = etWebsite;
    this.groupDetailMemberContent = groupDetailMemberContent;
    this.ivDelete = ivDelete;
    this.llEtWebsite = llEtWebsite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWebsiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWebsiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_website_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the root is then added as the parent's last
      // child, after inflation with attachToRoot false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWebsiteItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the order et_website, group_detail_member_content, iv_delete,
      // ll_et_website, and the first one that is absent ends the block, so only that ID is
      // reported even when later ones are missing too.
      id = R.id.et_website;
      MaterialEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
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

      id = R.id.ll_et_website;
      LinearLayout llEtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llEtWebsite == null) {
        break missingId;
      }

      return new EditWebsiteItemBinding((FrameLayout) rootView, etWebsite,
          groupDetailMemberContent, ivDelete, llEtWebsite);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

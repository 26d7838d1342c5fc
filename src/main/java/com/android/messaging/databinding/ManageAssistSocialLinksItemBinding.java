/*
 * Binds the views of the manage_assist_social_links_item layout to typed fields. The inflate
 * methods inflate detached, add the root to a parent if asked, and then call bind. bind casts the
 * root into content and then looks up iv_check, iv_reorder, ll_check and tv_caption in that order.
 * It throws a NullPointerException naming the first id that is not found, so the private
 * constructor runs only with every child present.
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

public final class ManageAssistSocialLinksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It is taken from the cast of the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivReorder;

  /**
   * Declared as plain View here, so the view with id ll_check may be any view class.
   */
  @NonNull
  public final View llCheck;

  @NonNull
  public final TextView tvCaption;

  private ManageAssistSocialLinksItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivCheck, @NonNull ImageView ivReorder,
      @NonNull View llCheck, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.content = content;
    this.ivCheck = ivCheck;
    this.ivReorder = ivReorder;
    this.llCheck = llCheck;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAssistSocialLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageAssistSocialLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned for bind to cast. Attaching below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.manage_assist_social_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAssistSocialLinksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    // before any id is checked. After that, id tracks each lookup. If iv_check is found but
    // iv_reorder is not, the error names iv_reorder.
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.ll_check;
      View llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ManageAssistSocialLinksItemBinding((LinearLayout) rootView, content, ivCheck,
          ivReorder, llCheck, tvCaption);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

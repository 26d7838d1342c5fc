/*
 * Binds the base_items_list_header layout, whose LinearLayout root also serves as the content
 * field, to its header marker, starred icon, sort-by container and two text views. The static
 * inflate methods inflate the layout unattached, add it to parent only when asked, and delegate to
 * bind. bind takes the root as content first, then looks up the remaining children by ID and
 * throws NullPointerException with the resource name of the first one it fails to find.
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

public final class BaseItemsListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View headerDetect;

  @NonNull
  public final ImageView ivStarred;

  @NonNull
  public final LinearLayout llSortBy;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvText;

  private BaseItemsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull View headerDetect, @NonNull ImageView ivStarred,
      @NonNull LinearLayout llSortBy, @NonNull TextView tvSortBy, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.content = content;
    this.headerDetect = headerDetect;
    this.ivStarred = ivStarred;
    this.llSortBy = llSortBy;
    this.tvSortBy = tvSortBy;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the header's own root and not the parent, which bind requires.
    // The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.base_items_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemsListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root, so it is cast before any lookup. A root of the wrong type throws
      // ClassCastException here, before any ID is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.header_detect;
      View headerDetect = ViewBindings.findChildViewById(rootView, id);
      if (headerDetect == null) {
        break missingId;
      }

      id = R.id.iv_starred;
      ImageView ivStarred = ViewBindings.findChildViewById(rootView, id);
      if (ivStarred == null) {
        break missingId;
      }

      id = R.id.llSortBy;
      LinearLayout llSortBy = ViewBindings.findChildViewById(rootView, id);
      if (llSortBy == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new BaseItemsListHeaderBinding((LinearLayout) rootView, content, headerDetect,
          ivStarred, llSortBy, tvSortBy, tvText);
    }
    // For example, if iv_starred is absent, header_detect was found, id holds R.id.iv_starred, and
    // the message names iv_starred, with the later lookups skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

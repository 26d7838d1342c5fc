/*
 * Exposes the views of a picker layout rooted in a ConstraintLayout: two lists, a placeholder, a
 * title, and the root itself as contentLayout. inflate creates the tree from the layout resource
 * and hands the root to bind. bind looks up each child by id and either returns a complete binding
 * or throws a NullPointerException naming the first id not found.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class BottomMediaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final HcPlaceholderView mediaPlaceholder;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView title;

  private BottomMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull HcPlaceholderView mediaPlaceholder,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView menuList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.mediaPlaceholder = mediaPlaceholder;
    this.contentLayout = contentLayout;
    this.menuList = menuList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it by hand afterwards, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hc_bottom_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMediaPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.media_placeholder;
      HcPlaceholderView mediaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlaceholder == null) {
        break missingId;
      }

      // contentLayout is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches below the view it is given and never returns that view. As a
      // result, getRoot() and contentLayout are the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // A lookup failure at any step skips the remaining ones. For example, if menu_list is
      // missing, title is never searched for and the error names menu_list.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomMediaPickerBinding((ConstraintLayout) rootView, mediaList, mediaPlaceholder,
          contentLayout, menuList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

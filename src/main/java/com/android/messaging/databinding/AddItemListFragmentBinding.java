/*
 * Binds a list screen layout with a FrameLayout root. The root holds an empty-state text, a
 * horizontal RecyclerView and divider, a parent container of lists, a main RecyclerView and an
 * included loading view. bind resolves six ids in a fixed order. For the loading view it finds the
 * included root and passes it to SimpleProgressDialogBinding.bind, so callers reach it through
 * pbLoading. inflate only builds the tree and delegates to bind.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AddItemListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final RecyclerView horizontalRvList;

  @NonNull
  public final LinearLayout llParentLists;

  /**
   * A nested binding rather than a view; it wraps the view found under pb_loading.
   */
  @NonNull
  public final SimpleProgressDialogBinding pbLoading;

  @NonNull
  public final RecyclerView rvList;

  private AddItemListFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull View horizontalDivider, @NonNull RecyclerView horizontalRvList,
      @NonNull LinearLayout llParentLists, @NonNull SimpleProgressDialogBinding pbLoading,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.horizontalDivider = horizontalDivider;
    this.horizontalRvList = horizontalRvList;
    this.llParentLists = llParentLists;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. The optional parent supplies layout params and is added to below, so bind
    // works on this layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.add_item_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_rvList;
      RecyclerView horizontalRvList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRvList == null) {
        break missingId;
      }

      id = R.id.ll_parent_lists;
      LinearLayout llParentLists = ViewBindings.findChildViewById(rootView, id);
      if (llParentLists == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // here reports pb_loading itself as missing before its nested binding is built.
      View pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      SimpleProgressDialogBinding binding_pbLoading = SimpleProgressDialogBinding.bind(pbLoading);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new AddItemListFragmentBinding((FrameLayout) rootView, emptyText, horizontalDivider,
          horizontalRvList, llParentLists, binding_pbLoading, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the base_items_list_fragment layout, whose FrameLayout root
 * holds an action button, an empty-state text and a titled list container. inflate produces the
 * detached layout root, attaches it to parent only on request, and hands it to bind. bind resolves
 * each child by ID in declaration order, treats the root itself as mainLayout, and throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class BaseItemsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMainAction;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListTitle;

  private BaseItemsListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnMainAction, @NonNull TextView emptyText,
      @NonNull LinearLayout llList, @NonNull FrameLayout mainLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.btnMainAction = btnMainAction;
    this.emptyText = emptyText;
    this.llList = llList;
    this.mainLayout = mainLayout;
    this.rvList = rvList;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind receives the
    // layout root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.base_items_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemsListFragmentBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_main_action;
      MaterialButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is taken by cast between the llList and rvList
      // lookups. A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-ID message.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      return new BaseItemsListFragmentBinding((FrameLayout) rootView, btnMainAction, emptyText,
          llList, mainLayout, rvList, tvListTitle);
    }
    // For example, if rvList is absent, btnMainAction, emptyText and llList have already been
    // found, id was last set to R.id.rvList, and the message names rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

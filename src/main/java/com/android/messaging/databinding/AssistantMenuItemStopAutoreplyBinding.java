/*
 * Holds typed references to the stop-autoreply menu item layout: a check image, a menu image, a
 * menu label, and the LinearLayout root, also exposed as llStopAutoreply. inflate builds the
 * layout and calls bind. bind looks up the three children in order and throws naming the first
 * missing ID.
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

public final class AssistantMenuItemStopAutoreplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStopAutoreplyCheck;

  @NonNull
  public final ImageView ivStopAutoreplyMenu;

  /**
   * This is the same view as the root; bind casts rootView into it instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llStopAutoreply;

  @NonNull
  public final TextView tvStopAutoreplyMenu;

  private AssistantMenuItemStopAutoreplyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStopAutoreplyCheck, @NonNull ImageView ivStopAutoreplyMenu,
      @NonNull LinearLayout llStopAutoreply, @NonNull TextView tvStopAutoreplyMenu) {
    this.rootView = rootView;
    this.ivStopAutoreplyCheck = ivStopAutoreplyCheck;
    this.ivStopAutoreplyMenu = ivStopAutoreplyMenu;
    this.llStopAutoreply = llStopAutoreply;
    this.tvStopAutoreplyMenu = tvStopAutoreplyMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantMenuItemStopAutoreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMenuItemStopAutoreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching,
    // if requested, is done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.assistant_menu_item_stop_autoreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMenuItemStopAutoreplyBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_stop_autoreply_check;
      // The check image is looked up first, so if it is absent, its ID is reported even when other
      // children are also missing.
      ImageView ivStopAutoreplyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAutoreplyCheck == null) {
        break missingId;
      }

      id = R.id.iv_stop_autoreply_menu;
      ImageView ivStopAutoreplyMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivStopAutoreplyMenu == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after both images are found.
      LinearLayout llStopAutoreply = (LinearLayout) rootView;

      id = R.id.tv_stop_autoreply_menu;
      TextView tvStopAutoreplyMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvStopAutoreplyMenu == null) {
        break missingId;
      }

      return new AssistantMenuItemStopAutoreplyBinding((LinearLayout) rootView, ivStopAutoreplyCheck,
          ivStopAutoreplyMenu, llStopAutoreply, tvStopAutoreplyMenu);
    }
    // If tv_stop_autoreply_menu is the only absent child, id was last set to it, and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

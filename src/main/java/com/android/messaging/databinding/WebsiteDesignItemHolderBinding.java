/*
 * Binds one website design list item. The item has the root LinearLayout (also exposed as
 * content), a SimpleDraweeView theme image, three thumbnail ImageViews and a FrameLayout
 * container. inflate creates the item from its layout and hands the root to bind. bind looks up
 * the five children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first one absent.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class WebsiteDesignItemHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SimpleDraweeView ivTheme;

  @NonNull
  public final ImageView ivThumb1;

  @NonNull
  public final ImageView ivThumb2;

  @NonNull
  public final ImageView ivThumb3;

  @NonNull
  public final FrameLayout themeMainLayout;

  private WebsiteDesignItemHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull SimpleDraweeView ivTheme,
      @NonNull ImageView ivThumb1, @NonNull ImageView ivThumb2, @NonNull ImageView ivThumb3,
      @NonNull FrameLayout themeMainLayout) {
    this.rootView = rootView;
    this.content = content;
    this.ivTheme = ivTheme;
    this.ivThumb1 = ivThumb1;
    this.ivThumb2 = ivThumb2;
    this.ivThumb3 = ivThumb3;
    this.themeMainLayout = themeMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebsiteDesignItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebsiteDesignItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while the inflater
    // returns the item root itself, which bind requires.
    View root = inflater.inflate(R.layout.website_design_item_holder, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebsiteDesignItemHolderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failure path below reports the exact id that was not
    // found.
    int id;
    missingId: {
      // content is the root itself, so it needs no lookup and has no missing case.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_theme;
      // Lookups run in this order, and only the first missing view is reported. For example, with
      // iv_theme and iv_thumb2 both absent, the message names iv_theme and the thumbnails are
      // never searched.
      SimpleDraweeView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_thumb1;
      ImageView ivThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb1 == null) {
        break missingId;
      }

      id = R.id.iv_thumb2;
      ImageView ivThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb3;
      ImageView ivThumb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb3 == null) {
        break missingId;
      }

      id = R.id.theme_main_layout;
      FrameLayout themeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeMainLayout == null) {
        break missingId;
      }

      return new WebsiteDesignItemHolderBinding((LinearLayout) rootView, content, ivTheme,
          ivThumb1, ivThumb2, ivThumb3, themeMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

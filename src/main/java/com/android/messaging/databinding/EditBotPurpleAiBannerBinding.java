/*
 * Binds the edit_bot_purple_ai_banner layout, a LinearLayout root with a banner ImageView and a
 * banner TextView. llBannerContent is that same root, so getRoot and the field return one object.
 * Both inflate overloads end in bind, which is the only way to obtain an instance.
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

public final class EditBotPurpleAiBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerIcon;

  /**
   * Alias of rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llBannerContent;

  @NonNull
  public final TextView tvBannerText;

  private EditBotPurpleAiBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerIcon, @NonNull LinearLayout llBannerContent,
      @NonNull TextView tvBannerText) {
    this.rootView = rootView;
    this.ivBannerIcon = ivBannerIcon;
    this.llBannerContent = llBannerContent;
    this.tvBannerText = tvBannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBotPurpleAiBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBotPurpleAiBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.edit_bot_purple_ai_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBotPurpleAiBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Only iv_banner_icon and tv_banner_text are looked up; the root cast between them cannot
    // report a missing id.
    missingId: {
      id = R.id.iv_banner_icon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      // The banner content id is on the root view, so the root is cast rather than searched. A
      // root that is not a LinearLayout throws ClassCastException here, after the icon lookup but
      // before the text lookup.
      LinearLayout llBannerContent = (LinearLayout) rootView;

      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      return new EditBotPurpleAiBannerBinding((LinearLayout) rootView, ivBannerIcon,
          llBannerContent, tvBannerText);
    }
    // Converts the missing view's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

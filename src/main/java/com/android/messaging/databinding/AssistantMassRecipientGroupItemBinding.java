/*
 * Holds typed references to the recipient group item layout's views: name and count texts, a
 * learn-more image, an icon frame, nested name and content containers, and a separator. Either
 * inflate overload reaches the three-argument one, which inflates the layout and then calls bind.
 * bind resolves seven children in a fixed order and builds the holder, or throws naming the first
 * ID it could not find. The LinearLayout root also serves as content.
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

public final class AssistantMassRecipientGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, set by casting it in bind; no child lookup backs it.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivLearnMore;

  @NonNull
  public final LinearLayout llContentTop;

  /**
   * This is a FrameLayout. A view with the ll_icon ID of an unrelated class fails with
   * ClassCastException at its assignment in bind, rather than being reported as missing.
   */
  @NonNull
  public final FrameLayout llIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final View llSeparator;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private AssistantMassRecipientGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivLearnMore,
      @NonNull LinearLayout llContentTop, @NonNull FrameLayout llIcon,
      @NonNull LinearLayout llName, @NonNull View llSeparator, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.ivLearnMore = ivLearnMore;
    this.llContentTop = llContentTop;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llSeparator = llSeparator;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantMassRecipientGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMassRecipientGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.assistant_mass_recipient_group_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMassRecipientGroupItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_learn_more;
      ImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      FrameLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_separator;
      View llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      // tv_count is checked before tv_name, so if both are absent only tv_count is named.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AssistantMassRecipientGroupItemBinding((LinearLayout) rootView, content,
          ivLearnMore, llContentTop, llIcon, llName, llSeparator, tvCount, tvName);
    }
    // Runs only after a break, when id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

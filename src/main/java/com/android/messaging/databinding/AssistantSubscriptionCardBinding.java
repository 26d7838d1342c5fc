/*
 * Gives typed access to the views of the assistant_subscription_card layout, whose root is a
 * CardView. Either inflate overload creates the layout and hands its root to bind, which looks up
 * five required children in field order. It constructs the binding only when each one is found,
 * and otherwise throws a NullPointerException naming the first id that was not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up by R.id.llClickArea, the one camel-case id in this layout; renaming it in the layout
   * alone would make bind fail.
   */
  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final LinearLayout llCollapsed;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private AssistantSubscriptionCardBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llClickArea, @NonNull LinearLayout llCollapsed,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llClickArea = llClickArea;
    this.llCollapsed = llCollapsed;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the card itself; addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.assistant_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantSubscriptionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llClickArea;
      LinearLayout llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.ll_collapsed;
      LinearLayout llCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (llCollapsed == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after all five children resolve; a root of any type other than
      // CardView then raises ClassCastException.
      return new AssistantSubscriptionCardBinding((CardView) rootView, ivIcon, llClickArea,
          llCollapsed, tvSubtitle, tvTitle);
    }
    // Reached only by a break, with id set to the failing lookup; a layout lacking tv_subtitle,
    // for example, yields a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

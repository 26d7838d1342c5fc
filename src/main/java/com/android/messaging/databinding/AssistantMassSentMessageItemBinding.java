/*
 * Holds typed references to the sent message item layout: icon, learn-more and more images, an
 * icon frame, name, details and timestamp texts, name and content containers, and a separator.
 * Callers reach bind through inflate or by passing an existing view. bind resolves ten children in
 * order under a LinearLayout root and returns the holder only when every one is present; otherwise
 * it throws naming the first missing ID. The root is also stored as content, so getRoot() and
 * content are the same view.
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

public final class AssistantMassSentMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLearnMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final FrameLayout llIcon;

  @NonNull
  public final LinearLayout llName;

  /**
   * Typed as a plain View, so any view class with the ll_separator ID passes bind.
   */
  @NonNull
  public final View llSeparator;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimestamp;

  private AssistantMassSentMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivIcon, @NonNull ImageView ivLearnMore,
      @NonNull ImageView ivMore, @NonNull LinearLayout llContentTop, @NonNull FrameLayout llIcon,
      @NonNull LinearLayout llName, @NonNull View llSeparator, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvTimestamp) {
    // Each field is final and assigned only here, so a holder's references never change after bind
    // returns it.
    this.rootView = rootView;
    this.content = content;
    this.ivIcon = ivIcon;
    this.ivLearnMore = ivLearnMore;
    this.ivMore = ivMore;
    this.llContentTop = llContentTop;
    this.llIcon = llIcon;
    this.llName = llName;
    this.llSeparator = llSeparator;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantMassSentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached view whose root gets no layout
    // params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMassSentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. The
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.assistant_mass_sent_message_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMassSentMessageItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view exception.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_learn_more;
      ImageView ivLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      return new AssistantMassSentMessageItemBinding((LinearLayout) rootView, content, ivIcon,
          ivLearnMore, ivMore, llContentTop, llIcon, llName, llSeparator, tvDetails, tvName,
          tvTimestamp);
    }
    // For example, a layout with every child except tv_details stops at that lookup. id then holds
    // R.id.tv_details, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

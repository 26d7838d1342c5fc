/*
 * Holds typed references to the views of the mass messaging item layout: three action buttons,
 * three images, name and last-interaction texts, nested containers and a separator. inflate builds
 * the layout and passes its root to bind. bind fetches each child by ID in a fixed order and
 * either returns a holder with every reference set or throws naming the first ID not found. The
 * LinearLayout root also serves as the content field, so the layout's root must stay a
 * LinearLayout for bind's casts to succeed.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class AssistantMassMessagingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Not a separate child: bind assigns the root view here, so content and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLearnMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView lastInteraction;

  @NonNull
  public final RelativeLayout llActions;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final LinearLayout llName;

  /**
   * Typed as a plain View, so any view class carrying the ll_separator ID satisfies bind.
   */
  @NonNull
  public final View llSeparator;

  @NonNull
  public final TextView tvName;

  private AssistantMassMessagingItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnPreview,
      @NonNull MaterialButton btnSend, @NonNull LinearLayout content, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLearnMore, @NonNull ImageView ivMore, @NonNull TextView lastInteraction,
      @NonNull RelativeLayout llActions, @NonNull LinearLayout llContentTop,
      @NonNull LinearLayout llName, @NonNull View llSeparator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.content = content;
    this.ivIcon = ivIcon;
    this.ivLearnMore = ivLearnMore;
    this.ivMore = ivMore;
    this.lastInteraction = lastInteraction;
    this.llActions = llActions;
    this.llContentTop = llContentTop;
    this.llName = llName;
    this.llSeparator = llSeparator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantMassMessagingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMassMessagingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent, which is what bind needs. The parent only supplies layout params, and attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.assistant_mass_messaging_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMassMessagingItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one stops the rest. Only one absent ID
      // is reported per call, even when several are missing.
      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, after the three button lookups have already succeeded.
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

      id = R.id.last_interaction;
      TextView lastInteraction = ViewBindings.findChildViewById(rootView, id);
      if (lastInteraction == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      RelativeLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root is passed twice, as rootView
      // and as content.
      return new AssistantMassMessagingItemBinding((LinearLayout) rootView, btnEdit, btnPreview,
          btnSend, content, ivIcon, ivLearnMore, ivMore, lastInteraction, llActions, llContentTop,
          llName, llSeparator, tvName);
    }
    // getResourceName gives the full package:type/entry name for the ID held in id. For example, a
    // layout that has the earlier children but lacks iv_more reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

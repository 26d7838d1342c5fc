/*
 * Exposes the views of one recommended-vendor list item as typed fields. The root LinearLayout is
 * also published as content. bind looks up nine child ids in a fixed order; the first one that
 * cannot be found ends the search and causes an exception naming that id. Instances come only from
 * inflate, which always delegates to bind, or from bind directly, and the fields never change
 * afterwards.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantRecommendedVendorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so content and getRoot() always point at one view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final LinearLayout llContentTop;

  /**
   * Typed as a framework Button, so the layout's view with id send must be a Button or a subclass
   * for the lookup's assignment to work.
   */
  @NonNull
  public final Button send;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecSent;

  @NonNull
  public final TextView tvTimestamp;

  private AssistantRecommendedVendorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDelete, @NonNull ImageView ivReorder,
      @NonNull LinearLayout llContentTop, @NonNull Button send, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRecSent,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.content = content;
    this.ivDelete = ivDelete;
    this.ivReorder = ivReorder;
    this.llContentTop = llContentTop;
    this.send = send;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecSent = tvRecSent;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantRecommendedVendorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantRecommendedVendorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; with attachToParent true the root is added via
    // addView and the parent must not be null.
    View root = inflater.inflate(R.layout.assistant_recommended_vendor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantRecommendedVendorItemBinding bind(@NonNull View rootView) {
    // Records the id under lookup so a failure can be reported by name after the block.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a non-LinearLayout root fails here with a
      // ClassCastException rather than with the missing-view message.
      LinearLayout content = (LinearLayout) rootView;

      // Lookups run in this order through tv_timestamp, and the first id with no match breaks out
      // of the block.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rec_sent;
      TextView tvRecSent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecSent == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so no field is null.
      return new AssistantRecommendedVendorItemBinding((LinearLayout) rootView, content, ivDelete,
          ivReorder, llContentTop, send, tvDetails, tvName, tvPhone, tvRecSent, tvTimestamp);
    }
    // Turns the numeric id into its resource name, e.g. ending in id/tv_rec_sent when that lookup
    // was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

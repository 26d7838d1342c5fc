/*
 * Keeps typed references to the selected contact item layout: a contact icon view, plain icon and
 * remove images, an icon frame, name, details and timestamp texts, and name and content
 * containers. inflate builds the layout, adds it to a parent if asked, and calls bind. bind finds
 * nine children in a fixed order under a LinearLayout root and either returns a filled holder or
 * throws naming the first ID not found. The root also serves as content.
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
import com.android.messaging.ui.ContactIconView;

public final class AssistantMassSelectedContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * A ContactIconView from the app's ui package. The iv_c_icon child must be that class or a
   * subclass for its assignment in bind to succeed.
   */
  @NonNull
  public final ContactIconView ivCIcon;

  /**
   * This is separate from ivCIcon. Both iv_icon and iv_c_icon are required, so a layout lacking
   * either makes bind throw.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final FrameLayout llIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimestamp;

  private AssistantMassSelectedContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ContactIconView ivCIcon, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llContentTop,
      @NonNull FrameLayout llIcon, @NonNull LinearLayout llName, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.content = content;
    this.ivCIcon = ivCIcon;
    this.ivIcon = ivIcon;
    this.ivRemove = ivRemove;
    this.llContentTop = llContentTop;
    this.llIcon = llIcon;
    this.llName = llName;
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
  public static AssistantMassSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantMassSelectedContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root. Passing
    // it to bind keeps getRoot() pointing at the item rather than at the parent.
    View root = inflater.inflate(R.layout.assistant_mass_selected_contact_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantMassSelectedContactItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID so it can be reported.
    int id;
    missingId: {
      // The root is cast first, and every later lookup searches beneath this same root.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_c_icon;
      ContactIconView ivCIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      // All nine lookups succeeded. The root is passed twice, as rootView and as content.
      return new AssistantMassSelectedContactItemBinding((LinearLayout) rootView, content, ivCIcon,
          ivIcon, ivRemove, llContentTop, llIcon, llName, tvDetails, tvName, tvTimestamp);
    }
    // tv_timestamp is the last lookup, so it is reported only when all eight earlier children were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

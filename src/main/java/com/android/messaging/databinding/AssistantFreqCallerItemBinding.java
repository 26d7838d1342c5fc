/*
 * Wraps one assistant_freq_caller_item layout, a LinearLayout holding an autoreply button, a top
 * content group, and name and phone texts. inflate builds the tree, and bind collects those views
 * into final fields, throwing with the resource name of the first id it cannot find. The root is
 * stored twice, as rootView and as content.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantFreqCallerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button autoreply;

  /**
   * The root itself, taken by cast in bind, so changes made through content affect the view
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout llContentTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private AssistantFreqCallerItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button autoreply, @NonNull LinearLayout content,
      @NonNull LinearLayout llContentTop, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.autoreply = autoreply;
    this.content = content;
    this.llContentTop = llContentTop;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantFreqCallerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantFreqCallerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's own top view comes back for bind; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.assistant_freq_caller_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantFreqCallerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.autoreply;
      Button autoreply = ViewBindings.findChildViewById(rootView, id);
      if (autoreply == null) {
        break missingId;
      }

      // Taken from the root without an id check; a root that is not a LinearLayout throws
      // ClassCastException here, after the autoreply lookup has already succeeded.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.ll_content_top;
      LinearLayout llContentTop = ViewBindings.findChildViewById(rootView, id);
      if (llContentTop == null) {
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

      return new AssistantFreqCallerItemBinding((LinearLayout) rootView, autoreply, content,
          llContentTop, tvName, tvPhone);
    }
    // For example, a row without tv_phone arrives here with id set to R.id.tv_phone, after
    // autoreply, the root cast, ll_content_top and tv_name all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

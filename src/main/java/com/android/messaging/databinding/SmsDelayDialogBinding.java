/*
 * Binds the sms_delay_dialog layout: the root LinearLayout, exposed again as etView, plus three
 * required descendants, a LinearLayout, a ProgressBar and a TextView. inflate builds the view tree
 * and hands it to bind. bind looks the three views up in a fixed order and stops at the first one
 * that is absent. The id recorded at that point becomes a resource name in the exception message,
 * so the error names the missing view.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SmsDelayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind passes the root view for both this field and rootView.
   */
  @NonNull
  public final LinearLayout etView;

  @NonNull
  public final LinearLayout llLooking;

  @NonNull
  public final ProgressBar pbLooking;

  @NonNull
  public final TextView tvLooking;

  private SmsDelayDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout etView,
      @NonNull LinearLayout llLooking, @NonNull ProgressBar pbLooking,
      @NonNull TextView tvLooking) {
    this.rootView = rootView;
    this.etView = etView;
    this.llLooking = llLooking;
    this.pbLooking = pbLooking;
    this.tvLooking = tvLooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and stays detached.
   */
  @NonNull
  public static SmsDelayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsDelayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_delay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsDelayDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order only affects the error: if several views are missing, llLooking, the first one
      // checked, is the one reported.
      id = R.id.llLooking;
      LinearLayout llLooking = ViewBindings.findChildViewById(rootView, id);
      if (llLooking == null) {
        break missingId;
      }

      id = R.id.pbLooking;
      ProgressBar pbLooking = ViewBindings.findChildViewById(rootView, id);
      if (pbLooking == null) {
        break missingId;
      }

      id = R.id.tvLooking;
      TextView tvLooking = ViewBindings.findChildViewById(rootView, id);
      if (tvLooking == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the layout's root is not a LinearLayout.
      return new SmsDelayDialogBinding((LinearLayout) rootView, (LinearLayout) rootView, llLooking,
          pbLooking, tvLooking);
    }
    // Reached only through break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

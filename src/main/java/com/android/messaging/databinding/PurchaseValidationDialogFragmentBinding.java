/*
 * Holds typed references to the ten views of the purchase_validation_dialog_fragment layout, whose
 * root is a NestedScrollView: containers, progress bars, text views and a support button. inflate
 * creates the hierarchy and hands it to bind. bind looks up each child by id in a fixed order and
 * stops at the first one missing, reporting it by resource name; otherwise it passes all of them
 * to the private constructor. Nothing is looked up again after construction, so the fields keep
 * the views found at bind time.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class PurchaseValidationDialogFragmentBinding implements ViewBinding {
  /**
   * The view that was bound; getRoot returns it as the top of this hierarchy.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flSupport;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MaterialButton mbSupport;

  @NonNull
  public final ProgressBar pbContinue;

  @NonNull
  public final ProgressBar pbProcessing;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private PurchaseValidationDialogFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flSupport, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llMain, @NonNull MaterialButton mbSupport,
      @NonNull ProgressBar pbContinue, @NonNull ProgressBar pbProcessing, @NonNull TextView tvClose,
      @NonNull TextView tvHelp, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSupport = flSupport;
    this.llActions = llActions;
    this.llMain = llMain;
    this.mbSupport = mbSupport;
    this.pbContinue = pbContinue;
    this.pbProcessing = pbProcessing;
    this.tvClose = tvClose;
    this.tvHelp = tvHelp;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseValidationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseValidationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; addView below does the attaching, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_validation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseValidationDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, and the first missing view ends the block. If both
    // pb_continue and tv_help are absent, id is pb_continue at the break, so only that name is
    // reported.
    missingId: {
      id = R.id.fl_support;
      FrameLayout flSupport = ViewBindings.findChildViewById(rootView, id);
      if (flSupport == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.mb_support;
      MaterialButton mbSupport = ViewBindings.findChildViewById(rootView, id);
      if (mbSupport == null) {
        break missingId;
      }

      id = R.id.pb_continue;
      ProgressBar pbContinue = ViewBindings.findChildViewById(rootView, id);
      if (pbContinue == null) {
        break missingId;
      }

      id = R.id.pb_processing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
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

      // The cast needs the bound root to be a NestedScrollView; any other root type raises
      // ClassCastException here, after all ten lookups have succeeded.
      return new PurchaseValidationDialogFragmentBinding((NestedScrollView) rootView, flSupport,
          llActions, llMain, mbSupport, pbContinue, pbProcessing, tvClose, tvHelp, tvSubtitle,
          tvTitle);
    }
    // Reached only through a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

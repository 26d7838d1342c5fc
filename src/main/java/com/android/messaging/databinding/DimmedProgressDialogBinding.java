/*
 * Binds the dimmed_progress_dialog layout, a RelativeLayout root holding a cancel Button, a
 * RingProgressBar, a FrameLayout, a plain ProgressBar and a TextView. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up the five children and constructs
 * the object only when all are present, so every field is non-null and fixed afterwards.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class DimmedProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * RingProgressBar is a type from the io.netopen.hotbitmapgg library; this class only stores the
   * reference.
   */
  @NonNull
  public final RingProgressBar fileProgress;

  @NonNull
  public final FrameLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvUploading;

  /**
   * Private, so only bind creates instances, after it has confirmed each view exists.
   */
  private DimmedProgressDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull RingProgressBar fileProgress, @NonNull FrameLayout llProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvUploading) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.fileProgress = fileProgress;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DimmedProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DimmedProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the RelativeLayout root, not the parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dimmed_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DimmedProgressDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Five lookups run in the order cancelBtn, file_progress, ll_progress, pb_progress,
    // tv_uploading. If both ll_progress and tv_uploading are missing, the message names
    // ll_progress, because it is checked first.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.file_progress;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a RingProgressBar throws ClassCastException here instead of being reported as
      // missing.
      RingProgressBar fileProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileProgress == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      FrameLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_uploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root to be a
      // RelativeLayout.
      return new DimmedProgressDialogBinding((RelativeLayout) rootView, cancelBtn, fileProgress,
          llProgress, pbProgress, tvUploading);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

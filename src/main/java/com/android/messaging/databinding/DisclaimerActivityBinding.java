/*
 * Binds the disclaimer_activity layout under a CoordinatorLayout root and exposes a close Button,
 * a NestedScrollView and the disclaimer TextView. The root is exposed twice, through getRoot and
 * through mainContent. Instances come only from bind, which is reached either directly or through
 * either inflate overload.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class DisclaimerActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Same object as rootView; bind fills both from the view it is given.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView txtDisclaimer;

  private DisclaimerActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClose,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView nsvMain,
      @NonNull TextView txtDisclaimer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainContent = mainContent;
    this.nsvMain = nsvMain;
    this.txtDisclaimer = txtDisclaimer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CoordinatorLayout root; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.disclaimer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order: btn_close, then the root cast, then nsv_main, then txt_disclaimer; the first missing
    // id stops the block.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup: the main_content view is the root itself, so the passed view is cast and cannot
      // be missing. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // the nsv_main and txt_disclaimer lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer;
      TextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      return new DisclaimerActivityBinding((CoordinatorLayout) rootView, btnClose, mainContent,
          nsvMain, txtDisclaimer);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

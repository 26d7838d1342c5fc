/*
 * Binds a FrameLayout layout holding an icon, a cancel image, a circular progress bar and that
 * bar's own container. inflate creates it from layout_hc_icon_progress and hands the root to bind.
 * bind looks up four children by id, reuses the root as container, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.progressbar.HCCircularProgressBar;

public final class HcIconProgressItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView actionCancel;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The root view itself, cast in bind rather than found by id; progressBarContainer is a separate
   * child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HCCircularProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  /**
   * Parameter order must match the call in bind; actionCancel and icon share a type, so swapping
   * them would compile but bind each field to the other view.
   */
  private HcIconProgressItemBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatImageView actionCancel, @NonNull AppCompatImageView icon,
                                    @NonNull FrameLayout container, @NonNull HCCircularProgressBar progressBar,
                                    @NonNull FrameLayout progressBarContainer) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.icon = icon;
    this.container = container;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcIconProgressItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new FrameLayout itself, while a non-null parent still
    // sets its layout parameters.
    View root = inflater.inflate(R.layout.layout_hc_icon_progress, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcIconProgressItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hc_action_cancel;
      AppCompatImageView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.hc_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups: once actionCancel and icon are found, a root that is not a
      // FrameLayout throws ClassCastException before the progress bar is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.hc_progress_bar;
      // A view with this id that is not an HCCircularProgressBar fails this assignment with
      // ClassCastException rather than reaching the null check.
      HCCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hc_progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      return new HcIconProgressItemBinding((FrameLayout) rootView, actionCancel, icon, container,
          progressBar, progressBarContainer);
    }
    // Example: if only hc_progress_bar_container is absent, every earlier lookup passes and id
    // still holds R.id.hc_progress_bar_container when the block is left, so the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the data placeholder layout: a placeholder area with an
 * icon, title and subtitle, and a progress area with a loading indicator. inflate builds
 * R.layout.layout_data_placeholder and hands the view to bind. bind finds each of the six required
 * children by id and passes them to the private constructor, so a binding is created only when all
 * of them were found. getRoot returns the outer FrameLayout for the caller to attach or display.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.indicator.AVLoadingIndicatorView;

public final class DataPlaceholderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the six public fields are the children found
   * inside this root.
   */
  private final FrameLayout rootView;

  public final LinearLayout placeholderContainer;

  public final AppCompatImageView placeholderIcon;

  public final TextView placeholderSubtitle;

  public final TextView placeholderTitle;

  public final FrameLayout progressContainer;

  public final AVLoadingIndicatorView progressIndicator;

  private DataPlaceholderBinding(FrameLayout rootView, LinearLayout placeholderContainer,
      AppCompatImageView placeholderIcon, TextView placeholderSubtitle, TextView placeholderTitle,
      FrameLayout progressContainer, AVLoadingIndicatorView progressIndicator) {
    this.rootView = rootView;
    this.placeholderContainer = placeholderContainer;
    this.placeholderIcon = placeholderIcon;
    this.placeholderSubtitle = placeholderSubtitle;
    this.placeholderTitle = placeholderTitle;
    this.progressContainer = progressContainer;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DataPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params, without attaching; the view is added by hand
    // afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_data_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DataPlaceholderBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names the missing view. Because the lookups run in this fixed order, the
    // first absent child in the order is the one reported when several are missing.
    missingId: {
      id = R.id.placeholder_container;
      LinearLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
      if (placeholderContainer == null) {
        break missingId;
      }

      id = R.id.placeholder_icon;
      AppCompatImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.placeholders_subtitle;
      TextView placeholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSubtitle == null) {
        break missingId;
      }

      id = R.id.placeholders_title;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      AVLoadingIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type throws ClassCastException here,
      // and only after all six lookups have passed.
      return new DataPlaceholderBinding((FrameLayout) rootView, placeholderContainer,
          placeholderIcon, placeholderSubtitle, placeholderTitle, progressContainer,
          progressIndicator);
    }
    // For example, if placeholders_title is absent, id holds R.id.placeholders_title and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

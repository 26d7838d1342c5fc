/*
 * Binds the filter_interactions_options_bottom_sheet layout: a FrameLayout root containing three
 * LinearLayout sections and a section title. Both inflate overloads finish in bind, which resolves
 * the four children once in a fixed order and keeps them in final fields. A missing child makes
 * bind throw with that child's resource name, so every field of a returned binding is non-null.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class FilterInteractionsOptionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llWhenSection;

  @NonNull
  public final TextView tvWhenSectionTitle;

  private FilterInteractionsOptionsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMoreOptionsContent, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llWhenSection, @NonNull TextView tvWhenSectionTitle) {
    this.rootView = rootView;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.llOptions = llOptions;
    this.llWhenSection = llWhenSection;
    this.tvWhenSectionTitle = tvWhenSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterInteractionsOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the sheet's root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterInteractionsOptionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.filter_interactions_options_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, which becomes the root's container with the root as its
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterInteractionsOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Order is llMoreOptionsContent, ll_options, llWhenSection, tvWhenSectionTitle; the first
      // null result exits the block with id still set to that ID.
      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.llWhenSection;
      LinearLayout llWhenSection = ViewBindings.findChildViewById(rootView, id);
      if (llWhenSection == null) {
        break missingId;
      }

      id = R.id.tvWhenSectionTitle;
      TextView tvWhenSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenSectionTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed.
      return new FilterInteractionsOptionsBottomSheetBinding((FrameLayout) rootView,
          llMoreOptionsContent, llOptions, llWhenSection, tvWhenSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to three children of the assistant_edit_website_wizard_fragment layout
 * under a LinearLayout root. inflate builds the tree and passes its top view to bind, which looks
 * up llLearnMoreSection, nsv_main and tv_info_subtitle in that order and either builds the holder
 * or throws naming the first absent id.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class AssistantEditWebsiteWizardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLearnMoreSection;

  /**
   * Uses the same R.id.nsv_main as the website editor binding, but each bind searches only within
   * the root it is given, so the two never pick up each other's view.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final TextView tvInfoSubtitle;

  private AssistantEditWebsiteWizardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLearnMoreSection, @NonNull NestedScrollView nsvMain,
      @NonNull TextView tvInfoSubtitle) {
    this.rootView = rootView;
    this.llLearnMoreSection = llLearnMoreSection;
    this.nsvMain = nsvMain;
    this.tvInfoSubtitle = tvInfoSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistantEditWebsiteWizardFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistantEditWebsiteWizardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's top view, which bind needs; attaching is
    // done by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.assistant_edit_website_wizard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistantEditWebsiteWizardFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.llLearnMoreSection;
      LinearLayout llLearnMoreSection = ViewBindings.findChildViewById(rootView, id);
      if (llLearnMoreSection == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new AssistantEditWebsiteWizardFragmentBinding((LinearLayout) rootView,
          llLearnMoreSection, nsvMain, tvInfoSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

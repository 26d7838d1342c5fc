/*
 * Gives typed access to the browse-templates bottom sheet layout: a FrameLayout root holding a
 * RecyclerView and a LinearLayout. inflate builds R.layout.menu_browse_templates_bottom_sheet and
 * passes it to bind. bind finds both children in order and throws NullPointerException naming the
 * first missing ID, or builds the binding.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class MenuBrowseTemplatesBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView examplesList;

  /**
   * It is non-null once bound. bind looks it up second, after examplesList.
   */
  @NonNull
  public final LinearLayout llMoreOptionsContent;

  private MenuBrowseTemplatesBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView examplesList, @NonNull LinearLayout llMoreOptionsContent) {
    this.rootView = rootView;
    this.examplesList = examplesList;
    this.llMoreOptionsContent = llMoreOptionsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBrowseTemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBrowseTemplatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.menu_browse_templates_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBrowseTemplatesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // If examples_list is present but llMoreOptionsContent is not, id is R.id.llMoreOptionsContent
    // at the break, and the exception names that entry.
    missingId: {
      id = R.id.examples_list;
      RecyclerView examplesList = ViewBindings.findChildViewById(rootView, id);
      if (examplesList == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException
      // follows both successful lookups.
      return new MenuBrowseTemplatesBottomSheetBinding((FrameLayout) rootView, examplesList,
          llMoreOptionsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

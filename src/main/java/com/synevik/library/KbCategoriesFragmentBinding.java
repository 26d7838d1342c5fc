/*
 * Binds a FrameLayout layout holding a placeholder view, a RecyclerView and a search field.
 * inflate creates it from fragment_hckb_categories and hands the root to bind. bind first takes
 * the root as container, then finds the other three views by id, throwing a NullPointerException
 * for the first missing one.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevik.library.utils.views.placeholder.HcPlaceholderView;
import com.synevik.library.utils.views.search_view.SearchFieldView;

public final class KbCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view; bind casts the root rather than looking this up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HcPlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchFieldView searchView;

  private KbCategoriesFragmentBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout container, @NonNull HcPlaceholderView placeholder,
                                      @NonNull RecyclerView recyclerView, @NonNull SearchFieldView searchView) {
    this.rootView = rootView;
    this.container = container;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KbCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attach false returns the inflated FrameLayout itself for bind, while a non-null
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_hckb_categories, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KbCategoriesFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchFieldView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new KbCategoriesFragmentBinding((FrameLayout) rootView, container, placeholder,
          recyclerView, searchView);
    }
    // Example: if the RecyclerView is absent, id is R.id.recycler_view when the block is left; the
    // placeholder was already found and searchView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

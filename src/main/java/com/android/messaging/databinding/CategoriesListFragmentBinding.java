/*
 * Binds the categories list fragment layout to typed references. inflate builds the view tree from
 * R.layout.categories_list_fragment and hands its root to bind, which looks up each required child
 * by resource ID and passes them to the private constructor. Instances can only be created through
 * inflate or bind, so each public field is non-null once construction returns. A missing child
 * makes bind throw rather than return a partial binding. The root must be a LinearLayout, and it
 * also serves as the content field.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class CategoriesListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addMore;

  /**
   * Same object as rootView; bind assigns the root itself here rather than searching for it, so
   * this field can never trigger the missing-view exception.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialButton simpleBtn;

  private CategoriesListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addMore, @NonNull LinearLayout content,
      @NonNull TextView emptyText, @NonNull TextView headerText, @NonNull RecyclerView rvList,
      @NonNull MaterialButton simpleBtn) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.content = content;
    this.emptyText = emptyText;
    this.headerText = headerText;
    this.rvList = rvList;
    this.simpleBtn = simpleBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that match the parent's
    // type, while the explicit addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.categories_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesListFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Lookups run in field order and id keeps the ID of the last one tried, so when several
    // children are absent the exception names only the first; for example, if emptyText and
    // headerText are both missing, emptyText is reported.
    missingId: {
      id = R.id.add_more;
      MaterialButton addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      LinearLayout content = (LinearLayout) rootView;

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.simple_btn;
      MaterialButton simpleBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleBtn == null) {
        break missingId;
      }

      return new CategoriesListFragmentBinding((LinearLayout) rootView, addMore, content, emptyText,
          headerText, rvList, simpleBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

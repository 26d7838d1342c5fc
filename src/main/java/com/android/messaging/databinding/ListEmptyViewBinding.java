/*
 * Binds list_empty_view, whose root is ListEmptyView, and exposes its image hint and text hint.
 * The inflate overloads end in bind. bind finds both children by id in order, throws naming the
 * first one missing, and then casts the root to ListEmptyView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ListEmptyView;

public final class ListEmptyViewBinding implements ViewBinding {
  /**
   * Typed as ListEmptyView, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ListEmptyView rootView;

  @NonNull
  public final ImageView emptyImageHint;

  @NonNull
  public final TextView emptyTextHint;

  private ListEmptyViewBinding(@NonNull ListEmptyView rootView, @NonNull ImageView emptyImageHint,
      @NonNull TextView emptyTextHint) {
    this.rootView = rootView;
    this.emptyImageHint = emptyImageHint;
    this.emptyTextHint = emptyTextHint;
  }

  @Override
  @NonNull
  public ListEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root by hand. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.empty_image_hint;
      ImageView emptyImageHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageHint == null) {
        break missingId;
      }

      id = R.id.empty_text_hint;
      TextView emptyTextHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ListEmptyView. Binding a root from another
      // layout throws ClassCastException.
      return new ListEmptyViewBinding((ListEmptyView) rootView, emptyImageHint, emptyTextHint);
    }
    // Names the first missing id, either empty_image_hint or empty_text_hint, in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

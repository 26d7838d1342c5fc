/*
 * Binds one row of the selected_contacts_edit_item layout: the LinearLayout root, returned both by
 * getRoot and as content, a delete MaterialButton and title and description TextViews. inflate
 * builds the row and delegates to bind, which checks the three children in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public final class SelectedContactsEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton deleteItem;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private SelectedContactsEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull MaterialButton deleteItem,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.deleteItem = deleteItem;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedContactsEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedContactsEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_contacts_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedContactsEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root itself because findChildViewById does not match the root. This cast
      // runs before id is assigned, which is harmless: a failed cast throws ClassCastException and
      // never reaches the error path that reads id, and every break below follows an assignment.
      LinearLayout content = (LinearLayout) rootView;

      // delete_item is checked before the two text views, so a row missing all three reports
      // delete_item.
      id = R.id.delete_item;
      MaterialButton deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all three children were found.
      return new SelectedContactsEditItemBinding((LinearLayout) rootView, content, deleteItem,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

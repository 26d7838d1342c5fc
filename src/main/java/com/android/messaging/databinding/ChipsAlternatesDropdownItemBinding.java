/*
 * Binds the dropdown row used for chip alternates to typed references. The row is a LinearLayout
 * root whose children use framework IDs from android.R rather than app IDs: a ContactIconView, a
 * second image, and two text views. inflate builds R.layout.chips_alternates_dropdown_item and
 * passes the root to bind, which requires all four children and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ContactIconView;

public final class ChipsAlternatesDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by android.R.id.icon but typed as the app's ContactIconView, so the view under that
   * framework ID must be a ContactIconView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ContactIconView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView title;

  private ChipsAlternatesDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ContactIconView icon, @NonNull ImageView icon1, @NonNull TextView text1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon1 = icon1;
    this.text1 = text1;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsAlternatesDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsAlternatesDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chips_alternates_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsAlternatesDropdownItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      // Lookups follow field order, icon, icon1, text1 and then title, and the first absent one
      // ends the block.
      id = android.R.id.icon;
      ContactIconView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChipsAlternatesDropdownItemBinding((LinearLayout) rootView, icon, icon1, text1,
          title);
    }
    // For framework IDs the resource name carries the android package, so a missing title is
    // reported as android:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

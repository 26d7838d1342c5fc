/*
 * Binds the radio_option layout: a LinearLayout root holding a radio button, a text view, an edit
 * field and two inner LinearLayouts. inflate builds the hierarchy and calls bind. bind checks each
 * required child by id and throws with the missing view's resource name if one is absent. The
 * content field is the root itself, not a child, so content and getRoot() return the same object.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from a cast of the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialEditText etEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llOptionClick;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final AppCompatRadioButton rbOption;

  private RadioOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull MaterialEditText etEdit, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llOptionClick, @NonNull TextView packageName,
      @NonNull AppCompatRadioButton rbOption) {
    this.rootView = rootView;
    this.content = content;
    this.etEdit = etEdit;
    this.llEdit = llEdit;
    this.llOptionClick = llOptionClick;
    this.packageName = packageName;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; addView below does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout content = (LinearLayout) rootView;
      id = R.id.et_edit;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id; the null checks rely on that.
      MaterialEditText etEdit = ViewBindings.findChildViewById(rootView, id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_option_click;
      LinearLayout llOptionClick = ViewBindings.findChildViewById(rootView, id);
      if (llOptionClick == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.rb_option;
      AppCompatRadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      return new RadioOptionBinding((LinearLayout) rootView, content, etEdit, llEdit, llOptionClick,
          packageName, rbOption);
    }
    // Reached only through a break, so id is the lookup that failed, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

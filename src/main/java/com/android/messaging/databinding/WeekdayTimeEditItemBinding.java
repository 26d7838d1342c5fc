/*
 * Binds one editable weekday time row: the root LinearLayout, also exposed as content, plus a
 * delete ImageView and start and end TextViews. inflate creates the row from its layout, and bind
 * collects the three children. bind throws a NullPointerException with the missing view's resource
 * name when any child is absent.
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

public final class WeekdayTimeEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private WeekdayTimeEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivDelete, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.content = content;
    this.ivDelete = ivDelete;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdayTimeEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekdayTimeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root even when parent is given, which bind needs, while
    // parent still supplies layout params. A true attach flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.weekday_time_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekdayTimeEditItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves it at the id that came back null.
    int id;
    missingId: {
      // content is a cast of the root rather than a lookup, so only the three children can be
      // missing.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // tv_end is resolved before tv_start, so when both are absent the message names tv_end.
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new WeekdayTimeEditItemBinding((LinearLayout) rootView, content, ivDelete, tvEnd,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Links the header view holder's fields to views in its layout by id and clears them again. The
 * constructor finds each view and fails with a message naming the field when an id is missing or
 * has the wrong type; unbind nulls every field and can run only once.
 */
package com.android.messaging.ui.assistant.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class BaseSectionedHeaderViewHolder_ViewBinding implements Unbinder {
  private BaseSectionedHeaderViewHolder target;

  public BaseSectionedHeaderViewHolder_ViewBinding(BaseSectionedHeaderViewHolder target,
      View source) {
    // Keeps the holder so unbind can clear its fields later.
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.llSortBy, "field 'sortGroup'", ViewGroup.class);
    target.sortTextView = Utils.findRequiredViewAsType(source, R.id.tv_sort_by, "field 'sortTextView'", TextView.class);
    target.starImageView = Utils.findRequiredViewAsType(source, R.id.iv_starred, "field 'starImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSectionedHeaderViewHolder target = this.target;
    // A second unbind throws, since the holder reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.text = null;
    target.sortGroup = null;
    target.sortTextView = null;
    target.starImageView = null;
  }
}

/*
 * Connects the fragment's annotated view fields and its add-item click handler to views in an
 * inflated layout, and undoes that connection on unbind.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class MeetingTypesFragment_ViewBinding implements Unbinder {
  private MeetingTypesFragment target;

  private View addItemView;

  public MeetingTypesFragment_ViewBinding(final MeetingTypesFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id throws with the quoted field or method name in the
    // message, so the layout must contain all five ids.
    target.mActionsGroup = Utils.findRequiredViewAsType(source, R.id.llActions, "field 'mActionsGroup'", ViewGroup.class);
    target.mActionsTitle = Utils.findRequiredViewAsType(source, R.id.tvActionsTitle, "field 'mActionsTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    addItemView = Utils.findRequiredView(source, R.id.add_item, "method 'createClick'");
    // The debouncing listener drops rapid repeat taps, so a burst of clicks calls createClick only
    // once.
    addItemView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeetingTypesFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionsGroup = null;
    target.mActionsTitle = null;
    target.recyclerView = null;
    target.emptyText = null;

    addItemView.setOnClickListener(null);
    addItemView = null;
  }
}

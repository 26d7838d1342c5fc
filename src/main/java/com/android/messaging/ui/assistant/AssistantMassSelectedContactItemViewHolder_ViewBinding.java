/*
 * Binds the holder's content field and routes taps on the remove icon to removeClick, keeping that
 * view so unbind can detach its listener; unbind then clears both and throws if called again.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistantMassSelectedContactItemViewHolder_ViewBinding implements Unbinder {
  private AssistantMassSelectedContactItemViewHolder target;

  private View view2131428379;

  public AssistantMassSelectedContactItemViewHolder_ViewBinding(
      final AssistantMassSelectedContactItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    // Lookup throws if the row layout has no remove icon, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_remove, "method 'removeClick'");
    view2131428379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssistantMassSelectedContactItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    // Detaching the listener drops the view's path back to the holder.
    view2131428379.setOnClickListener(null);
    view2131428379 = null;
  }
}

/*
 * Connects the holder's content field and its four click methods to views in the inflated row, and
 * undoes that in unbind. Each handler view is kept in a field so unbind can detach its listener;
 * the constructor must run against the row's root view before any click method can fire.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistantMassMessageItemViewHolder_ViewBinding implements Unbinder {
  private AssistantMassMessageItemViewHolder target;

  private View view2131428372;

  private View view2131427664;

  private View view2131427656;

  private View view2131427645;

  public AssistantMassMessageItemViewHolder_ViewBinding(final AssistantMassMessageItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no content view group, so a layout change fails at bind time rather
    // than later.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'moreClick'");
    view2131428372 = view;
    // Butter Knife's debouncing listener ignores further clicks until a re-enable posted to the
    // view runs, on top of any check inside the holder's own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendClick'");
    view2131427664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'previewClick'");
    view2131427656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'editClick'");
    view2131427645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssistantMassMessageItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views is what makes the repeated-call check above work.
    this.target = null;

    target.content = null;

    // Removing each listener drops that view's reference, through the anonymous listener, back to
    // the holder.
    view2131428372.setOnClickListener(null);
    view2131428372 = null;
    view2131427664.setOnClickListener(null);
    view2131427664 = null;
    view2131427656.setOnClickListener(null);
    view2131427656 = null;
    view2131427645.setOnClickListener(null);
    view2131427645 = null;
  }
}

/*
 * Connects a list item's views to its holder and forwards taps to it. The constructor looks up two
 * required views and stores them in the target's fields. It then finds five clickable views, keeps
 * each one in its own field, and gives it a debouncing listener that calls one named method on the
 * target. The stored views let unbind detach those listeners later, and unbind works only once per
 * construction.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistInteractionItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private AssistInteractionItemViewHolder target;

  private View view7f0b0414;

  private View view7f0b0554;

  private View view7f0b0551;

  private View view7f0b0556;

  private View view7f0b0558;

  public AssistInteractionItemViewHolder_ViewBinding(
      final AssistInteractionItemViewHolder target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    View view;
    // A required lookup fails with an exception that quotes the given description when the id is
    // missing from the source view, so a layout without this id breaks at bind time.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'moreClick'");
    view7f0b0414 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap calls moreClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_history, "method 'historyClick'");
    view7f0b0554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_call, "method 'callClick'");
    view7f0b0551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_message, "method 'messageClick'");
    view7f0b0556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_repeat, "method 'repeatClick'");
    view7f0b0558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssistInteractionItemViewHolder target = this.target;
    // A second unbind reaches here and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.content = null;

    // Removing each listener stops the views from holding a reference to the unbound target
    // through the anonymous listener.
    view7f0b0414.setOnClickListener(null);
    view7f0b0414 = null;
    view7f0b0554.setOnClickListener(null);
    view7f0b0554 = null;
    view7f0b0551.setOnClickListener(null);
    view7f0b0551 = null;
    view7f0b0556.setOnClickListener(null);
    view7f0b0556 = null;
    view7f0b0558.setOnClickListener(null);
    view7f0b0558 = null;
  }
}

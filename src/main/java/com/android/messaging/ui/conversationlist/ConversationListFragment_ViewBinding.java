/*
 * Wires a ConversationListFragment to its setup-assistant view: construction routes that view's
 * clicks to getStartedClick, and unbind later detaches the listener and drops both references.
 */
package com.android.messaging.ui.conversationlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  private View view7f0b05c2;

  public ConversationListFragment_ViewBinding(final ConversationListFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming getStartedClick if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.ll_setup_assistant, "method 'getStartedClick'");
    view7f0b05c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getStartedClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b05c2.setOnClickListener(null);
    view7f0b05c2 = null;
  }
}

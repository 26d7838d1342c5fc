/*
 * Connects a MassMessagingSentMessageRecipientsFragment to its layout. It finds the content group,
 * main action button, contacts list, empty-state group and empty text, stores them in the
 * fragment's fields, and sends button clicks to onActionClick. unbind reverses this once, nulling
 * those fields and detaching the click listener.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class MassMessagingSentMessageRecipientsFragment_ViewBinding implements Unbinder {
  private MassMessagingSentMessageRecipientsFragment target;

  private View mbActionView;

  @UiThread
  public MassMessagingSentMessageRecipientsFragment_ViewBinding(
      MassMessagingSentMessageRecipientsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its quoted description when the id is missing or the view has the
    // wrong type, naming the field that could not be bound.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_main_action, "field 'mbAction' and method 'onActionClick'");
    target.mbAction = Utils.castView(view, R.id.btn_main_action, "field 'mbAction'", MaterialButton.class);
    mbActionView = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick();
      }
    });
    target.rvMessagesList = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvMessagesList'", RecyclerView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_group, "field 'emptyGroup'", ViewGroup.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassMessagingSentMessageRecipientsFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mbAction = null;
    target.rvMessagesList = null;
    target.emptyGroup = null;
    target.emptyText = null;

    mbActionView.setOnClickListener(null);
    mbActionView = null;
  }
}

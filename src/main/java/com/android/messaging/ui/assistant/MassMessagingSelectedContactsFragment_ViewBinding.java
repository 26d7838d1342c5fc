/*
 * Wires a MassMessagingSelectedContactsFragment to its inflated layout. The constructor finds the
 * focus stub, main action button, contacts RecyclerView and empty-state group, stores them in the
 * fragment's fields, and sends button clicks to onAddContactsClick. unbind may run only once; it
 * nulls those fields and detaches the click listener.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class MassMessagingSelectedContactsFragment_ViewBinding implements Unbinder {
  private MassMessagingSelectedContactsFragment target;

  private View mbActionView;

  @UiThread
  public MassMessagingSelectedContactsFragment_ViewBinding(MassMessagingSelectedContactsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the layout lacks that id, so a
    // layout change shows up here and not as a later null.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    view = Utils.findRequiredView(source, R.id.btn_main_action, "field 'mbAction' and method 'onAddContactsClick'");
    target.mbAction = Utils.castView(view, R.id.btn_main_action, "field 'mbAction'", MaterialButton.class);
    mbActionView = view;
    // The debouncing listener drops rapid repeat taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddContactsClick();
      }
    });
    target.rvMessagesList = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvMessagesList'", RecyclerView.class);
    target.emptyGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_group, "field 'emptyGroup'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassMessagingSelectedContactsFragment target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.focusStubView = null;
    target.mbAction = null;
    target.rvMessagesList = null;
    target.emptyGroup = null;

    mbActionView.setOnClickListener(null);
    mbActionView = null;
  }
}

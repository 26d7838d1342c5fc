/*
 * Connects the selector sheet to its layout for Butter Knife. The constructor looks up each
 * required view by id, stores it in the fragment's fields and attaches debounced click listeners
 * that call onManageListClick and onCloseClick. unbind reverses every step and may be called only
 * once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class AssistRecipientGroupSelectorDialogFragment_ViewBinding implements Unbinder {
  private AssistRecipientGroupSelectorDialogFragment target;

  private View viewCloseDialog;

  private View viewDialogAction;

  public AssistRecipientGroupSelectorDialogFragment_ViewBinding(
      final AssistRecipientGroupSelectorDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks the view or its type does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    // One view serves both as the btnManage field and as the source of manage-list clicks, so it
    // is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_dialog_action, "field 'btnManage' and method 'onManageListClick'");
    target.btnManage = Utils.castView(view, R.id.btn_dialog_action, "field 'btnManage'", MaterialButton.class);
    viewDialogAction = view;
    // The debouncing listener lets repeated taps arriving in quick succession trigger the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'onCloseClick'");
    viewCloseDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssistRecipientGroupSelectorDialogFragment target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnManage = null;

    // Clearing the listeners stops the retained views from calling into, or holding on to, the
    // unbound fragment.
    viewDialogAction.setOnClickListener(null);
    viewDialogAction = null;
    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}

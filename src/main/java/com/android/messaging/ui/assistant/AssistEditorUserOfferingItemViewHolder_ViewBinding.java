/*
 * Connects the offering row holder's caption, delete icon and content fields to views in the row.
 * Lookups throw if a required view is missing or has the wrong type. The delete icon gets a
 * debounced listener that forwards to onDeleteClick. unbind, allowed once, nulls those fields,
 * detaches the listener and drops the holder reference.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistEditorUserOfferingItemViewHolder_ViewBinding implements Unbinder {
  private AssistEditorUserOfferingItemViewHolder target;

  /**
   * Delete view kept so unbind can detach its listener.
   */
  private View view2131428356;

  @UiThread
  public AssistEditorUserOfferingItemViewHolder_ViewBinding(
      final AssistEditorUserOfferingItemViewHolder target, View source) {
    this.target = target;

    // The description string only serves the error message when the caption is missing or is not a
    // TextView.
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'mDetailsTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onDeleteClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    view2131428356 = view;
    // Debouncing stops a rapid double tap from posting two delete events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistEditorUserOfferingItemViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsTextView = null;
    target.mDelete = null;
    target.content = null;

    // Detaching the listener stops the icon from keeping a reference to the holder.
    view2131428356.setOnClickListener(null);
    view2131428356 = null;
  }
}

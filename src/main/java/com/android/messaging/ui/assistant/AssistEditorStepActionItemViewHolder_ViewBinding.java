/*
 * Fills AssistEditorStepActionItemViewHolder's view fields from its inflated row and wires the
 * delete icon to onDeleteClick. The constructor must run before the holder's bindModel reads those
 * fields. unbind reverses the work once: it nulls the fields and detaches the click listener, and
 * a second call throws.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistEditorStepActionItemViewHolder_ViewBinding implements Unbinder {
  private AssistEditorStepActionItemViewHolder target;

  private View deleteView;

  public AssistEditorStepActionItemViewHolder_ViewBinding(final AssistEditorStepActionItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string names the
    // field in that error.
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'mDetailsTextView'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    target.mReorderImageView = Utils.findRequiredViewAsType(source, R.id.iv_reorder, "field 'mReorderImageView'", ImageView.class);
    // One view backs both the mDelete field and the onDeleteClick method, so it is kept in
    // deleteView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onDeleteClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps do not post several delete events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AssistEditorStepActionItemViewHolder target = this.target;
    // target is nulled before the fields are cleared, so unbind runs only once and a second call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailsTextView = null;
    target.mOrderNum = null;
    target.mReorderImageView = null;
    target.mDelete = null;
    target.content = null;

    // Detaching the listener stops the delete view from calling back into the released holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

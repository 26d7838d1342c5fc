/*
 * Connects the frequent caller holder's name, phone, button and content fields to views in the
 * row. Lookups throw if a required view is missing or has the wrong type. The button gets a
 * debounced listener that forwards to onAutoreplyClick. unbind, allowed once, nulls those fields,
 * detaches the listener and drops the holder reference.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistFreqCallerItemViewHolder_ViewBinding implements Unbinder {
  private AssistFreqCallerItemViewHolder target;

  /**
   * Auto-reply button kept so unbind can detach its listener.
   */
  private View view2131427576;

  @UiThread
  public AssistFreqCallerItemViewHolder_ViewBinding(
      final AssistFreqCallerItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTextView'", TextView.class);
    // The button needs both the untyped view, for the listener, and a cast Button for the holder
    // field.
    view = Utils.findRequiredView(source, R.id.autoreply, "field 'mSendButton' and method 'onAutoreplyClick'");
    target.mSendButton = Utils.castView(view, R.id.autoreply, "field 'mSendButton'", Button.class);
    view2131427576 = view;
    // Debouncing stops a double tap from posting two pause/resume events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoreplyClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistFreqCallerItemViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPhoneTextView = null;
    target.mSendButton = null;
    target.content = null;

    // Detaching the listener stops the button from keeping a reference to the holder.
    view2131427576.setOnClickListener(null);
    view2131427576 = null;
  }
}

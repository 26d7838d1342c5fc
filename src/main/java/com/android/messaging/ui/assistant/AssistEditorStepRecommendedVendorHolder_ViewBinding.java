/*
 * Connects the vendor row holder's annotated fields and click methods to views in the row. The
 * constructor looks up every required view by id and casts it to the expected type, throwing if a
 * view is missing or has the wrong type. It then attaches click listeners that forward to
 * onDeleteClick and onSendClick. unbind reverses all of this once: it nulls the holder's view
 * fields, detaches both listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistEditorStepRecommendedVendorHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AssistEditorStepRecommendedVendorHolder target;

  /**
   * Delete view kept so unbind can remove its click listener.
   */
  private View view2131428356;

  /**
   * Send button kept so unbind can remove its click listener.
   */
  private View view2131429319;

  @UiThread
  public AssistEditorStepRecommendedVendorHolder_ViewBinding(
      final AssistEditorStepRecommendedVendorHolder target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message when the view is missing or is not the
    // expected type.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mDetailsTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTextView'", TextView.class);
    target.mNotifTextView = Utils.findRequiredViewAsType(source, R.id.tv_rec_sent, "field 'mNotifTextView'", TextView.class);
    target.mReorderImageView = Utils.findRequiredViewAsType(source, R.id.iv_reorder, "field 'mReorderImageView'", ImageView.class);
    // Delete needs both the untyped view, for the listener, and a cast copy for the holder field.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onDeleteClick'");
    target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
    view2131428356 = view;
    // The debouncing listener drops a second click that arrives before it is re-enabled, so a
    // quick double tap posts one delete event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'mSendButton' and method 'onSendClick'");
    target.mSendButton = Utils.castView(view, R.id.send, "field 'mSendButton'", Button.class);
    view2131429319 = view;
    // The send button forwards clicks the same debounced way, to onSendClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistEditorStepRecommendedVendorHolder target = this.target;
    // Clearing target first means any later unbind call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPhoneTextView = null;
    target.mNotifTextView = null;
    target.mReorderImageView = null;
    target.mDelete = null;
    target.mSendButton = null;
    target.content = null;

    // Removing the listeners stops the views from keeping references to the holder after unbind.
    view2131428356.setOnClickListener(null);
    view2131428356 = null;
    view2131429319.setOnClickListener(null);
    view2131429319 = null;
  }
}

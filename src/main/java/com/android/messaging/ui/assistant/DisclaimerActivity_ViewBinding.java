/*
 * Binds DisclaimerActivity's disclaimer text view to its field and wires the close button to
 * onCloseClick through a debouncing listener. unbind nulls the field, detaches the listener, and
 * throws if called twice.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View btnCloseView;

  @UiThread
  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    // The activity form searches the whole window, using its decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtDisclaimer = Utils.findRequiredViewAsType(source, R.id.txt_disclaimer, "field 'mTxtDisclaimer'", TextView.class);
    // The close button has no field on the activity and is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisclaimerActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDisclaimer = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}

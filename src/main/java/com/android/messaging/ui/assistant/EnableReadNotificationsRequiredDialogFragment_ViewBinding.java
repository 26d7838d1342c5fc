/*
 * Links the fragment's continue button to contClick and undoes that link on unbind. The
 * constructor finds the required view, keeps it and attaches a debouncing click listener; unbind
 * clears the target and the listener, and may succeed only once.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class EnableReadNotificationsRequiredDialogFragment_ViewBinding implements Unbinder {
  private EnableReadNotificationsRequiredDialogFragment target;

  private View view7f0b0933;

  public EnableReadNotificationsRequiredDialogFragment_ViewBinding(final EnableReadNotificationsRequiredDialogFragment target,
                                                                   final View source) {
    this.target = target;

    View view;
    // Throws if tv_continue is absent from source; the text names the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'contClick'");
    view7f0b0933 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not trigger contClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.contClick();
      }
    });
  }

  @Override
  public void unbind() {
    final EnableReadNotificationsRequiredDialogFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    view7f0b0933.setOnClickListener(null);
    view7f0b0933 = null;
  }
}

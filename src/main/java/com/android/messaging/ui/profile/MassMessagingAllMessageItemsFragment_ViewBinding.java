/*
 * Binds the main action button so that a click calls onCreateMessageClick on the target through a
 * debouncing listener, on top of the base list fragment's bindings.
 */
package com.android.messaging.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class MassMessagingAllMessageItemsFragment_ViewBinding extends BasePaginatedListFragment_ViewBinding {
  private MassMessagingAllMessageItemsFragment target;

  private View btnMainAction;

  @UiThread
  public MassMessagingAllMessageItemsFragment_ViewBinding(final MassMessagingAllMessageItemsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_main_action, "method 'onCreateMessageClick'");
    btnMainAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // The listener is removed before the view reference and target are dropped, and the base
    // bindings are cleared last.
    btnMainAction.setOnClickListener(null);
    btnMainAction = null;

    super.unbind();
  }
}

/*
 * Binds AssistantGetSupport's scroll view field and wires its three help views to emailhelpClick,
 * whatsapphelpClick and smshelpClick. It uses ButterKnife's debouncing listener, which ignores
 * taps that come too soon after one already handled. The views are kept so that unbind can detach
 * the listeners and drop the references when the fragment's view goes away.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistantGetSupport_ViewBinding implements Unbinder {
  private AssistantGetSupport target;

  private View view7f0b0946;

  private View view7f0b0948;

  private View view7f0b0947;

  /**
   * Each lookup throws if its view id is missing from the layout, and the error names the field or
   * method the view was meant for.
   */
  public AssistantGetSupport_ViewBinding(final AssistantGetSupport target, View source) {
    this.target = target;

    View view;
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_email, "method 'emailhelpClick'");
    view7f0b0946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailhelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_whatsapp, "method 'whatsapphelpClick'");
    view7f0b0948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsapphelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_sms, "method 'smshelpClick'");
    view7f0b0947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smshelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    AssistantGetSupport target = this.target;
    // unbind may run only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainScrollview = null;

    view7f0b0946.setOnClickListener(null);
    view7f0b0946 = null;
    view7f0b0948.setOnClickListener(null);
    view7f0b0948 = null;
    view7f0b0947.setOnClickListener(null);
    view7f0b0947 = null;
  }
}

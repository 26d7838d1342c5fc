/*
 * Binds the fragment's selected-media label, and routes taps on the add-media view to
 * openMediaSelector through a debouncing click listener. unbind clears the label field and the
 * listener, and throws if called again.
 */
package com.android.messaging.ui.wizard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class DigitalBusinessCardWizardPhotos_ViewBinding implements Unbinder {
  private DigitalBusinessCardWizardPhotos target;

  private View view7f0b00bc;

  public DigitalBusinessCardWizardPhotos_ViewBinding(final DigitalBusinessCardWizardPhotos target,
      View source) {
    this.target = target;

    View view;
    target.mSelectedText = Utils.findRequiredViewAsType(source, R.id.selected_media, "field 'mSelectedText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_media, "method 'openMediaSelector'");
    view7f0b00bc = view;
    // The debouncing listener drops rapid repeat taps, so one burst starts the picker flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMediaSelector();
      }
    });
  }

  @Override
  public void unbind() {
    DigitalBusinessCardWizardPhotos target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedText = null;

    view7f0b00bc.setOnClickListener(null);
    view7f0b00bc = null;
  }
}

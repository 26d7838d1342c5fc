/*
 * Butterknife binding that connects the delete view to deleteClick through a debouncing listener,
 * after the parent binding has bound its own views. unbind clears target first, so a second call
 * throws. It then removes the click listener and drops the view before the parent unbinds.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class ManageAssistEditorRecommendedVendorDialogFragment_ViewBinding extends ManageAssistEditorStepItemDialogFragment_ViewBinding {
  private ManageAssistEditorRecommendedVendorDialogFragment target;

  private View view7f0b093a;

  public ManageAssistEditorRecommendedVendorDialogFragment_ViewBinding(final ManageAssistEditorRecommendedVendorDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    View viewSource;
    // findRequiredView fails if the layout lacks tv_delete, and names deleteClick in the error.
    viewSource = Utils.findRequiredView(source, R.id.tv_delete, "method 'deleteClick'");
    view7f0b093a = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0b093a.setOnClickListener(null);
    view7f0b093a = null;

    super.unbind();
  }
}

/*
 * Connects ManageAssistEditorStepItemDialogFragment to its layout. The constructor fills the
 * fragment's view fields by id and hooks the advanced, cancel and save views to moreClick,
 * cancelClick and saveClick through debounced listeners. unbind, allowed only once, nulls those
 * fields and removes the three listeners.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

/**
 * Binds the view fields and click handlers of ManageAssistEditorStepItemDialogFragment to its
 * layout, and releases them again in unbind().
 */
public class ManageAssistEditorStepItemDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ManageAssistEditorStepItemDialogFragment target;

  /**
   * Same view as mAdvancedIcon; kept so unbind can remove its listener after the fragment's field
   * is cleared.
   */
  private View advancedView;

  /**
   * Same view as mBtnCancel, held for the same reason.
   */
  private View cancelView;

  /**
   * Same view as mBtnSave, held for the same reason.
   */
  private View saveView;

  public ManageAssistEditorStepItemDialogFragment_ViewBinding(
      final ManageAssistEditorStepItemDialogFragment target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ViewGroup.class);
    target.llContentText = Utils.findRequiredViewAsType(source, R.id.ll_content_text, "field 'llContentText'", ViewGroup.class);
    target.llExamples = Utils.findRequiredViewAsType(source, R.id.llExamples, "field 'llExamples'", ViewGroup.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", MaterialEditText.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'lblTitle'", TextView.class);
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mBtnDelete'", TextView.class);
    // One lookup serves both the mAdvancedIcon field and the moreClick handler; as a plain View it
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.tv_advanced, "field 'mAdvancedIcon' and method 'moreClick'");
    target.mAdvancedIcon = view;
    advancedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mBtnCancel' and method 'cancelClick'");
    // castView checks that the view already found is a TextView, throwing with the quoted field
    // name if it is not.
    target.mBtnCancel = Utils.castView(view, R.id.tv_cancel, "field 'mBtnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mBtnSave' and method 'saveClick'");
    target.mBtnSave = Utils.castView(view, R.id.tv_save, "field 'mBtnSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveClick();
      }
    });
    target.mRequiredLabel = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'mRequiredLabel'", TextView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManageAssistEditorStepItemDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.llContentText = null;
    target.llExamples = null;
    target.mEditText = null;
    target.lblTitle = null;
    target.mBtnDelete = null;
    target.mAdvancedIcon = null;
    target.mBtnCancel = null;
    target.mBtnSave = null;
    target.mRequiredLabel = null;
    target.llButtons = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    advancedView.setOnClickListener(null);
    advancedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

/*
 * Connects the dialog fragment's view fields to the views of an inflated layout and routes three
 * click handlers back to it. The constructor looks up every view in source, writes it into the
 * fragment's fields, and keeps the three clickable views so their listeners can be removed later.
 * unbind() is the opposite step and may run only once per binding. After it runs, the fragment's
 * view fields are null, so nothing may use them until a new binding is made.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

/**
 * Binds the view fields and click handlers of ManageAssistOpeningMessageEditorStepItemDialogFragment
 * to its layout, and releases them again in unbind().
 */
public class ManageAssistOpeningMessageEditorStepItemDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). The null check in unbind() depends on this to
   * reject a second call.
   */
  private ManageAssistOpeningMessageEditorStepItemDialogFragment target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View viewTvCancel;

  private View viewTvSave;

  private View viewLlenablestate;

  public ManageAssistOpeningMessageEditorStepItemDialogFragment_ViewBinding(final ManageAssistOpeningMessageEditorStepItemDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type. The quoted text is used in that error, so the layout must contain every id listed
    // here.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", MaterialEditText.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'lblTitle'", TextView.class);
    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llMainContent'", ViewGroup.class);
    target.llContentText = Utils.findRequiredViewAsType(source, R.id.ll_content_text, "field 'llContentText'", ViewGroup.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mBtnSave'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mBtnCancel'", TextView.class);
    // The type is not checked here, so mAdvancedIcon receives the plain View.
    target.mAdvancedIcon = Utils.findRequiredView(source, R.id.tv_advanced, "field 'mAdvancedIcon'");
    target.mEnableStateGroup = Utils.findRequiredViewAsType(source, R.id.llEnableState, "field 'mEnableStateGroup'", ViewGroup.class);
    target.ivEnableState = Utils.findRequiredViewAsType(source, R.id.ivEnableState, "field 'ivEnableState'", ImageView.class);
    target.tvEnableStateGroup = Utils.findRequiredViewAsType(source, R.id.tvEnableState, "field 'tvEnableStateGroup'", TextView.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.llButtons, "field 'llButtons'", RelativeLayout.class);
    // tv_cancel was already looked up for mBtnCancel. It is looked up again here to attach the
    // click handler to the same view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
    viewTvCancel = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has finished,
    // so a quick double tap calls cancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'saveClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnableState, "method 'changeEnabledStateClick'");
    viewLlenablestate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnabledStateClick();
      }
    });
  }

  @Override
  public void unbind() {
    ManageAssistOpeningMessageEditorStepItemDialogFragment target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.lblTitle = null;
    target.llMainContent = null;
    target.llContentText = null;
    target.mBtnSave = null;
    target.mBtnCancel = null;
    target.mAdvancedIcon = null;
    target.mEnableStateGroup = null;
    target.ivEnableState = null;
    target.tvEnableStateGroup = null;
    target.llButtons = null;

    // The anonymous listeners hold target. Removing them means the views no longer keep the
    // fragment reachable after unbind.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlenablestate.setOnClickListener(null);
    viewLlenablestate = null;
  }
}

/*
 * Binds the notification permission dialog's four views by id onto its fields and clears them
 * again. The constructor requires each id in the source view and throws if one is missing; unbind
 * nulls the fields, and a second call throws IllegalStateException.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class FixNotificationsPermissionsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as already cleared.
   */
  private FixNotificationsPermissionsDialogFragment target;

  public FixNotificationsPermissionsDialogFragment_ViewBinding(
      FixNotificationsPermissionsDialogFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so a layout whose view under this id is not a
    // MaterialButton fails at bind time.
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue1, "field 'tvContinue'", MaterialButton.class);
    target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue1, "field 'ivContinue'", ImageView.class);
    target.pbContinue = Utils.findRequiredViewAsType(source, R.id.pb_continue1, "field 'pbContinue'", ProgressBar.class);
    target.tvLater = Utils.findRequiredViewAsType(source, R.id.tv_notnow, "field 'tvLater'", TextView.class);
  }

  @Override
  public void unbind() {
    FixNotificationsPermissionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;
    target.ivContinue = null;
    target.pbContinue = null;
    target.tvLater = null;
  }
}

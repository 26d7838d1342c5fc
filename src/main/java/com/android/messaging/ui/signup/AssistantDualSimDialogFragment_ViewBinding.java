/*
 * Binds the six views of the dual SIM dialog into its fields by id and releases them. Each id is
 * resolved against the given root with findRequiredViewAsType, which fails when a view is absent
 * or of another type, so the layout must contain all six. unbind clears the stored target first
 * and then nulls each field. A second unbind throws IllegalStateException.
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

public class AssistantDualSimDialogFragment_ViewBinding implements Unbinder {
    private AssistantDualSimDialogFragment target;

    public AssistantDualSimDialogFragment_ViewBinding(
            AssistantDualSimDialogFragment target, View source) {
        // The target is kept so unbind can later clear the same fields.
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubTitle'", TextView.class);
        target.mHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'mHelpTitle'", TextView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_assistant_continue, "field 'btnContinue'", MaterialButton.class);
        target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue, "field 'ivContinue'", ImageView.class);
        target.pbContinue = Utils.findRequiredViewAsType(source, R.id.pb_continue, "field 'pbContinue'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AssistantDualSimDialogFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubTitle = null;
        target.mHelpTitle = null;
        target.btnContinue = null;
        target.ivContinue = null;
        target.pbContinue = null;
    }
}

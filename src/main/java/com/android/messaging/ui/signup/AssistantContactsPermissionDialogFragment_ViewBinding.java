/*
 * Binds the two views of the contacts permission dialog into its fields by id and clears them
 * again. The constructor fails through findRequiredViewAsType when a view is absent or of another
 * type. unbind nulls the fields and can run only once.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class AssistantContactsPermissionDialogFragment_ViewBinding implements Unbinder {
    private AssistantContactsPermissionDialogFragment target;

    public AssistantContactsPermissionDialogFragment_ViewBinding(
            AssistantContactsPermissionDialogFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_assistant_continue, "field 'btnContinue'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        AssistantContactsPermissionDialogFragment target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.btnContinue = null;
    }
}

/*
 * Binds the address fragment's custom input views on top of the parent step-item binding and sends
 * taps on the input row to inputClick. unbind clears these fields and the listener, then lets the
 * parent clear its own.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;

public class ManageAssistEditorViewAddressFragment_ViewBinding extends ManageAssistEditorStepItemFragment_ViewBinding {
    private ManageAssistEditorViewAddressFragment target;

    private View view7f0b04b2;

    public ManageAssistEditorViewAddressFragment_ViewBinding(final ManageAssistEditorViewAddressFragment target, View source) {
        // The parent binding runs first, so its fields are set before this class looks up its own
        // views.
        super(target, source);

        this.target = target;

        View view;
        target.mCustomInputGroup = Utils.findRequiredViewAsType(source, R.id.llCustomInput, "field 'mCustomInputGroup'", ViewGroup.class);
        target.mInputLabel = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'mInputLabel'", InputWithLabel.class);
        // The row is bound only for its click method and is not stored on the fragment, so only
        // this binding holds it.
        view = Utils.findRequiredView(source, R.id.llInput, "method 'inputClick'");
        view7f0b04b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.inputClick();
            }
        });
    }

    @Override
    public void unbind() {
        ManageAssistEditorViewAddressFragment target = this.target;
        // A second unbind throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomInputGroup = null;
        target.mInputLabel = null;

        view7f0b04b2.setOnClickListener(null);
        view7f0b04b2 = null;

        // Calling the parent last releases the inherited fields and listeners once this class's
        // own are cleared.
        super.unbind();
    }
}

/*
 * Binds the off-hours dialog's tv_cancel view to cancelClick and unbinds it again, on top of the
 * bindings made by the step item dialog's binding class.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class ManageAssistEditorBotOffHoursDialogFragment_ViewBinding extends ManageAssistEditorStepItemDialogFragment_ViewBinding {
    private ManageAssistEditorBotOffHoursDialogFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View view2131429673;

    public ManageAssistEditorBotOffHoursDialogFragment_ViewBinding(final ManageAssistEditorBotOffHoursDialogFragment
                                                                           target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancelClick'");
        view2131429673 = view;
        // A DebouncingOnClickListener delivers one click and drops rapid repeats, so cancelClick
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131429673.setOnClickListener(null);
        view2131429673 = null;

        // The parent's bindings are released after this class has cleared its own listener and
        // view reference.
        super.unbind();
    }
}

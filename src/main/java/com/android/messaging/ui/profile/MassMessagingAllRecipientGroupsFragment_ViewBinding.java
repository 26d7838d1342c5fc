/*
 * Connects the fragment's main action button to onAddContactsClick through ButterKnife's
 * debouncing click listener and removes that link on unbind, leaving the rest of the binding to
 * the base class.
 */
package com.android.messaging.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class MassMessagingAllRecipientGroupsFragment_ViewBinding extends BasePaginatedListFragment_ViewBinding {
    private MassMessagingAllRecipientGroupsFragment target;

    private View view7f0b0143;

    public MassMessagingAllRecipientGroupsFragment_ViewBinding(final MassMessagingAllRecipientGroupsFragment target, final View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the layout has no btn_main_action view, naming the bound
        // method in its message.
        View view = Utils.findRequiredView(source, R.id.btn_main_action, "method 'onAddContactsClick'");
        view7f0b0143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddContactsClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view7f0b0143.setOnClickListener(null);
        view7f0b0143 = null;
        super.unbind();
    }
}

/*
 * Connects an offerings fragment to its layout. The constructor looks up each required view in the
 * source hierarchy, stores it on the fragment's fields and sends taps on the add button to the
 * fragment's addItemClick method. unbind undoes this by nulling those fields and removing the
 * click listener, and it can run only once for each binding.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;

public class ManageAssistEditorUserOfferingsFragment_ViewBinding implements Unbinder {
    private ManageAssistEditorUserOfferingsFragment target;

    /**
     * Holds the add button so that unbind can remove the click listener the constructor attached.
     */
    private View view7f0b00ba;

    /**
     * Each Utils lookup throws, naming the described field, when the id is missing or, for typed
     * lookups, the view has the wrong class, so the layout must contain every one of these ids.
     */
    public ManageAssistEditorUserOfferingsFragment_ViewBinding(final ManageAssistEditorUserOfferingsFragment target, View source) {
        this.target = target;

        View view;
        target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
        target.mActionsGroup = Utils.findRequiredViewAsType(source, R.id.llActions, "field 'mActionsGroup'", ViewGroup.class);
        target.mActionsTitleGroup = Utils.findRequiredViewAsType(source, R.id.llActionsTitle, "field 'mActionsTitleGroup'", ViewGroup.class);
        target.mActionsTitle = Utils.findRequiredViewAsType(source, R.id.tvActionsTitle, "field 'mActionsTitle'", TextView.class);
        target.mActionsLabelRequired = Utils.findRequiredViewAsType(source, R.id.labelActions_Required, "field 'mActionsLabelRequired'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.add_item, "field 'mAddItem' and method 'addItemClick'");
        target.mAddItem = Utils.castView(view, R.id.add_item, "field 'mAddItem'", MaterialButton.class);
        view7f0b00ba = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // dispatched, so a quick double tap does not run addItemClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addItemClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageAssistEditorUserOfferingsFragment target = this.target;
        // Clearing target first makes any later unbind call throw here instead of touching a
        // released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.focusStubView = null;
        target.mActionsGroup = null;
        target.mActionsTitleGroup = null;
        target.mActionsTitle = null;
        target.mActionsLabelRequired = null;
        target.mAddItem = null;
        target.recyclerView = null;
        target.emptyText = null;

        view7f0b00ba.setOnClickListener(null);
        view7f0b00ba = null;
    }
}

/*
 * Connects an InteractionsFragment to its layout. The constructor stores required views in the
 * fragment's fields, wires the list filter and list delete icons to listFilterClick and
 * listDeleteClick, and reads the blue color from resources. unbind clears the view fields and both
 * listeners once; a repeat call throws.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class InteractionsFragment_ViewBinding implements Unbinder {
    private InteractionsFragment target;

    private View view7f090179;

    private View view7f090177;

    public InteractionsFragment_ViewBinding(final InteractionsFragment target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View with no type check, unlike the typed lookups around it.
        target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
        target.mFreqCallersSection = Utils.findRequiredViewAsType(source, R.id.lvFreqCallers, "field 'mFreqCallersSection'", ViewGroup.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.listSectionGroup = Utils.findRequiredViewAsType(source, R.id.llListSection, "field 'listSectionGroup'", ViewGroup.class);
        // The filter icon is both a field and a click target, so a single lookup feeds both.
        view = Utils.findRequiredView(source, R.id.iv_list_filter, "field 'listSectionFilter' and method 'listFilterClick'");
        target.listSectionFilter = view;
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listFilterClick();
            }
        });
        target.emptyInteractionsGroup = Utils.findRequiredViewAsType(source, R.id.ll_empty_group, "field 'emptyInteractionsGroup'", ViewGroup.class);
        // Only the listener needs this view, so it is kept for removal in unbind and is not stored
        // on the fragment.
        view = Utils.findRequiredView(source, R.id.iv_list_delete, "method 'listDeleteClick'");
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.listDeleteClick();
            }
        });

        // The color is resolved through the source view's context, and blue receives the resolved
        // color value, not a resource id.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.blue);
    }

    @Override
    public void unbind() {
        InteractionsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.focusStubView = null;
        target.mFreqCallersSection = null;
        target.rvList = null;
        target.listSectionGroup = null;
        // blue is not reset here, since it holds a plain int and no view reference.
        target.listSectionFilter = null;
        target.emptyInteractionsGroup = null;

        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
    }
}

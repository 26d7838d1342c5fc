/*
 * Connects a FreqCallersDialogFragment to its inflated layout. The constructor looks up each view
 * under source, stores it in the fragment's fields and wires two click targets to suggestClick and
 * contClick, and unbind undoes that work. unbind may run only once per instance, because it sets
 * target to null and throws on a second call.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class FreqCallersDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so teardown can null the same fragment's fields; null afterwards marks the
     * binding as released.
     */
    private FreqCallersDialogFragment target;

    /**
     * Kept only so unbind can detach the suggestClick listener from the llDontSuggest view.
     */
    private View view7f09009a;

    private View view7f090095;

    public FreqCallersDialogFragment_ViewBinding(final FreqCallersDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.newPeopleGroup = Utils.findRequiredViewAsType(source, R.id.llNewPeople, "field 'newPeopleGroup'", ViewGroup.class);
        target.rvNewPeople = Utils.findRequiredViewAsType(source, R.id.newPeople, "field 'rvNewPeople'", RecyclerView.class);
        target.oldPeopleGroup = Utils.findRequiredViewAsType(source, R.id.llOldPeople, "field 'oldPeopleGroup'", ViewGroup.class);
        target.tvOldPeople = Utils.findRequiredViewAsType(source, R.id.tvOldPeople, "field 'tvOldPeople'", TextView.class);
        target.rvOldPeople = Utils.findRequiredViewAsType(source, R.id.oldPeople, "field 'rvOldPeople'", RecyclerView.class);
        // One lookup serves both the suggestGroup field and the click handler, so the view is
        // fetched untyped first and cast separately below.
        view = Utils.findRequiredView(source, R.id.llDontSuggest, "field 'suggestGroup' and method 'suggestClick'");
        target.suggestGroup = Utils.castView(view, R.id.llDontSuggest, "field 'suggestGroup'", ViewGroup.class);
        view7f09009a = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap calls suggestClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.suggestClick();
            }
        });
        target.ivSuggest = Utils.findRequiredViewAsType(source, R.id.ivDontSuggest, "field 'ivSuggest'", ImageView.class);
        // The continue button has no field on the fragment; the view is stored only so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.btn_assistant_continue, "method 'contClick'");
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contClick();
            }
        });
    }

    @Override
    public void unbind() {
        FreqCallersDialogFragment target = this.target;
        // A second unbind call ends here, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTitle = null;
        target.newPeopleGroup = null;
        target.rvNewPeople = null;
        target.oldPeopleGroup = null;
        target.tvOldPeople = null;
        target.rvOldPeople = null;
        target.suggestGroup = null;
        target.ivSuggest = null;

        // Removing the listeners drops their references to the fragment, so these views cannot
        // call back into it after unbind.
        view7f09009a.setOnClickListener(null);
        view7f09009a = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
    }
}

/*
 * Binds a WeekdayTimeEditItemViewHolder to its row view. The start, end and delete views are
 * looked up, cast and stored in the holder's fields. Each of them gets a debouncing click listener
 * that calls the matching onStartClick, onEndClick or onDeleteClick with the clicked view. The
 * content group is bound as a field only. unbind nulls the holder's fields, detaches the three
 * listeners, and throws if it is called a second time.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class WeekdayTimeEditItemViewHolder_ViewBinding implements Unbinder {
    private WeekdayTimeEditItemViewHolder target;
    private View view2131429745;
    private View view2131429696;
    private View view2131428356;

    public WeekdayTimeEditItemViewHolder_ViewBinding(final WeekdayTimeEditItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once and used both as the cast field value and as the click
        // target. A copy is kept in this object so unbind can reach it after the holder's fields
        // are nulled.
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'mStart' and method 'onStartClick'");
        target.mStart = Utils.castView(view, R.id.tv_start, "field 'mStart'", TextView.class);
        view2131429745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, passed through so the holder's handler receives
                // the same argument it would get from a plain click listener.
                target.onStartClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'mEnd' and method 'onEndClick'");
        target.mEnd = Utils.castView(view, R.id.tv_end, "field 'mEnd'", TextView.class);
        view2131429696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mDelete' and method 'onDeleteClick'");
        target.mDelete = Utils.castView(view, R.id.iv_delete, "field 'mDelete'", ImageView.class);
        view2131428356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick(p0);
            }
        });
        // content has no click handler, so it is found and cast in one step and needs no field in
        // this binding.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        final WeekdayTimeEditItemViewHolder target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStart = null;
        target.mEnd = null;
        target.mDelete = null;
        target.content = null;

        view2131429745.setOnClickListener(null);
        this.view2131429745 = null;
        view2131429696.setOnClickListener(null);
        this.view2131429696 = null;
        view2131428356.setOnClickListener(null);
        this.view2131428356 = null;
    }
}

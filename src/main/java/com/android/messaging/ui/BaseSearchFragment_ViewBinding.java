/*
 * Looks up the list and empty-text views in a bound layout and assigns them to the fragment's
 * fields, failing when either is missing; unbind clears them again.
 */
package com.android.messaging.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class BaseSearchFragment_ViewBinding implements Unbinder {
    private BaseSearchFragment target;

    public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
        target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseSearchFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyTxt = null;
    }
}

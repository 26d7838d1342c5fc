/*
 * Binds the options_list RecyclerView into LanguagesSettingsFragment's mRecyclerView when the
 * layout is created, and clears that field in unbind. unbind may run only once; a repeat call
 * throws because target is already null.
 */
package com.android.messaging.ui.assistant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class LanguagesSettingsFragment_ViewBinding implements Unbinder {
    private LanguagesSettingsFragment target;

    public LanguagesSettingsFragment_ViewBinding(LanguagesSettingsFragment target, View source) {
        this.target = target;

        // Required lookup: the layout must contain options_list as a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.options_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguagesSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
    }
}

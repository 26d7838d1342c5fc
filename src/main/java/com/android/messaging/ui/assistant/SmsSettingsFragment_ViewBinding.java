/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up four
 * required views by id, assigns mBlocked and mDebug, and attaches debouncing listeners that call
 * the matching click methods. unbind clears those fields and listeners and drops every stored
 * reference. It may run only once per binding; a second call throws IllegalStateException.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class SmsSettingsFragment_ViewBinding implements Unbinder {
    private SmsSettingsFragment target;

    private View blockedView;
    private View debugView;
    private View archivedView;
    private View settingsView;

    public SmsSettingsFragment_ViewBinding(final SmsSettingsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.llBlocked, "field 'mBlocked' and method 'blockedClick'");
        target.mBlocked = Utils.castView(view, R.id.llBlocked, "field 'mBlocked'", ViewGroup.class);
        blockedView = view;
        // ButterKnife's debouncing listener runs before the fragment's own 300 ms timestamp check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.blockedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llDebug, "field 'mDebug' and method 'debugClick'");
        target.mDebug = Utils.castView(view, R.id.llDebug, "field 'mDebug'", ViewGroup.class);
        debugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.debugClick();
            }
        });
        // The archived and settings rows are bound for clicks only and have no fragment field.
        view = Utils.findRequiredView(source, R.id.llArchived, "method 'archivedClick'");
        archivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.archivedClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llSettings, "method 'settingsClick'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingsClick();
            }
        });
    }

    @Override
    public void unbind() {
        SmsSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind hit the check above.
        this.target = null;

        target.mBlocked = null;
        target.mDebug = null;

        blockedView.setOnClickListener(null);
        blockedView = null;
        debugView.setOnClickListener(null);
        debugView = null;
        archivedView.setOnClickListener(null);
        archivedView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}

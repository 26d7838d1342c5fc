/*
 * Binds the permission check layout. inflate creates it, and bind looks up four TextViews beneath
 * the LinearLayout root and returns them in one object, so callers reach each text without
 * searching the tree again. A missing view ends bind with a NullPointerException. Its message is
 * "Missing required view with ID: " followed by the ID's resource name in package:type/entry form.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class PermissionCheckActivityBinding implements ViewBinding {
    @NonNull
    public final TextView enablePermissionProcedure;
    @NonNull
    public final TextView exit;
    @NonNull
    public final TextView next;
    /**
     * Private and reachable only through getRoot, unlike the children.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView settings;

    private PermissionCheckActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView enablePermissionProcedure, @NonNull TextView exit, @NonNull TextView next, @NonNull TextView settings) {
        this.rootView = rootView;
        this.enablePermissionProcedure = enablePermissionProcedure;
        this.exit = exit;
        this.next = next;
        this.settings = settings;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PermissionCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and gets no layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. It happens below through addView, so parent
        // must be non-null when attachToParent is true, and bind always receives the inflated
        // root, not the parent.
        View root = inflater.inflate(R.layout.permission_check_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionCheckActivityBinding bind(@NonNull View rootView) {
        // The IDs are checked in the fixed order enable_permission_procedure, exit, next,
        // settings; id always holds the one last looked up.
        int id = R.id.enable_permission_procedure;
        TextView enablePermissionProcedure = ViewBindings.findChildViewById(rootView, id);
        if (enablePermissionProcedure != null) {
            id = R.id.exit;
            TextView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit != null) {
                id = R.id.next;
                TextView next = ViewBindings.findChildViewById(rootView, id);
                if (next != null) {
                    id = R.id.settings;
                    TextView settings = ViewBindings.findChildViewById(rootView, id);
                    if (settings != null) {
                        // Casting the root to LinearLayout is the last step, so a root of another
                        // type raises ClassCastException only after all four children were found.
                        return new PermissionCheckActivityBinding((LinearLayout) rootView, enablePermissionProcedure, exit, next, settings);
                    }
                }
            }
        }
        // If, say, next is missing, id is R.id.next and settings is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a layout whose root is a CoordinatorLayout. inflate builds it and bind casts the root,
 * giving one object in which container and getRoot are the same CoordinatorLayout. No children are
 * looked up, so bind fails only on a null root or on a root of another type.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class PlusBudOrganizationBinding implements ViewBinding {
    /**
     * Alias of rootView, set from the same cast in bind.
     */
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    private final CoordinatorLayout rootView;

    private PlusBudOrganizationBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlusBudOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusBudOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached; when attachToParent is true it is added to parent
        // through addView, so a null parent is then not allowed.
        View root = inflater.inflate(R.layout.plus_bud_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusBudOrganizationBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            CoordinatorLayout container = (CoordinatorLayout) rootView;
            return new PlusBudOrganizationBinding((CoordinatorLayout) rootView, container);
        }
        throw new NullPointerException("rootView");
    }
}

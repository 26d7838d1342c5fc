/*
 * Wraps the organization fragment layout. The inflate methods build the view tree and pass its
 * root to bind, which finds the required RecyclerView and returns one object holding typed
 * references. The root is held twice, as rootView behind getRoot and as fragmentRootLayout, and
 * both are the same LinearLayout. If the RecyclerView cannot be found, bind throws instead of
 * returning a partial binding.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class OrganizationFragmentBinding implements ViewBinding {
    /**
     * Same object as rootView; bind casts the root to get it rather than searching for it.
     */
    @NonNull
    public final LinearLayout fragmentRootLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvOrganization;

    private OrganizationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragmentRootLayout, @NonNull RecyclerView rvOrganization) {
        this.rootView = rootView;
        this.fragmentRootLayout = fragmentRootLayout;
        this.rvOrganization = rvOrganization;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganizationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the returned view is always the layout root that
        // bind expects; attaching is done afterwards through addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.organization_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganizationFragmentBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException, before any child
        // lookup runs.
        LinearLayout fragmentRootLayout = (LinearLayout) rootView;
        int id = R.id.rv_organization;
        RecyclerView rvOrganization = ViewBindings.findChildViewById(rootView, id);
        if (rvOrganization != null) {
            return new OrganizationFragmentBinding((LinearLayout) rootView, fragmentRootLayout, rvOrganization);
        }
        // id holds the ID of the lookup that failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

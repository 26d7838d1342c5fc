/*
 * Binds the person item layout into an existing parent. inflate adds the layout's views directly
 * to parent and then binds parent itself, so getRoot returns the caller's ViewGroup rather than a
 * new view. bind finds the contact icon, the details text, the details container and the name
 * beneath that root. It stops with a NullPointerException at the first one missing. No inflate
 * overload works without a parent.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.ContactIconView;

public final class PersonItemViewBinding implements ViewBinding {
    @NonNull
    public final ContactIconView contactIcon;
    @NonNull
    public final TextView details;
    @NonNull
    public final LinearLayout detailsContainer;
    @NonNull
    public final TextView name;
    /**
     * Typed as View because it is whatever container the views were inflated into.
     */
    @NonNull
    private final View rootView;

    private PersonItemViewBinding(@NonNull View rootView, @NonNull ContactIconView contactIcon, @NonNull TextView details, @NonNull LinearLayout detailsContainer, @NonNull TextView name) {
        this.rootView = rootView;
        this.contactIcon = contactIcon;
        this.details = details;
        this.detailsContainer = detailsContainer;
        this.name = name;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PersonItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // With a non-null parent, this two-argument inflate attaches the layout's views to it,
            // so the children now live under parent and bind searches there.
            inflater.inflate(R.layout.person_item_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PersonItemViewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the resource name in the exception below belongs to the
        // view that was not found, and any later lookups are skipped.
        int id = R.id.contact_icon;
        ContactIconView contactIcon = ViewBindings.findChildViewById(rootView, id);
        if (contactIcon != null) {
            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details != null) {
                id = R.id.details_container;
                LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
                if (detailsContainer != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        return new PersonItemViewBinding(rootView, contactIcon, details, detailsContainer, name);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the people list item layout, whose root is itself a PersonItemView. inflate builds the
 * view, and bind casts the root and wraps it. getRoot then returns the root typed as
 * PersonItemView, and no child views are looked up.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.PersonItemView;

public final class PeopleListItemViewBinding implements ViewBinding {
    @NonNull
    private final PersonItemView rootView;

    private PeopleListItemViewBinding(@NonNull PersonItemView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public PersonItemView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PeopleListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true with a null parent, the call fails at addView below.
        View root = inflater.inflate(R.layout.people_list_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleListItemViewBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root of any other class fails here with ClassCastException; a null root reaches
            // the throw below instead.
            return new PeopleListItemViewBinding((PersonItemView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}

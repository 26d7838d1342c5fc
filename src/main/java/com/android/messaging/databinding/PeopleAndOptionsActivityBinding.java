/*
 * Wraps the people-and-options activity layout. Its root is kept as a plain View with no child
 * references. inflate creates the tree and hands its root to bind, which checks it for null and
 * wraps it, and getRoot returns that same view.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class PeopleAndOptionsActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PeopleAndOptionsActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PeopleAndOptionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleAndOptionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true, attaching
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.people_and_options_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleAndOptionsActivityBinding bind(@NonNull View rootView) {
        // No child lookups are made, so within bind the null check is the only way to fail.
        if (rootView != null) {
            return new PeopleAndOptionsActivityBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * Wraps a layout whose root is a ListView. inflate builds it, and bind casts the root and returns
 * an object in which list and getRoot refer to that same ListView. No child views are looked up,
 * so bind fails only on a null root, with NullPointerException, or on a root of another type, with
 * ClassCastException.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class PeopleAndOptionsFragmentBinding implements ViewBinding {
    @NonNull
    public final ListView list;
    @NonNull
    private final ListView rootView;

    private PeopleAndOptionsFragmentBinding(@NonNull ListView rootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ListView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PeopleAndOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleAndOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added to parent
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.people_and_options_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleAndOptionsFragmentBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            ListView list = (ListView) rootView;
            return new PeopleAndOptionsFragmentBinding((ListView) rootView, list);
        }
        throw new NullPointerException("rootView");
    }
}

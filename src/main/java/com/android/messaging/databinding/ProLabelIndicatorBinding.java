/*
 * Wraps a layout whose only view is a TextView root. inflate creates it, bind casts it, and
 * getRoot returns it typed as TextView, with no child references. bind throws NullPointerException
 * for a null root and ClassCastException if the root is not a TextView.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class ProLabelIndicatorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ProLabelIndicatorBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProLabelIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProLabelIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pro_label_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProLabelIndicatorBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new ProLabelIndicatorBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}

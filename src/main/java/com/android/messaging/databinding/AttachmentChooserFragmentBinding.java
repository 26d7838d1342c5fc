/*
 * Binds the attachment_chooser_fragment layout, whose root is itself an AttachmentGridView, so the
 * one exposed child field is the root. Both inflate methods end in bind, which checks for null,
 * casts the root, and stores it under both fields.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;
import com.android.messaging.ui.attachmentchooser.AttachmentGridView;

public final class AttachmentChooserFragmentBinding implements ViewBinding {
    @NonNull
    private final AttachmentGridView rootView;

    /**
     * The same object that getRoot returns; bind assigns the root to both fields.
     */
    @NonNull
    public final AttachmentGridView grid;

    private AttachmentChooserFragmentBinding(@NonNull AttachmentGridView rootView,
            @NonNull AttachmentGridView grid) {
        this.rootView = rootView;
        this.grid = grid;
    }

    @Override
    @NonNull
    public AttachmentGridView getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentChooserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentChooserFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent then needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.attachment_chooser_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentChooserFragmentBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" before either cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not an AttachmentGridView; both fields
        // below are the same cast object.
        AttachmentGridView castRootView = (AttachmentGridView) rootView;
        AttachmentGridView grid = (AttachmentGridView) rootView;

        return new AttachmentChooserFragmentBinding(castRootView, grid);
    }
}

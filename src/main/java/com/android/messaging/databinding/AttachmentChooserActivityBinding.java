/*
 * Wraps the root of the attachment_chooser_activity layout without binding any child views. Both
 * inflate methods end in bind, which only rejects a null root and stores it. getRoot therefore
 * returns a plain View.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messaging.R;

public final class AttachmentChooserActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private AttachmentChooserActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentChooserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentChooserActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only feeds layout params; attachment is handled by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.attachment_chooser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentChooserActivityBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation bind performs; a
        // null root fails here, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AttachmentChooserActivityBinding(rootView);
    }
}

/*
 * Binds the assistant_tooltip layout's three children to typed final fields. The inflate methods
 * and direct callers all reach bind. bind throws a NullPointerException naming the first absent
 * child, or else builds the instance, whose getRoot returns the root LinearLayout.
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

public final class AssistantTooltipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final LinearLayout messageView;

    @NonNull
    public final TextView tvPrimaryText;

    @NonNull
    private final LinearLayout rootView;

    private AssistantTooltipBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainContent, @NonNull LinearLayout messageView,
            @NonNull TextView tvPrimaryText) {
        this.rootView = rootView;
        this.mainContent = mainContent;
        this.messageView = messageView;
        this.tvPrimaryText = tvPrimaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssistantTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root comes back detached and without parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistantTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching is done by the explicit addView
        // below.
        View root = inflater.inflate(R.layout.assistant_tooltip, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistantTooltipBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks here with id left at the failing id; if main_content exists
        // but message_view does not, id is R.id.message_view.
        missingId: {
            id = R.id.main_content;
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.message_view;
            LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.tv_primary_text;
            TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimaryText == null) {
                break missingId;
            }

            // Throws ClassCastException if the tooltip layout's root is not a LinearLayout.
            return new AssistantTooltipBinding((LinearLayout) rootView, mainContent, messageView,
                    tvPrimaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

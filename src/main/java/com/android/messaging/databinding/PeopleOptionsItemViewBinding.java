/*
 * Binds one options row. inflate creates the layout, and bind finds the subtitle text, the switch
 * and the title beneath the root, which must be a PeopleOptionsItemView. The resulting object
 * exposes the three children as public fields and the root through getRoot. A missing child stops
 * bind with a NullPointerException that names its resource ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.conversationsettings.PeopleOptionsItemView;

public final class PeopleOptionsItemViewBinding implements ViewBinding {
    @NonNull
    private final PeopleOptionsItemView rootView;
    /**
     * Found by ID beneath the root. It is never null in a constructed binding, because bind throws
     * before construction if a lookup fails.
     */
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwitchCompat switchButton;
    @NonNull
    public final TextView title;

    private PeopleOptionsItemViewBinding(@NonNull PeopleOptionsItemView rootView, @NonNull TextView subtitle, @NonNull SwitchCompat switchButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.switchButton = switchButton;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public PeopleOptionsItemView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PeopleOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleOptionsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it supply layout parameters while attachToRoot stays false; the
        // layout root is added by hand only if attachToParent is true, and that case requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.people_options_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleOptionsItemViewBinding bind(@NonNull View rootView) {
        // The lookups run in the order subtitle, switch_button, title and stop at the first one
        // missing; id keeps that ID for the message.
        int id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
            id = R.id.switch_button;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast to PeopleOptionsItemView comes after the lookups, so a wrong root
                    // type raises ClassCastException only when all three children were found.
                    return new PeopleOptionsItemViewBinding((PeopleOptionsItemView) rootView, subtitle, switchButton, title);
                }
            }
        }
        // Reached only if a lookup returned null; getResourceName turns id into the readable ID
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

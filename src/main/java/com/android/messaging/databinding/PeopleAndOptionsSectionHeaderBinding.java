/*
 * Binds the header row of the people-and-options layout. inflate creates the layout, and bind
 * finds the add-participant button, the divider and the header text beneath the root, then returns
 * them together with the root. The root LinearLayout is exposed both through getRoot and as
 * peopleAndOptionsHeader. If a lookup fails, binding stops with a NullPointerException that names
 * that view's ID.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class PeopleAndOptionsSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final Button addParticipant;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView headerText;
    /**
     * The root LinearLayout itself, not a child; bind casts it from rootView.
     */
    @NonNull
    public final LinearLayout peopleAndOptionsHeader;
    @NonNull
    private final LinearLayout rootView;

    private PeopleAndOptionsSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button addParticipant, @NonNull View divider, @NonNull TextView headerText, @NonNull LinearLayout peopleAndOptionsHeader) {
        this.rootView = rootView;
        this.addParticipant = addParticipant;
        this.divider = divider;
        this.headerText = headerText;
        this.peopleAndOptionsHeader = peopleAndOptionsHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PeopleAndOptionsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for no parent and no attaching, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleAndOptionsSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root; attaching is
        // done afterwards through addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.people_and_options_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleAndOptionsSectionHeaderBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it runs, so when a lookup returns null, id names that ID
        // and later views are not searched.
        int id = R.id.add_participant;
        Button addParticipant = ViewBindings.findChildViewById(rootView, id);
        if (addParticipant != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.header_text;
                TextView headerText = ViewBindings.findChildViewById(rootView, id);
                if (headerText != null) {
                    // The root is cast only after all three lookups succeed, so a root of the
                    // wrong type raises ClassCastException only when the children exist.
                    LinearLayout peopleAndOptionsHeader = (LinearLayout) rootView;
                    return new PeopleAndOptionsSectionHeaderBinding((LinearLayout) rootView, addParticipant, divider, headerText, peopleAndOptionsHeader);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the place card layout, which is inflated into a caller-supplied parent that then becomes
 * the binding's root. bind finds the map image and three TextViews for notes, subtitle and title
 * beneath that root and exposes them as fields. getRoot returns the parent, typed as a plain View.
 * If any of the four is absent, bind throws a NullPointerException that names its ID instead of
 * returning.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.AsyncImageView;

public final class PlaceCardBinding implements ViewBinding {
    @NonNull
    public final AsyncImageView mapImage;
    @NonNull
    public final TextView placeNotes;
    @NonNull
    public final TextView placeSubtitle;
    @NonNull
    public final TextView placeTitle;
    /**
     * The view the children were searched under; after inflate this is the caller's parent, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    private PlaceCardBinding(@NonNull View rootView, @NonNull AsyncImageView mapImage, @NonNull TextView placeNotes, @NonNull TextView placeSubtitle, @NonNull TextView placeTitle) {
        this.rootView = rootView;
        this.mapImage = mapImage;
        this.placeNotes = placeNotes;
        this.placeSubtitle = placeSubtitle;
        this.placeTitle = placeTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PlaceCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws NullPointerException with the message "parent" before anything is
        // inflated.
        if (parent != null) {
            // Attaches the layout's views to parent; bind is then run on parent so its lookups
            // search the views just added.
            inflater.inflate(R.layout.place_card, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlaceCardBinding bind(@NonNull View rootView) {
        // Lookups run in the order map_image, place_notes, place_subtitle, place_title; id keeps
        // the ID of the first one missing for the message.
        int id = R.id.map_image;
        AsyncImageView mapImage = ViewBindings.findChildViewById(rootView, id);
        if (mapImage != null) {
            id = R.id.place_notes;
            TextView placeNotes = ViewBindings.findChildViewById(rootView, id);
            if (placeNotes != null) {
                id = R.id.place_subtitle;
                TextView placeSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (placeSubtitle != null) {
                    id = R.id.place_title;
                    TextView placeTitle = ViewBindings.findChildViewById(rootView, id);
                    if (placeTitle != null) {
                        return new PlaceCardBinding(rootView, mapImage, placeNotes, placeSubtitle, placeTitle);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
